package com.norteren.doevstream.tablet.ui.home

import unnamed.Closeable2
import unnamed.delay

/**
 * Waits a fixed 150 before moving focus back to interfaceFirstFR.
 */
suspend fun interfaceFirstClose(interfaceFirstFR: Closeable2) {
    delay(150)
    // Focus failures are ignored.
    try {
        interfaceFirstFR.requestFocus()
    } catch (e: Exception) {
    }
}
