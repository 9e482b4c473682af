/*
 * Renders the side panel of the TV detail page. DetailPanel dispatches on the PanelContent value
 * the view model opened and hands it to one composable per panel kind. Those panels share
 * PanelTitle, PanelLoading and the focusable PanelRow. They read the data they show from the panel
 * value and from TvDetailState, and each user action goes back either to TvDetailViewModel (retry,
 * season and episode selection, watched toggles, playing through the first add-on) or to the
 * caller's onPlayStream and onOpenDetail. The only state the panels keep themselves is each row's
 * focus flag. The key functions at the end turn a row's index and item into a lazy-list key.
 */
package com.norteren.doevstream.tablet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.model.Episode
import com.norteren.doevstream.core.network.model.MetaFull
import com.norteren.doevstream.core.network.model.MetaPreview
import com.norteren.doevstream.core.network.model.StreamObject
import com.norteren.doevstream.core.network.model.StreamTitleContext
import com.norteren.doevstream.tablet.downloads.FlavorDownloads
import com.norteren.doevstream.tablet.ui.TvDetailViewModel.EpisodeKey
import com.norteren.doevstream.tablet.ui.TvDetailViewModel.PanelContent
import com.norteren.doevstream.tablet.ui.components.tvClickable
import com.norteren.doevstream.tablet.ui.theme.TvColors

/**
 * The detail page's side panel for [panel]: an add-on's streams, the episodes of a season, the
 * audio and subtitle languages, more like this, or the credits. [onPlayStream] plays a stream
 * (with the panel's episode, if any); [onOpenDetail] opens another title.
 */
@Composable
fun DetailPanel(
    panel: PanelContent,
    state: TvDetailViewModel.TvDetailState,
    viewModel: TvDetailViewModel,
    onPlayStream: (StreamObject, Episode?) -> Unit,
    onOpenDetail: (type: String, id: String) -> Unit,
    meta: MetaFull? = state.meta,
) {
    // The download context is built only when meta is known, so without it the stream rows show no
    // download button. Season and episode fall back to 0 when the panel has no current episode,
    // which is the movie case; an episode S2E5 gives 2 and 5. The localized name is preferred over
    // the meta name.
    when (panel) {
        is PanelContent.AddonStreams -> AddonStreamsPanel(panel, state.selectedStream, viewModel::retryAddonStreams, onPlayStream,
            meta?.let { StreamTitleContext(it.id, it.type, panel.currentEpisode?.season ?: 0, panel.currentEpisode?.episode ?: 0,
                state.localizedName ?: it.name, panel.currentEpisode?.name, it.poster, it.background) })
        is PanelContent.EpisodesPanel -> EpisodesPanel(panel, state, viewModel)
        is PanelContent.AudioSubs -> AudioSubsPanel(panel)
        is PanelContent.MoreLikeThis -> MoreLikeThisPanel(panel, onOpenDetail)
        is PanelContent.CreditsPanel -> CreditsPanel(panel.meta)
    }
}

@Composable
private fun PanelTitle(text: String) {
    // The title is held to one line with an ellipsis, so a long add-on name or title never pushes
    // the panel content down.
    Text(text, color = TvColors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

@Composable
private fun PanelLoading() {
    // A centred spinner inside a full-width box with 32dp padding, shared by every panel that has
    // a loading phase.
    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = TvColors.brandRed)
    }
}

/** A focusable row of the panel. */
@Composable
private fun PanelRow(onClick: () -> Unit, onLongClick: (() -> Unit)? = null, content: @Composable (focused: Boolean) -> Unit) {
    // The focus flag comes from tvClickable's focus callback and is passed to content, so a row
    // can restyle itself on focus. The background rises from 6% to 22% white when focused, and
    // scaleOnFocus is off so rows don't grow inside the narrow panel. A null onLongClick leaves
    // the row without a long-press action.
    var focused by remember { mutableStateOf(false) }
    Box(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(if (focused) Color.White.copy(alpha = 0.22f) else Color.White.copy(alpha = 0.06f))
            .tvClickable(onClick = onClick, onLongClick = onLongClick, onFocusChanged = { focused = it }, scaleOnFocus = false)
            .padding(horizontal = 14.dp, vertical = 10.dp)
    ) { content(focused) }
}

