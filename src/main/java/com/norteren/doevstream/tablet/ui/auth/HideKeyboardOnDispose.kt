package com.norteren.doevstream.tablet.ui.auth

import android.view.View
import androidx.compose.runtime.DisposableEffectResult

/**
 * Effect result that hides the keyboard anchored to [rootView] when the
 * effect is disposed.
 */
class HideKeyboardOnDispose(private val rootView: View) : DisposableEffectResult {
    override fun dispose() {
        // Runs when the effect leaves composition, so the keyboard closes with the screen.
        hideKeyboard(rootView)
    }
}
