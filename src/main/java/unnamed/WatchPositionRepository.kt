/*
 * Reconciles a stored watch position with server progress for the current profile. The stored
 * entity is returned unless a forced sync finds a remote position that is newer, incomplete and
 * positive, which is then saved and returned. Keys are split into content id, season and episode
 * before the lookup.
 */
package unnamed

import android.util.Log
import com.norteren.doevstream.core.database.entity.WatchPositionEntity
import java.time.Instant
import java.time.OffsetDateTime
import kotlinx.coroutines.withTimeoutOrNull

class WatchPositionRepository(
    private val remote: WatchPositionStore,
    private val local: ProgressRepository,
    private val syncer: AppPreferences,
    private val serverConfig: AuthRepository2,
) {
    suspend fun syncWatchPosition(key: String, force: Boolean): WatchPositionEntity? {
        val stored = remote.getPosition(key) as WatchPositionEntity?
        if (!force) {
            return stored
        }
        val profileId = syncer.currentProfileId()
        if (profileId == null || serverConfig.currentUserId() == null) {
            return stored
        }
        // Episode keys end in ":season:episode"; anything else is looked up as a whole
        val parts = key.split(':')
        // Example: "show:2:5" becomes ("show", 2, 5), while "film" and "a:b:x" keep the whole key
        // with null season and episode.
        val parsed = run {
            if (parts.size >= 3) {
                val season = parts[parts.size - 2].toIntOrNull()
                val episode = parts.last().toIntOrNull()
                if (season != null && episode != null) {
                    return@run Triple(parts.dropLast(2).joinToString(":"), season, episode)
                }
            }
            Triple<String, Int?, Int?>(key, null, null)
        }
        val (contentId, season, episode) = parsed
        // Null both on a timeout after three seconds and on a failed result.
        val remoteState = withTimeoutOrNull(3000L) {
            local.getProgress(profileId, contentId, season, episode).getOrNull()
        }
        if (remoteState == null || remoteState.completed) {
            return stored
        }
        if (remoteState.positionMs <= 0L) {
            return stored
        }
        // A missing or unparsable timestamp leaves 0, which can only replace anything when nothing
        // is stored.
        var updatedAt = 0L
        val timestamp = remoteState.updatedAt
        if (timestamp != null) {
            val parsedTime = runCatching { OffsetDateTime.parse(timestamp).toInstant().toEpochMilli() }.getOrNull()
                ?: runCatching { Instant.parse(timestamp).toEpochMilli() }.getOrNull()
            if (parsedTime != null) {
                updatedAt = parsedTime
            }
        }
        // The remote value wins only if it is more than 30 s newer. With the stored value at
        // 100000 ms, a remote value of 130000 keeps the stored one and 130001 replaces it.
        if (stored != null && updatedAt <= stored.updatedAt + 30000L) {
            return stored
        }
        val entity = WatchPositionEntity(key, remoteState.positionMs, remoteState.durationMs, updatedAt)
        remote.savePosition(entity)
        Log.d(
            "ResumeSync",
            LogRedactor.redact("resume " + key + " <- remote pos=" + remoteState.positionMs + " (local=" + stored?.positionMs + ")"),
        )
        return entity
    }
}
