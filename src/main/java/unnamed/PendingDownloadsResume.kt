package unnamed

import com.norteren.doevstream.feature.downloads.data.DownloadEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Re-queues the downloads still waiting (Wi-Fi, network) or queued, so they pick up the current mobile-data
 * setting; moved out of CatalogLoadCoroutine (mode 0), whose other body loads search catalogs.
 */
class PendingDownloadsResume(private val downloadRepository: DownloadRepository) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resumePendingDownloads(downloadRepository)
    }

    private suspend fun resumePendingDownloads(repository: DownloadRepository) {
        val downloads = repository.entityStore.getAll()
        val pending = downloads.filter { entity: DownloadEntity ->
            setOf(
                DownloadState.WAITING_WIFI.name,
                DownloadState.QUEUED.name,
                DownloadState.WAITING_NETWORK.name
            ).contains(entity.state)
        }
        for (download in pending) {
            val managerId = download.systemId
            if (managerId != null) {
                runCatching { repository.downloadManager.remove(managerId) }
            }
            var resolved = repository.probeRemote(download.sourceUrl, -1L)
            // A null or errored resolution falls back to the stored download URL.
            if (resolved == null || resolved.unsupported) {
                resolved = null
            }
            // Failures while re-queueing a single download are ignored.
            runCatching {
                val reset = download.copy(systemId = null)
                repository.enqueue(reset, resolved?.resolvedUrl ?: download.sourceUrl)
            }
        }
        // The queue is processed once after all re-queues, even when nothing was pending.
        repository.startMonitoring()
    }
}
