package unnamed

import io.github.jan.supabase.exceptions.RestException
import java.io.IOException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.serialization.json.Json

/** Shared helpers of the Supabase table writes that queue a retry on failure. */
object RpcClient {
    /** Encodes queued payloads; unknown keys in stored rows are skipped. */
    val json: Json = Json { ignoreUnknownKeys = true }

    /**
     * True when the write may succeed later unchanged: no connection, a timeout, or the server
     * failing (5xx, 408, 429). A refused write (other 4xx, e.g. a rule the server enforces) is not.
     */
    fun isRetryable(e: Throwable): Boolean = when (e) {
        is RestException -> e.statusCode >= 500 || e.statusCode == 408 || e.statusCode == 429
        is IOException, is TimeoutCancellationException -> true
        else -> false
    }
}
