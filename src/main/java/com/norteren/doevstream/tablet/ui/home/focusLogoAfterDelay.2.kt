package com.norteren.doevstream.tablet.ui.home

import kotlinx.coroutines.delay
import unnamed.FocusRequester

/**
 * Waits 350 ms before focusing the logo; any exception from requestFocus is swallowed.
 */
suspend fun focusLogoAfterDelay(logoFocusRequester: FocusRequester) {
    delay(350); try { logoFocusRequester.requestFocus() } catch (_: Exception) {}
}
