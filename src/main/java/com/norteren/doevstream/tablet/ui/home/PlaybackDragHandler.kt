package com.norteren.doevstream.tablet.ui.home

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import unnamed.detectDrag

/**
 * Passes only the drag amount to onPbDrag; the pointer change is discarded.
 */
internal class PlaybackDragHandler(
    private val onPbDrag: (Float) -> Unit
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectDrag { _, dragAmount -> onPbDrag(dragAmount) }
    }
}