/** An add-on's streams for the title or the panel's episode; a failed request offers a retry. */
@Composable
private fun AddonStreamsPanel(
    panel: PanelContent.AddonStreams,
    selected: StreamObject?,
    onRetry: () -> Unit,
    onPlayStream: (StreamObject, Episode?) -> Unit,
    downloadContext: StreamTitleContext?,
) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            panel.addonLogo?.let {
                AsyncImage(model = it, contentDescription = null, modifier = Modifier.size(28.dp).clip(RoundedCornerShape(6.dp)))
                Spacer(Modifier.width(10.dp))
            }
            PanelTitle(panel.addonName)
        }
        // The episode label appears only when the streams belong to an episode; for a movie the
        // panel has no current episode.
        panel.currentEpisode?.let { ep ->
            Text(episodeLabel(ep), color = TvColors.textSecondary, fontSize = 14.sp)
        }
        when {
            // Loading is checked first, so neither an error nor an empty list shows while a retry
            // is running.
            panel.isLoading -> PanelLoading()
            panel.error != null -> {
                Text(stringResource(R.string.streams_load_failed), color = TvColors.textSecondary, fontSize = 14.sp)
                // The raw error text is shown in small print under the localized failure message,
                // followed by a retry button that calls the view model.
                Text(panel.error, color = TvColors.textTertiary, fontSize = 12.sp)
                DetailButton(stringResource(R.string.streams_retry), onClick = onRetry)
            }
            panel.streams.isEmpty() -> Text(stringResource(R.string.tv_detail_no_streams), color = TvColors.textSecondary)
            else -> LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Items are addressed by index because the index feeds the fallback name "Stream
                // N" in StreamRowContent.
                items(panel.streams.size) { index ->
                    val stream = panel.streams[index]
                    // The panel's current episode goes along with the stream, so the caller plays
                    // that episode; it is null for a movie.
                    PanelRow(onClick = { onPlayStream(stream, panel.currentEpisode) }) {
                        // The stream's download button (downloadable direct links only) at the row's end.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // weight(1f) gives the text whatever width is left over, so the
                            // download button stays pinned to the row's end. A row is highlighted
                            // when its stream equals the state's selected stream.
                            Box(Modifier.weight(1f)) { StreamRowContent(stream, index, stream == selected) }
                            downloadContext?.let { FlavorDownloads.StreamButton(stream, it) }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun StreamRowContent(stream: StreamObject, index: Int, isSelected: Boolean) {
    // The name is the first line of the stream's name when that line isn't blank. For example
    // "Addon\n1080p" gives "Addon". A null or blank first line at index 0 gives the fallback
    // string formatted with 1.
    val name = stream.name?.lineSequence()?.firstOrNull()?.takeIf { it.isNotBlank() }
        ?: stringResource(R.string.tv_detail_stream_fallback, index + 1)
    // The second line comes from the first of title, description or behavior-hint filename that
    // isn't null.
    val detail = stream.title ?: stream.description ?: stream.behaviorHints?.filename
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(name, color = if (isSelected) TvColors.brandRed else TvColors.textPrimary, fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f, fill = false))
            // The torrent tag marks a stream that has an info hash but no URL.
            if (stream.url == null && stream.infoHash != null) {
                Spacer(Modifier.width(8.dp))
                Text(stringResource(R.string.tv_detail_torrent), color = TvColors.textTertiary, fontSize = 12.sp)
            }
        }
        // Detail text is limited to three lines, and nothing is drawn when it is null or blank.
        if (!detail.isNullOrBlank()) {
            Text(detail, color = TvColors.textSecondary, fontSize = 12.sp, maxLines = 3, overflow = TextOverflow.Ellipsis)
        }
    }
}

@Composable
private fun episodeLabel(ep: Episode): String {
    val name = ep.name ?: ep.title
    // For season 2, episode 5 named "Pilot" this gives "S2 E5 · Pilot"; with a null or blank name
    // it gives "S2 E5". The name is taken from ep.name first, then ep.title.
    return "S${ep.season} E${ep.episode}" + if (name.isNullOrBlank()) "" else " · $name"
}

/**
 * The seasons as tabs, the selected season's watched count (select it to mark the whole season),
 * and its episodes with their watched marks: select plays an episode through the first add-on,
 * a long press marks it watched or unwatched.
 */
