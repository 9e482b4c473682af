package unnamed

import android.content.Context
import android.util.Log
import com.norteren.doevstream.R
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.database.entity.MyListEntity
import com.norteren.doevstream.core.database.entity.WatchHistoryEntity
import com.norteren.doevstream.core.network.model.TraktIds
import com.norteren.doevstream.core.network.model.TraktPlaybackResponse
import com.norteren.doevstream.core.network.model.TraktSyncMovieItem
import com.norteren.doevstream.core.network.model.TraktSyncRequest
import com.norteren.doevstream.core.network.model.TraktSyncShowItem
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class HomeViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    ) : BaseViewModel() {

    
    /**
     * Sync watchlist from Trakt to My List.
     * Adds items user has saved on Trakt that aren't already in My List.
     * Does NOT remove Trakt-watchlist items from the user's local list.
     */
    suspend fun syncWatchlist() {
        val traktWatchlist = traktService.getWatchlist(null)
        for (item in traktWatchlist) {
            // Entries whose type is neither "movie" nor "show", or whose matching payload is null,
            // are skipped.
            val media = when (item.type) {
                "movie" -> item.movie
                "show" -> item.show
                else -> null
            } ?: continue
            // My List rows are keyed by IMDb id, so Trakt items without one cannot be stored and
            // are skipped.
            val imdbId = media.ids.imdb ?: continue
            // Check if already in My List
            val existing = myListRepository.fetchAndSave(imdbId)
            if (existing == null) {
                val entity = MyListEntity(
                    id = imdbId,
                    type = if (item.type == "show") "series" else item.type,
                    name = media.title,
                    poster = "https://images.metahub.space/poster/medium/$imdbId/img",
                    background = "https://images.metahub.space/background/medium/$imdbId/img",
                    genres = null,
                    year = media.year,
                )
                myListRepository.updateEntry(entity)
            }
        }
        // Bidirectional: push local-only items up to Trakt watchlist
        val traktImdbIds = traktWatchlist.mapNotNull { (it.movie ?: it.show)?.ids?.imdb }.toSet()
        // The local list is read once, after the additions above. Those additions are in
        // traktImdbIds, so they are not pushed back.
        val localList = myListRepository.observeAll().first()
        for (entry in localList) {
            // Only "tt"-prefixed ids are pushed, because the request identifies the item by IMDb
            // id alone.
            if (entry.id !in traktImdbIds && entry.id.startsWith("tt")) {
                try {
                    // Any local type other than "movie", including "series", is sent as a show.
                    val request = if (entry.type == "movie") {
                        TraktSyncRequest(movies = listOf(TraktSyncMovieItem(ids = TraktIds(imdb = entry.id))))
                    } else {
                        TraktSyncRequest(shows = listOf(TraktSyncShowItem(ids = TraktIds(imdb = entry.id))))
                    }
                    traktService.addToWatchlist(request)
                } catch (_: Throwable) {}
            }
        }
    }

    

    /** Persist each value of the sync state. */
    suspend fun persistState(state: SyncState) {
        dataStore.setFirstFlag(state.firstFlag())
        dataStore.setSecondFlag(state.secondFlag())
        dataStore.setLabel(state.label())
        dataStore.setThirdFlag(state.thirdFlag())
        dataStore.setFourthFlag(state.fourthFlag())
        dataStore.setFifthFlag(state.fifthFlag())
        dataStore.setPrimaryCount(state.primaryCount())
        dataStore.setSecondaryCount(state.secondaryCount())
        dataStore.setTertiaryCount(state.tertiaryCount())
    }

    /**
     * Build rows for the given catalog addons.
     */
    suspend fun buildRows(
        catalogAddons: ArrayList<AddonEntity>,
    ) {
        val hasExistingRows = allRowsFlow.value.isNotEmpty()
        Log.d("HomeViewModel", LogSanitizer.sanitize("buildRows() START — ${catalogAddons.size} catalog addons, hasExistingRows=$hasExistingRows"))

        // The loading flag is set only on the first build. A refresh keeps the current rows
        // visible without a spinner.
        if (!hasExistingRows) _lastSyncState.update { it.copy(loading = true, error = null) }
        else _lastSyncState.update { it.copy(error = null) }

        try {
            supervisorScope {
                val rows = loadCatalogRows(catalogAddons)
                // Rows with no items are dropped before publishing.
                val nonEmptyRows = rows.filter { it.items.isNotEmpty() }
                Log.d("HomeViewModel", "buildRows: merged ${rows.size} rows, ${nonEmptyRows.size} non-empty, publishing to UI")
                allRowsFlow.value = nonEmptyRows.toList()
                lastBuildTime = System.currentTimeMillis()
                _lastSyncState.update { it.copy(loading = false) }
            }
        } catch (e: CancellationException) {
            // catch ordering — CancellationException caught before generic Exception
            Log.d("HomeViewModel", LogSanitizer.sanitize("buildRows: cancelled — new emission triggered fresh build"))
            // Cancellation is rethrown so the coroutine still cancels and the generic handler
            // below never sees it.
            throw e
        } catch (e: Exception) {
            Log.e("HomeViewModel", LogSanitizer.sanitize("buildRows: unexpected error: ${e.message}"))
            _lastSyncState.update {
                // The error is only surfaced when there is nothing to show. Otherwise the previous
                // rows stay and the failure is only logged.
                if (allRowsFlow.value.isEmpty())
                    it.copy(
                        loading = false,
                        error = localizedString(context, R.string.home_load_failed),
                    )
                else it.copy(loading = false)
            }
        }
    }

    /**
     * Reset the in-memory cache.
     */
    suspend fun resetCache() {
        cacheMutex.withLock {
            cache.clear()
        }
        lastSyncSucceeded = false
        lastBuildTime = 0L
    }

    suspend fun assembleRows(
        items: List<WatchHistoryEntity>,
        cinemetaUrl: String?,
        hasTraktAddon: Boolean,
        resumePositions: Map<String, TraktPlaybackResponse>,
        allWatchedIds: Set<String>,
        excludedIds: Set<String>
    ): List<HomeRow> {
        if (cinemetaUrl == null) return emptyList()

        val tmdbBaseUrl = runCatching {
            // If no Cinemeta addon is found or the lookup throws, the fixed default base is used.
            // Otherwise it is the manifest URL without "/manifest.json".
            addonRepository.observeAddons().first().firstOrNull { it.manifestUrl.lowercase().contains("cinemeta") }?.manifestUrl?.removeSuffix("/manifest.json")
        }.getOrNull() ?: "https://v3-cinemeta.strem.io"
        // Several history entries whose ids strip to the same key collapse into one group.
        val cwItems = items.groupBy { stripLineColumn(it.id) }
        val traktIds = if (hasTraktAddon) resumePositions.keys else emptySet()
        val validIds = cwItems.keys + traktIds
        val excluded = filterExclusionList(excludedIds, traktIds, hasTraktAddon)
        // For example, valid {a,b,c}, watched {b} and excluded {c} leave {a}.
        val displayableIds = validIds - allWatchedIds - excluded

        val isCinemeta = hasTraktAddon
        val cachedImdbMeta = if (!isCinemeta) NoImdbMeta else loadCinemetaFromCache(displayableIds) { fetchCachedMeta(it, cinemetaUrl) }

        return rowBuilder.resolveContinueWatching(items, displayableIds, isCinemeta, tmdbBaseUrl, resumePositions, cachedImdbMeta)
    }
}
