package unnamed

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

import kotlinx.coroutines.delay

import java.util.concurrent.atomic.AtomicLong

/**
 * Two of ContentLoader's merged suspend bodies, moved out of it so the rest builds: the player's
 * progress collect and its delayed seek cleanup, over player pieces that no file holds
 * (PlayerScreenModel and its events, ProgressCollector, SeekTarget, SeekQueue); nothing calls either.
 */
class PlayerProgressBodies {
    // Never returns: collecting a state flow only ends by cancellation
    suspend fun collectFlow(
        owner: PlayerScreenModel,
        onUpdate: (Any?) -> Unit,
        lastUpdate: AtomicLong,
        first: ValueHolder3,
        second: ValueHolder3,
        state: MutableState<Boolean>
    ): Nothing {
        owner.events.collect(ProgressCollector(onUpdate, lastUpdate, first, second, state, 1))
    }

    suspend fun cleanupPlayer(
        player: ExoPlayer,
        owner: PlayerProgressViewModel,
        enabled: MutableState<Boolean>,
        seek: SeekTarget,
        queue: SeekQueue,
        flag: MutableState<Boolean>
    ) {
        // Only acts when the flag is set; cancellation during the 5 s wait leaves the flag set.
        if (!flag.value) return
        delay(5000L)
        owner.pendingJob?.cancel()
        player.seekTo(seek.positionMs())
        // Playback resumes only when enabled, but the seek always happens.
        if (enabled.value) {
            player.play()
        }
        queue.clear()
        flag.value = false
    }
}
