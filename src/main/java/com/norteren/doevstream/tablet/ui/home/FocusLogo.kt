/*
 * Waits 350 ms, then focuses the logo, ignoring any exception requestFocus throws.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal suspend fun focusLogo(logoFocusRequester: FocusRequester) {
    delay(350)
    try { logoFocusRequester.requestFocus() } catch (e: Exception) {}
}
