/*
 * Builds channel list flows for live TV screens from query flows. Each uses flatMapLatest, so a
 * new query cancels the previous inner flow and only the latest selection's channels are emitted.
 * The ids "*fav" and "*rec" select favourites and recent channels, which are filtered locally;
 * other ids go to playlist queries.
 */
package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
internal fun LiveTvScreens.allChannelsFlow(showHidden: Flow<Boolean>) =
    showHidden.flatMapLatest { hidden ->
        auth.channels.channelsFlow(hidden)
    }

@OptIn(ExperimentalCoroutinesApi::class)
internal fun LiveTvScreens.playlistChannelsFlow(channelQuery: Flow<Pair<String?, Boolean>>) =
    channelQuery.flatMapLatest { (playlistId, showHidden) ->
        // Ids starting with "*" get no playlist query
        if (playlistId != null && !playlistId.startsWith("*")) {
            auth.channels.channelsByPlaylist(playlistId, showHidden)
        } else {
            // A null id, or any id starting with "*", emits a single empty list.
            flowOf(emptyList())
        }
    }

@OptIn(ExperimentalCoroutinesApi::class)
internal fun LiveTvScreens.filteredChannelsFlow(
    channelQuery: Flow<Triple<Pair<String?, String?>, Boolean, Map<String, Long>>>,
) =
    channelQuery.flatMapLatest { (selection, showHidden, extras) ->
        val (playlistId, group) = selection
        when {
            // Favourites and recent lists are filtered by showHidden here, while playlist group
            // results arrive already filtered and are only decorated.
            playlistId == "*fav" -> favouritesFlow.map { filterAndDecorate(it, showHidden, extras) }
            playlistId == "*rec" -> recentFlow.map { filterAndDecorate(it, showHidden, extras) }
            // Any other id, including other "*" ids, queries a playlist group, but only when a
            // group is also selected.
            playlistId != null && group != null ->
                auth.channels.channelsByPlaylistGroup(playlistId, showHidden, group)
                    .map { decorate(it, extras) }
            else -> flowOf(emptyList())
        }
    }
