package unnamed

import android.content.Context
import android.util.Log

import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.core.network.api.TraktService
import com.norteren.doevstream.core.ui.model.ContentItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

import java.util.concurrent.ConcurrentHashMap

class HomeViewModel(
    val context: Context,
    val cacheStore: CatalogRepository,
    val tmdbService: TmdbService,
    val userPref: AppPreferences,
    val watchHistoryDao: WatchHistoryDao,
    val homeRowsRepository: HomeRowsRepository,
    val traktService: TraktService,
    val genreCacheDao: GenreCacheDao,
    val progressRemote: ProgressRemote,
    val myListRemote: MyListRemote,
    val traktSyncManager: TraktSyncManager,
    val contentState: ContentState,
    val watchHistoryRepository: WatchHistoryRepository,
    val myListRepository: MyListRepository,
    val traktWatchedRepository: TraktWatchedRepository,
    val cwExcludedRepository: CwExcludedRepository,
    val tmdbDetailsLoader: TmdbDetailsLoader,
    val authRepository: AuthRepository,
    val watchlist: Watchlist,
    val cacheHolder: CacheHolder,
    val homeRowCache: HomeRowCache,
) : BaseViewModel() {

    var loadTask: HomeLoadTask? = null

    val _ui = MutableStateFlow(HomeState())
    val _credentials = MutableStateFlow("")
    val _featuredContent = MutableStateFlow<ContentItem?>(null)
    val credentialsStore: StateFlow<String> = _credentials.asStateFlow()
    val featuredContent: StateFlow<ContentItem?> = _featuredContent.asStateFlow()
    val prefetchedIds = ConcurrentHashMap<String, Boolean>()
    val _content = MutableStateFlow<List<ContentRow>>(emptyList())
    val _trendingMoviesRow = MutableStateFlow<ContentRow?>(null)
    val _trendingShowsRow = MutableStateFlow<ContentRow?>(null)
    val _popularSeriesRow = MutableStateFlow<ContentRow?>(null)
    val _genreRows = MutableStateFlow<List<ContentRow>>(emptyList())
    val _upcomingMoviesRow = MutableStateFlow<List<ContentItem>>(emptyList())
    val _upcomingShowsRow = MutableStateFlow<List<ContentItem>>(emptyList())
    val uiState: StateFlow<HomeState> = _ui.asStateFlow()
    val _traktHistory = MutableStateFlow<List<ContentItem>>(emptyList())

    /**
     * Applies all cached home rows to the UI state.
     */
    suspend fun loadCachedRowsImmediately() {
        Log.d("HomeViewModel", LogFormatter.format("loadCachedRowsImmediately: START — reading home_rows_cache table"))
        val cachedRows = mutableListOf<ContentRow>()

        // Base URL of the installed Cinemeta addon, falling back to the public instance
        val addonBaseUrl = runCatching {
            // Any failure while reading addons falls back to the public Cinemeta URL. The match is
            // case-insensitive and the first matching addon wins.
            cacheStore.observeAddons().first()
                .firstOrNull { it.manifestUrl.lowercase().contains("cinemeta") }
                ?.manifestUrl?.removeSuffix("/manifest.json")
        }.getOrNull() ?: "https://v3-cinemeta.strem.io"

        // ── 1. Static-key rows ────────────────────────────────────────
        cacheStore.readHomeRowCache("home_trending")?.let { items ->
            val row = ContentRow(
                title       = "Trending Movies",
                type        = "movie",
                catalogId   = "top",
                addonBaseUrl = addonBaseUrl,
                items       = items,
            )
            // Each static row goes both into the combined list and into its own flow.
            cachedRows.add(row); _trendingMoviesRow.value = row
        }

        cacheStore.readHomeRowCache("home_trending_tv")?.let { items ->
            val row = ContentRow(
                title       = "Trending TV Shows",
                type        = "series",
                catalogId   = "top",
                addonBaseUrl = addonBaseUrl,
                items       = items,
            )
            cachedRows.add(row); _trendingShowsRow.value = row
        }

        // Popular Movies reuses the trending movie items under a second title. It reads the flow
        // rather than the cache, so it has to run after the trending read, and a row left in the
        // flow by an earlier load also counts.
        _trendingMoviesRow.value?.let { row ->
            cachedRows.add(
                ContentRow(
                    title       = "Popular Movies",
                    type        = row.type,
                    catalogId   = row.catalogId,
                    addonBaseUrl = row.addonBaseUrl,
                    items       = row.items,
                )
            )
        }

        cacheStore.readHomeRowCache("home_series")?.let { items ->
            val row = ContentRow(
                title       = "Popular Series",
                type        = "series",
                catalogId   = "top",
                addonBaseUrl = addonBaseUrl,
                items       = items,
            )
            cachedRows.add(row); _popularSeriesRow.value = row
        }

        // ── 2. Genre rows ─────────────────────────────────────────────
        val cachedGenreRows = HomeKeys.GENRES.mapNotNull { genre ->
            cacheStore.readHomeRowCache(HomeKeys.genreToKey(genre))
                ?.let { items ->
                    ContentRow(
                        title = genre, type = "movie",
                        catalogId   = "top",
                        addonBaseUrl = addonBaseUrl,
                        genre       = genre,
                        items       = items
                    )
                }
        }
        cachedRows.addAll(cachedGenreRows)
        // The genre flow is only overwritten when at least one genre was cached, so a fully empty
        // genre cache keeps the previous value.
        if (cachedGenreRows.isNotEmpty()) _genreRows.value = cachedGenreRows

        // ── 3. Dynamic addon catalog rows ─────────────────────────────
        try {
            // A failure anywhere in the addon scan is only logged. The static and genre rows
            // gathered so far are still applied.
            val installedAddons = cacheStore.observeAddons().first()
            val catalogAddons = ArrayList<AddonEntity>()

            for (addon in installedAddons) {
                // An addon whose manifest fails to parse is skipped, not treated as an error.
                val manifest = cacheStore.parseAddonManifest(addon.manifestJson) ?: continue
                val supportsCatalog = manifest.resources?.any {
                    it.equals("catalog", ignoreCase = true)
                } == true
                // Cinemeta is skipped here because its rows come from the fixed keys above. Addons
                // without a "catalog" resource, or with none listed, are skipped too.
                if (!supportsCatalog || addon.manifestUrl.lowercase().contains("cinemeta")) continue
                catalogAddons.add(addon)
            }

            for (addon in catalogAddons) {
                val manifest = cacheStore.parseAddonManifest(addon.manifestJson) ?: continue
                val baseUrl = addon.manifestUrl.removeSuffix("/manifest.json")
                val catalogs = manifest.catalogs
                    .filter {
                        // Catalogs of type tv or channel never become home rows, whatever their
                        // case.
                        !it.type.equals("tv", ignoreCase = true) &&
                            !it.type.equals("channel", ignoreCase = true)
                    }

                for (catalog in catalogs) {
                    // The key joins addon id and catalog id; addon "a1" with catalog "top" reads
                    // "home_addon_a1_top".
                    val rowKey = "home_addon_${addon.id}_${catalog.id}"
                    cacheStore.readHomeRowCache(rowKey)?.let { items ->
                        cachedRows.add(
                            ContentRow(
                                title       = catalog.name,
                                type        = catalog.type,
                                catalogId   = catalog.id,
                                addonBaseUrl = baseUrl,
                                items       = items
                            )
                        )
                    }
                }
            }
        } catch (e: Throwable) {
            Log.e("HomeViewModel", LogFormatter.format("loadCachedRowsImmediately: addon scan failed: ${e.message}"))
        }

        // ── 4. Trakt rows ─────────────────────────────────────────────
        cacheStore.readHomeRowCache("trakt_upcoming_movies")?.let { _upcomingMoviesRow.value = it }
        // Trakt rows go only to their own flows and are not added to cachedRows, so they never
        // decide whether the cache counts as empty.
        cacheStore.readHomeRowCache("trakt_upcoming_shows")?.let        { _upcomingShowsRow.value = it }
        cacheStore.readHomeRowCache("trakt_history")?.let { _traktHistory.value = it }

        // ── 5. Apply to UI ────────────────────────────────────────────
        if (cachedRows.isNotEmpty()) {
            // Rows are published before isLoading is cleared, so the UI never sees loading
            // finished with an empty list.
            _content.value = cachedRows
            _ui.update { it.copy(isLoading = false, connectionError = null) }

            // The same item can appear in several rows. Deduplicating by id prefetches each item
            // once.
            val featuredCandidates = cachedRows
                .flatMap { it.items }
                .distinctBy { it.id }

            // This uses whatever value the credentials flow holds at this moment. It does not wait
            // for one to arrive.
            prefetchWatchHistory(credentialsStore.value, featuredCandidates)
            Log.d("HomeViewModel", LogFormatter.format("loadCachedRowsImmediately: ✓ ${cachedRows.size} rows applied to state"))
        } else {
            // Truly first launch — show shimmer
            Log.d("HomeViewModel", LogFormatter.format("loadCachedRowsImmediately: no cached rows → first launch, showing shimmer"))
        }
    }
}
