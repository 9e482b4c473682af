/*
 * Moves playback to the next stream candidate after a failure, or fetches metadata, depending on
 * the kind byte passed in; run() picks between the two. All playback state lives on the owning
 * PlayerProgressViewModel: reportFailover reads and replaces its candidate list position, stream
 * URL and info hash, and reports results through its side-effect channel, UI state and UI event
 * channel.
 */
package unnamed

import android.util.Log
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.model.MetaResponse
import kotlinx.coroutines.flow.update

class PlaybackFailoverReporter(
    private val kind: Byte,
    private val owner: PlayerProgressViewModel,
    private val metaType: String?,
    private val metaId: String?
) {

    /**
     * runCatching wraps the request, so a thrown error comes back as a failed Result instead of
     * propagating out of run().
     */
    private suspend fun fetchMeta(): Result<MetaResponse> {
        val url = "https://v3-cinemeta.strem.io/meta/${metaType}/${metaId}.json"
        return runCatching { this.owner.addonService.getMeta(url) }
    }
    private suspend fun reportFailover() {
        // Waits for any running progress job to finish before the stream fields are read and
        // replaced; a null job skips the wait.
        this.owner.progressJob?.join()

        val streamUrl = this.owner.streamUrl

        // A report about a stream other than the one now playing is stale and is ignored.
        if (
            this.metaType != null
            && streamUrl != null
            && metaType != streamUrl
        ) {
            Log.d("Failover", LogRedactor.redact("ignored a stale report ($metaId): that stream is no longer playing"))
            return
        }

        if (this.owner.candidates.isEmpty()) {
            val ctx = this.owner.appContext
            this.owner.sideEffectChannel.tryEmit(
                ctx.getString(com.norteren.doevstream.R.string.player_err_no_sources_toast)
            )
            this.owner.uiState.update { s ->
                s.copy(
                    loadingLabel = false,
                    sheetError = ctx.getString(com.norteren.doevstream.R.string.player_err_no_sources)
                )
            }
            return
        }

        val failedUrl = this.owner.streamUrl
        val failedHash = this.owner.streamInfoHash
        // A negative index means the current position is unknown, so it is found by matching the
        // failed URL or info hash; with no match indexOfFirst gives -1 and the increment below
        // starts at candidate 0.
        if (this.owner.selectedIndex < 0) {
            this.owner.selectedIndex = this.owner.candidates.indexOfFirst { cand ->
                (failedUrl != null && cand.url == failedUrl) ||
                        (failedHash != null && cand.infoHash == failedHash)
            }
        }

        this.owner.selectedIndex += 1
        // For example, a failure on the last of three candidates moves the index from 2 to 3,
        // which is out of range, so all sources are reported as failed.
        if (this.owner.selectedIndex >= this.owner.candidates.size) {
            val ctx = this.owner.appContext
            this.owner.sideEffectChannel.tryEmit(
                ctx.getString(com.norteren.doevstream.R.string.player_err_all_failed_toast, this.owner.candidates.size)
            )
            this.owner.uiState.update { s ->
                s.copy(
                    loadingLabel = false,
                    sheetError = ctx.getString(com.norteren.doevstream.R.string.player_err_all_failed, this.owner.candidates.size)
                )
            }
            return
        }

        val next = this.owner.candidates[this.owner.selectedIndex]
        Log.d("Failover", LogRedactor.redact(
            "stream ${this.owner.selectedIndex + 1}/${this.owner.candidates.size} from ${next.title} (${metaId})"
        ))

        this.owner.streamUrl = next.url
        this.owner.streamInfoHash = next.infoHash

        this.owner.flushPendingPosition()

        // The next candidate is emitted only after the owner's stream fields point at it.
        this.owner.uiEventChannel.tryEmit(next)
    }

    suspend fun run(): Any {
        return when (kind) { 
            0.toByte() -> fetchMeta()
            else -> reportFailover()
        }
    }
}
