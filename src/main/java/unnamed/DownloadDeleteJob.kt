/*
 * Deletes one download: it looks up the stored row, cancels the system download, removes its media
 * and image files, then deletes the row and logs.
 */
package unnamed

import android.util.Log
import com.norteren.doevstream.feature.downloads.data.DownloadEntity
import java.io.File

class DownloadDeleteJob(
    private val manager: DownloadRepository,
    private val downloadId: Long,
) {
    suspend fun run() {
        // Returns silently when no row exists for downloadId.
        val entity: DownloadEntity = manager.entityStore.get(downloadId) ?: return

        // Cancel in-flight or queued work
        entity.systemId?.let { runCatching { manager.downloadManager.remove(it) } }

        // Delete files from disk
        listOf(entity.filePath, entity.posterPath, entity.backdropPath, entity.thumbPath)
            .forEach { path -> path?.let { runCatching { File(it).delete() } } }

        // Remove DB row
        manager.entityStore.delete(downloadId)

        // Logged only after the row delete returns.
        Log.i("Downloads", LogRedactor.redact("deleted row $downloadId"))
    }
}
