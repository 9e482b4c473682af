package unnamed

import android.util.Log
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

@HiltViewModel
class HomeViewModel @Inject constructor(
    val authStore: Auth,
    val episodeRepository: PlaybackSession,
    val genreMapper: VolatileCache,
    val authRepository: ProgressRemote,
    val addonRepository2: TmdbDetailsLoader,
    val authRepository2: ScrobbleRepository,
    val genreRepository: EpisodeRepository,
    val cacheStore: CatalogRepository,
    val logger: CwExcludedRepository,
    val dispatchers: AppPreferences,
    val analytics: ix5
) : BaseViewModel() {
    companion object {
        const val TAG = "HomeViewModel"
    }

    val isSyncingFlow = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    val lastSyncFlow = MutableStateFlow<Map<String, Long>>(emptyMap())
    // Bumped after every background catalog refresh.
    val syncTrigger2 = MutableStateFlow(0)
    val activeServerId: StateFlow<String> = authStore.activeServerId
    val settingsFlow: StateFlow<*> = dispatchers.settingsFlow
    val allRowsFlow = MutableStateFlow<List<ContentRow>>(emptyList())
    /** Kid-safe genre rows. Populated by [loadKidsRows]. */
    val kidsRows = MutableStateFlow<List<ContentRow>>(emptyList())
    // Next page offset per row title, used by loadMoreItems().
    val cacheMap = LinkedHashMap<String, Int>()
    val heroItemsFlow = MutableStateFlow<List<HeroItem>>(emptyList())

    suspend fun loadKidsRows(provider: CatalogPage, forceRefresh: Boolean) {
        val now = System.currentTimeMillis()
        // Cached rows per category, preserving order: (category, items, cached at)
        val cached = ArrayList<Triple<KidsCategory, List<MediaItem>, Long>>()
        for (category in HomeKeys.KIDS_CATEGORIES) {
            val key = HomeKeys.kidsCacheKey(category, provider, activeServerId.value)
            // Uncached categories are left out of the rows, which also makes allFresh false below.
            val items = authStore.getCachedItems(key) ?: continue
            // A missing timestamp counts as 0, so that category is always stale.
            val cachedAt = authStore.getCachedAt(key) ?: 0L
            cached.add(Triple(category, items, cachedAt))
        }
        // Map each category to a ContentRow, preserving order
        val result = cached.map { (category, items, _) ->
            ContentRow(title = category.label, id = category.id, items = items)
        }
        // First emit: push cached rows to UI immediately
        if (result.isNotEmpty()) {
            kidsRows.value = result
            applyKidSafeMode(activeServerId.value, result.flatMapTo(ArrayList()) { it.items })
        }
        // Check if every category is cached and fresh (< 24 h old)
        val allFresh = cached.size == HomeKeys.KIDS_CATEGORIES.size &&
            cached.none { (_, _, cachedAt) -> now - cachedAt >= 24 * 60 * 60_000L }
        if (!forceRefresh && allFresh) {
            Log.d(TAG, LogRedactor.redact("Kids rows (band ${provider.name}): ${result.size} rows from cache, fresh"))
            return
        }
        // Fetch fresh data from API and emit again
        val semaphore = Semaphore(10)
        val fresh = coroutineScope {
            dispatchers.fetchKidsDiscover(provider, semaphore, result)
        }
        // On an empty fetch the cached rows already emitted stay on screen.
        if (fresh.isNotEmpty()) {
            kidsRows.value = fresh
            applyKidSafeMode(activeServerId.value, fresh.flatMapTo(ArrayList()) { it.items })
            Log.d(TAG, LogRedactor.redact("Kids rows (band ${provider.name}): ${fresh.joinToString { "${it.title}=${it.items.size}" }}"))
        }
    }

    /** Load the next page of items for [title]. No-op if already loading/complete. */
    fun loadMoreItems(title: String) {
        val row = allRowsFlow.value.firstOrNull { it.title == title } ?: return
        if (row.isLoading || !row.hasMore || row.item.isEmpty()) return
        // Without a stored offset, the next page starts at the number of items already loaded.
        val nextPage = cacheMap[title] ?: row.items.size
        viewModelScope.launch {
            dispatchers.loadMoreItems(row, nextPage, title)
        }
    }

    /**
     * Triggers a background catalog refresh if the cache is older than 24 hours.
     */
    suspend fun refreshCatalogIfStale() {
        val lastRefreshMs = episodeRepository.lastRefreshMs.first()
        val ageMs = System.currentTimeMillis() - lastRefreshMs
        // 24 h is 86,400,000 ms. A lastRefreshMs of 0 gives a huge age, so the refresh runs.
        if (ageMs < 24L * 60L * 60_000L) {
            Log.d(TAG, LogRedactor.redact("Catalog refresh: cache is ${ageMs}ms old (< ${24L * 60L * 60_000L}ms) — skipping"))
            return
        }
        Log.d(TAG, LogRedactor.redact("Catalog refresh: cache is ${ageMs}ms old — triggering background refresh"))
        val now = System.currentTimeMillis()
        // The caller suspends until the reset finishes on the repository's IO dispatcher.
        withContext(episodeRepository.ioDispatcher) {
            episodeRepository.resetCache(now)
        }
        // Bumped only after resetCache has returned, so collectors of syncTrigger2 react to the
        // already reset cache.
        syncTrigger2.value = syncTrigger2.value + 1
    }

    /** Collects [source] together with the settings, skipping repeats of the last value. */
    suspend fun <T> collectAndStore(
        source: Flow<T>,
        onEach: suspend (T) -> Unit,
        afterEach: suspend () -> Unit
    ) {
        var previous: T? = null
        // A settings change re-emits the last source value through combine, so the settings act
        // only as a trigger and the equality check below drops repeats. settingsFlow is a
        // StateFlow, so combine emits as soon as the source does.
        combine(source, settingsFlow) { value, _ -> value }
            .collectLatest { value ->
                if (value == previous) return@collectLatest
                // previous is set before onEach, so if collectLatest cancels this block for a
                // newer value, the cancelled value is not run again when it repeats.
                previous = value
                onEach(value)
                afterEach()
            }
    }
}
