package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The Live TV channel screen's loader effect (HomeDataLoader's variant 5, its loadChannelStart), keyed on whether
 * there are channels: once per screen, when channels are listed and the overlay is closed, it waits 1.2 s, then
 * selects the channel the view model starts on (the most recently played one the list holds) and hands the list to
 * the overlay.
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
    override suspend fun invoke(scope: CoroutineScope) =
        loadChannelStart(vm, started, channels, overlayOpen, selectedId, overlayItems)

    private suspend fun loadChannelStart(model: IptvChannelViewModel, isLoading: MutableState<Boolean>, suggestions: State<List<AddonPlaybackRequest>>, ready: MutableState<Boolean>, selected: MutableState<String?>, channelList: MutableState<List<*>>) {
        if (isLoading.value || suggestions.value.isEmpty() || ready.value) return
        isLoading.value = true
        delay(1200L)
        // A null start channel leaves the selection and list unchanged.
        model.resolveStartChannel(true)?.let { start ->
            selected.value = start.id
            channelList.value = model.channels.value
        }
    }
}
