@file:JvmName("LivePlayback")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Once [channel] is playing and the player is visible, [onPlaybackStarted] runs (again for each new channel). */
@Composable
fun playbackController(viewModel: LiveTvViewModel, channel: LiveChannel?, isPlaying: Boolean, playerVisible: Boolean, onPlaybackStarted: () -> Unit) {
    LaunchedEffect(channel?.id, isPlaying, playerVisible) {
        if (channel != null && isPlaying && playerVisible) onPlaybackStarted()
    }
}