@Composable
private fun EpisodesPanel(panel: PanelContent.EpisodesPanel, state: TvDetailViewModel.TvDetailState, viewModel: TvDetailViewModel) {
    // Only the selected season's episodes are shown, sorted by episode number, since allVideos
    // holds every season in no guaranteed order.
    val episodes = panel.allVideos.filter { it.season == panel.selectedSeason }.sortedBy { it.episode }
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(panel.seasons) { season ->
                val label = stringResource(R.string.tv_detail_season, season)
                // The selected season's tab is drawn as the primary button. Selecting any tab goes
                // through viewModel.selectSeason.
                DetailButton(label, primary = season == panel.selectedSeason) { viewModel.selectSeason(season) }
            }
        }
        // The progress row appears only when the state has progress for the selected season.
        // Selecting it toggles the watched mark of the whole season.
        state.seasonProgress[panel.selectedSeason]?.let { progress ->
            PanelRow(onClick = { viewModel.toggleSeasonWatched(panel.selectedSeason) }) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The mark is filled only when every episode is watched and the total is above
                    // 0. An empty season (0/0) therefore shows an unfilled mark.
                    WatchedMark(progress.total > 0 && progress.watched == progress.total)
                    Spacer(Modifier.width(8.dp))
                    // The count is passed as "watched/total", for example "3/10", into the
                    // home_watched string.
                    Text(stringResource(R.string.home_watched, "${progress.watched}/${progress.total}"),
                        color = TvColors.textSecondary, fontSize = 14.sp)
                }
            }
        }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Rows are keyed by episode id, so each row keeps its state when the season or its
            // list changes.
            items(episodes, key = { it.id }) { ep ->
                val watched = EpisodeKey(ep.season, ep.episode) in state.watchedEpisodes
                // Select first marks the episode as selected and then starts playback through the
                // first add-on, so the selection is already in place when the play request is
                // made. A long press toggles the episode's watched mark instead.
                PanelRow(
                    onClick = {
                        viewModel.selectEpisode(ep)
                        viewModel.playEpisodeViaFirstAddon(ep)
                    },
                    onLongClick = { viewModel.toggleEpisodeWatched(ep) },
                ) {
                    // The episode equal to the state's selected episode gets the brand-red title.
                    EpisodeRowContent(ep, watched, ep == state.selectedEpisode)
                }
            }
        }
    }
}

@Composable
private fun EpisodeRowContent(ep: Episode, watched: Boolean, isSelected: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A fixed 120dp-wide, 16:9 slot with a faint background, which stays visible when the
        // thumbnail is null or still loading.
        Box(Modifier.width(120.dp).aspectRatio(16f / 9f).clip(RoundedCornerShape(6.dp)).background(Color.White.copy(alpha = 0.08f))) {
            ep.thumbnail?.let {
                AsyncImage(model = it, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            // The name falls back from name to title to a numbered fallback string. The episode
            // number is also prefixed, as in "5. Pilot".
            val name = ep.name ?: ep.title ?: stringResource(R.string.tv_detail_episode_fallback, ep.episode)
            Text("${ep.episode}. $name", color = if (isSelected) TvColors.brandRed else TvColors.textPrimary,
                fontSize = 15.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // The overview is shown only when it isn't blank, and is cut to two lines.
            ep.overview?.takeIf { it.isNotBlank() }?.let {
                Text(it, color = TvColors.textSecondary, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
        }
        if (watched) {
            Spacer(Modifier.width(8.dp))
            WatchedMark(true)
        }
    }
}

@Composable
private fun WatchedMark(watched: Boolean) {
    // The icon is the same in both states; only the tint changes, brand red when watched and
    // tertiary grey when not.
    Icon(
        Icons.Filled.CheckCircle,
        contentDescription = null,
        tint = if (watched) TvColors.brandRed else TvColors.textTertiary,
        modifier = Modifier.size(20.dp),
    )
}

/** Audio languages read from the selected stream's name and the subtitle languages offered. */
@Composable
private fun AudioSubsPanel(panel: PanelContent.AudioSubs) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        PanelTitle(stringResource(R.string.tv_detail_audio_subtitles))
        // While loading, the column stops after the title and spinner, so no empty language lines
        // are drawn.
        if (panel.isLoading) {
            PanelLoading()
            return@Column
        }
        Text(stringResource(R.string.tv_detail_audio), color = TvColors.textPrimary, fontWeight = FontWeight.SemiBold)
        // Audio languages are joined with ", ", so ["English", "German"] becomes "English,
        // German". An empty list shows the unknown-audio text instead.
        Text(
            panel.audioLanguages.joinToString(", ").ifEmpty { stringResource(R.string.tv_detail_audio_unknown) },
            color = TvColors.textSecondary, fontSize = 14.sp,
        )
        // A small note is kept under the audio line, because those languages are read from the
        // stream's name.
        Text(stringResource(R.string.tv_detail_audio_approx_note), color = TvColors.textTertiary, fontSize = 12.sp)
        Spacer(Modifier.height(8.dp))
        Text(stringResource(R.string.tv_detail_subtitles), color = TvColors.textPrimary, fontWeight = FontWeight.SemiBold)
        // An empty subtitle list shows the no-subtitles text in place of an empty line.
        Text(
            panel.subtitleLanguages.joinToString(", ").ifEmpty { stringResource(R.string.tv_detail_no_subtitles) },
            color = TvColors.textSecondary, fontSize = 14.sp,
        )
    }
}

/** Related titles as posters; selecting one opens its detail page. */
@Composable
private fun MoreLikeThisPanel(panel: PanelContent.MoreLikeThis, onOpenDetail: (String, String) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        PanelTitle(stringResource(R.string.tv_detail_more_like_this))
        when {
            // The panel has three states: a spinner while loading, a nothing-found text for an
            // empty result, and otherwise the grid.
            panel.isLoading -> PanelLoading()
            panel.items.isEmpty() -> Text(stringResource(R.string.tv_detail_nothing_found), color = TvColors.textSecondary)
            else -> LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Tiles sit in three fixed columns and are keyed by title id. Selecting a tile
                // passes its own type and id to onOpenDetail.
                items(panel.items, key = { it.id }) { item -> PosterTile(item) { onOpenDetail(item.type, item.id) } }
            }
        }
    }
}

