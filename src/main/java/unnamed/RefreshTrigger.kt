package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs one pass of the owner's [CarouselSync]:
 *
 *   - [isPinned] = false: requests a sync on the IO dispatcher.
 *   - [isPinned] = true: runs the exclusive pass directly.
 */
internal class RefreshTrigger(
    private val isPinned: Boolean,
    private val owner: SettingsViewModel,
) {
    suspend fun run() {
        val source = owner.settings
        // Only the request path moves to IO. The pinned pass runs on the caller's dispatcher.
        if (!isPinned) {
            withContext(Dispatchers.IO) {
                source.requestSync()
            }
        } else {
            source.runExclusive()
        }
    }
}
