package unnamed

import io.github.jan.supabase.exceptions.RestException
import io.github.jan.supabase.postgrest.exception.PostgrestRestException
import java.io.IOException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.serialization.json.Json

/** What the Supabase writes need to put a failed call on the sync queue. */
object OfflineHelper {
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * A failure worth replaying later: the server was not reached, timed out, or answered with a
     * server error (5xx, 408, 429). Other refusals (4xx) are final.
     */
    fun isRetryable(error: Throwable): Boolean = when (error) {
        // Supabase's HttpRequestException and ktor's timeout are IOExceptions.
        is IOException, is TimeoutCancellationException -> true
        is RestException -> error.statusCode >= 500 || error.statusCode == 408 || error.statusCode == 429
        else -> false
    }

    /** The JSON form of queued payloads and row keys. */
    fun json(): Json = json

    /**
     * The server refused an insert because a row with the same key exists (PostgreSQL unique
     * violation 23505, HTTP 409): a replayed insert whose first attempt went through.
     */
    fun isPrimaryKeyConflict(error: Throwable): Boolean =
        (error is PostgrestRestException && error.code == "23505") || (error is RestException && error.statusCode == 409)
}
