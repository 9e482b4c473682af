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
    /**
     * Any kind other than 0–3 runs the last branch.
     */
    suspend fun run(): Any? = when (kind.toInt()) {
        0 -> {
            val interactions = operand as l45
            (pending as bt3).s0()
            // Kind 0 sends f66 and then its g66 straight away, so each press ends within this
            // call.
            val press = f66(downloadId)
            interactions.b(press)
            interactions.b(g66(press))
            Unit
        }
        1 -> {
            val repository = operand as DownloadRepository
            // A missing row returns Failed before any system download is touched.
            val entity = repository.dao.find(downloadId) ?: return DownloadStartResult.Failed
            // Any earlier system download is removed first, and a failure to remove it is ignored.
            entity.systemDownloadId?.let { id ->
                runCatching { repository.systemDownloads.remove(id) }
            }
            val probe = withContext(
                Dispatchers.IO,
                LinkProbeTask(entity.url, repository, -1L, null),
            )
            // A null probe counts as ready; only an explicit notReady marks the row failed.
            if (probe?.notReady == true) {
                repository.dao.update(
                    entity.copy(
                        systemDownloadId = 0L,
                        state = "FAILED",
                        drmState = "NOT_READY",
                    ),
                )
                return DownloadStartResult.NotReady
            }
            // The probe length is used only when positive, otherwise the stored total; a size of 0
            // skips the space check.
            val size = probe?.contentLength?.takeIf { it > 0L } ?: entity.total
            val available = repository.availableBytes()
            // 200 MiB must stay free on top of the download itself.
            if (size > 0L && size + 209715200L > available) {
                // For 100 MiB: 104857600 + 209715200 = 314572800 bytes required.
                return InsufficientSpace(size + 209715200L, available)
            }
            val enqueued = runCatching {
                repository.enqueue(
                    entity.copy(total = size, systemDownloadId = 0L),
                    probe?.resolvedUrl ?: entity.url,
                )
            }
            // onEnqueued runs only after enqueue succeeded.
            if (enqueued.isFailure) {
                return DownloadStartResult.Failed
            }
            repository.onEnqueued()
            DownloadStartResult.Started
        }
        2 -> {
            val host = operand as SyncManager
            val p = host.prefs
            val st = host.state
            // With no user or no payload this returns before the state becomes SyncInProgress.
            val un = host.account.userId() ?: return Unit
            val rawM3u = host.exportPayload() ?: return Unit
            st.value = SyncInProgress
            try {
                val parsed = host.openStore(un)
                val result = SyncClient(parsed, un, SyncCallback(host, 8))
                val (remote, version) = result.push(rawM3u, host.fetchRemote(), 5)
                val entryCount = version.toLong()
                host.applyRemote(remote)
                host.lastSync = System.currentTimeMillis()
                p.edit().putLong("last", host.lastSync).putLong("version", entryCount).apply()
                st.value = SyncCompleted(host.lastSync)
            } catch (e: SyncRejectedException) {
                host.reset()
                st.value = SyncRejected(true)
            } catch (e: IllegalStateException) {
                // too_large keeps the last successful sync time instead of resetting.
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
            // An earlier press is released with e66 and cleared before the new one is stored, so
            // state holds at most one.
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
