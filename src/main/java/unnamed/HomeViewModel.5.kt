package unnamed

import android.content.Context
import android.util.Log
import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.core.network.api.TraktService
import com.norteren.doevstream.core.network.model.TraktShowProgressResponse
import com.norteren.doevstream.core.network.model.watchedEpisodesOrNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.HttpException

class HomeViewModel : BaseViewModel() {

    var currentJob: SharedScope? = null

    private lateinit var authStore: AuthRepository2
    private lateinit var cacheRepository: UserSettingsRepository
    private lateinit var genreRepository: TraktSyncManager
    private lateinit var episodeRepository: CacheHolder
    private lateinit var addonRepository2: TmdbDetailsLoader
    private lateinit var authRepository: ProgressRepository
    private lateinit var contentRepository: WatchHistoryRepository
    private lateinit var authRepository2: TraktWatchedRepository
    private lateinit var tmdbService: TmdbService
    private lateinit var traktService: TraktService
    private lateinit var addonRepository: Invoker
    private lateinit var profileRepository: Watchlist
    private lateinit var logger: CwExcludedRepository
    private lateinit var cacheStore: CatalogRepository
    private lateinit var context: Context
    private lateinit var genreMapper: VolatileCache
    private lateinit var dispatchers: AppPreferences
    private lateinit var analytics: CertificationRepository

    private lateinit var eventChannel: StateFlow<Any?>
    private lateinit var moviesFlow: MutableStateFlow<Any?>
    private lateinit var watchedEpisodesFlow: MutableStateFlow<Any?>
    private lateinit var watchedMoviesFlow: MutableStateFlow<Any?>
    private lateinit var upcomingShowsFlow: MutableStateFlow<Any?>
    private lateinit var continueWatchingFlow: MutableStateFlow<Any?>
    private lateinit var lastSyncFlow: MutableStateFlow<Any?>
    private lateinit var profileFlow: StateFlow<Any?>
    private lateinit var watchedShowsFlow: MutableStateFlow<Map<String, Set<Pair<Int, Int>>>>
    private lateinit var errorFlow: StateFlow<Any?>
    private lateinit var isSyncingFlow: MutableStateFlow<Any?>
    lateinit var homeState2: HomeState

