/*
 * Shows one title's detail page on a TV. TvDetailScreen loads the title's meta through the view
 * model's service, using the CINEMETA add-on URL, and keeps the meta and a loading flag locally.
 * It also collects the view model's state, its trailer-autoplay setting, and its play and toast
 * events. The page stacks DetailBackdrop, DetailBody and the TvDetailPanels side panel inside one
 * Box. The view model owns the panels, the trailer state and stream resolution. The screen itself
 * moves focus for the remote, routes Back, and forwards every play request to onPlay.
 */
package com.norteren.doevstream.tablet.ui

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.core.network.model.Episode
import com.norteren.doevstream.core.network.model.MetaFull
import com.norteren.doevstream.tablet.ui.components.BillboardTrailerBackground
import com.norteren.doevstream.tablet.ui.components.TitlePlaceholder
import com.norteren.doevstream.tablet.ui.components.TvBackButton
import com.norteren.doevstream.tablet.ui.components.tvClickable
import com.norteren.doevstream.tablet.ui.theme.LocalHazeState
import com.norteren.doevstream.tablet.ui.theme.TvColors
import com.norteren.doevstream.tablet.ui.theme.TvGlassStyles
import com.norteren.doevstream.tablet.ui.theme.tvGlass
import unnamed.CatalogUrls

/**
 * The TV detail page of one title: backdrop (or its trailer), title, facts and description, the
 * play / trailer / My List / episodes / audio and subtitles / more like this / info actions, the
 * stream add-ons, and the side panel the view model opens. [onPlay] gets the stream to play with
 * its title, poster and episode numbers (0 for a movie); [onOpenDetail] opens another title.
 */
