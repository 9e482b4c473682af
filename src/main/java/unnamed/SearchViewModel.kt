/*
 * Drives a search screen. Text from the query field goes through a query flow, whose latest value
 * triggers performSearch: add-on and optional TMDB results are merged, filtered by type and by the
 * active profile's age rating, then localized item by item. A second path loads the browse grid by
 * paging the add-on catalogs through CatalogLoadCoroutine and CatalogPagingContinuation. Those
 * helpers share the catalog list, per-index counts and the empty set with this class, and
 * loadPopularContent resets them. All output reaches the UI through uiState, and recent searches
 * are stored per user and profile.
 */
package unnamed

import androidx.lifecycle.ViewModel

import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.database.entity.SearchHistoryEntity
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.core.network.model.MetaPreview
import com.norteren.doevstream.core.ui.model.ContentItem
import com.google.gson.Gson
import com.norteren.doevstream.tablet.ui.profile.ActiveProfileLanguage
import com.norteren.doevstream.tablet.ui.browsedIdPrefix
import com.norteren.doevstream.tablet.ui.toPreview
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchViewModel(
    internal val addonService: StremioAddonService,
    internal val catalogRepository: PrimaryFetcher,
    private val searchHistoryRepository: SearchHistoryDao,
    internal val gson: Gson,
    private val dispatchers: AppPreferences,
    private val settingsRepository: TmdbDetailsLoader,
    private val preferences: WatchProfileRepository,
    private val tmdbService: TmdbService,
    internal val imageLoader: CertificationRepository,
    private val addonKeyProvider: AuthRepository2
) : ViewModel() {

    companion object {
        /**
         * Lookups in this set match exact strings, so each spelling variant (hyphen, underscore,
         * joined) is listed separately.
         */
        internal val LIBRARY_CATALOG_IDS = setOf(
            "watched", "watchlist", "watch-list", "watchhistory", "watch-history",
            "watch_history", "continuewatching", "continue-watching", "continue_watching",
            "lastvideos", "last-videos", "last_videos", "history", "downloads",
            "download", "downloaded", "library", "mylibrary", "my-library",
            "my_library", "offline", "queue"
        )
    }

    internal val _uiState = MutableStateFlow(SearchUiState())
    val uiState: StateFlow<SearchUiState> = _uiState

    /**
     * Kept apart from uiState.query so collectLatest can cancel a running search when new text
     * arrives. Setting the same text again emits nothing, so it does not restart the search.
     */
    private val _queryInput = MutableStateFlow("")

    private var browseItems: List<ContentItem> = emptyList()
    /**
     * Filled by performSearch with localized copies of results, keyed by id, and cleared by
     * loadPopularContent.
     */
    private val detailedItems = mutableMapOf<String, ContentItem>()
    private val seenIds = mutableSetOf<String>()

    /** The browse catalogs (CatalogLoadCoroutine), each paged on by its index: the items it gave so far, and those that gave none. */
    internal var addonCatalogs: List<CatalogSource> = emptyList()
    internal val catalogItemCounts = mutableMapOf<Int, Int>()
    internal val emptyCatalogIndices = mutableSetOf<Int>()

    /**
     * True only when the active profile is found and is a kids profile. It starts as false and is
     * collected eagerly.
     */
    val isAgeRestricted: StateFlow<Boolean> =
        combine(dispatchers.activeProfileIdFlow, preferences.profiles) { profileId, profiles ->
            profiles.firstOrNull { it.id == profileId }?.isKids == true
        }.distinctUntilChanged().stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // The profile currently selected in the preferences
    private val activeProfile =
        combine(dispatchers.activeProfileIdFlow, preferences.profiles) { profileId, profiles ->
            profiles.firstOrNull { it.id == profileId }
        }.filterNotNull()

    init {
        // collectLatest cancels the previous block on every new value, so even a blank query,
        // which searches nothing, stops a search still running.
        viewModelScope.launch {
            _queryInput.collectLatest { query ->
                if (query.isNotBlank()) {
                    performSearch(query)
                }
            }
        }
        viewModelScope.launch {
            // Recent searches are read once here. They are skipped when there is no user or no
            // active profile id.
            val cacheKey = buildCacheKey() ?: return@launch
            val entries = searchHistoryRepository.getRecent(cacheKey).first()
            _uiState.update { it.copy(recentSearches = entries) }
        }
        loadPopularContent()
        viewModelScope.launch {
            // Any profile-list or active-id change reruns the current query, so age limits and
            // language follow the profile.
            activeProfile.collect {
                val query = _uiState.value.query
                if (query.isNotBlank()) {
                    performSearch(query)
                }
            }
        }
    }

    internal suspend fun resolveRegion(): AgeRating? {
        // Suspends until the active id matches a profile. A null result means the search is
        // unrestricted.
        val region = activeProfile.first()
        if (region.isKids) {
            return AgeRating.fromAge(region.ageRating)
        }
        return null
    }

    private fun filterByType(items: ArrayList<MetaPreview>): List<MetaPreview> {
        return when (_uiState.value.filter) {
            SearchFilter.ALL -> items
            SearchFilter.MOVIE -> items.filter { it.type == "movie" }
            SearchFilter.SERIES -> items.filter { it.type == "series" }
            // TV covers both the "channel" and "tv" types, and ALL returns the list unchanged.
            SearchFilter.TV -> items.filter { it.type == "channel" || it.type == "tv" }
        }
    }

    private suspend fun buildCacheKey(): String? {
        // The key is user id then profile id, joined by a colon; user "u1" with profile "p2" gives
        // "u1:p2". If either part is missing, history is neither read nor written.
        val primaryProfile = addonKeyProvider.currentUserId() ?: return null
        val sourcesKey = dispatchers.activeProfileIdFlow.first() ?: return null
        return "$primaryProfile:$sourcesKey"
    }

    fun setFilter(filter: SearchFilter) {
        _uiState.update { it.copy(filter = filter) }
        // The rerun is launched directly rather than through the query flow, so later typing does
        // not cancel it.
        if (!_uiState.value.query.isBlank()) {
            viewModelScope.launch { performSearch(_uiState.value.query) }
        }
    }

    fun loadPopularContent() {
        // Everything is cleared before the load starts, so catalog paging restarts from zero.
        browseItems = emptyList()
        detailedItems.clear()
        seenIds.clear()
        catalogItemCounts.clear()
        emptyCatalogIndices.clear()
        viewModelScope.launch(block = CatalogLoadCoroutine(this))
    }

    /** The browse grid's next page (its end scrolled into view), unless one is loading or none is left. */
    fun loadMoreBrowse() {
        val state = _uiState.value
        // A page is skipped while the first load or another page is in flight, or when no catalog
        // has more.
        if (state.isLoadingBrowse || state.isLoadingMoreBrowse || !state.hasMoreBrowse) return
        viewModelScope.launch { CatalogPagingContinuation(this@SearchViewModel).run() }
    }

    /** Keeps the items that the profile's age [rating] allows (MetaLoader: "tt" ids whose certification passes). */
    internal suspend fun filterByRegion(items: List<ContentItem>, rating: AgeRating): List<ContentItem> =
        coroutineScope { MetaLoader(1, this@SearchViewModel, rating, null).runFiltered(this, items) }

    fun onQueryChange(newQuery: String) {
        // The field shows the new text at once; the search itself is started by the collector of
        // the query flow.
        _uiState.update { it.copy(query = newQuery) }
        _queryInput.value = newQuery
    }

    /** The field's clear button: an empty query, which also cancels a search still running. */
    fun clearQuery() {
        onQueryChange("")
    }

    suspend fun performSearch(locations: String) {
        _uiState.update { it.copy(isLoading = true, error = null) }
        try {
            val ageRating = resolveRegion()
            val isRestricted = ageRating != null
            // TMDB is queried only when the setting is on and the profile has no age limit.
            val includeTmdb = dispatchers.tmdbSearchEnabledFlow.first() && !isRestricted
            val addons = catalogRepository.getInstalledAddons()
            val addonResults = coroutineScope {
                // Every search catalog of every addon is queried concurrently (MetaLoader.runAddons);
                // a failed catalog adds nothing. Results stay in install order.
                MetaLoader(2, this@SearchViewModel, null, null).runAddons(this, addons, locations)
            }

            // Keep only the first result for each id
            val seen = HashSet<String>()
            val unique = ArrayList<MetaPreview>()
            for (preview in addonResults) {
                if (seen.add(preview.id)) {
                    unique.add(preview)
                }
            }
            // The type filter applies after deduplication, so a dropped duplicate cannot bring
            // back a filtered type.
            val contentItems = filterByType(unique).map { it.toContentItem() }

            val tmdbItems: List<ContentItem> = if (includeTmdb) {
                coroutineScope {
                    tmdbService.searchMulti(locations).results.filter { it.mediaType == "movie" || it.mediaType == "tv" }.map { it.toPreview(browsedIdPrefix(it.mediaType == "movie"), "movie").toContentItem() }
                }
            } else {
                emptyList()
            }
            // An add-on item whose id also comes from TMDB is dropped, so the TMDB copy wins. For
            // example, add-on "x1" and TMDB "x1" leave one "x1", placed among the TMDB items at
            // the end.
            val browseIds = tmdbItems.map { it.id }.toSet()
            val tmdbFiltered = tmdbItems.filter { item ->
                when (_uiState.value.filter) {
                    SearchFilter.ALL -> true
                    SearchFilter.MOVIE -> item.type == "movie"
                    SearchFilter.SERIES -> item.type == "series"
                    // TMDB results are only movies or TV, so the TV filter excludes all of them.
                    SearchFilter.TV -> false
                }
            }
            var results = contentItems.filter { !browseIds.contains(it.id) } + tmdbFiltered

            if (isRestricted) {
                // Cannot be null here, because isRestricted is defined as ageRating != null.
                val rating = ageRating!!
                results = coroutineScope {
                    // Items are checked concurrently. awaitAll keeps list order, and any item that
                    // fails the check becomes null and is removed.
                    results.map { item -> async { item.takeIf { imageLoader.isCertificationAllowed(item.id, rating) } } }
                        .awaitAll()
                        .filterNotNull()
                }
            }

            val key = buildCacheKey()
            if (key != null) {
                // A query is recorded only after its search has got this far without an exception.
                searchHistoryRepository.insert(SearchHistoryEntity(key, locations))
            }
            // The recent list is refreshed in its own coroutine so that publishing the results
            // does not wait for it.
            viewModelScope.launch {
                val cacheKey = buildCacheKey() ?: return@launch
                val entries = searchHistoryRepository.getRecent(cacheKey).first()
                _uiState.update { it.copy(recentSearches = entries) }
            }
            // Results appear before localization; localizedTitles is reset so that titles from an
            // earlier search do not carry over.
            _uiState.update { it.copy(results = results, isLoading = false, localizedTitles = emptyMap()) }

            val profileId = dispatchers.activeProfileIdFlow.first()
            val profile = preferences.profiles.first().firstOrNull { it.id == profileId }
            // Without a matching profile, the language falls back to "en" before normalization.
            val tmdbLanguage = ActiveProfileLanguage.normalizeTmdbLanguage(profile?.languageCode ?: "en")
            results.filter { it.id.startsWith("tt") }.forEach { item ->
                viewModelScope.launch {
                    // A null fetch leaves the item as it is. Missing title or description fields,
                    // and an empty genre list, keep the item's own values.
                    val details = settingsRepository.fetchDetails(item.id, tmdbLanguage)?.let { o -> item.copy(name = o.title ?: item.name, description = o.description ?: item.description, genres = o.genres.ifEmpty { item.genres }) } ?: return@launch
                    detailedItems[item.id] = details
                    // Only an entry with the same id in the current results is replaced, so
                    // results from a newer search are left alone unless they share the id.
                    _uiState.update { state ->
                        state.copy(results = state.results.map { existing -> if (existing.id == item.id) details else existing })
                    }
                }
            }
        } catch (cause: kotlinx.coroutines.CancellationException) {
            // Rethrown so that a search cancelled by new input is not reported as an error.
            throw cause
        } catch (cause: java.lang.Exception) {
            // Other failures end loading and show the message, and the previous results stay as
            // they were.
            _uiState.update { it.copy(isLoading = false, error = cause.message) }
        }
    }
}

/** A browse catalog of an add-on: its base URL, type and id. */
data class CatalogSource(val baseUrl: String, val type: String, val catalogId: String)
