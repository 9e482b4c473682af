/*
 * Publishes to statusFlow a map from each local download's id to its watched fraction. Nothing is
 * published while downloads holds null, and a missing or failing position lookup counts as 0.
 */
package unnamed

import com.norteren.doevstream.core.database.entity.WatchPositionEntity
import kotlinx.coroutines.CoroutineScope

class WatchProgressCoroutine(private val `$this`: DevicePairingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val localDownloads = `$this`.downloads.value ?: return
        val progressState = `$this`.statusFlow

        val progressById = localDownloads.associate { download ->
            var key = download.contentId

            // Episodes are keyed by media id, season and episode
            if (download.isEpisodic) {
                // For example, season 2 episode 5 gives "<contentId>:2:5".
                key = key + ":" + download.season + ":" + download.episode
            }

            val progress: WatchPositionEntity? = runCatching {
                `$this`.router.getPosition(key)
            }.getOrNull()

            // For example, 30000 of 120000 ms gives 0.25. A position past the duration is capped
            // at 1, and a durationMs of 0 yields 0 without dividing.
            val f = if (progress != null && progress.durationMs > 0L) {
                // Calculate ratio and coerce between 0.0 and 1.0
                (progress.positionMs.toFloat() / progress.durationMs).coerceIn(0.0f, 1.0f)
            } else {
                0.0f
            }

            download.id to f
        }

        progressState.value = progressById
    }
}
