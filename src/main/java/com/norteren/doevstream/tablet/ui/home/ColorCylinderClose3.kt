package com.norteren.doevstream.tablet.ui.home

import unnamed.Closeable2
import unnamed.delay

/**
 * Waits a fixed 150 before moving focus back to colorCylinderFR.
 */
suspend fun colorCylinderClose3(colorCylinderFR: Closeable2) {
    delay(150)
    // Focus failures are ignored.
    try {
        colorCylinderFR.requestFocus()
    } catch (e: Exception) {
    }
}
