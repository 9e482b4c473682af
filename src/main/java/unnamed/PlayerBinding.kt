package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.Player

/** Ties a live screen's player to the background playback service. */
object PlayerBinding {
    /**
     * While [request] plays ([playing]) with background play on, the player goes to the background
     * playback service (PlaybackLauncher) with the channel's name, description and logo and
     * [onSkip] for its next and previous commands; when that ends the service lets go of it.
     */
    @JvmStatic
    @Composable
    fun bind(player: Player?, request: AddonPlaybackRequest?, playing: Boolean, backgroundPlay: Boolean, onSkip: (Int) -> Unit) {
        val context = LocalContext.current
        DisposableEffect(player, request, playing, backgroundPlay) {
            PlaybackLauncher(backgroundPlay, playing, request, player, context, onSkip).invoke(this) as DisposableEffectResult
        }
    }
}
