/*
 * Waits 350 milliseconds, then moves focus to the logo; exceptions from requestFocus are silently
 * ignored.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal suspend fun focusLogoFromProfileMenu(logoFocusRequester: FocusRequester) {
    delay(350)

    try {
        logoFocusRequester.requestFocus()
    } catch (e: Exception) {
    }
}
