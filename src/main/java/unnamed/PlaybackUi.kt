package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.norteren.doevstream.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The in-app player's composables. */
object PlaybackUi {
    /**
     * The player screen: the stream (or the downloaded file's URI) in a Media3 PlayerView with its
     * own play/pause and seek controls, and above it, while those controls show, a bar with back,
     * the title (and the episode's title) and the fullscreen button. The position reached is kept
     * in the view model's state (saved on exit); the end of playback closes the player as finished.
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
        val episodic = season > 0 || episode > 0
        // An episode's key ends in ":season:episode" (onPlayerExit strips it again for the server row).
        remember(type, contentId, season, episode) {
            viewModel.contentType = type
            viewModel.season = if (episodic) season else null
            viewModel.episode = if (episodic) episode else null
            viewModel.mediaId = if (episodic) "$contentId:$season:$episode" else contentId
            viewModel.currentSource = contentSource
        }
        // The title's watch-history entry (Continue Watching) is written as playback starts; live channels get none.
        LaunchedEffect(type, contentId, season, episode) {
            if (!shouldPlayDirectly(type, contentId)) viewModel.viewModelScope.launch {
                WatchProgressWorker(viewModel, contentId, season, episode, type, title, poster, localFile, streamUrl, infoHash, episodeThumbnailUrl).run()
            }
        }
        val player = remember { ExoPlayer.Builder(context).build() }
        var controlsVisible by remember { mutableStateOf(true) }
        val currentBackgroundPlay by rememberUpdatedState(backgroundPlay)

        DisposableEffect(player) {
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) viewModel.finishPlayback()
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    pipController?.setPipState(pipState(player, isPlaying))
                }

                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    pipController?.setPipState(pipState(player, player.isPlaying))
                }
            }
            player.addListener(listener)
            if (streamUrl != null) {
                player.setMediaItem(MediaItem.fromUri(streamUrl))
                player.prepare()
                player.playWhenReady = true
            }
            onDispose {
                player.removeListener(listener)
                viewModel.uiState.value = PlayerUiState(player.currentPosition, player.duration.coerceAtLeast(0L))
                player.release()
            }
        }

        // Playback resumes from the saved position once it is known; live channels have none.
        LaunchedEffect(player) {
            if (!shouldPlayDirectly(type, contentId)) viewModel.loadResumePosition()
            viewModel.pendingSeekMs?.let { player.seekTo(it) }
            viewModel.pendingSeekMs = null
        }

        // The position reached, once a second, for the exit's save.
        LaunchedEffect(player) {
            while (true) {
                viewModel.uiState.value = PlayerUiState(player.currentPosition, player.duration.coerceAtLeast(0L))
                delay(1000L)
            }
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_STOP && !currentBackgroundPlay) player.pause()
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        Box(modifier = (modifier ?: Modifier).fillMaxSize().background(Color.Black)) {
            AndroidView(
                factory = { ctx ->
                    PlayerView(ctx).apply {
                        this.player = player
                        useController = true
                        setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { visibility ->
                            controlsVisible = visibility == android.view.View.VISIBLE
                        })
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )
            if (streamUrl == null) {
                Text(
                    text = stringResource(R.string.player_err_no_sources),
                    color = Color.White,
                    modifier = Modifier.align(Alignment.Center),
                )
            }
            if (controlsVisible || streamUrl == null) {
                Row(
                    modifier = Modifier.fillMaxWidth().background(Color.Black.copy(alpha = 0.5f)).padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.common_back), tint = Color.White)
                    }
                    Column(modifier = Modifier.weight(1f)) {
                        Text(title, color = Color.White, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        if (episodeTitle.isNotEmpty()) {
                            Text(episodeTitle, color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }
                    }
                    IconButton(onClick = onFullscreen) {
                        Icon(Icons.Filled.Fullscreen, null, tint = Color.White)
                    }
                }
            }
        }
    }

    /** The picture-in-picture state of the played video; the in-app player has no channels and is not live. */
    private fun pipState(player: Player, playing: Boolean): PipState =
        PipState(playing, false, player.videoSize.width, player.videoSize.height, false)
}
