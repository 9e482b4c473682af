package unnamed

import io.github.jan.supabase.exceptions.RestException
import java.io.IOException
import kotlinx.serialization.json.Json

/** What the Supabase writes need to put a failed call on the sync queue. */
object OfflineHelper {
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * A failure worth replaying later: the server was not reached, timed out, or answered with a
     * server error. Refusals (4xx) are final.
     */
    fun isRetryable(error: Throwable): Boolean = when (error) {
        // Supabase's HttpRequestException and ktor's timeout are IOExceptions.
        is IOException -> true
        is RestException -> error.statusCode >= 500
        else -> false
    }

    /** The JSON form of queued payloads and row keys. */
    fun json(): Json = json
}
