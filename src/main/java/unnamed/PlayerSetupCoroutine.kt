package unnamed

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

internal class PlayerSetupCoroutine(
    private val player: ExoPlayer,
    private val playerView: PlayerView,
    private val startMs: Long,
    private val endMs: Long,
    private val controller: PlayerController,
    private val resumeMs: Long,
    private val pauseMs: Long
) {
    /**
     * Passes every constructor value straight to PlaybackUi.captureThumbnails, in the same order.
     */
    suspend fun run() {
        PlaybackUi.captureThumbnails(player, playerView, startMs, endMs, controller, resumeMs, pauseMs)
    }
}