@Composable
fun TvDetailScreen(
    type: String,
    id: String,
    preselectSeason: Int,
    preselectEpisode: Int,
    contentSource: String,
    onBack: () -> Unit,
    onPlay: (streamUrl: String?, infoHash: String?, title: String, poster: String?, season: Int, episode: Int) -> Unit,
    onOpenDetail: (type: String, id: String) -> Unit,
    viewModel: TvDetailViewModel = hiltViewModel(),
) {
    // The context is captured during composition so the toast collector can use it later.
    val context = LocalContext.current
    val state by viewModel.state.collectAsState()
    val autoplayPreviews by viewModel.autoplayPreviews.collectAsState()
    // Meta and loading are remembered per type and id, so opening another title starts again from
    // loading with no meta.
    var meta by remember(type, id) { mutableStateOf<MetaFull?>(null) }
    var loading by remember(type, id) { mutableStateOf(true) }

    // Loads the title: the view model's per-title state, then the meta, then the episode list and
    // the preselected episode.
    LaunchedEffect(type, id) {
        // Adult mode is on only when contentSource is exactly "adult", and it is set before the
        // view model loads the title.
        viewModel.setAdultMode(contentSource == "adult")
        viewModel.loadForContent(type, id)
        // Any failure of the meta request becomes null. The page then shows the nothing-found text
        // instead of throwing.
        val loaded = runCatching {
            viewModel.service.getMeta(CatalogUrls.metaUrl(StremioAddonService.CINEMETA, type, id)).meta
        }.getOrNull()
        meta = loaded
        // Loading ends on both success and failure, which lets the null branch choose between the
        // spinner and nothing-found.
        loading = false
        if (loaded != null) {
            val videos = loaded.videos.orEmpty()
            // The episode list is cached only when it isn't empty, so movies cache nothing.
            if (videos.isNotEmpty()) viewModel.cacheEpisodeList(videos)
            // A preselected season above 0 selects the matching episode. For example, season 2 and
            // episode 3 select S2E3 if the list has it, and nothing otherwise. A season of 0 means
            // nothing was preselected.
            if (preselectSeason > 0) {
                videos.firstOrNull { it.season == preselectSeason && it.episode == preselectEpisode }
                    ?.let { viewModel.selectEpisode(it) }
            }
            // The trailer is resolved here only when previews autoplay; otherwise it waits until
            // the trailer button asks for it.
            if (autoplayPreviews) viewModel.resolveTrailerVideoId(loaded)
        }
    }

    // A trailer asked for before its stream was resolved opens full screen once the stream is there.
    LaunchedEffect(state.trailerShowWhenReady, state.trailerStreamUrl) {
        // The snapshot lets meta, a delegated var, be smart-cast to non-null.
        val loaded = meta
        if (state.trailerShowWhenReady && state.trailerStreamUrl != null && loaded != null) {
            viewModel.launchTrailerFullscreen(loaded)
        }
    }

    // Keyed by the view model, so each collector lives as long as that view model stays on the
    // screen. Every play event is passed straight to onPlay.
    LaunchedEffect(viewModel) {
        viewModel.playEvent.collect { p -> onPlay(p.url, p.infoHash, p.title, p.poster, p.season, p.episode) }
    }
    LaunchedEffect(viewModel) {
        viewModel.toastEvent.collect { t -> Toast.makeText(context, t.resId, Toast.LENGTH_SHORT).show() }
    }

    // The remote needs a focused element: Play once the title is there, when the panel closes (while
    // Play is laid out) and when the full-screen trailer ends, the panel's first row when one opens
    // (once its content has loaded).
    val playFocus = remember { FocusRequester() }
    val panelFocus = remember { FocusRequester() }
    val panel = state.activePanel
    // Only these three panel kinds have a loading phase; the other panels count as loaded
    // immediately.
    val panelLoading = when (panel) {
        is TvDetailViewModel.PanelContent.AddonStreams -> panel.isLoading
        is TvDetailViewModel.PanelContent.AudioSubs -> panel.isLoading
        is TvDetailViewModel.PanelContent.MoreLikeThis -> panel.isLoading
        else -> false
    }
    // The effect is keyed on the panel's class rather than the panel value, so updates inside the
    // same panel don't pull focus back. A change in the loading flag does restart it, so the first
    // row gets focus once streams arrive.
    LaunchedEffect(meta?.id, panel?.let { it::class }, panelLoading, state.trailerFullscreen) {
        // There is nothing to focus before meta exists, while a panel is still loading, or while
        // the full-screen trailer covers the page.
        if (meta == null || panelLoading || state.trailerFullscreen) return@LaunchedEffect
        // The target is attached once its lazy list has been laid out: tried on the next frames.
        val target = if (panel == null) playFocus else panelFocus
        // Focus is requested on up to ten frames. If the target attaches on the third frame, focus
        // lands there. If it never attaches, the effect gives up without an error.
        repeat(10) {
            withFrameNanos { }
            if (target.requestFocus(FocusDirection.Enter)) return@LaunchedEffect
        }
    }

    // Back closes the full-screen trailer first, then the side panel, then the page.
    BackHandler(enabled = state.trailerFullscreen) { viewModel.dismissTrailerFullscreen() }
    // This condition and the trailer's condition never hold together, so only one handler acts at
    // a time. With no trailer and no panel, Back goes to the outer handling, which leaves the
    // page.
    BackHandler(enabled = !state.trailerFullscreen && state.activePanel != null) { viewModel.closePanel() }

    // The snapshot lets the delegated meta be used as non-null below.
    val current = meta
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // Without meta, the page shows a spinner while loading and the nothing-found text
        // afterwards. The back button stays in both cases so the page can always be left.
        if (current == null) {
            if (loading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center), color = TvColors.brandRed)
            } else {
                Text(
                    stringResource(R.string.tv_detail_nothing_found),
                    color = TvColors.textSecondary,
                    modifier = Modifier.align(Alignment.Center),
                )
            }
            TvBackButton(onBack, Modifier.padding(24.dp))
            return@Box
        }

        // The backdrop is drawn first, so the body and the panel sit on top of it.
        DetailBackdrop(current, state, autoplayPreviews, viewModel)

        // The full-screen trailer with a resolved stream hides the body and the panel. Full-screen
        // mode without a URL still shows the body.
        if (state.trailerFullscreen && state.trailerStreamUrl != null) {
            return@Box
        }

        DetailBody(current, state, viewModel, onBack, onPlay, playFocus)

        // The panel is a 460dp glass column at the right edge. Its focus requester and focus group
        // let the focus effect move focus into the panel's content.
        state.activePanel?.let { panel ->
            Box(
                Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .width(460.dp)
                    .tvGlass(LocalHazeState.current, TvGlassStyles.regular, RoundedCornerShape(0.dp))
                    .padding(24.dp)
                    .focusRequester(panelFocus)
                    .focusGroup()
            ) {
                // Playing a stream first records it as selected, then calls onPlay with the
                // localized name. Season and episode are 0 when there is no episode.
                DetailPanel(
                    panel = panel,
                    state = state,
                    viewModel = viewModel,
                    onPlayStream = { stream, ep ->
                        viewModel.selectStream(stream)
                        onPlay(
                            stream.url, stream.infoHash, state.localizedName ?: current.name, current.poster,
                            ep?.season ?: 0, ep?.episode ?: 0,
                        )
                    },
                    onOpenDetail = onOpenDetail,
                    meta = current,
                )
            }
        }
    }
}

