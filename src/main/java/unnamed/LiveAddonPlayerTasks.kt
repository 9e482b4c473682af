package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// The compiled lambdas of the live add-on player (LiveAddonPlayer) and its listener (LivePlaybackListener).

/**
 * A stall's watch (moved out of PlaybackTaskCoroutine, kind 4): after 10 s of one stall the link is tuned in again, or
 * after two stalls within three minutes the next link is tried.
 */
class LiveStallWatch(private val player: LiveAddonPlayer, private val startedAt: Long, completion: Continuation<Any?>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
                val recentErrors = player.pending as ArrayDeque<Long>

                delay(10_000L)

                val exoPlayer = player.player
                // After the wait, give up if the stall changed, playback stopped or the player
                // left state 2, so a replaced or recovered stream is not restarted.
                if (exoPlayer == null || player.stallStart != startedAt || !player.isPlaybackActive() || exoPlayer.playbackState != 2) return
                val now = System.currentTimeMillis()

                // Keep only the stalls of the last three minutes.
                recentErrors.addLast(now)
                // The window is 60_000 * 3 = 180,000 ms; entries are added in time order, so
                // removal stops at the first recent one.
                while (recentErrors.isNotEmpty() && now - recentErrors.first() > 60_000 * 3L) {
                    recentErrors.removeFirst()
                }

                val current = (player.urls as List<String>).getOrNull(player.attemptIndex) ?: return
                // Switch links only after at least two stalls in the window and only if a next
                // link exists; on the last link the same URL is retried.
                val clearError = recentErrors.size >= 2 && player.attemptIndex + 1 < player.urls.size
                if (clearError) {
                    Log.w("LiveAddonPlayback", LogRedactor.redact("keeps stalling (${player.getShortUrl()}): other link"))
                    // The stall count restarts for the new link.
                    recentErrors.clear()
                    player.attemptIndex++
                    val currentUrl = player.currentUrl ?: return
                    player.stateFlow.value = LiveAddonPlayer.Progress(currentUrl)
                    player.startPlayback(player.urls[player.attemptIndex] as String)
                } else {
                    Log.w("LiveAddonPlayback", LogRedactor.redact("stalled 10 s (${player.getShortUrl()}): tuning in again"))
                    player.startPlayback(current)
                }
    }
}

/** An attempt's watch: a link that is not ready 15 s after its start gives way to the next one. */
class LiveAddonAttempt(private val player: LiveAddonPlayer, private val sessionStart: Long, completion: Continuation<Any?>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(15_000L)
        if (player.startTime != sessionStart || player.stateFlow.value is LiveAddonPlayer.Ready) return
        Log.w("LiveAddonPlayback", LogRedactor.redact("no picture after 15 s (${player.getShortUrl()}): next link"))
        player.tryNextUrl()
    }
}

/** 19: the next link is tried (posted by the listener when the video can't be decoded). */
class AddonRetry(private val player: LiveAddonPlayer, private val id: Byte) : Runnable {
    override fun run() = player.tryNextUrl()
}
