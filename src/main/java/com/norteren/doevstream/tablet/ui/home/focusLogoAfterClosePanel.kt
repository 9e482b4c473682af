package com.norteren.doevstream.tablet.ui.home

import kotlinx.coroutines.delay
import unnamed.FocusRequester

/**
 * Waits 350 ms, then focuses the logo; request errors are discarded.
 */
suspend fun focusLogoAfterClosePanel(logoFocusRequester: FocusRequester) {
    delay(350); try { logoFocusRequester.requestFocus() } catch (_: Exception) {}
}
