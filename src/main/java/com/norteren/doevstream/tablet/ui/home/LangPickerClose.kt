package com.norteren.doevstream.tablet.ui.home

import unnamed.Closeable2
import unnamed.delay

/**
 * Waits a fixed 150 before moving focus back to the first entry.
 */
suspend fun langPickerClose(langPickerFRs: List<Closeable2>) {
    delay(150)
    // Focus failures, including an empty list, are ignored.
    try {
        langPickerFRs[0].requestFocus()
    } catch (e: Exception) {
    }
}
