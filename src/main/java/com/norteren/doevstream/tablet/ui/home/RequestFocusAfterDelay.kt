package com.norteren.doevstream.tablet.ui.home

import kotlinx.coroutines.delay
import androidx.compose.ui.focus.FocusRequester

// Waits briefly, then moves focus to the IPTV row.
internal suspend fun requestFocusAfterDelay(iptvRowFocusRequester: FocusRequester) {
    // Focus moves 120 ms after the call; a failing request is ignored.
    delay(120L)
    try {
        iptvRowFocusRequester.requestFocus()
    } catch (e: Exception) {
    }
}
