/*
 * Focuses the given requester after a 100 ms pause.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun focusPinRetry(retryFR: FocusRequester) {
    delay(100)
    // Any exception thrown by requestFocus is swallowed.
    try {
        retryFR.requestFocus()
    } catch (ignore: Exception) {
    }
}
