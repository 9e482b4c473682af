package unnamed

import androidx.compose.runtime.MutableState

/**
 * A channel row's click in the channel overlay's list (LiveScheduleItem): the row becomes the
 * selected one ([selected], which the list highlights), its channel plays, and the list makes way
 * for the player ([listShown] false).
 */
class FavoriteToggle(
    private val vm: IptvChannelViewModel,
    private val channel: AddonPlaybackRequest,
    private val selected: MutableState<AddonPlaybackRequest?>,
    private val listShown: MutableState<Boolean>,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        selected.value = channel
        vm.play(channel)
        listShown.value = false
    }
}

/**
 * A channel tile's click (kind 0) and long click (kind 1) in the overlay's list: both add the channel
 * to the favourites or take it out, the action the tile's semantics label (live_favorite_add/remove).
 */
class ScheduleAction(private val vm: IptvChannelViewModel, private val channel: AddonPlaybackRequest, private val kind: Byte) : () -> Unit {
    override fun invoke() = vm.toggleFavorite(channel)
}