/** Backdrop image, or the trailer once resolved when previews autoplay or the trailer was asked for. */
@Composable
private fun DetailBackdrop(
    meta: MetaFull,
    state: TvDetailViewModel.TvDetailState,
    autoplayPreviews: Boolean,
    viewModel: TvDetailViewModel,
) {
    // The trailer URL is read once so the null check and the player use the same value.
    val trailerUrl = state.trailerStreamUrl
    Box(Modifier.fillMaxSize()) {
        // The background image falls back to the poster.
        AsyncImage(
            model = meta.background ?: meta.poster,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
        // The player reads loop only when it is made: the full-screen trailer gets a player of its own, from the start.
        if (trailerUrl != null && (autoplayPreviews || state.trailerFullscreen)) key(state.trailerFullscreen) {
            // key() on the full-screen flag throws away the inline player and builds a new one
            // when the trailer goes full screen. That way loop is read afresh and the full-screen
            // trailer plays once from the start. A player error moves the view model to its next
            // trailer candidate.
            BillboardTrailerBackground(
                url = trailerUrl,
                secondUrl = state.trailerAudioUrl,
                isPlaying = true,
                loop = !state.trailerFullscreen,
                surface = "detail",
                // The full-screen trailer's end closes it, as Back does.
                onEnded = { viewModel.onTrailerEnded(); viewModel.dismissTrailerFullscreen() },
                onError = { viewModel.advanceTrailerCandidate() },
                modifier = Modifier.fillMaxSize(),
            )
        }
        // A left-to-right darkening, from 92% to 35% black, keeps the body text readable. It is
        // left out in full screen so the trailer shows uncovered.
        if (!state.trailerFullscreen) {
            Box(
                Modifier.fillMaxSize().background(
                    Brush.horizontalGradient(listOf(Color.Black.copy(alpha = 0.92f), Color.Black.copy(alpha = 0.35f)))
                )
            )
        }
    }
}

/** The left column: back button, title, facts, description, actions, add-ons and providers. */
@Composable
private fun DetailBody(
    meta: MetaFull,
    state: TvDetailViewModel.TvDetailState,
    viewModel: TvDetailViewModel,
    onBack: () -> Unit,
    onPlay: (String?, String?, String, String?, Int, Int) -> Unit,
    playFocus: FocusRequester,
) {
    // The localized name, when there is one, replaces the meta name in the logo's description, in
    // Play and in what onPlay receives.
    val title = state.localizedName ?: meta.name
    val isSeries = meta.type == "series"
    // Example: with no selection and a watch history at S2E4, Play uses S2E4 if that episode
    // exists. With neither, it uses the lowest season above 0, then the lowest episode, so season
    // 0 specials are skipped. For a movie the value is always null.
    val episodes = meta.videos.orEmpty()
    // The episode Play starts: the selected one, else the one in the watch history, else the
    // first of season 1 or later.
    val playEpisode: Episode? = if (!isSeries) null else state.selectedEpisode
        ?: state.watchHistory?.let { h -> episodes.firstOrNull { it.season == h.season && it.episode == h.episode } }
        ?: episodes.filter { it.season > 0 }.minWithOrNull(compareBy({ it.season }, { it.episode }))

    LazyColumn(
        modifier = Modifier.fillMaxHeight().fillMaxWidth(0.6f).padding(start = 48.dp, end = 24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        item { TvBackButton(onBack, Modifier.padding(top = 24.dp)) }
        item {
            // The logo comes from state.logoUrl first, then the TMDB logo, then the meta logo.
            // With none of them, a text placeholder is drawn.
            val logo = state.logoUrl ?: state.tmdbLogoUrl ?: meta.logo
            if (logo != null) {
                AsyncImage(model = logo, contentDescription = title, modifier = Modifier.height(96.dp))
            } else {
                TitlePlaceholder(title)
            }
        }
        item { DetailFacts(meta, state) }
        item {
            val description = state.localizedOverview ?: meta.description
            if (!description.isNullOrBlank()) {
                Text(description, color = TvColors.textSecondary, fontSize = 16.sp, maxLines = 5, overflow = TextOverflow.Ellipsis)
            }
        }
        item {
            val cast = meta.cast.orEmpty()
            val directors = meta.director.orEmpty()
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                if (cast.isNotEmpty()) {
                    // At most four cast names are shown, on a single line.
                    Text(stringResource(R.string.tv_detail_cast_prefix) + " " + cast.take(4).joinToString(", "),
                        color = TvColors.textTertiary, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                if (directors.isNotEmpty()) {
                    // The plural label is used when there is more than one director.
                    val label = if (directors.size > 1) R.string.tv_detail_directors else R.string.tv_detail_director
                    Text(stringResource(label) + " " + directors.joinToString(", "), color = TvColors.textTertiary, fontSize = 14.sp)
                }
                state.creditLine?.let { Text(it, color = TvColors.textTertiary, fontSize = 13.sp) }
            }
        }
        item {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                item {
                    // An episode to play together with a saved position gives "continue watching
                    // SxEy". An episode alone gives "play SxEy". A saved position alone gives a
                    // plain continue label. Otherwise the label is a plain play.
                    val label = when {
                        playEpisode != null && state.watchPosition != null ->
                            stringResource(R.string.tv_detail_continue_watching_episode, playEpisode.season, playEpisode.episode)
                        playEpisode != null ->
                            stringResource(R.string.tv_detail_play_episode, playEpisode.season, playEpisode.episode)
                        state.watchPosition != null -> stringResource(R.string.tv_detail_continue_watching)
                        else -> stringResource(R.string.tv_detail_play)
                    }
                    // Play shows a spinner while a stream is being resolved. It carries playFocus,
                    // which the focus effect targets when no panel is open.
                    DetailButton(label, primary = true, loading = state.isLoadingStream, modifier = Modifier.focusRequester(playFocus)) {
                        // Series go through autoLaunchEpisode with the chosen episode. Movies go
                        // through autoLaunchStream with season and episode set to 0.
                        if (playEpisode != null) {
                            viewModel.autoLaunchEpisode(playEpisode, title, meta.poster)
                        } else {
                            viewModel.autoLaunchStream(meta.type, meta.id, title, meta.poster, 0, 0)
                        }
                    }
                }
                // The trailer button always asks for full screen. If the stream isn't resolved
                // yet, the trailer-ready effect opens it later.
                item { DetailButton(stringResource(R.string.tv_detail_trailer)) { viewModel.launchTrailerFullscreen(meta) } }
                item {
                    val label = if (state.isInMyList) R.string.tv_detail_remove_from_my_list else R.string.tv_detail_add_to_my_list
                    DetailButton(stringResource(label)) { viewModel.toggleMyList(meta) }
                }
                // The episodes button appears only for series.
                if (isSeries) {
                    item { DetailButton(stringResource(R.string.tv_detail_episodes_and_more)) { viewModel.openEpisodes(meta) } }
                }
                item { DetailButton(stringResource(R.string.tv_detail_audio_subtitles)) { viewModel.openAudioSubs() } }
                item { DetailButton(stringResource(R.string.tv_detail_more_like_this)) { viewModel.openMoreLikeThis(meta) } }
                item { DetailButton(stringResource(R.string.tv_detail_credits_info)) { viewModel.openCredits(meta) } }
            }
        }
        if (state.streamAddons.isNotEmpty()) {
            item {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(R.string.detail_available_streams), color = TvColors.textSecondary, fontSize = 14.sp)
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        // There is one chip per stream add-on, keyed by add-on id, and each opens
                        // that add-on's streams panel.
                        items(state.streamAddons, key = { it.id }) { chip ->
                            AddonChipButton(chip) { viewModel.openAddonStreams(chip) }
                        }
                    }
                }
            }
        }
        if (state.watchProviders.isNotEmpty()) {
            item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Watch providers appear only as logos, with the provider name used as the
                    // content description.
                    items(state.watchProviders) { provider ->
                        AsyncImage(
                            model = provider.logoUrl,
                            contentDescription = provider.name,
                            modifier = Modifier.size(36.dp).clip(RoundedCornerShape(8.dp)),
                        )
                    }
                }
            }
        }
        // The trailing spacer lets the last row scroll clear of the bottom edge.
        item { Spacer(Modifier.height(32.dp)) }
    }
}

