/*
 * Turns key-down events on the playback settings list into callbacks for the row index fixed at
 * construction, so the handler must be rebuilt whenever the selection changes. Enter and D-pad
 * center activate that row, right increments it and down moves the selection. Left and up can
 * leave for settings. Key-up events and unmatched keys return false so they reach other handlers.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.ui.input.key.KeyEvent
import com.norteren.doevstream.tablet.ui.components.dpad
import android.view.KeyEvent as AndroidKeyEvent

internal class PlaybackKeyHandler(
    private val pbMoveDown: () -> Unit,
    private val pbMoveUp: () -> Boolean,
    private val goBackToSettingsFromPlayback: () -> Unit,
    private val selectedPbIdx: Int,
    private val pbDec: (Int) -> Unit,
    private val pbInc: (Int) -> Unit,
    private val pbActivate: (Int) -> Unit
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val event = keyEvent.nativeKeyEvent
        if (event.action == AndroidKeyEvent.ACTION_DOWN) {
            // The key code goes through dpad() first, and only its result is compared with these
            // constants.
            return when (event.keyCode.dpad()) {
                AndroidKeyEvent.KEYCODE_ENTER -> {
                    pbActivate(selectedPbIdx)
                    true
                }
                AndroidKeyEvent.KEYCODE_DPAD_CENTER -> {
                    pbActivate(selectedPbIdx)
                    true
                }
                AndroidKeyEvent.KEYCODE_DPAD_DOWN -> {
                    pbMoveDown()
                    true
                }
                AndroidKeyEvent.KEYCODE_DPAD_LEFT -> {
                    // Adjustable rows step down; any other row leaves playback settings.
                    if (selectedPbIdx in setOf(
                            1, 4, 5,
                            6, 13, 14,
                            22
                        )
                    ) {
                        // With selectedPbIdx 4, left calls pbDec(4); with 2, it calls
                        // goBackToSettingsFromPlayback instead.
                        pbDec(selectedPbIdx)
                        true
                    } else {
                        goBackToSettingsFromPlayback(); true
                    }
                }
                AndroidKeyEvent.KEYCODE_DPAD_RIGHT -> {
                    pbInc(selectedPbIdx)
                    true
                }
                AndroidKeyEvent.KEYCODE_DPAD_UP -> {
                    // pbMoveUp always runs first and leaves settings only when it returns true;
                    // the key counts as handled either way.
                    if (pbMoveUp()) goBackToSettingsFromPlayback(); true
                }
                else -> false
            }
        }
        return false
    }
}
