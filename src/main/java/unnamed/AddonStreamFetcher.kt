package unnamed

import android.util.Log
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.google.gson.JsonParseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.URL

/**
 * Fetches one addon's streams:
 *
 *  - each attempt is bounded by `timeoutMs` via `withTimeoutOrNull`; running
 *    out of time counts as a "timeout" failure;
 *  - `CancellationException` is re-thrown so coroutine cancellation is never
 *    broken;
 *  - 404 => success with an EMPTY list;
 *  - other HTTP errors => [AddonFetchResult.Failure] carrying the status code;
 *  - **Retry** only for failures without a status code or with one of
 *    [retryableStatusCodes], with a short backoff that honours `Retry-After`;
 *  - **Redaction** of logs: only the **host** and a **reason** are logged,
 *    never the URL.
 */
object AddonStreamFetcher {

    /**
     * Upstream HTTP codes that justify a repeat attempt. Any other status code
     * ends the retries.
     */
    val retryableStatusCodes: Set<Int> =
        setOf(403, 408, 425, 429, 500, 502, 503, 504, 520, 521, 522, 523, 524, 525, 526, 527, 530)

    /**
     * @param maxAttempts total attempts including the first.
     * @param timeoutMs per-attempt wall-clock budget.
     */
    suspend fun fetchStreams(
        service: StremioAddonService,
        url: String,
        maxAttempts: Int = 3,
        timeoutMs: Long = 12_000,
        tag: String = "AddonStreams"
    ): AddonFetchResult {
        // A malformed URL falls back to "add-on", so the log line never needs the raw URL.
        val source = runCatching { URL(url).host }.getOrNull() ?: "add-on"
        var attemptsDone = 0
        var lastError: AddonFetchResult.Failure? = null

        // With maxAttempts below 1 the loop never runs, attemptsDone stays 0 and the result is the
        // "unknown" failure.
        for (attempt in 1..maxAttempts) {
            attemptsDone = attempt
            var retryAfterMs: Long? = null
            lastError = try {
                val wallBudget = withTimeoutOrNull(timeoutMs) {
                    service.getStreams(url).streams
                }
                if (wallBudget != null) return AddonFetchResult.Success(wallBudget)
                AddonFetchResult.Failure("timeout")
            } catch (e: CancellationException) {
                // This catch must stay ahead of the generic Exception catch, or cancellation would
                // turn into a failure result.
                throw e // never swallow coroutine cancellation
            } catch (e: HttpException) {
                if (e.code() == 404) return AddonFetchResult.Success(emptyList())
                // Only the delay-seconds form is read: "3" gives 3000 ms, and a date value gives
                // null and the default backoff.
                retryAfterMs = e.response()
                    ?.headers()?.get("Retry-After")?.trim()?.toLongOrNull()
                    ?.let { it * 1000L }
                AddonFetchResult.Failure("HTTP ${e.code()}", e.code())
            } catch (e: JsonParseException) {
                AddonFetchResult.Failure("not JSON")
            } catch (e: IOException) {
                // SocketTimeoutException is an IOException, so it is told apart here rather than
                // in its own catch.
                AddonFetchResult.Failure(if (e is SocketTimeoutException) "timeout" else "no connection")
            } catch (e: Exception) {
                AddonFetchResult.Failure(e.javaClass.simpleName)
            }
            // Stop when the status code is not retryable, no attempts remain,
            // or Retry-After asks for more than 6 s.
            val code = lastError.code
            // Failures without a code (timeout, no connection, not JSON, other exceptions) always
            // go on to the next attempt.
            if (code != null && code !in retryableStatusCodes) break
            if (attempt == maxAttempts) break
            if (retryAfterMs != null && retryAfterMs > 6_000L) break
            // The default backoff is 1500 ms after attempt 1, 3000 ms after attempt 2 and 4000 ms
            // (the cap) after that.
            delay(retryAfterMs ?: (1_500L * attempt).coerceAtMost(4_000L))
        }
        // lastError is null only when no attempt ran.
        val failure = lastError ?: AddonFetchResult.Failure("unknown")
        // Redacted log: host + attempt count + reason, never the URL.
        Log.w(tag, LogRedactor.redact("streams from $source failed after $attemptsDone attempt(s): ${failure.message}"))
        return failure
    }
}
