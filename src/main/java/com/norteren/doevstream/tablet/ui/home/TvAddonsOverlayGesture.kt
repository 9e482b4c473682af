package com.norteren.doevstream.tablet.ui.home

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// Waits for a press, then consumes the release that ends it.
internal suspend fun AwaitPointerEventScope.tvAddonsOverlayGesture() {
    // Presses already consumed by a child still start the gesture here.
    awaitFirstDown(requireUnconsumed = false)
    // On cancellation this yields null and nothing is consumed.
    waitForUpOrCancellation(PointerEventPass.Main)?.consume()
}
