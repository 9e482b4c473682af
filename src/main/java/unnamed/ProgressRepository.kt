/*
 * Saves, reads and deletes per-profile watch progress in the watch_progress table through the
 * Supabase client, and scopes every operation to the subject from AuthRepository2. Each method
 * wraps its work in runCatching and returns a Result instead of throwing. Only saveProgress has an
 * offline path: when the upsert fails in a way shouldQueueForSync accepts, the same row is
 * serialized and handed to SyncQueue.
 */
package unnamed

import com.norteren.doevstream.core.supabase.UserProgressRow
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import java.time.Instant

class ProgressRepository(
    private val client: SupabaseClient,
    private val auth: AuthRepository2,
    private val syncQueue: SyncQueue,
) {
    suspend fun saveProgress(
        profileId: String,
        contentId: String,
        contentType: String,
        season: Int?,
        episode: Int?,
        positionMs: Long,
        durationMs: Long,
        finished: Boolean,
    ): Result<Unit> {
        // The timestamp is taken once, before the attempt, so a queued copy keeps the same
        // updatedAt as the failed write.
        val updatedIso = Instant.now().toString()
        return runCatching {
            // If no user is signed in, getUserId throws here, and that failure also goes through
            // onFailure below.
            val row = UserProgressRow(
                userId = getUserId(),
                profileId = profileId,
                contentId = contentId,
                contentType = contentType,
                season = season,
                episode = episode,
                positionMs = positionMs,
                durationMs = durationMs,
                finished = finished,
                updatedAt = updatedIso,
            )
            upsertWatchProgress(client, row)
            Unit
        }.onFailure { e ->
            // Qualifying failures are queued so the write can be synced later
            if (e.shouldQueueForSync()) {
                // The subject is read again because getUserId itself may be what failed; if it is
                // still null, nothing is queued and the failure is returned unchanged.
                val userId = auth.getSubject()
                if (userId != null) {
                    val row = UserProgressRow(
                        userId = userId,
                        profileId = profileId,
                        contentId = contentId,
                        contentType = contentType,
                        season = season,
                        episode = episode,
                        positionMs = positionMs,
                        durationMs = durationMs,
                        finished = finished,
                        updatedAt = updatedIso,
                    )
                    // The queue stores the row as JSON text produced by syncJson, ready to replay
                    // as an upsert.
                    val payloadJson = syncJson().encodeToString(UserProgressRow.serializer(), row)
                    syncQueue.enqueue(
                        opType = "upsert",
                        tableName = "watch_progress",
                        payloadJson = payloadJson,
                        rowKeyJson = null
                    )
                }
            }
        }
    }

    /**
     * Returns success with null when no row matches, because limit(1) plus firstOrNull yields null
     * for an empty list.
     */
    suspend fun getProgress(profileId: String, contentId: String, season: Int?, episode: Int?): Result<ProgressRow?> {
        return runCatching {
            val userId = getUserId()
            // Selects exactly these eight columns as one comma-joined string, so ProgressRow is
            // decoded without user_id or profile_id.
            val select = arrayOf(
                "content_id", "content_type", "season", "episode", "position_ms",
                "duration_ms", "finished", "updated_at"
            ).joinToString(",")
            client.from("watch_progress").select(Columns.raw(select)) {
                filter {
                    eq("user_id", userId)
                    eq("profile_id", profileId)
                    eq("content_id", contentId)
                    // Both season and episode must be non-null for an episode lookup; with season
                    // 2 and a null episode, the query falls through to content_type = movie.
                    if (season != null && episode != null) {
                        eq("season", season)
                        eq("episode", episode)
                    } else {
                        eq("content_type", "movie")
                    }
                }
                limit(1L)
            }.decodeList<ProgressRow>().firstOrNull()
        }
    }

    /**
     * Returns every row for this user and profile, with no content filter; an empty list when none
     * exist.
     */
    suspend fun listProgress(profileId: String): Result<List<ProgressRow>> {
        return runCatching {
            val userId = getUserId()
            val select = arrayOf(
                "content_id", "content_type", "season", "episode", "position_ms",
                "duration_ms", "finished", "updated_at"
            ).joinToString(",")
            client.from("watch_progress").select(Columns.raw(select)) {
                filter {
                    eq("user_id", userId)
                    eq("profile_id", profileId)
                }
            }.decodeList()
        }
    }

    /**
     * Removes all progress rows for the profile across all content, not just one title.
     */
    suspend fun deleteProgress(profileId: String): Result<Unit> {
        return runCatching {
            val userId = getUserId()
            client.from("watch_progress").delete {
                filter {
                    eq("user_id", userId)
                    eq("profile_id", profileId)
                }
            }
            Unit
        }
    }

    /**
     * Throws IllegalStateException when there is no subject; each caller turns it into a failed
     * Result through runCatching.
     */
    private fun getUserId(): String {
        return auth.getSubject() ?: throw IllegalStateException("Not authenticated")
    }
}
