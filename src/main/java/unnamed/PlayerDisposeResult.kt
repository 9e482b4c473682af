package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player

/** The end of a background playback hand-over (variant 0): the service's pending playback is cleared if it is still [player]'s. */
class PlayerDisposeResult(val player: Player, val variant: Byte) : DisposableEffectResult {
    override fun dispose() {
        val config = PlaybackServiceLauncher.serviceState.value as PlaybackConfig?
        if (config?.player === player) PlaybackServiceLauncher.serviceState.compareAndSet(config, null)
    }
}
