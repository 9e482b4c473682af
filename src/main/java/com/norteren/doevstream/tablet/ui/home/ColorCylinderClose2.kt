/*
 * Waits 150 ms, then requests focus on colorCylinderFR, swallowing any exception the request
 * throws.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun colorCylinderClose2(colorCylinderFR: FocusRequester) {
    delay(150)
    // Focus failures are ignored.
    try {
        colorCylinderFR.requestFocus()
    } catch (e: Exception) {
    }
}
