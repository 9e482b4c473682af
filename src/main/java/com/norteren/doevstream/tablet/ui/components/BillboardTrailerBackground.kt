package com.norteren.doevstream.tablet.ui.components

import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.ViewOutlineProvider
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import unnamed.LogRedactor

@Composable
fun BillboardTrailerBackground(
    url: String,
    secondUrl: String?,
    isPlaying: Boolean,
    loop: Boolean = true,
    surface: String = "",
    onEnded: () -> Unit = {},
    onError: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Walk the context wrappers up to the hosting activity.
    var activityContext: Context = context
    // This assumes the composition context is a ComponentActivity or a chain of ContextWrappers
    // that leads to one. Any other context makes this cast throw ClassCastException.
    while (activityContext !is ComponentActivity) {
        activityContext = (activityContext as ContextWrapper).baseContext
    }
    val activity = activityContext as ComponentActivity
    // Once set, this flag stays true for this url's player; a new url gets a new player and flag.
    // Every release path sets it, and every later player call checks it first.
    var playerReleased by remember(url) { mutableStateOf(false) }
    var playerReady by remember { mutableStateOf(false) }

    // This fades the view from 0 to 1 over 500 ms after the first STATE_READY. A playback error
    // sets playerReady back to false and fades it out again.
    val readyAlpha by animateFloatAsState(
        targetValue = if (playerReady) 1f else 0f,
        animationSpec = tween(durationMillis = 500),
        label = "trailerReady"
    )

    // Create the player once per url (the url's dispose releases the old one) and keep it across
    // recompositions.
    val player = remember(url) {
        ExoPlayer.Builder(context).build().apply {
            // loop is read only when the player is created, so changing it later does not change
            // repeatMode.
            repeatMode = if (loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            volume = 1f
            playWhenReady = false
            Log.w("TLR", LogRedactor.redact("PLAYER_CREATED hash=${hashCode()} surface=$surface"))
        }
    }

    // If creation happened while the lifecycle was already below STARTED,
    // release the player immediately.
    LaunchedEffect(player) {
        val lifecycleState = activity.lifecycle.currentState
        if (!lifecycleState.isAtLeast(Lifecycle.State.STARTED)) {
            Log.w("TLR", LogRedactor.redact("PLAYER_BORN_PAUSED hash=${player.hashCode()} surface=$surface state=$lifecycleState"))
            player.playWhenReady = false
            player.stop()
            player.clearMediaItems()
            player.release()
            playerReleased = true
        }
    }

    // Start or stop playback with the lifecycle and the surface flag.
    LaunchedEffect(isPlaying, player) {
        // This effect is keyed only on isPlaying and the player, so a later lifecycle change does
        // not rerun it. A blocked play stays blocked until isPlaying or the player changes.
        if (playerReleased) return@LaunchedEffect

        val lifecycleState = activity.lifecycle.currentState

        if (lifecycleState.isAtLeast(Lifecycle.State.STARTED)) {
            if (isPlaying) {
                Log.w("TLR", LogRedactor.redact("PLAYER_PLAY hash=${player.hashCode()} surface=$surface"))
                player.play()
            } else {
                player.pause()
            }
        } else {
            Log.w("TLR", LogRedactor.redact("PLAY_BLOCKED_PAUSED hash=${player.hashCode()} surface=$surface state=$lifecycleState"))
        }
    }

    // Release the player when the activity pauses or stops.
    DisposableEffect(activity, player) {
        Log.w("TLR", LogRedactor.redact("OBSERVER_ATTACH hash=${player.hashCode()} surface=$surface"))

        val lifecycleObserver = LifecycleEventObserver { _, event ->
            Log.w("TLR", LogRedactor.redact("LC_EVENT $event hash=${player.hashCode()} surface=$surface isPlaying=${player.isPlaying} state=${player.playbackState}"))

            when (event) {
                // The player is released on ON_PAUSE as well as on ON_STOP, so even a partly
                // covered activity tears playback down.
                Lifecycle.Event.ON_PAUSE,
                Lifecycle.Event.ON_STOP -> {
                    if (!playerReleased) {
                        Log.w("TLR", LogRedactor.redact("PLAYER_CMD pause hash=${player.hashCode()} surface=$surface"))
                        player.playWhenReady = false
                        Log.w("TLR", LogRedactor.redact("PLAYER_CMD stop hash=${player.hashCode()} surface=$surface"))
                        player.stop()
                        player.clearMediaItems()
                        Log.w("TLR", LogRedactor.redact("PLAYER_CMD release hash=${player.hashCode()} surface=$surface"))
                        player.release()
                        playerReleased = true
                    }
                }
                else -> Unit
            }
        }

        // When the observer is added to a lifecycle that is already resumed, it first receives
        // catch-up events up to the current state. The else branch ignores those.
        activity.lifecycle.addObserver(lifecycleObserver)

        onDispose {
            activity.lifecycle.removeObserver(lifecycleObserver)
        }
    }

    // Build the media source and hook the callbacks; rebuilt when the url changes.
    DisposableEffect(url) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (!playerReleased) {
                    if (playbackState == Player.STATE_READY) {
                        playerReady = true
                    }
                    // With REPEAT_MODE_ONE the player restarts instead of ending, so onEnded only
                    // fires when loop is false.
                    if (playbackState == Player.STATE_ENDED && !loop) {
                        onEnded()
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                if (!playerReleased) {
                    Log.e("Trailer", "ExoPlayer error: ${error.errorCodeName}".let { LogRedactor.redact(it) })
                    playerReady = false
                    onError()
                }
            }
        }

        player.addListener(listener)

        // Both sources share one factory, so they use the same HTTP settings.
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        var mediaSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(url))

        if (secondUrl != null) {
            val secondSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(secondUrl))
            // MergingMediaSource plays both sources at the same time as one item and combines
            // their tracks. It does not play them one after the other.
            mediaSource = MergingMediaSource(mediaSource, secondSource)
        }

        player.setMediaSource(mediaSource)
        // prepare() buffers while playWhenReady is false, so STATE_READY, and with it the fade-in,
        // can arrive before play() is called.
        player.prepare()

        onDispose {
            Log.w("TLR", LogRedactor.redact("DISPOSE hash=${player.hashCode()} surface=$surface released=$playerReleased"))
            // The listener is removed before any release, so a late state callback cannot reach
            // onEnded or onError.
            player.removeListener(listener)

            if (!playerReleased) {
                player.playWhenReady = false
                player.stop()
                player.release()
                playerReleased = true
            }
        }
    }

    AndroidView(
        factory = { ctx ->
            PlayerView(ctx).apply {
                // The player is bound when the view is created; an update binds the next url's.
                this.player = player
                useController = false
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                isFocusable = false
                isFocusableInTouchMode = false
                clipToOutline = true
                outlineProvider = ViewOutlineProvider.BOUNDS
            }
        },
        update = { it.player = player },
        modifier = modifier
            // Keep the view hidden until the player is ready.
            .alpha(readyAlpha)
    )
}
