package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts a download again (a retry from the downloads screen; kind 1 of the merged
 * DownloadCacheSyncJob): the row is read again, its earlier system download removed, the link
 * probed, the free space checked and the row handed to the download manager again.
 */
class DownloadRestartCoroutine(private val repository: DownloadRepository, private val downloadId: Long) {
    suspend operator fun invoke(): EnqueueResult {
        // A missing row returns Failed before any system download is touched.
        val entity = repository.entityStore.get(downloadId) ?: return EnqueueResult.Failed
        // Any earlier system download is removed first, and a failure to remove it is ignored.
        entity.systemId?.let { id ->
            runCatching { repository.downloadManager.remove(id) }
        }
        val probe = withContext(Dispatchers.IO) { repository.probeRemote(entity.sourceUrl, -1L) }
        // A null probe counts as ready; only an explicit notReady marks the row failed.
        if (probe?.unsupported == true) {
            repository.entityStore.update(
                entity.copy(
                    systemId = null,
                    state = "FAILED",
                    failReason = "NOT_READY",
                ),
            )
            return EnqueueResult.Unsupported
        }
        // The probe length is used only when positive, otherwise the stored total; a size of 0
        // skips the space check.
        val size = probe?.contentLength?.takeIf { it > 0L } ?: entity.sizeBytes
        val available = repository.getFreeSpace()
        // 200 MiB must stay free on top of the download itself.
        if (size > 0L && size + 209715200L > available) {
            // For 100 MiB: 104857600 + 209715200 = 314572800 bytes required.
            return EnqueueResult.InsufficientStorage(size + 209715200L, available)
        }
        val enqueued = runCatching {
            repository.enqueue(
                entity.copy(sizeBytes = size, systemId = 0L),
                probe?.resolvedUrl ?: entity.sourceUrl,
            )
        }
        // Monitoring starts only after enqueue succeeded.
        if (enqueued.isFailure) {
            return EnqueueResult.Failed
        }
        repository.startMonitoring()
        return EnqueueResult.Queued
    }
}
