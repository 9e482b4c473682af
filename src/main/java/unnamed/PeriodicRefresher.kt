package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class PeriodicRefresher(
    private val viewModel: HomeViewModel,
) {
    /** Loads cached rows, refreshes the catalog if stale, then follows cache and sync changes. */
    suspend fun startup() {
        viewModel.loadCachedRowsImmediately()
        viewModel.refreshCatalogIfStale()
        // combine waits for both flows to emit once; collectLatest cancels an unfinished
        // observeAddonRows when a newer pair arrives.
        combine(viewModel.cacheStore.observeAddons(), viewModel.isSyncingFlow) { cached, syncing -> Pair(cached, syncing) }
            .collectLatest { (cached, syncing) -> viewModel.observeAddonRows(cached, syncing) }
    }

    /** Refreshes the catalog once per day. */
    suspend fun refreshEveryDay(): Nothing {
        while (true) {
            // The first refresh comes a full day after start; this loop never returns.
            delay(24 * 60 * 60 * 1_000L)
            viewModel.refreshCatalogIfStale()
        }
    }
}
