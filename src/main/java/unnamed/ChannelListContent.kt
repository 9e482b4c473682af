package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * The rows of the Live TV channel list: one guide row (LiveTvGuideUi.ChannelRow) a channel, with
 * its programmes from [nowMillis] and its favourite star. The channel tile toggles the favourite;
 * the programme strip plays the channel, or opens the channel overlay on the one already playing.
 * A focused row becomes the selected channel; left goes back to the group column (the country
 * column on the favourites and recents tabs).
 */
class ChannelListContent(
    val channels: State<List<AddonPlaybackRequest>>,
    val nowMillis: Long,
    val leadingWidth: Float,
    val vm: IptvChannelViewModel,
    val selectedId: MutableState<String?>,
    val isFavouritesSelected: Boolean,
    val actions: LiveScreenHost,
    val visibleMinutes: Int,
    val expanded: Boolean,
    val programmes: State<Map<String, List<*>>>,
    val favourites: State<Set<String>>,
    val groupCache: SnapshotStateMap<String, FocusRequester>,
    val overlayItems: MutableState<List<*>>,
    val overlayOpen: MutableState<Boolean>,
    val groupFocus: FocusRequester,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = channels.value
        scope.items(list.size, key = { list[it].id }) { index ->
            val channel = list[index]
            val onKey: (Any?) -> Boolean = { event ->
                val key = event as? KeyEvent
                if (key != null && key.type == KeyEventType.KeyDown && key.key == Key.DirectionLeft) {
                    runCatching { (if (isFavouritesSelected) actions.focus else groupFocus).requestFocus() }
                    true
                } else {
                    false
                }
            }
            LiveTvGuideUi.ChannelRow(
                channel,
                programmes.value[channel.id].orEmpty(),
                nowMillis,
                channel.id in favourites.value,
                null,
                leadingWidth,
                if (expanded) 72f else 56f,
                { vm.toggleFavorite(channel) },
                {
                    if (vm.currentChannel.value?.key == channel.id) {
                        overlayItems.value = list
                        overlayOpen.value = true
                    } else {
                        selectedId.value = channel.id
                        vm.play(channel)
                    }
                },
                { selectedId.value = channel.id },
                Modifier,
                // The row's focus target is its programme cell (ChannelRow draws no node with its own modifier).
                Modifier.focusRequester(LiveTvScreens.getOrCreateGroup(groupCache, channel.id)),
                onKey,
                Float.NaN,
                visibleMinutes,
                true,
                currentComposer,
                0,
                0,
            )
        }
    }
}
