package com.norteren.doevstream.tablet.ui.home

import kotlinx.coroutines.delay
import unnamed.FocusRequester

/**
 * If the coroutine is cancelled during the 50 ms wait, focus is never requested.
 */
suspend fun focusBillboardAfterDelay(billboardFocusRequester: FocusRequester) {
    delay(50); try { billboardFocusRequester.requestFocus() } catch (_: Exception) {}
}
