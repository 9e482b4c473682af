/*
 * Keeps the search screen's state in one StateFlow. A typed query reaches a collector that cancels
 * the previous search and starts a new one, while a filter change reruns the current query in its
 * own job. Each search reads the active profile, queries the installed add-ons at once and drops
 * duplicate ids and wrong types. For kids profiles it also filters by certification, then
 * publishes the list and adds localized titles as they arrive.
 */
package com.norteren.doevstream.tablet.ui.search

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.core.network.model.MetaPreview
import com.norteren.doevstream.core.ui.model.ContentItem
import com.norteren.doevstream.tablet.ui.profile.ActiveProfileLanguage
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AgeRating
import unnamed.AppPreferences
import unnamed.toContentItem
import unnamed.CertificationRepository
import unnamed.PrimaryFetcher
import unnamed.SearchFilter
import unnamed.SearchUiState
import unnamed.TmdbDetailsLoader
import unnamed.WatchProfileRepository

/**
 * The TV search screen's view model: searches the active profile's add-ons as the query changes,
 * keeps the first result of each id, applies the type filter and the profile's age limit, and
 * looks up TMDB's localized titles of the IMDb ids found.
 */
class TvSearchViewModel(
    private val appContext: Context,
    private val stremioAddonService: StremioAddonService,
    private val profileScopedAddons: PrimaryFetcher,
    private val gson: Gson,
    private val contentLocalizationRepository: TmdbDetailsLoader,
    private val appPreferences: AppPreferences,
    private val watchProfileRepository: WatchProfileRepository,
    private val tmdbService: TmdbService,
    private val contentRatingRepository: CertificationRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(SearchUiState())
    val uiState: StateFlow<SearchUiState> = _uiState.asStateFlow()

    /**
     * The query as the search collector sees it; since it is a StateFlow, setting the same text
     * again does not start a new search.
     */
    private val queryInput = MutableStateFlow("")

    /**
     * The search started by setFilter, kept so a later filter or query change can cancel it.
     */
    private var filterSearchJob: Job? = null

    init {
        viewModelScope.launch {
            // A newer query cancels the search still running; a blank one only clears the results.
            queryInput.collectLatest { query ->
                if (query.isBlank()) {
                    _uiState.update { it.copy(results = emptyList(), isLoading = false, error = null) }
                } else {
                    performSearch(query)
                }
            }
        }
        loadPopularContent()
    }

    fun onQueryChange(query: String) {
        _uiState.update { it.copy(query = query) }
        // A different query cancels a filter-started search, whose results would otherwise arrive
        // for the old query. The collector cancels its own search through collectLatest.
        if (query != queryInput.value) filterSearchJob?.cancel()
        queryInput.value = query
    }

    fun setFilter(filter: SearchFilter) {
        _uiState.update { it.copy(filter = filter) }
        val query = _uiState.value.query
        filterSearchJob?.cancel()
        // The query itself has not changed, so the collector would not fire, and the search is run
        // directly instead. A blank query leaves the current results as they are.
        if (query.isNotBlank()) filterSearchJob = viewModelScope.launch { performSearch(query) }
    }

    /** The browse grid shown before a query: the first pages of the add-ons' plain catalogs. */
    fun loadPopularContent() {
        _uiState.update { it.copy(isLoadingBrowse = true) }
        viewModelScope.launch {
            // Any failure leaves an empty grid rather than an error, and hasMoreBrowse is always
            // set false.
            val items = runCatching {
                stremioAddonService.getPopular(profileScopedAddons.getInstalledAddons(), emptySet()).map { it.toContentItem() }
            }.getOrDefault(emptyList())
            _uiState.update { it.copy(browseItems = items, isLoadingBrowse = false, hasMoreBrowse = false) }
        }
    }

    private suspend fun performSearch(query: String) {
        _uiState.update { it.copy(isLoading = true, error = null) }
        try {
            val profileId = appPreferences.activeProfileIdFlow.first()
            val profile = watchProfileRepository.profiles.first().firstOrNull { it.id == profileId }
            // Only a kids profile gets an age limit; a missing or adult profile searches
            // unfiltered.
            val ageRating = if (profile?.isKids == true) AgeRating.fromAge(profile.ageRating) else null
            val addons = profileScopedAddons.getInstalledAddons()
            val found = coroutineScope {
                // The add-ons are searched in parallel, and one that fails adds no results instead
                // of failing the whole search. awaitAll keeps the add-on order, which the
                // duplicate rule below relies on.
                addons.map { addon -> async { runCatching { stremioAddonService.search(addon, query) }.getOrDefault(emptyList()) } }
                    .awaitAll().flatten()
            }
            // The first add-on in list order wins for a duplicate id.
            val seen = HashSet<String>()
            // seen.add is true only the first time an id is seen. For example, results A:tt1,
            // B:tt1, B:tt2 keep A's tt1 and B's tt2. The type filter reads whatever filter is
            // current at this moment.
            var results = found.filter { seen.add(it.id) }.filter { matches(it) }.map { it.toContentItem() }
            if (ageRating != null) {
                results = coroutineScope {
                    // The certification checks run in parallel, one per item; awaitAll keeps the
                    // order and filterNotNull drops the refused items.
                    results.map { item -> async { item.takeIf { contentRatingRepository.isCertificationAllowed(item.id, ageRating) } } }
                        .awaitAll().filterNotNull()
                }
            }
            // Titles from the previous search are cleared before the new ones are fetched.
            _uiState.update { it.copy(results = results, isLoading = false, localizedTitles = emptyMap()) }
            localize(results, ActiveProfileLanguage.normalizeTmdbLanguage(profile?.languageCode ?: "en"))
        } catch (cause: Exception) {
            // Cancellation is rethrown so that collectLatest and filterSearchJob.cancel stop the
            // search instead of it ending as an error.
            if (cause is kotlinx.coroutines.CancellationException) throw cause
            _uiState.update { it.copy(isLoading = false, error = cause.message) }
        }
    }

    private fun matches(preview: MetaPreview): Boolean = when (_uiState.value.filter) {
        SearchFilter.ALL -> true
        SearchFilter.MOVIE -> preview.type == "movie"
        SearchFilter.SERIES -> preview.type == "series"
        SearchFilter.TV -> preview.type == "channel" || preview.type == "tv"
    }

    /** Adds TMDB's title in [language] of each IMDb id to localizedTitles as it arrives. */
    private fun localize(items: List<ContentItem>, language: String) {
        // Only ids starting with tt are looked up, each in its own job. A null result adds
        // nothing, and each title is merged into the latest map.
        items.filter { it.id.startsWith("tt") }.forEach { item ->
            viewModelScope.launch {
                val title = contentLocalizationRepository.fetchDetails(item.id, language)?.title ?: return@launch
                _uiState.update { it.copy(localizedTitles = it.localizedTitles + (item.id to title)) }
            }
        }
    }
}
