/*
 * Builds the movie and series home rows for the active profile. Cached rows are shown first. Then,
 * unless a fresh refresh stamp exists for the same settings, every row is refetched from the
 * discovery service at the same time. contentSettings drives loadAll, which fills two slot maps
 * and the two "new" rows; each emit call turns those into the public StateFlows, and each
 * successful load writes its items back through saveHomeRow. Results become ContentItems keyed by
 * IMDb id, with per-id caches shared by concurrent lookups. When the age filter is on, it drops
 * movies by certification and shows by their US content rating.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.core.network.model.TmdbDiscoverItem
import com.norteren.doevstream.core.ui.model.ContentItem
import com.norteren.doevstream.tablet.ui.profile.ActiveProfileLanguage

import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Row state lives in this instance and is filled through loadAll, which the init block calls for
 * each new settings pair.
 */
class MoviesShowsProvider(
    private val tmdbService: TmdbService,
    private val repository: AppPreferences,
    profileRepository: WatchProfileRepository,
    private val cacheWriter: CatalogRepository,
    private val apiConfig: CertificationRepository
) : ViewModel() {

    /**
     * Uses the default locale's country, falling back to "US" when it is blank, so a locale with
     * no country yields "US". This value, not the region argument, is the second argument to both
     * provider discover calls.
     */
    private val countryCode: String =
        java.util.Locale.getDefault().country.takeIf { !it.isNullOrBlank() } ?: "US"

    /**
     * Only emitMovieRows writes this, and it replaces the whole list each time, so collectors
     * always receive a new list.
     */
    private val movieRowsState = MutableStateFlow<List<ContentRow>>(emptyList())
    val movieRowsFlow: StateFlow<List<ContentRow>> = movieRowsState.asStateFlow()

    /**
     * Series counterpart of movieRowsState, written only by emitShowRows.
     */
    private val showRowsState = MutableStateFlow<List<ContentRow>>(emptyList())
    val showRowsFlow: StateFlow<List<ContentRow>> = showRowsState.asStateFlow()

    /**
     * Set true at the start of loadAll when no cached provider row was found, and cleared once
     * loadAll reaches one of its return paths.
     */
    private val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    companion object {
        private const val TAG = "MoviesShowsProviderVM"

        // Returns null for an empty list. In loadAll that null clears the row; in loadNewMovies it
        // leaves the previous row untouched.
        fun buildNewMoviesRow(movies: List<ContentItem>): ContentRow? =
            movies.takeIf { it.isNotEmpty() }?.let {
                ContentRow(
                    title = "New Movies",
                    type  = "movie",
                    id    = "new_movies",
                    items = it
                )
            }

        // Same empty-to-null rule as buildNewMoviesRow, applied to the series list.
        fun buildNewShowsRow(shows: List<ContentItem>): ContentRow? =
            shows.takeIf { it.isNotEmpty() }?.let {
                ContentRow(
                    title = "New TV Shows",
                    type  = "series",
                    id    = "new_shows",
                    items = it
                )
            }
    }

    /**
     * Maps a TMDB id to its IMDb id, with an empty string meaning none was found. Concurrent
     * conversions share it, hence the concurrent map, and loadAll clears it at its start.
     */
    private val movieImdbIdCache = ConcurrentHashMap<Int, String>()
    private val showImdbIdCache  = ConcurrentHashMap<Int, String>()
    /**
     * Holds the US content rating per show id, empty when the show has none. loadAll does not
     * clear it, so ratings persist for the life of the instance.
     */
    private val showRatingCache  = ConcurrentHashMap<Int, String>()

    // Limits how many content-rating requests run at the same time.
    private val fetchMutex = Semaphore(10)

    /**
     * Provider rows are keyed by slot: provider index i owns slot 2i for its Top 10 row and 2i+1
     * for its regular row. Loads finish in any order, so the emit calls read slots by number
     * rather than by insertion order.
     */
    private val movieRowsById = ConcurrentHashMap<Int, ContentRow>()
    private val showRowsById  = ConcurrentHashMap<Int, ContentRow>()
    /**
     * Two slots per provider; with 3 providers, slots 0 through 5 are scanned.
     */
    private val rowCount      = ProviderList.size * 2
    /**
     * Written by loadAll and the new-row loaders and read by the emit calls; volatile makes each
     * write visible to whichever thread reads next.
     */
    @Volatile private var newMoviesRow: ContentRow? = null
    @Volatile private var newShowsRow: ContentRow? = null

    /**
     * Pairs the active profile's normalized TMDB language with the profile itself. The language
     * falls back to "en" before normalizing, and the value is null when no profile matches the
     * active id. distinctUntilChanged drops repeats of an equal pair, and Eagerly starts
     * collecting at construction so the initial null is replaced as soon as both sources emit.
     */
    val contentSettings = combine(repository.activeProfileIdFlow, profileRepository.profiles) { profileId, profiles -> profiles.firstOrNull { it.id == profileId }?.let { ActiveProfileLanguage.normalizeTmdbLanguage(it.languageCode ?: "en") to it } }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // Reloads the rows whenever the settings or the active profile change.
        viewModelScope.launch {
            // collectLatest cancels a running loadAll when the settings or profile change, so rows
            // from an old configuration stop loading.
            // The region is the device's country; a kids profile turns the age filter on at its band.
            contentSettings.filterNotNull().collectLatest { (language, profile) ->
                loadAll(countryCode, profile.isKids, profile.kidsBand, language)
            }
        }
    }

    // Changes whenever the provider list changes, so a new list forces a refetch.
    private val providerFingerprint: String =
        ProviderList.joinToString(",") { "${it.id}:${it.watchProviderIds}" }.hashCode().toUInt().toString(16)

    /**
     * Publishes provider rows in slot order with the New Movies row last, skipping empty slots.
     * With slots 0 and 3 filled and a new row present, the list is slot 0, slot 3, New Movies.
     */
    private fun emitMovieRows() {
        val fixed    = listOfNotNull(newMoviesRow)
        val provider = (0 until rowCount).mapNotNull { movieRowsById[it] }
        movieRowsState.value = provider + fixed
    }

    /**
     * Series version of emitMovieRows, reading showRowsById and newShowsRow.
     */
    private fun emitShowRows() {
        val fixed    = listOfNotNull(newShowsRow)
        val provider = (0 until rowCount).mapNotNull { showRowsById[it] }
        showRowsState.value = provider + fixed
    }

    /**
     * Returns the list unchanged when the filter is off. Otherwise it drops items whose
     * certification the age rating does not allow, keeping the original order.
     */
    private suspend fun withOptionalDetails(items: List<ContentItem>, enricherEnabled: Boolean, selectedAgeRating: AgeRating): List<ContentItem> { if (!enricherEnabled) return items; return coroutineScope { items.fetchContentDetails(selectedAgeRating) } }

    // Keeps the items whose certification fits the age rating; the checks run concurrently in order.
    private suspend fun List<ContentItem>.fetchContentDetails(selectedAgeRating: AgeRating): List<ContentItem> = coroutineScope {
        // awaitAll keeps the order of the async calls, so the surviving items stay in input order;
        // one failing certification check fails the whole call.
        map { item -> async { item.takeIf { apiConfig.isCertificationAllowed(item.id, selectedAgeRating) } } }.awaitAll().filterNotNull()
    }

    /**
     * Order matters here. Caches and slots are cleared, cached rows are loaded and emitted, and
     * then the TTL check chooses between returning early and the network path.
     */
    suspend fun loadAll(region: String, enricherEnabled: Boolean, selectedAgeRating: AgeRating, language: String): Unit {
        // Clearing the IMDb id caches means ids that an earlier run found missing are looked up
        // again.
        movieImdbIdCache.clear()
        showImdbIdCache.clear()
        // Emptying the slots first stops rows from the previous settings showing under new ones. A
        // slot with no cached row stays empty until its network load fills it.
        movieRowsById.clear()
        showRowsById.clear()

        // Fill the rows from the local cache before deciding whether to hit the network.
        newMoviesRow = cacheWriter.getHomeRow(CacheKey.forCatalog(region, enricherEnabled, selectedAgeRating, language))
            ?.let { buildNewMoviesRow(withOptionalDetails(it, enricherEnabled, selectedAgeRating)) }
        // Cached series lists go straight into the row; unlike the movie lists, they are not
        // passed through withOptionalDetails here.
        newShowsRow = cacheWriter.getHomeRow(CacheKey.forNewShows(region, enricherEnabled, selectedAgeRating, language))
            ?.let { buildNewShowsRow(it) }
        ProviderList.forEachIndexed { index, provider ->
            val top10Position   = index * 2
            val regularPosition = top10Position + 1
            // Cached provider rows land in the same slots the network loads use, so a later
            // network result replaces a cached row in place.
            cacheWriter.getHomeRow(CacheKey.forHomeMovieRow(provider.id, "top10", region, enricherEnabled, selectedAgeRating, language))?.let {
                movieRowsById[top10Position] = ContentRow(
                    title = "${provider.name} Top 10",
                    type  = "movie",
                    items = withOptionalDetails(it, enricherEnabled, selectedAgeRating)
                )
            }
            cacheWriter.getHomeRow(CacheKey.forHomeMovieRow(provider.id, "regular", region, enricherEnabled, selectedAgeRating, language))?.let {
                movieRowsById[regularPosition] = ContentRow(
                    title = provider.name,
                    type  = "movie",
                    items = withOptionalDetails(it, enricherEnabled, selectedAgeRating)
                )
            }
            // Cached series rows are not re-filtered by age rating here.
            cacheWriter.getHomeRow(CacheKey.forHomeShowRow(provider.id, "top10", region, enricherEnabled, selectedAgeRating, language))?.let {
                showRowsById[top10Position] = ContentRow(
                    title = "${provider.name} Top 10",
                    type  = "series",
                    items = it
                )
            }
            cacheWriter.getHomeRow(CacheKey.forHomeShowRow(provider.id, "regular", region, enricherEnabled, selectedAgeRating, language))?.let {
                showRowsById[regularPosition] = ContentRow(
                    title = provider.name,
                    type  = "series",
                    items = it
                )
            }
        }
        // Emits once after all cached rows are in, so the screen gets one list rather than one per
        // cache read.
        emitMovieRows()
        emitShowRows()

        // Only provider rows count. Cached New Movies or New TV Shows rows on their own leave
        // hasCache false and turn the loading state on.
        val hasCache = !(movieRowsById.isEmpty() && showRowsById.isEmpty())
        loadingState.value = !hasCache

        // The key ignores the age rating when the filter is off, so all unfiltered settings share
        // one stamp. For example, language "en", region "US" and the filter off give
        // "en|US|adult|<fingerprint>|new2".
        val ratingKey  = if (enricherEnabled) selectedAgeRating.name else "adult"
        val refreshKey = "$language|$region|$ratingKey|$providerFingerprint|new2"

        // Global TTL guard.
        //
        // 86,400,000 ms = 24 hours.
        val cacheTtlMs = 24 * 60 * 60 * 1_000L
        val lastRefresh = repository.getLastRefresh(refreshKey)
        // This is the elapsed time since the stamp. A stamp three hours old gives 10,800,000,
        // which is under the 24-hour limit, so the network is skipped if cached rows exist.
        val cacheAge  = System.currentTimeMillis() - lastRefresh

        // Skip the network only when cached rows exist and the last stamp is fresh enough.
        if (hasCache && cacheAge < cacheTtlMs) {
            LogRedactor.logDebug(TAG, "loadAll: cache is ${cacheAge}ms old (< ${cacheTtlMs}ms) — skipping network")
            loadingState.value = false
            // On this early-return path, only a missing New Movies row is fetched. Its Boolean
            // result is ignored and no stamp is written.
            if (newMoviesRow == null) loadNewMovies(region, enricherEnabled, selectedAgeRating, language)
            return
        }

        // Network path.
        LogRedactor.logDebug(TAG, "loadAll: refreshing (hasCache=$hasCache, age=${cacheAge}ms)")

        // coroutineScope waits for every load. Each load catches its own non-cancellation errors
        // and returns false, so one failed row does not cancel the others.
        val results = coroutineScope {
            val loads = ArrayList<Deferred<Boolean>>()
            // Each load emits its own row as soon as it finishes, so rows appear one by one while
            // the rest are still loading.
            loads += async { loadNewMovies(region, enricherEnabled, selectedAgeRating, language) }
            loads += async { loadNewShows(region, enricherEnabled, selectedAgeRating, language) }
            ProviderList.forEachIndexed { index, provider ->
                val top10Position   = index * 2
                val regularPosition = top10Position + 1
                // Top 10 rows use popularity order capped at 10 items; regular rows put the newest
                // release first and are capped at 20.
                loads += async { loadMovieRow(provider, top10Position, "popularity.desc", 10, "${provider.name} Top 10", region, enricherEnabled, selectedAgeRating, language) }
                loads += async { loadMovieRow(provider, regularPosition, "primary_release_date.desc", 20, provider.name, region, enricherEnabled, selectedAgeRating, language) }
                // Series rows mirror the movie rows, except that regular rows sort by first air
                // date.
                loads += async { loadShowRow(provider, top10Position, "popularity.desc", 10, "${provider.name} Top 10", region, enricherEnabled, selectedAgeRating, language) }
                loads += async { loadShowRow(provider, regularPosition, "first_air_date.desc", 20, provider.name, region, enricherEnabled, selectedAgeRating, language) }
            }
            loads.awaitAll()
        }
        // The clock is stamped only if every load returned true, so any failed row makes the next
        // call refetch everything, even within 24 hours.
        if (results.isEmpty() || results.all { it }) {
            repository.setLastRefresh(refreshKey, System.currentTimeMillis())
            LogRedactor.logDebug(TAG, "loadAll: complete - refresh clock stamped")
        } else {
            LogRedactor.logWarning(TAG, "loadAll: ${results.count { !it }} provider loads failed - clock not stamped, next open refetches")
        }
        // Cleared here for both the stamped and the unstamped outcome.
        loadingState.value = false
    }

    /**
     * Fetches page 1 of flatrate titles for the provider and keeps the first limit results. It
     * converts and filters them, then stores, caches and emits the row. Returns true on success or
     * an empty result, and false when any step throws anything other than cancellation.
     */
    private suspend fun loadMovieRow(provider: ProviderEntry, position: Int, sortBy: String, limit: Int, title: String, region: String, enricherEnabled: Boolean, selectedAgeRating: AgeRating, language: String): Boolean {
        return try {
            // The certification country and value are passed only when the filter is on; otherwise
            // both are null.
            val response = tmdbService.discoverMovies(
                provider.watchProviderIds,
                countryCode,
                sortBy,
                "flatrate",
                1,
                region,
                "US".takeIf { enricherEnabled },
                selectedAgeRating.certification.takeIf { enricherEnabled }
            )
            val rawItems = coroutineScope {
                // Results with no IMDb id or no title become null and are dropped. A single
                // failing id lookup throws and fails the whole row.
                response.results.take(limit).map { async { it.toMovieContentItem() } }.awaitAll().filterNotNull()
            }
            val items = withOptionalDetails(rawItems, enricherEnabled, selectedAgeRating)
            // Returning early keeps any row loaded from the cache for this slot, and nothing is
            // saved.
            if (items.isEmpty()) return true          // empty row is not a failure

            movieRowsById[position] = ContentRow(
                title = title,
                type  = "movie",
                items = items
            )
            // Even positions are Top 10 slots and odd ones are regular, so position 4 saves under
            // "top10" and position 5 under "regular", matching the keys loadAll reads.
            cacheWriter.saveHomeRow(CacheKey.forHomeMovieRow(provider.id, if (position % 2 == 0) "top10" else "regular", region, enricherEnabled, selectedAgeRating, language), items)
            emitMovieRows()
            true
        } catch (e: Exception) {
            // Rethrowing cancellation lets collectLatest stop this load when the settings change,
            // rather than the load being counted as a failed row.
            if (e is CancellationException) throw e
            LogRedactor.logWarning(TAG, "loadMovieRow failed for provider=${provider.name} position=$position: ${e.message}")
            false
        }
    }

    /**
     * Builds the New Movies row from now-playing movies already released by today, filtered by age
     * when the filter is on, then stores, caches and emits it.
     */
    private suspend fun loadNewMovies(region: String, enricherEnabled: Boolean, selectedAgeRating: AgeRating, language: String): Boolean {
        return try {
            // Locale.US keeps the digits ASCII, so the string compares correctly with the
            // service's yyyy-MM-dd dates.
            val today    = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())
            val candidates: List<TmdbDiscoverItem> = coroutineScope { tmdbService.getNowPlayingMovies(region).results }
            val released: List<ContentItem> = coroutineScope {
                // Zero-padded dates of the same width sort lexicographically in date order, so <=
                // means released on or before today. Movies with no release date are dropped.
                candidates.filter { it.releaseDate?.let { date -> date <= today } == true }
                    .map { async { it.toMovieContentItem() } }
                    .awaitAll()
                    .filterNotNull()
            }
            val allItems: List<ContentItem> = withOptionalDetails(released, enricherEnabled, selectedAgeRating)
            buildNewMoviesRow(allItems)?.let { row ->
                newMoviesRow = row
                // Saved under the same forCatalog key that loadAll reads at its start for the New
                // Movies row.
                cacheWriter.saveHomeRow(CacheKey.forCatalog(region, enricherEnabled, selectedAgeRating, language), allItems)
                emitMovieRows()
                true
            } ?: true   // nothing to show is valid, not a failure
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            LogRedactor.logWarning(TAG, "New Movies load failed: ${e.message}")
            false
        }
    }

    /**
     * Builds the New TV Shows row from shows discovered for today's date and the region. When the
     * filter is on, the US rating check runs before conversion.
     */
    private suspend fun loadNewShows(region: String, enricherEnabled: Boolean, selectedAgeRating: AgeRating, language: String): Boolean {
        return try {
            val today2   = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())
            val results: List<TmdbDiscoverItem> = if (enricherEnabled) {
                coroutineScope { tmdbService.discoverNewShows(today2, region = region).results }
            } else {
                tmdbService.discoverNewShows(today2, region = region).results
            }
            // Drops shows missing a poster, a name or a first air date before any per-show lookup
            // is made.
            val candidates = results.filter { it.posterPath != null && it.name != null && !it.firstAirDate.isNullOrBlank() }
            // With the filter on, up to 80 candidates go into the rating check instead of 20. If
            // 50 of those 80 pass, at most 50 reach conversion.
            var shows = candidates.take(if (enricherEnabled) 80 else 20)
            // Filtering before conversion means rejected shows cost no IMDb id lookup.
            if (enricherEnabled) shows = allowedShows(shows, selectedAgeRating)
            val allShows: List<ContentItem> = coroutineScope {
                shows.map { async { it.toShowContentItem() } }.awaitAll().filterNotNull()
            }
            buildNewShowsRow(allShows)?.let { row ->
                newShowsRow = row
                cacheWriter.saveHomeRow(CacheKey.forNewShows(region, enricherEnabled, selectedAgeRating, language), allShows)
                emitShowRows()
                true
            } ?: true
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            LogRedactor.logWarning(TAG, "New TV Shows load failed: ${e.message}")
            false
        }
    }

    /**
     * Series counterpart of loadMovieRow. The provider call takes no certification arguments, so
     * the age filter runs afterwards on each show's US content rating.
     */
    private suspend fun loadShowRow(provider: ProviderEntry, position: Int, sortBy: String, limit: Int, title: String, region: String, enricherEnabled: Boolean, selectedAgeRating: AgeRating, language: String): Boolean {
        return try {
            val response = tmdbService.discoverShows(
                provider.watchProviderIds,
                countryCode,
                sortBy,
                "flatrate",
                1,
                region
            )
            // The limit applies before filtering, so a Top 10 row with the filter on can hold
            // fewer than 10 shows.
            var shows = response.results.take(limit)
            if (enricherEnabled) shows = allowedShows(shows, selectedAgeRating)
            val items = coroutineScope {
                shows.map { async { it.toShowContentItem() } }.awaitAll().filterNotNull()
            }
            // As with movies, an empty result keeps any cached row for this slot and counts as
            // success.
            if (items.isEmpty()) return true

            showRowsById[position] = ContentRow(
                title = title,
                type  = "series",
                items = items
            )
            // Uses the same mapping from position parity to row kind as loadMovieRow.
            cacheWriter.saveHomeRow(CacheKey.forHomeShowRow(provider.id, if (position % 2 == 0) "top10" else "regular", region, enricherEnabled, selectedAgeRating, language), items)
            emitShowRows()
            true
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            LogRedactor.logWarning(TAG, "loadShowRow failed for provider=${provider.name} position=$position: ${e.message}")
            false
        }
    }

    // Keeps only the shows whose US content rating fits the selected age rating.
    private suspend fun allowedShows(shows: List<TmdbDiscoverItem>, selectedAgeRating: AgeRating): List<TmdbDiscoverItem> = coroutineScope {
        // Shows without a US rating reach allows with null; that call alone decides whether they
        // are kept.
        shows.map { show -> async { show to fetchShowContentRating(show.id) } }
            .awaitAll()
            .filter { (_, rating) -> selectedAgeRating.allows(rating) }
            .map { it.first }
    }

    private suspend fun fetchMovieImdbId(tmdbId: Int): String? {
        // An empty string marks a lookup that found no IMDb id. It is not retried until loadAll
        // clears the cache; a failed lookup is not cached and fails the row load.
        movieImdbIdCache[tmdbId]?.let { return it.ifEmpty { null } }
        return try {
            val imdbId = tmdbService.getMovieExternalIds(tmdbId).imdbId ?: ""
            movieImdbIdCache[tmdbId] = imdbId
            imdbId.ifEmpty { null }
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Returns null, so callers drop the item, when no IMDb id exists or the result has neither a
     * title nor a name. The id lookup runs first, so it is made even for results without a title.
     */
    suspend fun TmdbDiscoverItem.toMovieContentItem(): ContentItem? {
        val imdbId = fetchMovieImdbId(id) ?: return null
        val movieTitle = title ?: name ?: return null
        // The IMDb id becomes the item id. A positive vote average is formatted to one decimal in
        // Locale.ROOT, so 7.84 becomes "7.8", and the year is the first four characters of the
        // release date.
        return ContentItem(
            id          = imdbId,
            type        = "movie",
            name        = movieTitle,
            poster      = posterPath?.let { "https://image.tmdb.org/t/p/w500$it" },
            background  = backdropPath?.let { "https://image.tmdb.org/t/p/original$it" },
            description = overview,
            year        = releaseDate?.take(4),
            imdbRating  = if (voteAverage > 0) "%.1f".format(Locale.ROOT, voteAverage) else null
        )
    }

    /**
     * Takes the first US entry from the show's content ratings; "" marks a show with no US rating
     * and is returned as null. The cache check runs before a permit is taken, so cached ids never
     * wait on the semaphore.
     */
    private suspend fun fetchShowContentRating(tmdbId: Int): String? {
        showRatingCache[tmdbId]?.let { return it.ifEmpty { null } }
        return try {
            fetchMutex.withPermit {
                val us = tmdbService.getTvContentRatings(tmdbId).results
                    .firstOrNull { it.country == "US" }
                val rating = us?.rating ?: ""
                showRatingCache[tmdbId] = rating
                rating.ifEmpty { null }
            }
        } catch (e: Exception) { throw e }
    }

    /**
     * Follows the same caching rule as fetchMovieImdbId, using the series external-id call and its
     * own cache.
     */
    private suspend fun fetchShowImdbId(tmdbId: Int): String? {
        showImdbIdCache[tmdbId]?.let { return it.ifEmpty { null } }
        return try {
            val imdbId = tmdbService.getTvExternalIds(tmdbId).imdbId ?: ""
            showImdbIdCache[tmdbId] = imdbId
            imdbId.ifEmpty { null }
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Mirrors toMovieContentItem, but prefers the name over the title and takes the year from the
     * first air date, falling back to the release date.
     */
    suspend fun TmdbDiscoverItem.toShowContentItem(): ContentItem? {
        val imdbId    = fetchShowImdbId(id) ?: return null
        val showTitle = name ?: title ?: return null
        return ContentItem(
            id          = imdbId,
            type        = "series",
            name        = showTitle,
            poster      = posterPath?.let { "https://image.tmdb.org/t/p/w500$it" },
            background  = backdropPath?.let { "https://image.tmdb.org/t/p/original$it" },
            description = overview,
            year        = (firstAirDate ?: releaseDate)?.take(4),
            imdbRating  = if (voteAverage > 0) "%.1f".format(Locale.ROOT, voteAverage) else null
        )
    }

}
