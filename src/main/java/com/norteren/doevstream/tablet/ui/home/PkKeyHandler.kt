/*
 * Maps key-down presses onto a two-part cursor, where pkSelectorSlot is the visible row and
 * pkListOffset is the list scroll. Up empties the scroll before moving the row, and at the top it
 * calls goBackToPlayback. Down moves the row until pkLockSlot and only then scrolls, stopping at
 * pkLastValid.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.key.KeyEvent
import com.norteren.doevstream.tablet.ui.components.dpad

internal class PkKeyHandler(
    private val pkLockSlot: Int,
    private val pkLastValid: Int,
    private val goBackToPlayback: () -> Unit,
    private val selectPk: (Int) -> Unit,
    private val selectedPkIdx: Int,
    private val pkSelectorSlot: MutableIntState,
    private val pkListOffset: MutableIntState,
) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        // Only key-down events (ACTION_DOWN) are handled
        if (event.nativeKeyEvent.action != 0) return false
        // 19-22: D-pad up/down/left/right, 23: D-pad centre, 66: enter
        when (dpad(event.nativeKeyEvent.keyCode)) {
            // Example: at slot 2, offset 1, up first sets the offset to 0, then the slot to 1 and
            // then 0, and only the fourth press leaves.
            19 -> {
                when {
                    pkListOffset.intValue > 0 -> { pkListOffset.intValue = pkListOffset.intValue - 1; return true }
                    pkSelectorSlot.intValue > 0 -> { pkSelectorSlot.intValue = pkSelectorSlot.intValue - 1; return true }
                    else -> { goBackToPlayback(); return true }
                }
            }
            20 -> {
                when {
                    pkSelectorSlot.intValue < pkLockSlot -> { pkSelectorSlot.intValue = pkSelectorSlot.intValue + 1; return true }
                    else -> {
                        if (pkListOffset.intValue < pkLastValid) {
                            pkListOffset.intValue = pkListOffset.intValue + 1
                        }
                        // Returning true at the end keeps extra down presses from reaching other
                        // handlers.
                        return true
                    }
                }
            }
            21 -> { goBackToPlayback(); return true }
            22 -> return true
            // selectedPkIdx is captured at construction and does not follow later cursor moves.
            23, 66 -> { selectPk(selectedPkIdx); return true }
        }
        return false
    }
}
