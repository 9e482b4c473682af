/*
 * Runs one cache job picked by the variant byte. Variant 0 marks the cache as a phone, waits, then
 * starts a variant 3 worker on the cache's view-model IO scope. Variants 1 and 2 suspend while
 * collecting two event flows. Any other value wipes the storage directory and reloads.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CacheWorker(private val cache: CacheStore, internal val variant: Byte) {
    suspend fun run() {
        when (variant.toInt()) {
            0 -> {
                cache.deviceType = "phone"
                cache.deviceTypeCode = 13
                delay(4000)
                // Cleanup is started only once per process.
                if (cache.deviceType.isNotEmpty() && !CacheStore.cleanupStarted) {
                    CacheStore.cleanupStarted = true
                    val scope = cache.viewModelScope
                    scope.launch(Dispatchers.IO) {
                        CacheWorker(cache, 3).run()
                    }
                }
            }
            1 -> {
                val worker1 = FlagStateCollector(cache, 0)
                FlagEvents.primary.collect(worker1)
            }
            2 -> {
                val worker2 = FlagStateCollector(cache, 1)
                FlagEvents.secondary.collect(worker2)
            }
            else -> {
                // listFiles returns null when the directory is missing or unreadable, so nothing
                // is deleted but reload still runs.
                cache.storage.dir().listFiles()?.forEach { it.delete() }
                cache.reload(false)
            }
        }
    }
}
