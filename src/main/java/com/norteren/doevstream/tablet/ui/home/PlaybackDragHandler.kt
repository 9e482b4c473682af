/*
 * Feeds each vertical drag step to onPbDrag as its y-delta in pixels, positive meaning downward;
 * the pointer change itself is dropped.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.detectVerticalDragGestures

internal class PlaybackDragHandler(
    private val onPbDrag: (Float) -> Unit
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectVerticalDragGestures { _, dragAmount -> onPbDrag(dragAmount) }
    }
}
