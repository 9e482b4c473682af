/*
 * Turns key-down presses into moves of a two-part cursor: ckSelectorSlot is the highlighted row on
 * screen and ckListOffset is how far the list has scrolled beneath it. Up drains the scroll before
 * moving the row, then returns to playback. Down moves the row to ckLockSlot and then scrolls no
 * further than ckLastValid.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.key.KeyEvent
import com.norteren.doevstream.tablet.ui.components.dpad

internal class CkKeyHandler(
    private val ckLockSlot: Int,
    private val ckLastValid: Int,
    private val goBackToPlaybackFromColor: () -> Unit,
    private val selectCk: (Int) -> Unit,
    private val selectedCkIdx: Int,
    private val ckSelectorSlot: MutableIntState,
    private val ckListOffset: MutableIntState,
) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        // Only key-down events (ACTION_DOWN) are handled
        if (event.nativeKeyEvent.action != 0) return false
        // 19-22: D-pad up/down/left/right, 23: D-pad centre, 66: enter
        when (dpad(event.nativeKeyEvent.keyCode)) {
            // Example: at slot 1, offset 2, three up presses reach slot 0, offset 0, because the
            // offset is emptied first; a fourth press leaves for playback.
            19 -> {
                when {
                    ckListOffset.intValue > 0 -> { ckListOffset.intValue = ckListOffset.intValue - 1; return true }
                    ckSelectorSlot.intValue > 0 -> { ckSelectorSlot.intValue = ckSelectorSlot.intValue - 1; return true }
                    else -> { goBackToPlaybackFromColor(); return true }
                }
            }
            20 -> {
                when {
                    ckSelectorSlot.intValue < ckLockSlot -> { ckSelectorSlot.intValue = ckSelectorSlot.intValue + 1; return true }
                    else -> {
                        if (ckListOffset.intValue < ckLastValid) {
                            ckListOffset.intValue = ckListOffset.intValue + 1
                        }
                        // At the last valid offset the press is still consumed, so down never
                        // escapes the list.
                        return true
                    }
                }
            }
            21 -> { goBackToPlaybackFromColor(); return true }
            22 -> return true
            // selectedCkIdx is fixed when the handler is built, not recomputed from the current
            // slot and offset.
            23, 66 -> { selectCk(selectedCkIdx); return true }
        }
        return false
    }
}
