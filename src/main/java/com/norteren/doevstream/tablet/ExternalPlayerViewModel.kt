/*
 * Tracks what happens around playback in an external player: it exposes the chosen player as a
 * StateFlow, looks up where to resume, and records the outcome when playback ends. handleResult
 * runs four steps in order on one IO coroutine. First it saves or clears the local position and
 * history. Then it scrobbles to Trakt when a token exists, syncs progress when a subject exists,
 * and on completion marks the item watched. getResumePosition and handleResult build the same
 * position key, so a position saved by one can be read by the other.
 */
package com.norteren.doevstream.tablet

import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.database.entity.WatchHistoryEntity
import com.norteren.doevstream.core.database.entity.WatchPositionEntity
import com.norteren.doevstream.core.network.api.TraktService
import com.norteren.doevstream.core.network.model.TraktEpisodePayload
import com.norteren.doevstream.core.network.model.TraktIds
import com.norteren.doevstream.core.network.model.TraktMoviePayload
import com.norteren.doevstream.core.network.model.TraktScrobbleRequest
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.AppPreferences
import unnamed.AuthRepository2
import androidx.lifecycle.ViewModel
import unnamed.ProgressRepository
import unnamed.TraktWatchedRepository
import unnamed.WatchHistoryRepository
import unnamed.WatchPositionRepository
import unnamed.WatchPositionStore
import unnamed.shouldPlayDirectly

/**
 * Positions are written through watchPositionRepository and read back through
 * resumePositionResolver, so both must refer to the same stored data for resume to work.
 */
