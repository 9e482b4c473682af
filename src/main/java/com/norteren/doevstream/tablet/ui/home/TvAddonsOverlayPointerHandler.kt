package com.norteren.doevstream.tablet.ui.home

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Swallows taps on the overlay, one gesture at a time.
internal object TvAddonsOverlayPointerHandler : PointerInputEventHandler {
    /**
     * awaitEachGesture starts over after each gesture ends, so every tap on the overlay is
     * handled.
     */
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture { tvAddonsOverlayGesture() }
    }
}
