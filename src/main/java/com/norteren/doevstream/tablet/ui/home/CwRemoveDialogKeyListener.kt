/*
 * Key handler for a dialog that acts only on key-down events and consumes just the right-arrow
 * code, leaving every other key for other handlers.
 */
package com.norteren.doevstream.tablet.ui.home

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.ui.input.key.KeyEvent
import com.norteren.doevstream.tablet.ui.components.dpad
import androidx.compose.ui.focus.FocusRequester

// Right D-pad moves focus to the confirm button.
internal class CwRemoveDialogKeyListener(private val confirmFocusRequester: FocusRequester) :
    (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean =
        onKey(event.nativeKeyEvent)

    fun onKey(ke: AndroidKeyEvent): Boolean {
        // Key-up events return false, so only the press itself is consumed.
        if (ke.action != AndroidKeyEvent.ACTION_DOWN) return false
        if (dpad(ke.keyCode) == AndroidKeyEvent.KEYCODE_DPAD_RIGHT) {
            // Any exception from requestFocus is swallowed, and the key is still reported as
            // handled.
            try {
                confirmFocusRequester.requestFocus()
            } catch (e: Exception) {
            }
            return true
        }
        return false
    }
}
