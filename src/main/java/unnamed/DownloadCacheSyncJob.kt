/*
 * Runs one of five suspending steps, chosen by the byte `kind`, and casts the untyped slots to
 * whatever that branch needs. Branch 2 does a sync through SyncManager. It sets the sync state,
 * pushes a payload against the remote data and applies the reply. It then saves the time and
 * version to prefs and turns each kind of exception into a final state.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One of several suspending steps. `kind` selects which branch of [run] executes; the remaining
 * slots carry that branch's inputs.
 */
class DownloadCacheSyncJob(
    private val kind: Byte,
    private val downloadId: Long,
    private val pending: Any?,
    private val source: Any?,
    private val operand: Any?,
) {
    suspend fun run(): Any? = when (kind.toInt()) {
        0 -> {
            // The casts run before any work, so slots that don't match `kind` throw
            // ClassCastException right away.
            val interactions = operand as l45
            (pending as bt3).s0()
            val press = f66(downloadId)
            interactions.b(press)
            interactions.b(g66(press))
            Unit
        }
        // The restart of a download lives in DownloadRestartCoroutine.
        1 -> DownloadRestartCoroutine(operand as DownloadRepository, downloadId).invoke()
        2 -> {
            val host = operand as SyncManager
            val p = host.prefs
            val st = host.state
            // Both early returns come before SyncInProgress is set, so a missing user id or
            // payload leaves the state as it was.
            val un = host.account.userId() ?: return Unit
            val rawM3u = host.exportPayload() ?: return Unit
            st.value = SyncInProgress
            try {
                val parsed = host.openStore(un)
                val result = SyncClient(parsed, un, SyncCallback(host, 8))
                val (remote, version) = result.push(rawM3u, host.fetchRemote(), 5)
                // The Int version from push is widened to Long so putLong can store it next to the
                // timestamp.
                val entryCount = version.toLong()
                host.applyRemote(remote)
                // lastSync is set once, so prefs and SyncCompleted hold the same timestamp.
                host.lastSync = System.currentTimeMillis()
                p.edit().putLong("last", host.lastSync).putLong("version", entryCount).apply()
                st.value = SyncCompleted(host.lastSync)
            } catch (e: SyncRejectedException) {
                host.reset()
                st.value = SyncRejected(true)
            } catch (e: IllegalStateException) {
                // "too_large" skips reset and restores the last saved completion time, which is 0
                // if no sync was ever saved.
                if (e.message == "too_large") {
                    host.error.value = "too_large"
                    st.value = SyncCompleted(p.getLong("last", 0L))
                } else {
                    host.reset()
                    st.value = SyncFailed
                }
            } catch (e: Exception) {
                host.reportError(e)
            }
            Unit
        }
        3 -> {
            (source as PendingActionHost).beforeAction?.invoke()
            (pending as ActionHandler).handle(operand as ActionRequest)
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val state = pending as o55<f66?>
            val interactions = operand as l45?
            val prior = state.value
            // Any earlier value is sent through e66 and cleared before the new one is stored; with
            // a null operand, only the state changes.
            if (prior != null) {
                interactions?.b(e66(prior))
                state.value = null
            }
            val press = f66(downloadId)
            interactions?.b(press)
            state.value = press
            Unit
        }
    }
}
