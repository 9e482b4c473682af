/*
 * Builds the phone detail page as one lazy list driven by DetailViewModel's state flow. One keyed
 * effect asks the view model to load the title, and a second hands trailer lookups to
 * TrailerPlayEffect along with the same state holder. Every list starts with a header item. Below
 * it the state picks the body: a loading slot, season sections for a series, or stream groups for
 * any other type with meta. Clicks leave through the caller's callbacks or the view model's toggle
 * and trailer methods.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import com.norteren.doevstream.core.network.model.StreamTitleContext
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.model.Episode
import com.norteren.doevstream.core.network.model.MetaFull

/**
 * The phone's detail page (route detail, PlaybackLaunchAction): the title and overview of
 * [DetailViewModel]'s meta, its My List and trailer buttons; for a series its episodes by season,
 * a click opening the episode route; otherwise the streams of every add-on, a click playing that
 * stream.
 */
object MediaDetailScreen {

    /**
     * [onPlay] gets (streamUrl, infoHash, title, poster), [onPlayTrailer] (the trailer's YouTube
     * ids, the IMDb id, the TMDB id) once the trailer button found them, [onEpisodeClick] (the
     * series' meta, episode); [loading] shows while the meta or the streams load. Without a [viewModel] the graph's DetailViewModel
     * is taken.
     */
    @JvmStatic
    @Composable
    fun render(
        type: String,
        id: String,
        onPlay: (String?, String?, String, String?) -> Unit,
        onBack: () -> Unit,
        onPlayTrailer: (List<*>, String?, String?) -> Unit,
        onEpisodeClick: (MetaFull, Episode) -> Unit,
        loading: @Composable () -> Unit,
        viewModel: DetailViewModel?,
    ) {
        // A view model passed in is used as is; only a null one falls back to the Hilt-provided
        // instance.
        val detailViewModel = viewModel ?: hiltViewModel<DetailViewModel>()
        // Keyed on type and id, so loading reruns when this composable is reused for another
        // title, not on every recomposition.
        LaunchedEffect(type, id) { detailViewModel.load(type, id) }
        // The State object itself is kept so TrailerPlayEffect can be handed it, while state below
        // reads its current value through the delegate.
        val stateHolder = detailViewModel.stateFlow.collectAsState()
        val state by stateHolder
        val meta = state.meta
        // Localized fields win over the meta's own; with neither present, for example while the
        // meta loads, the title is the empty string.
        val title = state.localizedName ?: meta?.name ?: ""
        val overview = state.localizedOverview ?: meta?.description
        // A blank or missing meta id falls back to the route id, so meta id "" with route id abc
        // gives abc.
        val seriesId = meta?.id?.takeIf { it.isNotBlank() } ?: id
        // Restarts whenever trailerVideoId changes, so an id found after loadTrailer leads
        // TrailerPlayEffect to act on it.
        LaunchedEffect(state.trailerVideoId) { TrailerPlayEffect(onPlayTrailer, detailViewModel, seriesId, stateHolder).run() }
        LazyColumn(Modifier.fillMaxSize()) {
            item {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.common_back))
                }
                Column(Modifier.padding(horizontal = 16.dp)) {
                    Text(title, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    if (overview != null) {
                        Text(overview, Modifier.padding(top = 8.dp), fontSize = 14.sp)
                    }
                    state.error?.let { Text(it, Modifier.padding(top = 8.dp)) }
                    if (meta != null) {
                        // The button's label follows isInMyList, and the click toggles the current
                        // meta either way.
                        val label = if (state.isInMyList) R.string.tv_detail_remove_from_my_list else R.string.tv_detail_add_to_my_list
                        TextButton(onClick = { detailViewModel.toggleMyList(meta) }) { Text(stringResource(label)) }
                        // Disabled while isSearchingTrailer is true, so taps during a lookup start
                        // no further search.
                        TextButton(onClick = { detailViewModel.loadTrailer() }, enabled = !state.isSearchingTrailer) {
                            Text(stringResource(R.string.tv_detail_trailer))
                        }
                        state.trailerError?.let { Text(it) }
                    }
                }
            }
            // While the meta loads only the loading slot shows. Once it is done, a null meta adds
            // no body at all.
            if (state.isLoadingMeta) {
                item { loading() }
            } else if (meta?.type == "series") {
                // Seasons are grouped and the map sorted by season key, so seasons appear in
                // ascending order whatever the videos' order. Each gets a header item, then its
                // episodes sorted by episode number.
                meta.videos.orEmpty().groupBy { it.season }.toSortedMap().forEach { (season, episodes) ->
                    item {
                        Text(
                            stringResource(R.string.detail_season, season),
                            Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    items(episodes.sortedBy { it.episode }) { episode ->
                        Text(
                            "${episode.episode}. ${episode.name ?: episode.title ?: ""}",
                            Modifier.fillMaxWidth().clickable { onEpisodeClick(meta, episode) }
                                .padding(horizontal = 16.dp, vertical = 10.dp),
                        )
                    }
                }
            } else if (meta != null) {
                item {
                    Text(
                        stringResource(R.string.detail_available_streams),
                        Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                // Only StreamGroup elements are kept; any other entry in streamGroups is dropped
                // here.
                val groups = state.streamGroups.filterIsInstance<StreamGroup>()
                if (state.isLoadingStreams) {
                    item { loading() }
                } else if (groups.none { it.streams.isNotEmpty() }) {
                    item { Text(stringResource(R.string.toast_no_streams), Modifier.padding(horizontal = 16.dp)) }
                }
                // Groups are listed even while streams load, so groups already in the state show
                // under the loading slot.
                groups.forEach { group ->
                    item {
                        Text(group.name, Modifier.padding(start = 16.dp, top = 8.dp), fontWeight = FontWeight.Bold)
                        // A group's error is shown under its name, even when that group still has
                        // streams.
                        group.error?.let {
                            Text(stringResource(R.string.streams_load_failed, group.name, it), Modifier.padding(horizontal = 16.dp))
                        }
                    }
                    // A click plays with the page's resolved title and the meta's poster, not the
                    // stream's own name.
                    items(group.streams) { stream ->
                        Column(
                            Modifier.fillMaxWidth().clickable { onPlay(stream.url, stream.infoHash, title, meta.poster) }
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                        ) {
                            // A stream without a name is labelled with its group's name.
                            Text(stream.name ?: group.name)
                            (stream.title ?: stream.description)?.let { Text(it, fontSize = 12.sp) }
                            // The stream's download button, as the TV's stream panel has it (FlavorDownloads.StreamButton).
                            DownloadSearchComposables.renderDownloadItem(stream, StreamTitleContext(seriesId, meta.type, 0, 0, title, null, meta.poster, meta.background),
                                null, false, null, currentComposer, 0, 0x14)
                        }
                    }
                }
            }
        }
    }
}
