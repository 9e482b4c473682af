package com.norteren.doevstream.tablet.ui.home

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset

/**
 * Reports each completed tap to [onPbTap]; cancelled gestures are ignored.
 */
internal class PlaybackTapHandler(
    private val onPbTap: (Offset) -> Unit
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            // The down event is awaited but neither consumed nor used.
            awaitFirstDown()
            waitForUpOrCancellation(PointerEventPass.Main)?.apply {
                consume()
                // The up event's position is reported, so it records where the tap ended.
                onPbTap(position)
            }
        }
    }
}
