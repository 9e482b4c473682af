/*
 * Waits 150 ms, then requests focus on pickerCylinderFR, swallowing any exception the request
 * throws.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun pickerCylinderClose(pickerCylinderFR: FocusRequester) {
    delay(150)
    // Focus failures are ignored.
    try {
        pickerCylinderFR.requestFocus()
    } catch (e: Exception) {
    }
}
