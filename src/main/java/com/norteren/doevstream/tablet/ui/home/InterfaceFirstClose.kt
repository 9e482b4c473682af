/*
 * Waits 150 ms, then requests focus on interfaceFirstFR, swallowing any exception the request
 * throws.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun interfaceFirstClose(interfaceFirstFR: FocusRequester) {
    delay(150)
    // Focus failures are ignored.
    try {
        interfaceFirstFR.requestFocus()
    } catch (e: Exception) {
    }
}
