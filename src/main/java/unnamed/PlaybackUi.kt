package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.TextureView
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.norteren.doevstream.R
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/** The in-app player's composables. */
object PlaybackUi {
    /** The controls hide after this long without a key while the video plays. */
    private const val CONTROLS_TIMEOUT_MS = 5_000L

    /**
     * The player screen: the stream (or the downloaded file's URI) in a Media3 PlayerView under the
     * player's own controls (VideoPlayerLambda: times, seek bar, play/pause, tracks, next episode),
     * and above them a bar with back and the title. Keys of the remote go through PlayerKeyHandler;
     * the position reached is kept in the view model's state (saved on exit); a failed stream hands
     * on to the next candidate, and the end of an episode starts the next one (or closes the player).
     * While [backgroundPlay] is false, playback pauses when the activity stops.
     */
    @JvmStatic
    @Composable
    fun videoPlayer(
        type: String,
        contentId: String,
        title: String,
        episodeTitle: String,
        poster: String?,
        streamUrl: String?,
        infoHash: String?,
        season: Int,
        episode: Int,
        episodeThumbnailUrl: String?,
        contentSource: String,
        localFile: Boolean,
        onBack: () -> Unit,
        onFullscreen: () -> Unit,
        pipController: PipController?,
        backgroundPlay: Boolean,
        modifier: Modifier?,
    ) {
        val viewModel = hiltViewModel<PlayerProgressViewModel>()
        val context = LocalContext.current
        remember(type, contentId, season, episode) {
            viewModel.startPlayback(type, contentId, title, episodeTitle, poster, streamUrl, infoHash, season, episode, contentSource)
        }
        // The title's watch-history entry (Continue Watching) is written as playback starts; live channels get none.
        LaunchedEffect(type, contentId, season, episode) {
            if (!shouldPlayDirectly(type, contentId)) viewModel.viewModelScope.launch {
                WatchProgressWorker(viewModel, contentId, season, episode, type, title, poster, localFile, streamUrl, infoHash, episodeThumbnailUrl).run()
            }
        }
        // The player's view is styled once, as it is made, so the screen waits for the subtitle settings.
        val playerSettings = viewModel.playerSettings.collectAsState(null).value ?: return
        val player = remember { ExoPlayer.Builder(context).build() }
        val playerViewHolder = remember { mutableStateOf<PlayerView?>(null) }
        val playerView = remember { PlayerViewFactory(player, playerViewHolder, playerSettings).invoke(context) as PlayerView }
        val uiStateHolder = viewModel.uiState.collectAsState()
        val uiState = uiStateHolder.value
        val seekStepSeconds by viewModel.seekStepSeconds.collectAsState(10)
        val currentBackgroundPlay by rememberUpdatedState(backgroundPlay)
        val scope = rememberCoroutineScope()

        DisposableEffect(player) {
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) {
                        viewModel.updatePosition(player.currentPosition, player.duration.coerceAtLeast(0L))
                        viewModel.onPlaybackEnded()
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    viewModel.onStreamFailed()
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    viewModel.uiState.value = viewModel.uiState.value.copy(playing = isPlaying)
                    pipController?.setPipState(pipState(player, isPlaying))
                }

                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    pipController?.setPipState(pipState(player, player.isPlaying))
                }
            }
            player.addListener(listener)
            // The first stream plays at once (from a resume position already sought).
            viewModel.streamUrl?.let { play(player, it, null, emptyList()) }
            onDispose {
                player.removeListener(listener)
                viewModel.uiState.value = viewModel.uiState.value.copy(positionMs = player.currentPosition, durationMs = player.duration.coerceAtLeast(0L))
                player.release()
            }
        }

        // The stream to play: the one the player was opened with, then each one failover or the next episode hands on.
        LaunchedEffect(player) {
            // The add-ons' subtitles join the first stream when they are known.
            viewModel.streamUrl?.let { url ->
                val subtitles = viewModel.fetchSubtitles()
                if (subtitles.isNotEmpty()) play(player, url, player.currentPosition, subtitles)
            }
            // Opened without a stream (a Continue Watching entry pulled from another install has none): the first
            // candidate plays, from the resume position.
            if (viewModel.streamUrl == null) {
                viewModel.progressJob?.join()
                viewModel.candidates.firstOrNull()?.let { first ->
                    viewModel.streamUrl = first.url
                    viewModel.streamInfoHash = first.infoHash
                    play(player, first.url!!, null, viewModel.fetchSubtitles())
                }
            }
            viewModel.uiEventChannel.collect { next -> next.url?.let { play(player, it, viewModel.pendingSeekMs ?: 0L, viewModel.fetchSubtitles()) } }
        }

        // Playback resumes from the saved position once it is known; live channels have none.
        LaunchedEffect(player) {
            if (!shouldPlayDirectly(type, contentId)) PlaybackResumeCoroutine(0, viewModel).run()
            viewModel.pendingSeekMs?.let { player.seekTo(it) }
            viewModel.pendingSeekMs = null
        }

        // The position reached, twice a second, for the controls and the exit's save.
        LaunchedEffect(player) {
            while (true) {
                viewModel.updatePosition(player.currentPosition, player.duration.coerceAtLeast(0L))
                delay(500L)
            }
        }

        // The player's messages (no sources, all failed, no next episode) as toasts.
        LaunchedEffect(viewModel) {
            viewModel.sideEffectChannel.collect { Toast.makeText(context, it, Toast.LENGTH_LONG).show() }
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_STOP && !currentBackgroundPlay) player.pause()
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        val lastKeyMs = remember { AtomicLong(System.currentTimeMillis()) }
        val autoHidden = remember { AtomicBoolean(false) }
        val keyHandler = remember { PlayerKeyHandler(lastKeyMs, autoHidden, viewModel, player, uiStateHolder, 3) }
        val rootFocus = remember { FocusRequester() }
        val seekBarFocus = remember { FocusRequester() }
        val seekJob = remember { Ref.ObjectRef<Job?>() }
        val scrubbing = remember { mutableStateOf(false) }
        val scrubPosition = remember { mutableLongStateOf(0L) }
        val wasPlaying = remember { mutableStateOf(false) }
        val positionBeforeScrub = remember { mutableLongStateOf(0L) }
        val thumbnails = remember { mutableStateMapOf<Long, Bitmap>() }
        val tracksOpen = remember { mutableStateOf(false) }

        // Shown controls hide after a while without keys, while the video plays and nothing is open.
        LaunchedEffect(uiState.controlsVisible) {
            if (uiState.controlsVisible) {
                runCatching { seekBarFocus.requestFocus() }
                while (true) {
                    delay(500L)
                    val state = viewModel.uiState.value
                    if (state.playing && !scrubbing.value && state.activeOverlay == null &&
                        System.currentTimeMillis() - lastKeyMs.get() > CONTROLS_TIMEOUT_MS
                    ) {
                        autoHidden.set(true)
                        viewModel.uiState.value = state.copy(controlsVisible = false)
                        break
                    }
                }
            } else {
                runCatching { rootFocus.requestFocus() }
            }
        }
        LaunchedEffect(tracksOpen.value) {
            viewModel.uiState.value = viewModel.uiState.value.copy(activeOverlay = if (tracksOpen.value) "tracks" else null)
        }

        Box(
            modifier = (modifier ?: Modifier).fillMaxSize().background(Color.Black)
                .onPreviewKeyEvent { keyHandler.invoke(it) as Boolean }
                // BACK, which no control takes, leaves the player at once (else it would only move the focus out of the controls).
                .onKeyEvent { if (it.key == Key.Back && it.type == KeyEventType.KeyDown) { onBack(); true } else false }
                .focusRequester(rootFocus).focusable(),
        ) {
            AndroidView(factory = { playerView }, modifier = Modifier.fillMaxSize())
            CompositionLocalProvider(LocalContentColor provides Color.White) {
                val error = uiState.sheetError ?: if (viewModel.streamUrl == null) stringResource(R.string.player_err_no_sources) else null
                if (error != null) {
                    Text(text = error, modifier = Modifier.align(Alignment.Center))
                }
                if (uiState.controlsVisible || error != null) {
                    Row(
                        modifier = Modifier.fillMaxWidth().background(Color.Black.copy(alpha = 0.5f)).padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.common_back))
                        }
                        Column(modifier = Modifier.weight(1f)) {
                            Text(title, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            val shownEpisodeTitle = viewModel.episodeTitle
                            if (shownEpisodeTitle.isNotEmpty()) {
                                Text(shownEpisodeTitle, color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            }
                        }
                    }
                }
                if (uiState.controlsVisible) {
                    Column(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(Color.Black.copy(alpha = 0.5f)).padding(16.dp)) {
                        thumbnails[scrubPosition.longValue]?.takeIf { scrubbing.value }?.let {
                            Image(it.asImageBitmap(), null, Modifier.width(160.dp).align(Alignment.CenterHorizontally))
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            val onSeek: (Long) -> Unit = { scrubPosition.longValue = it.coerceIn(0L, viewModel.uiState.value.durationMs.coerceAtLeast(0L)) }
                            val onNext: (() -> Unit)? = if (viewModel.season != null) ({ viewModel.playNextEpisode() }) else null
                            VideoPlayerLambda(
                                uiState, seekStepSeconds * 1000L, seekBarFocus, player, seekJob, playerView, scope, onSeek,
                                tracksOpen, onBack, onFullscreen, onNext, uiState.controlsVisible, scrubbing, scrubPosition,
                                wasPlaying, positionBeforeScrub, thumbnails, player,
                            ).invoke(currentComposer, 0)
                        }
                    }
                }
                if (tracksOpen.value) {
                    trackMenu(player, Modifier.align(Alignment.CenterEnd)) { tracksOpen.value = false }
                }
            }
        }
    }

    /** Opens [url] in [player] at [positionMs] (null: where the player stands), with the add-ons' [subtitles] beside it, and plays it. */
    private fun play(player: ExoPlayer, url: String, positionMs: Long?, subtitles: List<com.norteren.doevstream.core.network.model.Subtitle>) {
        val configurations = subtitles.map { sub ->
            val mime = if (sub.url.endsWith(".vtt")) MimeTypes.TEXT_VTT else MimeTypes.APPLICATION_SUBRIP
            MediaItem.SubtitleConfiguration.Builder(Uri.parse(sub.url)).setMimeType(mime).setLanguage(sub.lang).setLabel(sub.lang).build()
        }
        val item = MediaItem.Builder().setUri(url).setSubtitleConfigurations(configurations).build()
        if (positionMs == null) player.setMediaItem(item, false) else player.setMediaItem(item, positionMs)
        player.prepare()
        player.playWhenReady = true
    }

    /** A position as the controls show it: m:ss, or h:mm:ss from an hour. */
    @JvmStatic
    fun formatTime(ms: Long): String {
        val total = (ms.coerceAtLeast(0L)) / 1000L
        val h = total / 3600
        val m = (total % 3600) / 60
        val s = total % 60
        return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
    }

    /**
     * The controls between the two times (VideoPlayerLambda): the seek bar and the buttons. On the
     * focused seek bar LEFT and RIGHT move the scrub position by the seek step (the first starts
     * scrubbing), CENTER ends it; scrubbing ends by itself shortly after the last key.
     */
    @JvmStatic
    @Composable
    fun showPlayerControls(
        speed: SpeedSettings,
        uiState: PlayerUiState,
        scrubbing: Boolean,
        scrubPositionMs: Long,
        seekStepMs: Long,
        seekBarFocus: FocusRequester,
        onScrubStart: () -> Unit,
        onSeekBy: (Long) -> Unit,
        onSeekTo: (Long) -> Unit,
        onScrubEnd: () -> Unit,
        onTracks: () -> Unit,
        onPlayPause: () -> Unit,
        onBack: () -> Unit,
        onFullscreen: () -> Unit,
        onNext: (() -> Unit)?,
        hidden: Boolean,
    ) {
        if (hidden) return
        val isScrubbing by rememberUpdatedState(scrubbing)
        val focused = remember { mutableStateOf(false) }
        val step: (Long) -> Unit = { delta -> if (!isScrubbing) onScrubStart(); onSeekBy(delta) }
        val keys = PlayerKeyHandler({ step(-seekStepMs) }, { step(seekStepMs) }, {}, { if (isScrubbing) onScrubEnd() else onPlayPause() }, {}, 2)
        LaunchedEffect(scrubbing, scrubPositionMs) {
            if (scrubbing) {
                delay(1_500L)
                onScrubEnd()
            }
        }
        BoxWithConstraints(
            Modifier.fillMaxWidth().height(24.dp).focusRequester(seekBarFocus)
                .onFocusChanged { focused.value = it.isFocused }
                .onKeyEvent { keys.invoke(it) as Boolean }.focusable(),
        ) {
            ProgressIndicatorContent(scrubbing, scrubPositionMs, uiState, focused).invoke(this, currentComposer, 0)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onPlayPause) {
                if (uiState.playing) Icon(Icons.Filled.Pause, stringResource(R.string.pip_pause))
                else Icon(Icons.Filled.PlayArrow, stringResource(R.string.pip_play))
            }
            IconButton(onClick = onTracks) {
                Icon(Icons.Filled.Subtitles, stringResource(R.string.tv_detail_audio_subtitles))
            }
            if (onNext != null) {
                IconButton(onClick = onNext) {
                    Icon(Icons.Filled.SkipNext, stringResource(R.string.settings_autoplay_next))
                }
            }
            IconButton(onClick = onFullscreen) {
                Icon(Icons.Filled.Fullscreen, null)
            }
        }
    }

    /** The audio and subtitle tracks of the played stream; choosing one selects it (SelectTrackAction). */
    @Composable
    private fun trackMenu(player: ExoPlayer, modifier: Modifier, onClose: () -> Unit) {
        val firstFocus = remember { FocusRequester() }
        Column(modifier.width(320.dp).background(Color.Black.copy(alpha = 0.8f)).padding(12.dp)) {
            var first = true
            for ((type, label) in listOf(C.TRACK_TYPE_AUDIO to R.string.tv_detail_audio, C.TRACK_TYPE_TEXT to R.string.tv_detail_subtitles)) {
                Text(stringResource(label), style = MaterialTheme.typography.titleSmall)
                val groups = player.currentTracks.groups.filter { it.type == type }
                if (type == C.TRACK_TYPE_TEXT) {
                    TextButton(onClick = SubtitlesOffAction(player, onClose)) { Text(stringResource(R.string.tv_detail_no_subtitles), color = Color.White) }
                }
                for (group: Tracks.Group in groups) {
                    for (i in 0 until group.length) {
                        val format = group.getTrackFormat(i)
                        val name = listOfNotNull(format.label, format.language, format.sampleMimeType).joinToString(" · ")
                        val mark = if (group.isTrackSelected(i)) "● " else ""
                        TextButton(
                            onClick = SelectTrackAction(player, type, group, i, onClose)::invoke,
                            modifier = if (first) Modifier.focusRequester(firstFocus) else Modifier,
                        ) { Text(mark + name, color = Color.White) }
                        first = false
                    }
                }
            }
        }
        LaunchedEffect(Unit) { runCatching { firstFocus.requestFocus() } }
    }

    /**
     * Seek-bar thumbnails while scrubbing (PlayerSetupCoroutine): the frames around [startMs], a seek
     * step apart within [0, endMs], each taken from the paused player's video surface into
     * [thumbnails]; the player then goes back to [resumeMs].
     */
    @JvmStatic
    suspend fun captureThumbnails(player: ExoPlayer, playerView: PlayerView, startMs: Long, endMs: Long, thumbnails: SnapshotStateMap<Long, Bitmap>, resumeMs: Long, stepMs: Long) {
        if (stepMs <= 0L || endMs <= 0L) return
        val positions = (-2..2).map { (startMs + it * stepMs).coerceIn(0L, endMs) }.distinct().filter { it !in thumbnails }
        for (position in positions) {
            player.seekTo(position)
            withTimeoutOrNull(1_000L) { while (player.playbackState == Player.STATE_BUFFERING) delay(50L) }
            frame(playerView)?.let { thumbnails[position] = it }
        }
        player.seekTo(resumeMs)
    }

    /** The frame the player view's video surface shows, or null when it shows none. */
    private suspend fun frame(playerView: PlayerView): Bitmap? = when (val surface = playerView.videoSurfaceView) {
        is TextureView -> surface.bitmap
        is SurfaceView -> if (surface.width <= 0 || surface.height <= 0) null else suspendCancellableCoroutine { cont ->
            val bitmap = Bitmap.createBitmap(surface.width, surface.height, Bitmap.Config.ARGB_8888)
            runCatching {
                PixelCopy.request(surface, bitmap, { result -> cont.resume(if (result == PixelCopy.SUCCESS) bitmap else null) }, Handler(Looper.getMainLooper()))
            }.onFailure { cont.resume(null) }
        }
        else -> null
    }

    /** The picture-in-picture state of the played video; the in-app player has no channels and is not live. */
    private fun pipState(player: Player, playing: Boolean): PipState =
        PipState(playing, false, player.videoSize.width, player.videoSize.height, false)
}
