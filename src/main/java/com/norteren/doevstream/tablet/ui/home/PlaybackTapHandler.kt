package com.norteren.doevstream.tablet.ui.home

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import unnamed.TimeoutMark
import unnamed.awaitEachGesture
import unnamed.awaitFirstDown
import unnamed.waitForUpOrCancellation

/**
 * Reports each completed tap to [onPbTap]; cancelled gestures are ignored.
 */
internal class PlaybackTapHandler(
    private val onPbTap: (TimeoutMark) -> Unit
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            // The down event is awaited but neither consumed nor used.
            awaitFirstDown()
            waitForUpOrCancellation(PointerEventPass.Main)?.apply {
                consume()
                // The mark uses the up event's timestamp, so it records when the tap ended.
                onPbTap(TimeoutMark(timestamp))
            }
        }
    }
}
