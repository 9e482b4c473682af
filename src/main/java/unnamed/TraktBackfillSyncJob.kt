/*
 * Pushes the active profile's locally recorded watch history to Trakt after first reading what
 * Trakt already holds, and reports progress through a shared state value. run wraps sync, lets
 * cancellation pass through and turns any other exception into an error state. sync sets Syncing,
 * gives way to Idle if another sync is running, then reads Trakt's watched shows and movies. It
 * builds a per-show map of episodes already on Trakt from three sources in turn: history episodes,
 * local episodes bounded by Trakt's completed count, and per-show progress lookups.
 * WatchBackfillPlanner partitions the items, and then one history request goes out per show and
 * one for all movies.
 */
package unnamed

import android.content.res.Configuration
import android.util.Log
import androidx.annotation.StringRes
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.model.TraktHistoryEpisode
import com.norteren.doevstream.core.network.model.TraktHistoryMovie
import com.norteren.doevstream.core.network.model.TraktHistoryRequest
import com.norteren.doevstream.core.network.model.TraktHistorySeason
import com.norteren.doevstream.core.network.model.TraktHistoryShow
import com.norteren.doevstream.core.network.model.TraktIds
import com.norteren.doevstream.core.network.model.completedEpisodesOrNull
import com.norteren.doevstream.core.network.model.watchedEpisodesOrNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import retrofit2.HttpException
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Backfills the active profile's local watched history to Trakt: episodes are posted per show
 * to the shows history, movies in one request to the movies history. The outcome is published
 * through [BackfillDependencies.state].
 */
class TraktBackfillSyncJob(private val deps: BackfillDependencies) {

    suspend fun run() {
        try {
            sync()
        } catch (e: CancellationException) {
            // Rethrowing keeps the calling coroutine's cancellation working; without it the
            // generic catch below would turn a cancel into an error state.
            throw e
        } catch (e: Exception) {
            Log.w("TraktBackfill", LogRedactor.formatErrorWithStack("Sync failed", e))
            // The message is resolved through localized, so it follows the default locale.
            deps.state.value = TraktSyncError(localized(R.string.trakt_sync_failed))
        }
    }

