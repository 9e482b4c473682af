package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Scrolls the Live TV channel list to row [index] and gives the focus to that row, channel [channelId]. */
class ScrollToGroup(
    val listState: LazyListState,
    val index: Int,
    val channelId: String,
    val groupCache: SnapshotStateMap<String, FocusRequester>,
    completion: Continuation<*>?,
    val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(index)
        // The row is composed by the scroll; a row that still has no focus target is left as it is.
        runCatching { LiveTvScreens.getOrCreateGroup(groupCache, channelId).requestFocus() }
    }
}