class ExternalPlayerViewModel(
    private val watchPositionRepository: WatchPositionStore,
    private val resumePositionResolver: WatchPositionRepository,
    private val watchHistoryRepository: WatchHistoryRepository,
    private val progressSyncRepo: ProgressRepository,
    private val traktService: TraktService,
    private val prefs: AppPreferences,
    private val authRepo: AuthRepository2,
    private val traktWatchedRepository: TraktWatchedRepository,
) : ViewModel() {

    /** External player preference, defaulting to "exoplayer". */
    val defaultPlayer: StateFlow<String> = prefs.defaultPlayerFlow.map { it ?: "exoplayer" }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5_000), "exoplayer"
    )

    /** Get saved watch position for the content or episode key. */
    suspend fun getResumePosition(contentId: String, season: Int, episode: Int): Long {
        // Checked as a live ("tv") item: with no season and episode chosen nothing resumes.
        if (shouldPlayDirectly("tv", contentId) && season == 0 && episode == 0) {
            return 0L
        }

        // For season 2 episode 5 of "abc" the key is "abc:2:5". If either number is 0, the bare
        // contentId is used, matching the key handleResult saves under.
        val key = if (season > 0 && episode > 0) "$contentId:$season:$episode" else contentId
        val pos = resumePositionResolver.syncWatchPosition(key, true)
        // A missing position resolves to 0, meaning start from the beginning.
        return pos?.positionMs ?: 0L
    }

    /**
     * Lives in the companion so callers can build a request without a ViewModel instance.
     */
    companion object {
        /** The Trakt scrobble of a played item (also sent by the in-app player on its exit), or null for none. */
        fun buildScrobbleRequest(
            type: String,
            contentId: String,
            season: Int,
            episode: Int,
            progress: Double,
        ): TraktScrobbleRequest? {
            // A blank id yields no request, so nothing is scrobbled.
            if (contentId.isBlank()) return null
            return when {
                type == "movie" -> {
                    TraktScrobbleRequest(
                        movie = TraktMoviePayload(TraktIds(contentId)),
                        progress = progress,
                    )
                }
                // A series scrobble needs both season and episode above zero. A series with season
                // 0 falls through to null.
                type == "series" && season > 0 && episode > 0 -> {
                    TraktScrobbleRequest(
                        show = TraktMoviePayload(TraktIds(contentId)),
                        episode = TraktEpisodePayload(season = season, number = episode),
                        progress = progress,
                    )
                }
                else -> null
            }
        }
    }

    /**
     * Handle playback result from an external player.
     * Saves to local DB, scrobbles to Trakt and syncs progress.
     */
    fun handleResult(
        type: String,
        contentId: String,
        title: String,
        poster: String?,
        season: Int,
        episode: Int,
        positionMs: Long,
        durationMs: Long,
        completed: Boolean,
    ) {
        // Live channels ("tv", "channel") are never saved, scrobbled or synced.
        if (shouldPlayDirectly(type, contentId)) return
        val scope = viewModelScope
        // The coroutine belongs to viewModelScope, so clearing the ViewModel cancels it and the
        // remaining steps may not run.
        scope.launch(Dispatchers.IO) {
            // 0. Save locally
            val key = if (season > 0 && episode > 0) "$contentId:$season:$episode" else contentId
            // Completion clears both the series-level history and the per-episode entry, so a
            // finished item is no longer offered for resume.
            if (completed) {
                watchPositionRepository.removePosition(key)
                watchHistoryRepository.removeHistory(contentId)
                if (season > 0 && episode > 0) {
                    watchHistoryRepository.removeHistory("$contentId:$season:$episode")
                }
            } else if (positionMs > 0) {
                // Only a positive position is stored. A zero position that is not completed saves
                // nothing locally, but the later steps still run.
                watchPositionRepository.savePosition(
                    WatchPositionEntity(key, positionMs, durationMs)
                )
                // The earlier history entry supplies the poster when none was passed and always
                // supplies the background.
                val existing = watchHistoryRepository.getHistory(contentId)
                watchHistoryRepository.saveHistory(
                    WatchHistoryEntity(
                        contentId,
                        type,
                        title,
                        poster ?: existing?.poster,
                        existing?.background,
                        positionMs,
                        durationMs,
                        season,
                        episode,
                        System.currentTimeMillis(),
                    )
                )
            }

            // 1. Trakt scrobble — fire and forget
            val accessToken = prefs.activeTraktAccessTokenFlow.first()
            if (accessToken != null && !accessToken.isBlank()) {
            // Watching 1,800,000 of 3,600,000 ms gives 50.0. Completed forces 100.0, and a zero
            // duration gives 0.0 instead of dividing by zero.
            val progress = if (completed) 100.0 else if (durationMs > 0) (positionMs.toDouble() / durationMs * 100.0) else 0.0
            val request = buildScrobbleRequest(type, contentId, season, episode, progress)
            if (request != null) {
                    // runCatching discards any scrobble failure, so progress sync and marking as
                    // watched still run.
                    runCatching { traktService.scrobbleStop(request) }
                }
            }

            // 2. Sync progress when logged in
            if (authRepo.getSubject() != null) {
                // With no active profile the whole coroutine returns here, which also skips
                // marking the item as watched.
                val settings = prefs.activeProfileIdFlow.first() ?: return@launch
                // A season or episode of 0 is sent as null, so movies carry no episode numbers.
                progressSyncRepo.saveProgress(
                    settings,
                    contentId,
                    type,
                    season.takeIf { it > 0 },
                    episode.takeIf { it > 0 },
                    positionMs,
                    durationMs,
                    completed,
                )
            }

            // 3. Mark as watched on Trakt when playback completed
            if (!completed) return@launch
            // The value from getSubject is passed as the first argument of the watched calls
            // below.
            val traktAccessToken = authRepo.getSubject()
            val traktSettings = runCatching { prefs.activeProfileIdFlow.first() }.getOrNull()
            // Only ids beginning with "tt" are marked. Episodes need a positive season and
            // episode; otherwise only type "movie" qualifies, so a series with season 0 marks
            // nothing.
            if (traktAccessToken != null && traktSettings != null && contentId.startsWith("tt")) {
                if (season > 0 && episode > 0) {
                    // Instant.now().toString() gives an ISO-8601 UTC timestamp used as the watched
                    // time.
                    runCatching { traktWatchedRepository.addWatchedEpisode(traktAccessToken, traktSettings, contentId, season, episode, Instant.now().toString()) }
                } else if (type == "movie") {
                    runCatching { traktWatchedRepository.addWatchedMovie(traktAccessToken, traktSettings, contentId, Instant.now().toString()) }
                }
            }
        }
    }
}
