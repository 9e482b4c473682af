/*
 * Toggles one channel in the user's favorites: under syncMutex it flips the in-memory list, saves
 * it and records a deletion time or a pending op. Ids starting with iptv: then only signal the
 * sync scheduler, while others are pushed remotely from freshly read marks, clearing the pending
 * op only when it still matches.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

class ToggleFavoriteJob(
    private val repository: ChannelMarkSync,
    private val favoriteItem: LiveChannel,
) {
    suspend fun run() {
            // Exits with nothing changed when there is neither a current user id nor an active
            // profile id.
            val user = (repository.currentUserId ?: repository.config.activeProfileIdFlow.first()) ?: return
            val now = System.currentTimeMillis()
            repository.syncMutex.withLock {
                val cur = repository.favoritesFlow.value
                val isRemove = cur.any { it.key == favoriteItem.id }
                val newList = if (isRemove) cur.filter { it.key != favoriteItem.id }
                            else listOf(Channel(favoriteItem.id, favoriteItem.title, favoriteItem.logoUrl, now)) + cur
                repository.favoritesFlow.value = newList
                repository.saveMarks(user, "fav", newList)
                if (favoriteItem.id.startsWith("iptv:")) {
                    val dm = repository.readDeletedMap(user).toMutableMap()
                    if (isRemove) dm[favoriteItem.id] = now else dm.remove(favoriteItem.id)
                    repository.saveDeletedMap(user, dm)
                } else {
                    repository.setPendingOp(user, favoriteItem.id, if (isRemove) "del" else "add")
                }
            }
            if (favoriteItem.id.startsWith("iptv:")) {
                repository.syncScheduler.tryEmit(Unit)
                return
            }
            repository.writeMutex.withLock {
                val fresh = repository.syncMutex.withLock { repository.readMarks(user, "fav").find { it.key == favoriteItem.id } }
                // The saved list decides the op, not isRemove, so the push follows the latest
                // state.
                val op = if (fresh == null) "del" else "add"
                val ok = if (fresh == null) repository.deleteMarks(user, "favorite", listOf(favoriteItem.id))
                         else repository.upsertMarks(user, "favorite", listOf(fresh))
                // The op is cleared only if unchanged, so an op set by a later toggle survives.
                if (ok) repository.syncMutex.withLock { if (repository.pendingOps(user)[favoriteItem.id] == op) repository.setPendingOp(user, favoriteItem.id, null) }
            }
    }
}
