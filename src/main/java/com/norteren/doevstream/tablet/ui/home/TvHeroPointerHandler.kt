/*
 * Swallows taps on the hero area: each press is awaited even if already consumed, its completed
 * release is consumed, and nothing else happens.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler

internal val tvHeroPointerHandler: PointerInputEventHandler = PointerInputEventHandler {
    awaitEachGesture {
        awaitFirstDown(requireUnconsumed = false)
        // A cancelled gesture yields null, so nothing is consumed.
        waitForUpOrCancellation(PointerEventPass.Main)?.consume()
    }
}
