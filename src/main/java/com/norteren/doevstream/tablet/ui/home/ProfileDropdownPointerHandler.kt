/*
 * Builds a pointer handler that closes the profile dropdown after each completed tap by writing
 * false into the shared open state.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler

internal fun profileDropdownPointerHandler(
    profileDropdownOpen: MutableState<Boolean>,
): PointerInputEventHandler = PointerInputEventHandler {
    awaitEachGesture {
        // requireUnconsumed = false lets a press already consumed by a child still start the
        // gesture.
        awaitFirstDown(requireUnconsumed = false)
        val up = waitForUpOrCancellation(PointerEventPass.Main)
        // Only a completed tap closes the dropdown
        if (up != null) {
            // Marks the release consumed, so handlers that check consumption afterwards ignore
            // this tap.
            up.consume()
            profileDropdownOpen.value = false
        }
    }
}
