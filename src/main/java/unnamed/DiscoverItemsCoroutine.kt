/*
 * Loads the first limit entries of a discover response concurrently, one async task each in the
 * caller's scope, keeping response order.
 */
package unnamed

import com.norteren.doevstream.core.network.model.TmdbDiscoverItem
import com.norteren.doevstream.core.network.model.TmdbDiscoverResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class DiscoverItemsCoroutine(
    private val response: TmdbDiscoverResponse,
    private val limit: Int,
    private val loader: MoviesShowsProvider
) {
    suspend fun run(scope: CoroutineScope): List<Any?> {
        val deferred = response.results.take(limit).map { item: TmdbDiscoverItem ->
            scope.async { DiscoverItemLoader(0.toByte(), loader, item).load() }
        }
        // Entries whose load returns null are dropped; if any task fails, awaitAll throws.
        return deferred.awaitAll().filterNotNull()
    }
}
