/*
 * Wraps a thumbnail capture as a suspending block: invoking it with any scope passes the player,
 * its view, the four millisecond values and the bitmap map straight to
 * PlaybackUi.captureThumbnails, then yields Unit.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class PlayerSetupCoroutine(
    private val player: ExoPlayer,
    private val playerView: PlayerView,
    private val startMs: Long,
    private val endMs: Long,
    private val controller: SnapshotStateMap<Long, Bitmap>,
    private val resumeMs: Long,
    private val pauseMs: Long,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        PlaybackUi.captureThumbnails(player, playerView, startMs, endMs, controller, resumeMs, pauseMs)
        return Unit
    }
}
