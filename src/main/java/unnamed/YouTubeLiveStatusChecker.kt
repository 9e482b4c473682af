package unnamed

import android.util.Log
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.functions.functions
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

class YouTubeLiveStatusChecker(private val client: SupabaseClient) {
    private val resultFlow = MutableStateFlow<Map<String, PublicMessage>>(emptyMap())
    private val scope = resultFlow.asStateFlow()
    /**
     * Concurrent callers wait here; one that enters after a successful refresh returns from the
     * cache check.
     */
    private val lock = Mutex()

    @Volatile private var lastSuccessTime = 0L

    // Refreshes the status map in resultFlow; a successful refresh is reused for
    // five minutes. On failure returns false and leaves any previous map in
    // resultFlow untouched.
    suspend fun refreshLiveStatus(): Boolean = lock.withLock {
        // 5 * 60_000 ms is five minutes; lastSuccessTime starts at 0, so the first call always
        // fetches.
        if (System.currentTimeMillis() - lastSuccessTime < 5 * 60_000L) return@withLock true

        runCatching {
            val resp = client.functions.invoke("youtube-live")
            // A non-2xx status throws here and takes the onFailure path, as does a parse error.
            check(resp.status.isSuccess()) { "HTTP ${resp.status.value}" }
            jsonMapper.value.decodeFromString<Map<String, PublicMessage>>(resp.bodyAsText())
        }.fold(
            onSuccess = { parsed ->
                // A payload without any entry keeps the previous map in place.
                val hasEntries = parsed.values.any { it.videoId != null || it.streamId != null }
                if (hasEntries) {
                    // Only a payload with entries updates the timestamp, so an empty one is
                    // fetched again on the next call.
                    lastSuccessTime = System.currentTimeMillis()
                    resultFlow.value = parsed
                }
                hasEntries
            },
            onFailure = { t ->
                if (t is CancellationException) throw t
                // Failures other than cancellation are only logged, never thrown.
                Log.w("LiveYouTube", LogRedactor.redact("youtube-live unavailable (${t.javaClass.name}): channel embeds are used"))
                false
            },
        )
    }

    companion object {
        private val jsonMapper = lazy { Json { ignoreUnknownKeys = true } }
    }
}
