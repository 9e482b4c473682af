package unnamed

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.core.network.api.TraktService
import com.norteren.doevstream.core.network.model.TmdbDiscoverItem
import com.norteren.doevstream.core.network.model.TraktProgressEpisode
import com.norteren.doevstream.core.network.model.TraktShowProgressResponse
import com.norteren.doevstream.core.ui.model.ContentItem
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import java.util.concurrent.ConcurrentHashMap

class HomeViewModel(
    private val appContext: Context,
    private val tmdbService: TmdbService,
    private val traktService: TraktService,
    private val settingsRepository: SettingsRepository,
) : BaseViewModel() {
    private val cacheTtlMillis = 0
    private var lastSyncSucceeded = false
    private var lastBuildTime = 0L

    private val cacheMutex = Mutex()
    private val bulkMutex = Mutex()
    private val requestScope = Semaphore(8)

    // Bulk watched progress cache — key is show IMDb ID (e.g. "tt0944947").
    private val cache = LinkedHashMap<String, CachedProgress>()

    suspend fun fetchBulkProgress() {
        // This lock serializes bulk fetches, so a concurrent caller waits here and then rechecks
        // lastBuildTime instead of fetching again.
        bulkMutex.withLock {
            val elapsed = System.currentTimeMillis() - lastBuildTime
            if (elapsed < cacheTtlMillis) {
                Log.d(
                    "HomeViewModel",
                    LogRedactor.redact("bulkProgress: ${elapsed}ms old — skipping /sync/progress/watched"),
                )
                return
            }

            val result = runCatching {
                var page = 1
                var totalFetched = 0
                while (true) {
                    val response = traktService.getSyncProgressWatched(page = page, limit = 250)
                    if (response.isEmpty()) break
                    val now = System.currentTimeMillis()
                    cacheMutex.withLock {
                        response.forEach { item ->
                            val imdb = item.show.ids.imdb ?: return@forEach
                            cache[imdb] = CachedProgress(item.progress, now)
                        }
                    }
                    totalFetched += response.size
                    if (response.size < 250) break
                    page++
                }
                Log.d(
                    "HomeViewModel",
                    LogRedactor.redact("bulkProgress: fetched $totalFetched shows across $page page(s)"),
                )
            }
            result.onFailure {
                Log.w(
                    "HomeViewModel",
                    LogRedactor.redact("bulkProgress: /sync/progress/watched failed: ${it.message}"),
                )
            }

            // A 429 still stamps lastBuildTime so the next bulk fetch waits out the TTL, but
            // lastSyncSucceeded stays false, so per-show requests are skipped until a later bulk
            // fetch succeeds.
            val isRateLimit = result.exceptionOrNull()
                ?.let { it is retrofit2.HttpException && (it as? retrofit2.HttpException)?.code() == 429 } == true
            if (result.isSuccess || isRateLimit) {
                lastBuildTime = System.currentTimeMillis()
            }
            lastSyncSucceeded = result.isSuccess
        }
    }

    fun refreshShowProgress(showId: String) {
        viewModelScope.launch {
            val updated = getShowProgress(showId) ?: return@launch

            // update can rerun this lambda if the state changes concurrently, so it only maps the
            // list and has no side effects.
            _continueWatchingShows.update { currentShows ->
                currentShows.map { item ->
                    if (item.id != showId) return@map item

                    val apiProg = updated.next_episode
                    val normalized = when {
                        apiProg == null -> null
                        // Numbers of 1000 and up hold season and episode packed together, e.g.
                        // 2005 becomes season 2, episode 5.
                        apiProg.number >= 1000 -> {
                            val s = apiProg.number / 1000
                            val e = apiProg.number % 1000
                            TraktProgressEpisode(title = apiProg.title, season = s, number = e)
                        }
                        else -> apiProg
                    }

                    item.copy(nextEpisode = normalized)
                }
            }
        }
    }

    private suspend fun <T> collectPages(
        pageSize: Int,
        fetchPage: suspend (page: Int, size: Int) -> List<T>,
    ): List<T> {
        val out = mutableListOf<T>()
        var page = 1
        while (true) {
            val batch = fetchPage(page, pageSize)
            out.addAll(batch)
            // A short batch ends the loop, and an empty batch counts as short.
            if (batch.size < pageSize) break
            page++
        }
        return out
    }

    private suspend fun fetchKidsDiscover(
        row: CatalogRowConfig,
        ageRating: AgeRating,
        mutex: Semaphore,
    ): List<ContentItem> {
        val items = mutableListOf<TmdbDiscoverItem>()
        repeat(2) { pageIdx ->
            val response = if (row.type == "movie") {
                tmdbService.discoverKidsMovies(
                    certificationLte = ageRating.maxCertification,
                    withGenres = row.genre,
                    certificationCountry = "US",
                    sortBy = "popularity.desc",
                    minVoteCount = 100,
                    includeAdult = false,
                    page = pageIdx + 1,
                    language = settingsRepository.language.value,
                )
            } else {
                tmdbService.discoverKidsShows(
                    genreIds = row.genre ?: "",
                    sortBy = "popularity.desc",
                    minVoteCount = 50,
                    includeAdult = false,
                    page = pageIdx + 1,
                    language = settingsRepository.language.value,
                )
            }
            items.addAll(response.results)
        }
        // Items without a poster are dropped, and the two pages are deduplicated by id.
        val uniqueItems = items
            .filter { it.posterPath != null }
            .distinctBy { it.id }
        return coroutineScope {
            uniqueItems.map { item ->
                mutex.withPermit {
                    item.toContentItem(
                        type = row.type,
                        tmdbService = tmdbService,
                        contentRepository = contentRepository,
                    )
                }
            }
        }
    }

    private fun formatRelativeTime(isoDate: String): String {
        val appCtx = appContext
        return try {
            // 'T' becomes a space, and fractional seconds and a trailing 'Z' are removed, leaving
            // the "yyyy-MM-dd HH:mm:ss" shape.
            val cleaned = isoDate.replace("T", " ").substringBefore(".")
                .trimEnd('Z')
            val sdf = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
            // The cleaned text is read as UTC.
            sdf.timeZone = java.util.TimeZone.getTimeZone("UTC")
            val date = sdf.parse(cleaned) ?: return resolveString(appCtx, R.string.time_recently)
            val diff = System.currentTimeMillis() - date.time
            val min = diff / 60_000
            val hr = min / 60
            val day = hr / 24
            // Integer division rounds each unit down, e.g. 10 days gives 1 week and 45 days gives
            // 1 month. Day 1 is always "yesterday".
            when {
                min < 2 -> resolveString(appCtx, R.string.time_just_now)
                min < 60 -> resolveString(appCtx, R.string.time_min_ago, min)
                hr < 24 -> resolveString(appCtx, R.string.time_hr_ago, hr)
                day == 1L -> resolveString(appCtx, R.string.time_yesterday)
                day < 7 -> resolveString(appCtx, R.string.time_days_ago, day)
                day < 30 -> resolveString(appCtx, R.string.time_wk_ago, day / 7)
                day < 365 -> resolveString(appCtx, R.string.time_mo_ago, day / 30)
                else -> resolveString(appCtx, R.string.time_yr_ago, day / 365)
            }
        } catch (e: Exception) {
            resolveString(appCtx, R.string.time_recently)
        }
    }

    /**
     * Returns show watched progress with cache-first logic:
     * 1) Refresh the bulk progress cache if it is stale.
     * 2) If the cached entry for the show is < cacheTtlMillis old, return it (no request).
     * 3) Otherwise, if the last bulk fetch succeeded, fetch fresh data from the individual
     *    show endpoint and cache it.
     */
    suspend fun getShowProgress(showId: String): TraktShowProgressResponse? {
        fetchBulkProgress()

        // Check cache first (bulk or per-show).
        cacheMutex.withLock {
            cache[showId]?.let { cached ->
                val age = System.currentTimeMillis() - cached.savedAt
                if (age < cacheTtlMillis) {
                    return cached.progress
                }
            }
        }

        // Skip if last bulk fetch failed.
        if (!lastSyncSucceeded) return null

        // Fetch fresh data from the individual endpoint.
        return runCatching {
            // At most 8 per-show requests run at once across concurrent callers.
            requestScope.withPermit {
                val freshProgress = traktService.getShowProgressWatched(
                    id = showId,
                    hidden = "false",
                    specials = "false",
                    countSpecials = "false",
                )
                cacheMutex.withLock {
                    cache[showId] = CachedProgress(freshProgress, System.currentTimeMillis())
                }
                freshProgress
            }
        }.getOrNull()
    }

    // IMDb show IDs already queued for prefetch, per row key.
    private val prefetchedIds = ConcurrentHashMap<String, MutableSet<String>>()

    private fun prefetchImdbShows(rowSlug: String, row: ArrayList<ContentItem>) {
        // add() returns false for an ID already queued under this row, so each IMDb ID launches at
        // most one resolve per row key.
        val alreadyQueued = prefetchedIds.getOrPut(rowSlug) { ConcurrentHashMap.newKeySet() }
        row
            .distinctBy { it.id }
            .filter { it.id.startsWith("tt") && alreadyQueued.add(it.id) }
            .forEach { item ->
                viewModelScope.launch {
                    resolveTraktToImdb(item.id, item.type)
                }
            }
    }

}
