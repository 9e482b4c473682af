/*
 * Shows one episode's page as a lazy list: a header item with a back button, the series title, a
 * season and episode label, the episode title and optional overview, then a loading item while
 * streams load, then the streams section. render starts the repository's load and hands its
 * uiState, the shared expanded flag and a remembered play callback to EpisodeStreamsSection.
 * streamList and retryLabel read that same MutableState, so they recompose when the repository
 * changes it. The four colour helpers return theme colours as raw Long values for the section's
 * cards and text.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.model.StreamObject

/**
 * The phone's episode page (route episode, PlaybackLaunchAction): the series title, the
 * episode's number, title and overview, and the episode's streams from [StreamRepository] in
 * EpisodeStreamsSection; choosing a stream plays it.
 */
object EpisodeDetailScreen {

    /**
     * [onPlay] gets (streamUrl, infoHash, title, thumbnail); [loading] shows while the streams
     * load. Without a [viewModel] the graph's StreamRepository is taken.
     */
    @JvmStatic
    @Composable
    fun render(
        seriesId: String,
        seriesTitle: String,
        season: Int,
        episode: Int,
        episodeTitle: String,
        overview: String?,
        thumbnail: String?,
        onBack: () -> Unit,
        onPlay: (String?, String?, String, String?) -> Unit,
        loading: @Composable () -> Unit,
        viewModel: StreamRepository?,
    ) {
        // A repository passed in is used as it is; Hilt supplies one only when the argument is
        // null.
        val repository = viewModel ?: hiltViewModel<StreamRepository>()
        // The effect restarts only when seriesId, season or episode changes, so recomposition
        // alone never reloads, while opening another episode cancels the running load and starts a
        // new one.
        LaunchedEffect(seriesId, season, episode) { repository.load(seriesId, season, episode) }
        // Starts expanded and survives recomposition; only the section receives it, so only the
        // section can collapse it.
        val expanded = remember { mutableStateOf(true) }
        // The Stremio video id of the episode.
        val episodeKey = "$seriesId:$season:$episode"
        // The episode key, state and index are ignored: onPlay gets the stream's url and infoHash
        // with the series title, not the episode title, plus the thumbnail.
        val onStreamSelected: (StreamObject, String, MutableState<EpisodeUiState>, Int) -> Unit =
            remember(onPlay, seriesTitle, thumbnail) {
                { stream, _, _, _ -> onPlay(stream.url, stream.infoHash, seriesTitle, thumbnail) }
            }
        // Every argument missing from the keys is stable, comes from repository, or feeds a key:
        // seriesId, season and episode feed episodeKey, and seriesTitle feeds onStreamSelected. So
        // a changed input always yields a new section.
        val section = remember(repository, onStreamSelected, onPlay, episodeKey, episodeTitle) {
            EpisodeStreamsSection(
                expanded, repository.uiState, onStreamSelected, episodeKey, repository, onPlay,
                episodeTitle, season, episode, seriesId, seriesTitle,
            )
        }
        // The fixed key and true tracking flag keep one composable lambda across recompositions,
        // updated with the current section.
        val sectionContent = rememberComposableLambda(-1423575040, true, section)
        LazyColumn(Modifier.fillMaxSize()) {
            item {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.common_back))
                }
                Column(Modifier.padding(horizontal = 20.dp)) {
                    Text(seriesTitle, fontSize = 14.sp)
                    Text(stringResource(R.string.dl_episode_label, season, episode), fontSize = 14.sp)
                    Text(episodeTitle, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                    if (overview != null) {
                        Text(overview, Modifier.padding(top = 8.dp), fontSize = 14.sp)
                    }
                }
            }
            // Reading uiState.value during composition makes the list recompose when isLoading
            // flips, so the loading item appears and disappears between the header and the
            // streams.
            if (repository.uiState.value.isLoading) {
                item { loading() }
            }
            // Calls the section with this item's LazyItemScope as receiver, the current composer
            // and no changed flags.
            item { sectionContent.invoke(this, currentComposer, 0) }
        }
    }

    /** The streams of every add-on under its name; a click hands the stream to [onStreamSelected]. */
    @JvmStatic
    @Composable
    fun streamList(
        uiState: MutableState<EpisodeUiState>,
        onStreamSelected: (StreamObject, String, MutableState<EpisodeUiState>, Int) -> Unit,
        episodeKey: String,
    ) {
        Column(Modifier.fillMaxWidth()) {
            // Groups are drawn in their list order, and a group's name shows even when it has no
            // streams.
            uiState.value.groups.forEach { group ->
                Text(group.name, Modifier.padding(top = 12.dp), fontWeight = FontWeight.Bold)
                // A group's error is shown under its name, formatted with both the name and the
                // error text.
                group.error?.let { Text(stringResource(R.string.streams_load_failed, group.name, it), fontSize = 12.sp) }
                // index counts only within this group, so it restarts at 0 for each group.
                group.streams.forEachIndexed { index, stream ->
                    Column(
                        Modifier.fillMaxWidth().clickable { onStreamSelected(stream, episodeKey, uiState, index) }
                            .padding(vertical = 8.dp)
                    ) {
                        // A stream without a name is labelled with its group's name; the subtitle
                        // prefers title over description and is left out when both are null.
                        Text(stream.name ?: group.name)
                        (stream.title ?: stream.description)?.let { Text(it, fontSize = 12.sp) }
                    }
                }
            }
        }
    }

    /** The retry card's label, dimmed while a load runs. */
    @JvmStatic
    @Composable
    fun retryLabel(uiState: MutableState<EpisodeUiState>) {
        // While loading, the label uses the current content colour at half alpha; otherwise
        // Color.Unspecified leaves Text its default colour.
        Text(
            stringResource(R.string.streams_retry),
            Modifier.padding(16.dp),
            color = if (uiState.value.isLoading) LocalContentColor.current.copy(alpha = 0.5f) else Color.Unspecified,
        )
    }

    /** The theme's primaryContainer, packed (EpisodeStreamsSection's play card). */
    @JvmStatic
    @Composable
    fun primaryContainer(): Long = MaterialTheme.colorScheme.primaryContainer.value.toLong()

    /** The theme's secondaryContainer, packed (EpisodeStreamsSection's retry card). */
    @JvmStatic
    @Composable
    fun secondaryContainer(): Long = MaterialTheme.colorScheme.secondaryContainer.value.toLong()

    /** EpisodeStreamsSection's message colour: the theme's onSurfaceVariant, packed. */
    @JvmStatic
    @Composable
    fun messageText(): Long = MaterialTheme.colorScheme.onSurfaceVariant.value.toLong()

    /** EpisodeStreamsSection's header colour: the theme's onSurface, packed. */
    @JvmStatic
    @Composable
    fun headerText(): Long = MaterialTheme.colorScheme.onSurface.value.toLong()
}
