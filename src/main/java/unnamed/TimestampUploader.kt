/*
 * Builds a coroutine block that either uploads ids with the current timestamp or clears the
 * version's data, then runs the matching callback in a child coroutine.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.time.Instant

internal fun LiveCatalogRefresh.timestampUploader(
    forceRefresh: Boolean,
    version: Int,
    ids: ArrayList<Long>,
): suspend CoroutineScope.() -> Unit = upload@{
    // A missing token or user id ends the block without uploading or clearing.
    val token = prefs.tokenFlow.first() ?: return@upload
    val userId = auth.userId() ?: return@upload
    if (!forceRefresh) {
        val timestamp = Instant.now().toString()
        repository.upload(userId, token, clientId, version, ids, timestamp)
        launch { onUploaded(version, ids, timestamp) }
    } else {
        repository.clear(version, token, clientId)
        launch { onCleared(version, ids) }
    }
}
