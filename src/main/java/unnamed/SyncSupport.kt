package unnamed

import com.norteren.doevstream.core.supabase.UserProgressRow
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import java.io.IOException
import kotlinx.serialization.json.Json

private val SYNC_JSON = Json {
    encodeDefaults = true
    ignoreUnknownKeys = true
}

/** The JSON of the payloads and row keys that go on the sync queue. */
fun syncJson(): Json = SYNC_JSON

/**
 * A write that failed for want of a connection (supabase-kt's HttpRequestException, a request
 * timeout, any other IOException) is queued for a later sync; a refusal by the server is not.
 */
fun Throwable.shouldQueueForSync(): Boolean = this is IOException

/**
 * Writes one watch_progress row; a movie (null season and episode) and each episode of a series
 * have one row per user and profile.
 */
suspend fun upsertWatchProgress(client: SupabaseClient, row: UserProgressRow) {
    client.from("watch_progress").upsert(listOf(row)) {
        onConflict = "user_id,profile_id,content_id,season,episode"
    }
}
