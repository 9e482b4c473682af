package com.norteren.doevstream.tablet.ui.home

import unnamed.Closeable2
import unnamed.delay

/**
 * Waits a fixed 150 before moving focus back to pickerCylinderFR.
 */
suspend fun pickerCylinderClose(pickerCylinderFR: Closeable2) {
    delay(150)
    // Focus failures are ignored.
    try {
        pickerCylinderFR.requestFocus()
    } catch (e: Exception) {
    }
}
