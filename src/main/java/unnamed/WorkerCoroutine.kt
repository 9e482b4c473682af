/*
 * Pointer-input extensions that route gestures to a GestureHandler in one of three ways: once per
 * gesture, inside a child coroutine scope, or as forwarded drag callbacks. Each one suspends while
 * it handles pointer input.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun PointerInputScope.runWorker(handler: GestureHandler) {
    // awaitEachGesture reruns the block for each new gesture and waits for all pointers to lift
    // before it starts again.
    awaitEachGesture {
        handler.handleGesture(this)
    }
}

suspend fun PointerInputScope.runWorkerWithFlow(handler: GestureHandler) {
    coroutineScope {
        // The handler gets both scopes. coroutineScope returns only after any coroutines launched
        // in it have finished.
        handler.observePointer(this@runWorkerWithFlow, this)
    }
}

// Forwards each drag callback to the handler.
suspend fun PointerInputScope.runWorkerCombined(
    coroutineScope: CoroutineScope,
    handler: GestureHandler
) {
    detectDragGestures(
        onDragStart = { handler.onDragStart(it) },
        onDragEnd = { handler.onDragEnd() },
        onDragCancel = { handler.onDragCancel() },
        onDrag = { change, dragAmount -> handler.onDrag(change, dragAmount) }
    )
}
