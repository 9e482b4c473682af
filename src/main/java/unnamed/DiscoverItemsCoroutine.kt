package unnamed

import com.norteren.doevstream.core.network.model.TmdbDiscoverItem
import com.norteren.doevstream.core.network.model.TmdbDiscoverResponse

internal class DiscoverItemsCoroutine(
    private val response: TmdbDiscoverResponse,
    private val limit: Int,
    private val loader: MoviesShowsProvider
) {
    suspend fun run(scope: TaskScope): List<Any?> {
        // Starts one async load per item, capped at limit, so loads run concurrently; then awaits
        // all and filters the results.
        val deferred = ListUtils.take(response.results, limit).map { item: TmdbDiscoverItem ->
            AsyncBuilders.async(scope, null, DiscoverItemLoader(0.toByte(), null, loader, item), 3)
        }
        return ListUtils.filterResults(AwaitAllHelper.awaitAll(deferred))
    }
}
