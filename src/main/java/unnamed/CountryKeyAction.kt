package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope

/**
 * Keys of the country column of the Live TV channel screen: right moves to the group column, or,
 * on the favourites and recents tabs that have none, to the selected channel of the list.
 */
class CountryKeyAction(
    val actions: LiveScreenHost,
    val isFavouritesSelected: Boolean,
    val scope: CoroutineScope,
    val channels: State<*>,
    val selectedId: MutableState<*>,
    val listState: LazyListState,
    val groupCache: SnapshotStateMap<*, *>,
    val groupFocus: FocusRequester,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.type != KeyEventType.KeyDown || event.key != Key.DirectionRight) return false
        if (isFavouritesSelected) {
            LiveTvScreens.scrollToSelectedGroup(scope, channels, selectedId, listState, groupCache)
        } else {
            runCatching { groupFocus.requestFocus() }
        }
        return true
    }
}
