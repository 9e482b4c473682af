/*
 * Waits 350 ms, then requests focus on the logo requester; a thrown exception is dropped.
 */
package com.norteren.doevstream.tablet.ui.home

import kotlinx.coroutines.delay
import androidx.compose.ui.focus.FocusRequester

suspend fun focusLogoAfterClosePanel(logoFocusRequester: FocusRequester) {
    delay(350); try { logoFocusRequester.requestFocus() } catch (_: Exception) {}
}
