package com.norteren.doevstream.tablet.ui.home

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.nativeKeyEvent
import com.norteren.doevstream.tablet.ui.components.dpad
import unnamed.Modifier2

// Right D-pad moves focus to the confirm button.
internal class CwRemoveDialogKeyListener(private val confirmFocusRequester: Modifier2) :
    (KeyEvent) -> Boolean {
    /**
     * Compose key events are unwrapped to the platform event so the same check also serves native
     * key callbacks.
     */
    override fun invoke(event: KeyEvent): Boolean =
        onKey(event.nativeKeyEvent)

    fun onKey(ke: AndroidKeyEvent): Boolean {
        // Only key-down is handled; the matching key-up returns false and passes on.
        if (ke.action != AndroidKeyEvent.ACTION_DOWN) return false
        if (dpad(ke.keyCode) == AndroidKeyEvent.KEYCODE_DPAD_RIGHT) {
            // A failing focus request is ignored, but the key still counts as handled.
            try {
                Modifier2.requestFocus(confirmFocusRequester)
            } catch (e: Exception) {
            }
            return true
        }
        return false
    }
}
