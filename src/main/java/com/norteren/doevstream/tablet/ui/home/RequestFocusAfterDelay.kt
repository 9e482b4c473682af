package com.norteren.doevstream.tablet.ui.home

import kotlinx.coroutines.delay
import unnamed.Modifier2

// Waits briefly, then moves focus to the IPTV row.
internal suspend fun requestFocusAfterDelay(iptvRowFocusRequester: Modifier2) {
    // Focus moves 120 ms after the call; a failing request is ignored.
    delay(120L)
    try {
        Modifier2.requestFocus(iptvRowFocusRequester)
    } catch (e: Exception) {
    }
}
