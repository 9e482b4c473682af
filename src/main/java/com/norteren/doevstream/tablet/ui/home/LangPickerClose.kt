package com.norteren.doevstream.tablet.ui.home

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/**
 * Waits a fixed 150 before moving focus back to the first entry.
 */
suspend fun langPickerClose(langPickerFRs: List<FocusRequester>) {
    delay(150)
    // Focus failures, including an empty list, are ignored.
    try {
        langPickerFRs[0].requestFocus()
    } catch (e: Exception) {
    }
}