    /**
     * Pulls watched shows and movies from Trakt, fetches watched progress only for
     * shows whose last-watched time changed, and merges the new rows into the mirror.
     * A failed request just means nothing is updated from it this time.
     */
    suspend fun syncWatched(profileId: String) {
        // Without a subject nothing is synced or saved.
        val userHash = authStore.getSubject() ?: return
        // Each list is caught on its own, so one failed request leaves the other usable. A failure
        // reads as an empty list.
        val showsResult = runCatching {
            collectPages(100) { page -> traktService.getWatchedShows(page) }
        }
        val moviesResult = runCatching {
            collectPages(100) { page -> traktService.getWatchedMovies(page) }
        }

        // One row per watched episode.
        val showRows = ArrayList<RemoteTraktWatched>()
        // Keys are IMDb ids, values are (season, episode) pairs.
        val newWatchedShows = mutableMapOf<String, MutableSet<Pair<Int, Int>>>()
        val lastWatched = mutableMapOf<String, String>()
        val showsResponse = showsResult.getOrNull()

        // Every show with an IMDb id, even with a null time. If an id repeats, the later entry
        // wins.
        val changedShows = showsResponse
            .orEmpty()
            .mapNotNull { item ->
                val showImdb = item.show.ids.imdb ?: return@mapNotNull null
                showImdb to item.lastWatchedAt
            }.toMap()

        showsResponse?.forEach { item ->
            val showImdb = item.show.ids.imdb ?: return@forEach
            val episodes = item.watchedEpisodesOrNull() ?: return@forEach
            newWatchedShows.getOrPut(showImdb) { mutableSetOf() }.addAll(episodes)
            episodes.forEach { ep ->
                showRows += RemoteTraktWatched(
                    userHash,
                    profileId,
                    showImdb,
                    "episode",
                    ep.first,
                    ep.second,
                    item.lastWatchedAt,
                    1
                )
            }
            // Inline shows record their time directly, with no progress call.
            item.lastWatchedAt?.let { lastWatched[showImdb] = it }
        }

        // Only shows without an inline episode list are checked, and only when the stored time
        // differs from Trakt's. A null time still counts as a change against a stored value.
        val changedShowImdbIds = changedShows
            .filterKeys { it !in newWatchedShows }
            .mapNotNull { (showImdb, watchedAt) ->
                showImdb.takeIf { profileRepository.getWatchedAt(profileId, showImdb) != watchedAt }
            }
        if (changedShowImdbIds.isNotEmpty()) {
            val watchedProgress = ArrayList<Pair<String, TraktShowProgressResponse?>>()
            for (showImdb in changedShowImdbIds) {
                val progress = runCatching {
                    traktService.getShowProgressWatched(showImdb, "false", "false", "false")
                }
                val error = progress.exceptionOrNull()
                // Stop at the rate limit; the remaining shows are fetched on a later sync.
                if (error is HttpException && error.code() == 429) {
                    Log.w(
                        "HomeViewModel",
                        LogRedactor.redact(
                            "Trakt sync: rate limited after ${watchedProgress.size}/${changedShowImdbIds.size} shows, rest next time"
                        )
                    )
                    break
                }
                watchedProgress += showImdb to progress.getOrNull()
                // Requests are spaced 350 ms apart, even after the last one, so 20 changed shows
                // take at least 7 s.
                delay(350L)
            }

            watchedProgress.forEach { (showImdb, progress) ->
                progress ?: return@forEach
                progress.seasons.orEmpty().forEach { season ->
                    season.episodes.orEmpty().filter { it.completed }.forEach { ep ->
                        newWatchedShows.getOrPut(showImdb) { mutableSetOf() }
                            .add(season.number to ep.number)
                        showRows += RemoteTraktWatched(
                            userHash,
                            profileId,
                            showImdb,
                            "episode",
                            season.number,
                            ep.number,
                            ep.lastWatchedAt ?: progress.lastWatchedAt,
                            1
                        )
                    }
                }
                // The time is recorded only after progress arrives. Shows cut off by the rate
                // limit or a failed call keep their old time and are retried.
                changedShows[showImdb]?.let { lastWatched[showImdb] = it }
            }

            Log.d(
                "HomeViewModel",
                LogRedactor.redact("Trakt sync: ${changedShowImdbIds.size} changed shows, ${showRows.size} episode rows")
            )
        }

        val movieRows = ArrayList<RemoteTraktWatched>()
        moviesResult.getOrNull()?.forEach { item ->
            val movieImdb = item.movie.ids.imdb ?: return@forEach
            // A missing time becomes "" so it can be compared with the stored string. The "movie:"
            // prefix keeps movie keys apart from show keys in the same store.
            val watchedAt = item.lastWatchedAt ?: ""
            val existing = profileRepository.getWatchedAt(profileId, "movie:$movieImdb")
            if (existing != watchedAt) {
                lastWatched["movie:$movieImdb"] = watchedAt
                movieRows += RemoteTraktWatched(
                    item.plays,
                    userHash,
                    profileId,
                    movieImdb,
                    item.lastWatchedAt
                )
            }
        }

        // Merge the newly watched episodes into the in-memory sets.
        if (newWatchedShows.isNotEmpty()) {
            // A new map is assigned rather than mutating the current one, so collectors get a new
            // value. Existing episodes are kept, never removed.
            val next = watchedShowsFlow.value.toMutableMap()
            newWatchedShows.forEach { (showImdb, episodes) ->
                next[showImdb] = (next[showImdb] ?: emptySet()) + episodes
            }
            watchedShowsFlow.value = next
        }

        // Last-watched times are saved only when there is nothing to merge or the merge succeeded.
        if (showRows.isEmpty() && movieRows.isEmpty()) {
            Log.d("HomeViewModel", LogRedactor.redact("Trakt sync: nothing new for the mirror"))
            profileRepository.saveWatchedAt(profileId, lastWatched)
            return
        }
        // A negative result means the merge failed. No last-watched times are saved then, so every
        // changed show and movie is picked up again next sync.
        val remoteAccepted = authRepository2.deleteWatchedMovies(profileId, showRows + movieRows)
        if (remoteAccepted < 0) {
            Log.w("HomeViewModel", LogRedactor.redact("Trakt sync: mirror merge failed, retried next sync"))
            return
        }
        Log.d("HomeViewModel", LogRedactor.redact("Trakt sync: added $remoteAccepted new watched rows to the mirror"))
        profileRepository.saveWatchedAt(profileId, lastWatched)
    }

}
