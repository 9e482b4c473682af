package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope

/**
 * Keys of the group column of the Live TV channel screen (variant 2): right moves to the selected
 * channel of the list, left back to the country column.
 */
class GroupKeyAction(
    val actions: LiveScreenHost,
    val scope: CoroutineScope,
    val channels: State<*>,
    val selectedId: MutableState<*>,
    val listState: LazyListState,
    val groupCache: SnapshotStateMap<*, *>,
    val variant: Byte,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.type != KeyEventType.KeyDown) return false
        return when (event.key) {
            Key.DirectionRight -> {
                LiveTvScreens.scrollToSelectedGroup(scope, channels, selectedId, listState, groupCache)
                true
            }
            Key.DirectionLeft -> {
                runCatching { actions.focus.requestFocus() }
                true
            }
            else -> false
        }
    }
}
