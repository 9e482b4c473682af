/*
 * Requests focus on the given requester and discards any exception it throws.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.ui.focus.FocusRequester

suspend fun focusPinSink(sinkFR: FocusRequester) {
    try {
        sinkFR.requestFocus()
    } catch (ignore: Exception) {
    }
}
