/*
 * Forwards each vertical drag step's pixel delta to onCkDrag, with positive values meaning
 * downward movement.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.detectVerticalDragGestures

internal class DragHandler(
    private val onCkDrag: (Float) -> Unit,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectVerticalDragGestures(onVerticalDrag = handleDrag@{ change, drag ->
            onCkDrag(drag)
        })
    }
}
