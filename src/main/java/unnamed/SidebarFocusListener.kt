package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * A touch in a column of the Live TV channel screen: in the programme column ([programmeColumn]
 * true) it widens the guide (expanded), in a sidebar it narrows it again.
 */
class SidebarFocusListener(val expanded: MutableState<Boolean>, val programmeColumn: Boolean) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            expanded.value = programmeColumn
        }
    }
}