    @Suppress("CyclomaticComplexMethod")
    private suspend fun sync() {
        val state = deps.state
        val syncManager = deps.traktAuth
        // Set before the token refresh and the running check, so observers see Syncing even when
        // the run ends in Idle moments later.
        state.value = TraktSyncing

        // The result is ignored; a failure here does not stop the backfill.
        runCatching { syncManager.refreshExpiredTokens() }

        // If another sync is already running, this job steps back to Idle without reading or
        // writing anything on Trakt.
        if (syncManager.running.value) {
            state.value = TraktSyncIdle
            return
        }

        // The local watched history is read for the active profile only.
        val profileId = deps.settingsStore.activeProfileIdFlow.first()
        if (profileId == null) {
            state.value = TraktSyncError(localized(R.string.error_no_active_profile))
            return
        }

        // Both reads finish before either error is checked, and the shows error is reported first
        // when both fail.
        val watchedShowsResult = syncManager.fetchShows()
        val watchedMoviesResult = syncManager.fetchMovies()
        val readError = watchedShowsResult.exceptionOrNull() ?: watchedMoviesResult.exceptionOrNull()

        if (readError != null) {
            LogRedactor.logWarning("TraktBackfill", "Trakt read failed: ${readError.message}")

            // Retryable errors, or a sync that started meanwhile, end quietly in Idle.
            if (!OfflineHelper.isRetryable(readError) && !syncManager.running.value) {
                state.value = TraktSyncError(
                    if (readError is HttpException && readError.code() == 429) {
                        localized(R.string.trakt_busy)
                    } else {
                        localized(R.string.trakt_unreachable)
                    },
                )
            } else {
                state.value = TraktSyncIdle
            }
            return
        }

        // These cannot throw here because both results were checked for errors above.
        val watchedShows = watchedShowsResult.getOrThrow()
        val watchedMovies = watchedMoviesResult.getOrThrow()
        // Shows and movies without an IMDb id are dropped, since every later lookup is keyed on
        // the IMDb id.
        val watchedShowImdbIds = watchedShows.mapNotNull { it.show.ids.imdb }.toSet()
        val watchedMovieImdbIds = watchedMovies.mapNotNull { it.movie.ids.imdb }.toSet()

        val watchedItems = deps.watchedRepository.getWatchedMovies(profileId).map { entity ->
            WatchedItem(
                imdbId = entity.imdbId,
                isMovie = entity.contentType == "movie",
                season = entity.season,
                episode = entity.episode,
                watchedAt = entity.lastWatchedAt,
            )
        }

        // Episodes already on Trakt per show, as (season, episode) pairs.
        val watchedEpisodesByShow = mutableMapOf<String, Set<Pair<Int, Int>>>()

        for (watchedShow in watchedShows) {
            // Trakt shows with no IMDb id or no episode data get no entry, which keeps them
            // candidates for the two fallbacks below.
            val showImdbId = watchedShow.show.ids.imdb ?: continue
            val episodes = watchedShow.watchedEpisodesOrNull() ?: continue
            watchedEpisodesByShow[showImdbId] = episodes
        }

        // Completed episode counts from Trakt's progress data, keyed by show IMDb id.
        val completedShowsProgress = syncManager.fetchProgress().getOrNull().orEmpty()
        val completedCountsByShow: Map<String, Int> = completedShowsProgress
            .mapNotNull { item -> item.show.ids.imdb?.let { it to item.progress.completed } }
            .toMap()

        // Only rows with a season above 0 and a non-null episode pass, so season 0, a null season
        // and a null episode are excluded and the !! calls below cannot fail.
        val localEpisodesByShow = watchedItems
            .filter { !it.isMovie && (it.season ?: 0) > 0 && it.episode != null }
            .groupBy { it.imdbId }
        for ((showId, items) in localEpisodesByShow) {
            // For a show Trakt lists as watched but without episode data, the local episodes are
            // used only when their count does not exceed Trakt's completed count.
            val localEpisodes = items
                .map { it.season!! to it.episode!! }
                .toSet()
            val traktCompleted = completedCountsByShow[showId]
            // Example: Trakt reports 10 completed and the local set has 8 distinct pairs, so those
            // 8 are adopted; with 12 local pairs the show is left for the progress lookup instead.
            if (showId in watchedShowImdbIds &&
                showId !in watchedEpisodesByShow &&
                traktCompleted != null &&
                localEpisodes.size <= traktCompleted
            ) {
                watchedEpisodesByShow[showId] = localEpisodes
            }
        }

        // Remaining watched shows without episode data: ask Trakt for each show's progress.
        // A 429 response stops these lookups.
        val showsWithoutEpisodes = watchedItems
            .filter { !it.isMovie && it.imdbId in watchedShowImdbIds && it.imdbId !in watchedEpisodesByShow }
            .map { it.imdbId }
            .distinct()
        // A 429 breaks out before the pause. Any other failure, or a result with no completed
        // episodes, leaves the show without an entry. The 350 ms delay spaces out the lookups.
        for (showId in showsWithoutEpisodes) {
            val progressResult = syncManager.fetchShowProgress(showId)
            val progressError = progressResult.exceptionOrNull()
            if (progressError is HttpException && progressError.code() == 429) break
            progressResult.getOrNull()
                ?.completedEpisodesOrNull()
                ?.let { watchedEpisodesByShow[showId] = it }
            delay(350L)
        }

        // The planner gets both Trakt id sets and the episode map. Its skipped, episodes and
        // movies buckets decide what is posted.
        val buckets = WatchBackfillPlanner.partitionChannels(watchedItems, watchedShowImdbIds, watchedEpisodesByShow, watchedMovieImdbIds)
        val skippedShows = buckets.skipped
        if (skippedShows.isNotEmpty()) {
            LogRedactor.logWarning(
                "TraktBackfill",
                "Skipped ${skippedShows.size} shows: Trakt episode data unavailable",
            )
        }
        val safeEpisodeBuckets = buckets.episodes
        val safeMovieItems = buckets.movies

        var syncedShowsCount = 0
        var syncedMoviesCount = 0

        // One history request per show, with a pause after each request.
        safeEpisodeBuckets.groupBy { it.imdbId }.forEach { (showId, episodes) ->
            val seasonsMap = episodes.groupBy { it.season ?: 0 }
            val seasons = seasonsMap.map { (season, episodeItems) ->
                TraktHistorySeason(
                    number = season,
                    episodes = episodeItems.map { episode ->
                        TraktHistoryEpisode(
                            number = episode.episode!!,
                            watchedAt = episode.watchedAt,
                        )
                    },
                )
            }

            val showEntry = TraktHistoryShow(
                ids = TraktIds(imdb = showId),
                seasons = seasons,
            )

            val historyRequest = TraktHistoryRequest(shows = listOf(showEntry))
            val addResult = syncManager.addToHistoryWithRetry(historyRequest)
            val addError = addResult.exceptionOrNull()
            if (addError != null) {
                LogRedactor.logWarning("TraktBackfill", "Failed show $showId: ${addError.message}")
            } else {
                // The counter grows by the number of episode items sent, so a show with 3 episodes
                // adds 3.
                syncedShowsCount += episodes.size
            }

            // The 1100 ms pause follows every show request, whether it succeeded or failed.
            delay(1100L)
        }

        if (safeMovieItems.isNotEmpty()) {
            val movies = safeMovieItems.map { item ->
                TraktHistoryMovie(
                    ids = TraktIds(imdb = item.imdbId),
                    watchedAt = item.watchedAt,
                )
            }

            // All movies share one request, so a single failure leaves syncedMoviesCount at 0.
            val movieRequest = TraktHistoryRequest(movies = movies)
            val addResult = syncManager.addToHistoryWithRetry(movieRequest)
            val addError = addResult.exceptionOrNull()
            if (addError != null) {
                LogRedactor.logWarning("TraktBackfill", "Failed movies: ${addError.message}")
            } else {
                syncedMoviesCount = safeMovieItems.size
            }
        }

        // Success is published even when some requests failed; those failures appear only in the
        // log and in lower counts.
        state.value = TraktSyncSuccess(syncedShowsCount, syncedMoviesCount)
        return
    }

    /**
     * formatArgs are passed straight to getString for resources that contain placeholders.
     */
    private fun localized(@StringRes id: Int, vararg formatArgs: Any): String {
        // Resolve against a copy of the current configuration set to the default locale,
        // without changing the process-wide configuration.
        val config = Configuration(deps.context.resources.configuration)
        config.setLocale(Locale.getDefault())
        return deps.context.createConfigurationContext(config).getString(id, *formatArgs)
    }
}
