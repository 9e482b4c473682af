/*
 * Requests focus on the given requester after 150 ms, discarding any exception that requestFocus
 * throws.
 */
package com.norteren.doevstream.tablet.ui.home

import kotlinx.coroutines.delay
import androidx.compose.ui.focus.FocusRequester

suspend fun focusInterfaceFirstAfterDelay(interfaceFirstRequester: FocusRequester) {
    delay(150)
    try { interfaceFirstRequester.requestFocus() } catch (_: Exception) {}
}
