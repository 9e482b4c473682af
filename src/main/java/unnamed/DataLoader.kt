package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A new channel list on the Live TV channel screen (variant 1): the list scrolls to the playing channel when it holds it. */
class DataLoader(
    val listState: LazyListState,
    val vm: IptvChannelViewModel,
    val channels: State<List<AddonPlaybackRequest>>,
    completion: Continuation<*>?,
    val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val playing = vm.currentChannel.value?.key ?: return
        val index = channels.value.indexOfFirst { it.id == playing }
        if (index >= 0) listState.scrollToItem(index)
    }
}