@Composable
private fun PosterTile(item: MetaPreview, onClick: () -> Unit) {
    // A 2:3 tile. When the title has no poster, its name is drawn in the centre instead.
    Box(
        Modifier
            .aspectRatio(2f / 3f)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White.copy(alpha = 0.08f))
            .tvClickable(onClick = onClick, contentDescription = item.name)
    ) {
        if (item.poster != null) {
            AsyncImage(model = item.poster, contentDescription = item.name, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
        } else {
            Text(item.name, color = TvColors.textPrimary, fontSize = 12.sp, modifier = Modifier.align(Alignment.Center).padding(6.dp))
        }
    }
}

/** The title's credits and facts, one labelled line each. */
@Composable
private fun CreditsPanel(meta: MetaFull) {
    // Each pair is a label and a value. A line is added only when its field is present, and for
    // lists only when the list isn't empty, so missing facts leave no blank lines.
    val lines = buildList {
        meta.cast?.takeIf { it.isNotEmpty() }?.let { add(stringResource(R.string.tv_detail_credit_cast) to it.joinToString(", ")) }
        meta.director?.takeIf { it.isNotEmpty() }?.let {
            // The plural label is used when there is more than one director. For example, two
            // directors give "Directors" with both names joined by ", ".
            val label = if (it.size > 1) R.string.tv_detail_credit_directors else R.string.tv_detail_credit_director
            add(stringResource(label) to it.joinToString(", "))
        }
        meta.writer?.takeIf { it.isNotEmpty() }?.let { add(stringResource(R.string.tv_detail_credit_writers) to it.joinToString(", ")) }
        (meta.genres ?: meta.genre)?.takeIf { it.isNotEmpty() }?.let { add(stringResource(R.string.tv_detail_credit_genres) to it.joinToString(", ")) }
        // The genres list is preferred over genre. The year comes from releaseInfo first, then
        // from the numeric year as text.
        meta.runtime?.let { add(stringResource(R.string.tv_detail_credit_runtime) to it) }
        (meta.releaseInfo ?: meta.year?.toString())?.let { add(stringResource(R.string.tv_detail_credit_year) to it) }
        meta.imdbRating?.let { add(stringResource(R.string.tv_detail_credit_imdb_rating) to it) }
        meta.country?.let { add(stringResource(R.string.tv_detail_credit_country) to it) }
        meta.awards?.let { add(stringResource(R.string.tv_detail_credit_awards) to it) }
    }
    LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The title is the first list item, followed by one label-over-value item per line.
        item { PanelTitle(meta.name) }
        items(lines) { (label, value) ->
            Column {
                Text(label, color = TvColors.textTertiary, fontSize = 12.sp)
                Text(value, color = TvColors.textPrimary, fontSize = 14.sp)
            }
        }
    }
}

/** Lazy-list keys of the panels' rows by index and item: a title or an episode by its id, a stream (which has none) by its index and URL. */
fun metaPreviewKey(index: Int, item: MetaPreview): Any = item.id

/**
 * Streams are keyed by index and URL. For example, index 2 with a null URL gives "2-null". The
 * index keeps two streams with the same URL apart.
 */
fun streamKey(index: Int, stream: StreamObject): Any = "$index-${stream.url}"

/**
 * Episodes are keyed by their id alone; the index is not used.
 */
fun episodeKey(index: Int, episode: Episode): Any = episode.id
