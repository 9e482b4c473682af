/*
 * Has the same body as focusLogo: a 350 ms wait, then a logo focus request whose exceptions are
 * ignored.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal suspend fun focusLogoAgain(logoFocusRequester: FocusRequester) {
    delay(350)
    try { logoFocusRequester.requestFocus() } catch (e: Exception) {}
}
