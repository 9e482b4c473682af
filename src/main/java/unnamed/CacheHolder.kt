package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * When the home catalog was last refreshed, kept in the app's settings under
 * `last_catalog_refresh_at` (0 when never). HomeViewModel.refreshCatalogIfStale reads it and calls
 * [resetCache] once the catalog is a day old.
 */
class CacheHolder(private val appPreferences: AppPreferences) {
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    val lastRefreshMs: Flow<Long> = appPreferences.lastCatalogRefreshAtFlow.map { it ?: 0L }

    /** Starts a new catalog period at [now]. */
    suspend fun resetCache(now: Long) {
        appPreferences.setPreference(appPreferences.LAST_CATALOG_REFRESH_AT_KEY, now)
    }
}