/** Year, season count, runtime, rating and genres on one line. */
@Composable
private fun DetailFacts(meta: MetaFull, state: TvDetailViewModel.TvDetailState) {
    // Seasons are counted as distinct season numbers above 0. For example, episodes in seasons [0,
    // 1, 1, 2] give 2.
    val seasonCount = meta.videos.orEmpty().map { it.season }.filter { it > 0 }.distinct().size
    val parts = buildList {
        (meta.releaseInfo ?: meta.year?.toString())?.let { add(it) }
        // The season fact appears only for series that have at least one real season. The
        // one-season string is used instead of the count for exactly 1.
        if (meta.type == "series" && seasonCount > 0) {
            add(
                if (seasonCount == 1) stringResource(R.string.tv_detail_one_season)
                else stringResource(R.string.tv_detail_seasons_count, seasonCount)
            )
        }
        meta.runtime?.let { add(it) }
        // The rating is prefixed, so "7.3" shows as "IMDb 7.3". At most three genres are joined.
        meta.imdbRating?.let { add("IMDb $it") }
        (meta.genres ?: meta.genre)?.take(3)?.joinToString(", ")?.takeIf { it.isNotBlank() }?.let { add(it) }
    }
    // The facts are folded pairwise with the separator. For example, ["2019", "2 Seasons", "IMDb
    // 7.3"] gives "2019  ·  2 Seasons  ·  IMDb 7.3". An empty list shows an empty line.
    Text(parts.reduceOrNull(::pairDetailText).orEmpty(), color = TvColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Medium)
}

