/*
 * Enqueues a download request. A matching record that has not failed returns AlreadyExists;
 * otherwise the URL is probed, free space is checked, a QUEUED entity is stored and handed to the
 * repository. A failed matching record only gets its metadata refreshed before a new row is
 * upserted, and every outcome is an EnqueueResult.
 */
package unnamed

import com.norteren.doevstream.feature.downloads.data.DownloadEntity
import kotlinx.coroutines.launch

class DownloadEnqueueCoroutine(private val repository: DownloadRepository, private val title: String, private val request: DownloadRequest, private val url: String, private val sizeHint: Long?) {
    suspend operator fun invoke(): Any {
        val existing = repository.entityStore.findExisting(title, request.contentId, request.season, request.episode)
        if (existing != null) {
            // Any state other than FAILED blocks a second enqueue of the same title, content,
            // season and episode.
            if (existing.parsedState != DownloadState.FAILED) return EnqueueResult.AlreadyExists
            repository.refreshMetadata(existing.id)
        }
        val probe = repository.probeRemote(url, sizeHint ?: -1L)
        if (probe != null && probe.unsupported) return EnqueueResult.Unsupported
        // Prefer the size reported by the server, then the caller's hint
        val fileSize = probe?.contentLength?.takeIf { it > 0L } ?: sizeHint?.takeIf { it > 0L } ?: -1L
        // An unknown size stays -1 and skips the storage check below.
        val freeSpace = repository.getFreeSpace()
        // Require 200 MB of headroom beyond the file itself
        if (fileSize > 0L && fileSize + 200L * 1024 * 1024 > freeSpace) {
            // Example: a 1024 MiB file needs 1024 + 200 = 1224 MiB free, and both that total and
            // the free space are returned.
            return EnqueueResult.InsufficientStorage(fileSize + 200L * 1024 * 1024, freeSpace)
        }
        val newEntity = DownloadEntity(
            0L,
            title,
            request.contentId,
            request.type,
            request.season,
            request.episode,
            request.title,
            request.episodeTitle,
            request.posterUrl,
            request.backdropUrl,
            null,
            null,
            url,
            null,
            fileSize,
            0L,
            "QUEUED",
            "NONE",
            null,
            System.currentTimeMillis(),
            null,
            null,
            null,
            null,
        )
        val downloadId = repository.entityStore.upsert(newEntity)
        // Re-reading the row returns the stored entity under its upserted id; a missing row ends
        // as Failed.
        val entity = repository.entityStore.get(downloadId) ?: return EnqueueResult.Failed
        // The probe's resolved URL is used when there is one; any exception is caught and logged,
        // and the row is then marked FAILED below.
        val result = runCatching {
            repository.enqueue(entity, probe?.resolvedUrl ?: url)
        }
        result.exceptionOrNull()?.let { error ->
            LogRedactor.logWarning("Downloads", "enqueue failed: " + error.message)
        }
        if (result.isSuccess) {
            repository.scope.launch { repository.refreshMetadata(downloadId) }
            repository.startMonitoring()
            // On success, the result is WaitingForWifi when mobile data is off in settings and the
            // network is metered, otherwise Queued.
            return if (!repository.settings.mobileDataState.value && repository.isMeteredNetwork()) {
                EnqueueResult.WaitingForWifi
            } else {
                EnqueueResult.Queued
            }
        }
        repository.entityStore.update(entity.copy(state = "FAILED", failReason = "UNKNOWN"))
        return EnqueueResult.Failed
    }
}
