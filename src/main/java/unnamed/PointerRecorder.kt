package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** Notes the time of each touch on the Live TV channel screen in [lastInteraction], before the children see it and without consuming it. */
class PointerRecorder(val lastInteraction: MutableState<Long>, val variant: Byte) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            while (true) {
                awaitPointerEvent(PointerEventPass.Initial)
                lastInteraction.value = System.currentTimeMillis()
            }
        }
    }
}
