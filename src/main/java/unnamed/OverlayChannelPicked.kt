package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope

/**
 * Leaving the channel overlay of the Live TV channel screen: the overlay closes, the playing
 * channel becomes the selected one, and the list scrolls to it and takes the focus.
 */
class OverlayChannelPicked(
    val scope: CoroutineScope,
    val vm: IptvChannelViewModel,
    val listState: LazyListState,
    val overlayOpen: MutableState<Boolean>,
    val selectedId: MutableState<String?>,
    val channels: State<*>,
    val groupCache: SnapshotStateMap<*, *>,
) : () -> Unit {
    override fun invoke() {
        overlayOpen.value = false
        vm.currentChannel.value?.let { selectedId.value = it.key }
        LiveTvScreens.scrollToSelectedGroup(scope, channels, selectedId, listState, groupCache)
    }
}
