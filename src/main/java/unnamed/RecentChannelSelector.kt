package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The Live TV channel screen's loader effect (variant 5), keyed on whether there are channels: once
 * per screen, when channels are listed and the overlay is closed, it selects the most recently
 * watched channel that the list holds and hands the list to the overlay.
 */
class RecentChannelSelector(
    val vm: IptvChannelViewModel,
    val started: MutableState<Boolean>,
    val channels: State<List<AddonPlaybackRequest>>,
    val overlayOpen: MutableState<Boolean>,
    val selectedId: MutableState<String?>,
    val overlayItems: MutableState<List<*>>,
    completion: Continuation<*>?,
    val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (started.value || channels.value.isEmpty() || overlayOpen.value) return
        started.value = true
        val list = channels.value
        // First recently watched channel that is still in the list.
        val match = vm.recentChannels.value.firstNotNullOfOrNull { recent -> list.firstOrNull { it.id == recent.key } } ?: return
        selectedId.value = match.id
        overlayItems.value = list
    }
}
