/*
 * Key handler that sends a left D-pad key-down into the on-screen keyboard grid. It uses kbPos's
 * current row to pick a FocusRequester.
 */
package com.norteren.doevstream.tablet.ui.home

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import com.norteren.doevstream.tablet.ui.components.dpad
import androidx.compose.ui.focus.FocusRequester

// Left D-pad moves focus to the column-5 key of the current keyboard row.
internal class TvAddonsOverlayRowKeyListener(
    private val keyFocusRequesters: List<List<FocusRequester>>,
    private val kbPos: MutableState<KbPos>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean =
        onKey(event.nativeKeyEvent)

    fun onKey(ke: AndroidKeyEvent): Boolean {
        // Only key-down events act; key-ups return false.
        if (ke.action != AndroidKeyEvent.ACTION_DOWN) return false
        if (dpad(ke.keyCode) == AndroidKeyEvent.KEYCODE_DPAD_LEFT) {
            try {
                // Reads column 5 of the current row. For example, kbPos (2, 0) focuses
                // keyFocusRequesters[2][5]. An index out of range throws and is swallowed like a
                // focus error.
                keyFocusRequesters[kbPos.value.row][5].requestFocus()
            } catch (e: Exception) {
            }
            // Returns true even when the lookup or focus failed, so the key is consumed either
            // way.
            return true
        }
        return false
    }
}