/** Two detail facts joined with the facts line's separator. */
fun pairDetailText(first: String, second: String): String = "$first  ·  $second"

/** A focusable action button; the primary one is filled in the brand colour. */
@Composable
internal fun DetailButton(
    label: String,
    primary: Boolean = false,
    loading: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    // Focus overrides primary: a focused button is white with black text, an unfocused primary
    // button is brand red, and any other button is 15% white.
    val background = when {
        focused -> Color.White
        primary -> TvColors.brandRed
        else -> Color.White.copy(alpha = 0.15f)
    }
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(background)
            .tvClickable(onClick = onClick, onFocusChanged = { focused = it })
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spinner sits before the label while loading. The button stays clickable during that
        // time.
        if (loading) {
            CircularProgressIndicator(Modifier.size(16.dp), color = if (focused) Color.Black else Color.White, strokeWidth = 2.dp)
            Spacer(Modifier.width(8.dp))
        }
        Text(label, color = if (focused) Color.Black else Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** One stream add-on: its logo and name. */
@Composable
private fun AddonChipButton(chip: TvDetailViewModel.AddonChip, onClick: () -> Unit) {
    // The focus flag switches the chip's background to white and its text to black.
    var focused by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(if (focused) Color.White else Color.White.copy(alpha = 0.12f))
            .tvClickable(onClick = onClick, onFocusChanged = { focused = it })
            .padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo and its spacer are drawn only when the add-on has a logo.
        chip.logo?.let {
            AsyncImage(model = it, contentDescription = null, modifier = Modifier.size(20.dp).clip(RoundedCornerShape(4.dp)))
            Spacer(Modifier.width(8.dp))
        }
        Text(chip.name, color = if (focused) Color.Black else Color.White, fontSize = 14.sp, maxLines = 1)
    }
}
