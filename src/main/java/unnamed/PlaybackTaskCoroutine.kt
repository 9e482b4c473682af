package unnamed

import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers

/**
 * Runs the task chosen by kind, and payload must be the type that kind casts to or a
 * ClassCastException is thrown. For kind 3, startedAt must be a SystemClock.elapsedRealtime()
 * reading; kind 4 compares it with currentEpisode.
 */
class PlaybackTaskCoroutine(
    val payload: Any,
    val startedAt: Long,
    val kind: Byte,
) {
    suspend fun run() {
        when (kind.toInt()) {
            0 -> {
                (payload as IdHandlerOwner).handler.handle(startedAt)
            }
            1 -> {
                val loader = payload as IdLoader
                loader.requestedIds.add(startedAt)
                loader.load(startedAt)
            }
            2 -> {
                (payload as IdLoaderOwner).loader.reload(startedAt)
            }
            3 -> {
                val trackerDao = payload as TitleMetadata

                ComposableLambdas.collect(trackerDao.delay(), ReportRequest())
                val after = SystemClock.elapsedRealtime() - startedAt
                val saved = trackerDao.findSnapshot()

                Log.i(
                    "IptvWarmup",
                    LogRedactor.redact(
                        "IPTV tab: channels after $after ms (read-ahead=${saved != null}, light=${saved?.light})"
                    ),
                )
            }
            4 -> {
                val player = payload as LiveAddonPlayer
                val recentErrors = player.recentErrors

                delay(10_000L)

                val exoPlayer = player.player
                // After the wait, give up if the episode changed, playback stopped or the player
                // left state 2, so a replaced or recovered stream is not restarted.
                if (exoPlayer == null || player.currentEpisode != startedAt || !player.isPlaybackActive() || exoPlayer.playbackState != 2) return
                val now = System.currentTimeMillis()

                // Keep only the stalls of the last three minutes.
                recentErrors.addLast(now)
                // The window is 60_000 * 3 = 180,000 ms; entries are added in time order, so
                // removal stops at the first recent one.
                while (recentErrors.isNotEmpty() && now - recentErrors.first() > 60_000 * 3L) {
                    recentErrors.removeFirst()
                }

                val current = player.urls.getOrNull(player.urlsIndex) ?: return
                // Switch links only after at least two stalls in the window and only if a next
                // link exists; on the last link the same URL is retried.
                val clearError = recentErrors.size >= 2 && player.urlsIndex + 1 < player.urls.size
                if (clearError) {
                    Log.w("LiveAddonPlayback", LogRedactor.redact("keeps stalling (${player.getShortUrl()}): other link"))
                    // The stall count restarts for the new link.
                    recentErrors.clear()
                    player.urlsIndex++
                    val currentUrl = player.currentUrl ?: return
                    player.flow.value = FlowSettings(currentUrl)
                    player.startPlayback(player.urls[player.urlsIndex])
                } else {
                    Log.w("LiveAddonPlayback", LogRedactor.redact("stalled 10 s (${player.getShortUrl()}): tuning in again"))
                    player.startPlayback(current)
                }
            }
            else -> {
                val errorFlow = payload as ErrorFlow

                errorFlow.describe(SpinnerParams(startedAt), Dispatchers.IO)
            }
        }
    }
}
