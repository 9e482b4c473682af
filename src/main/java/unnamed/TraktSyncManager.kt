/*
 * Keeps Trakt logins fresh for app profiles and wraps the Trakt calls for watched lists, history
 * and watchlist. Tokens arrive through pollForToken or refreshToken and are saved locally. When
 * authStore holds a jwt, they are also copied to the remote record that pullSource reads and
 * writes, and adoptNewerLogin can take over a newer login from that record. At construction and on
 * each active-profile change, refreshExpiredTokens checks the expiry time and either adopts a
 * remote login or calls syncProfile, which shares one refresh per profile through the jobs map
 * under the mutex. pendingIds marks profiles whose refresh token was rejected, until a new token
 * arrives.
 */
package unnamed

import android.util.Log
import com.norteren.doevstream.core.network.api.TraktService
import com.norteren.doevstream.core.network.model.TraktHistoryEpisode
import com.norteren.doevstream.core.network.model.TraktHistoryRequest
import com.norteren.doevstream.core.network.model.TraktHistorySeason
import com.norteren.doevstream.core.network.model.TraktHistoryShow
import com.norteren.doevstream.core.network.model.TraktIds
import com.norteren.doevstream.core.network.model.TraktRefreshRequest
import com.norteren.doevstream.core.network.model.TraktRevokeRequest
import com.norteren.doevstream.core.network.model.TraktHistoryItem
import com.norteren.doevstream.core.network.model.TraktShowProgressItem
import com.norteren.doevstream.core.network.model.TraktShowProgressResponse
import com.norteren.doevstream.core.network.model.TraktSyncMovieItem
import com.norteren.doevstream.core.network.model.TraktSyncRequest
import com.norteren.doevstream.core.network.model.TraktSyncResult
import com.norteren.doevstream.core.network.model.TraktSyncShowItem
import com.norteren.doevstream.core.network.model.TraktTokenRequest
import com.norteren.doevstream.core.network.model.TraktWatchedMovie
import com.norteren.doevstream.core.network.model.TraktWatchedShow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException
import java.time.Instant

/**
 * clientId and clientSecret go into the token, refresh and revoke requests, and pushLogin also
 * copies them to the remote record.
 */
class TraktSyncManager(
    val service: TraktService,
    private val store: AppPreferences,
    private val pushSource: PushSource,
    private val pullSource: WatchHistoryDao,
    private val authStore: AuthRepository2,
    val clientId: String,
    private val clientSecret: String,
) {
    private companion object {
        /**
         * Caps fetchAllPages at 12,500 items for 250-item pages and 5,000 for 100-item pages;
         * anything past that is dropped silently.
         */
        const val MAX_PAGES = 50
    }

    /**
     * SupervisorJob keeps one failed refresh or init task from cancelling the others, and work
     * started here outlives the callers that await it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mutex = Mutex()
    /**
     * Holds the last refresh started for each profile. Entries are replaced but never removed, so
     * a finished Deferred stays until the next syncProfile for that profile.
     */
    private val jobs = mutableMapOf<String, Deferred<Boolean>>()
    /**
     * Holds profiles whose refresh got a 400 and found no newer remote login. A later poll,
     * refresh, adoption or revoke for the profile takes it out again.
     */
    private val pendingIds = MutableStateFlow<Set<String>>(emptySet())
    private val _running = MutableStateFlow(false)
    val running: StateFlow<Boolean> = _running

    init {
        // Runs one check at construction, and the collector below adds one for each emitted
        // profile id. Overlapping checks still lead to only one refresh per profile, because
        // syncProfile shares it.
        scope.launch {
            refreshExpiredTokens()
        }
        scope.launch {
            store.activeProfileIdFlow.collect { refreshExpiredTokens() }
        }
    }

    // Fetches pages until one comes back shorter than pageSize, at most MAX_PAGES pages.
    private suspend fun <T> fetchAllPages(
        pageSize: Int,
        fetch: suspend (page: Int, limit: Int) -> List<T>,
    ): List<T> {
        val result = mutableListOf<T>()
        var page = 1
        // An exception from fetch leaves the loop and drops the pages gathered so far; every
        // caller here wraps the call in runCatching.
        while (page <= MAX_PAGES) {
            val batch = fetch(page, pageSize)
            result.addAll(batch)
            // With pageSize 100 and pages of 100, 100 and 37 items, three calls return 237 items.
            // An empty page also stops the loop, and a total that is an exact multiple of pageSize
            // costs one extra call.
            if (batch.size < pageSize) break
            page++
        }
        return result
    }

    private fun removeFromPending(profileId: String) {
        // update retries the lambda until its compare-and-set wins, so concurrent adds and removes
        // are not lost; removing an id that isn't there changes nothing.
        pendingIds.update { it - profileId }
    }

    // ---- Public API ----

    suspend fun pollForToken(interval: Int, deviceCode: String, profileId: String): Boolean {
        val tokenRequest = TraktTokenRequest(deviceCode, clientId, clientSecret)
        // The poll runs at most 60 times, waiting interval seconds before each try. With interval
        // 5 that is up to 5 minutes. A grant still awaiting approval (400), a slow-down reply
        // (429), a server or a network error moves on to the next try; a denied, expired, used or
        // unknown code (any other 4xx) ends the poll.
        repeat(60) {
            // The wait comes before every request, including the first. interval times 1000L is
            // computed as a Long, so a large interval does not overflow Int.
            delay(interval * 1000L)
            try {
                val token = service.getToken(tokenRequest)
                store.saveTraktTokens(profileId, token.accessToken, token.refreshToken, token.expiresIn)
                removeFromPending(profileId)
                // The login is saved, so a failed push still signs in.
                runCatching { pushLogin(profileId) }
                return true
            } catch (e: HttpException) {
                if (e.code() in 401..499 && e.code() != 429) return false
            } catch (e: Throwable) { }
        }
        return false
    }

    /**
     * Returns null when the settings call or the save fails. pushLogin runs inside the same
     * runCatching, so a failure there also gives null, even though the username is already saved.
     */
    suspend fun fetchUsername(profileId: String): String? = runCatching {
        val settings = service.getUserSettings()
        store.saveUsername(profileId, settings.user.username)
        pushLogin(profileId)
        settings.user.username
    }.getOrNull()

    suspend fun syncProfile(profileId: String): Boolean {
        // Inside the lock, an active Deferred for the profile is returned as is; otherwise a new
        // refresh starts on the manager scope and replaces the map entry. Awaiting happens outside
        // the lock, so concurrent calls for one profile share a single refresh request and get the
        // same Boolean.
        val existing = mutex.withLock {
            jobs[profileId]?.let { current ->
                if (current.isActive) return@withLock current
            }
            // Starts on scope, not in the caller's context, so cancelling one waiting caller stops
            // only its await and not the refresh others may share.
            scope.async { refreshToken(profileId) }.also { jobs[profileId] = it }
        }
        return existing.await()
    }

    suspend fun fetchMovies(): Result<List<TraktWatchedMovie>> = runCatching {
        // Movies and progress are read 250 items at a time, shows and history 100 at a time; page
        // and limit go straight to the service.
        fetchAllPages(250) { page, limit -> service.getWatchedMovies(page, limit) }
    }

    suspend fun fetchShows(): Result<List<TraktWatchedShow>> = runCatching {
        fetchAllPages(100) { page, limit -> service.getWatchedShows(page, limit) }
    }

    suspend fun fetchEpisodes(): Result<List<TraktHistoryItem>> = runCatching {
        fetchAllPages(100) { page, limit -> service.getWatchedHistory(page, limit) }
    }

    /** Every watched show's progress (sync/progress/watched). */
    suspend fun fetchProgress(): Result<List<TraktShowProgressItem>> = runCatching {
        fetchAllPages(250) { page, limit -> service.getSyncProgressWatched(page, limit) }
    }

    suspend fun fetchShowProgress(showId: String): Result<TraktShowProgressResponse> = runCatching {
        service.getShowProgressWatched(showId, "false", "false", "false")
    }

    suspend fun addToHistory(request: TraktHistoryRequest): Result<Unit> = runCatching {
        service.addToHistory(request)
    }

    /**
     * addToHistory with a single retry on HTTP 429. The retry waits Retry-After
     * seconds (clamped to 1..10, 2 when missing) and fires once.
     */
    suspend fun addToHistoryWithRetry(request: TraktHistoryRequest): Result<Unit> {
        val first = addToHistory(request)
        val http = first.exceptionOrNull() as? HttpException
        // Any result other than a 429 failure, including success, is returned after the single
        // call.
        if (http?.code() != 429) return first
        val header = http.response()?.headers()?.get("Retry-After")
        // A header of "30" gives 10 seconds and "0" gives 1. A missing header, or text that is not
        // a whole number, gives 2.
        val delaySec = (if (header != null) header.toLongOrNull() else null)?.coerceIn(1, 10) ?: 2
        delay(delaySec * 1000)
        // The second result is returned as is, even if it is another 429.
        return addToHistory(request)
    }

    suspend fun removeEpisodeFromHistory(showId: String, season: Int, episode: Int): Result<Unit> = runCatching {
        // Carries only the show's trakt id and the season and episode numbers, with no watchedAt.
        val request = TraktHistoryRequest(
            shows = listOf(
                TraktHistoryShow(
                    ids = TraktIds(trakt = showId),
                    seasons = listOf(
                        TraktHistorySeason(
                            number = season,
                            episodes = listOf(
                                TraktHistoryEpisode(number = episode)
                            )
                        )
                    )
                )
            )
        )

        service.removeFromHistory(request)
    }

    /**
     * Takes season and episode before showId, unlike removeEpisodeFromHistory, which takes showId
     * first.
     */
    suspend fun addEpisodeToHistory(season: Int, episode: Int, showId: String, watchedAt: String): Result<Unit> = runCatching {
        val request = TraktHistoryRequest(
            shows = listOf(
                TraktHistoryShow(
                    ids = TraktIds(trakt = showId),
                    seasons = listOf(
                        TraktHistorySeason(
                            number = season,
                            episodes = listOf(TraktHistoryEpisode(number = episode, watchedAt = watchedAt))
                        )
                    )
                )
            )
        )
        service.addToHistory(request)
    }

    suspend fun removeSeasonFromHistory(showId: String, season: Int, episodes: List<Int>): Result<Unit> = runCatching {
        // Each number in episodes becomes one episode entry in the same season, in the given order
        // and with duplicates kept.
        val request = TraktHistoryRequest(
            shows = listOf(
                TraktHistoryShow(
                    ids = TraktIds(trakt = showId),
                    seasons = listOf(
                        TraktHistorySeason(
                            number = season,
                            episodes = episodes.map { TraktHistoryEpisode(number = it) }
                        )
                    )
                )
            )
        )
        service.removeFromHistory(request)
    }

    suspend fun addSeasonToHistory(showId: String, season: Int, episodes: List<Int>, watchedAt: String): Result<Unit> = runCatching {
        // Builds the same shape as removeSeasonFromHistory, with one shared watchedAt on every
        // episode.
        val request = TraktHistoryRequest(
            shows = listOf(
                TraktHistoryShow(
                    ids = TraktIds(trakt = showId),
                    seasons = listOf(
                        TraktHistorySeason(
                            number = season,
                            episodes = episodes.map { TraktHistoryEpisode(number = it, watchedAt = watchedAt) }
                        )
                    )
                )
            )
        )
        service.addToHistory(request)
    }

    suspend fun addToWatchlist(type: String, id: String): Result<TraktSyncResult> = runCatching {
        // Only the exact text "movie" builds a movie item; any other type is sent as a show.
        val request = if (type == "movie") {
            TraktSyncRequest(movies = listOf(TraktSyncMovieItem(ids = TraktIds(trakt = id))))
        } else {
            TraktSyncRequest(shows = listOf(TraktSyncShowItem(ids = TraktIds(trakt = id))))
        }
        service.addToWatchlist(request)
    }

    suspend fun removeFromWatchlist(type: String, id: String): Result<TraktSyncResult> = runCatching {
        val request = if (type == "movie") {
            TraktSyncRequest(movies = listOf(TraktSyncMovieItem(ids = TraktIds(trakt = id))))
        } else {
            TraktSyncRequest(shows = listOf(TraktSyncShowItem(ids = TraktIds(trakt = id))))
        }
        service.removeFromWatchlist(request)
    }

    suspend fun refreshToken(profileId: String): Boolean {
        // With no stored refresh token, this returns false before any request and leaves
        // pendingIds as it is.
        val currentRefreshToken = store.refreshToken(profileId).first() ?: return false
        return try {
            val response = service.refreshToken(
                TraktRefreshRequest(
                    refreshToken = currentRefreshToken,
                    clientId = clientId,
                    clientSecret = clientSecret,
                )
            )
            // The rotated pair is saved before anything else, so the new tokens stay stored
            // locally even if pushToken later throws.
            store.saveTraktTokens(
                profileId,
                response.accessToken,
                response.refreshToken,
                response.expiresIn,
            )
            removeFromPending(profileId)
            pushToken(profileId)
            true
        } catch (e: HttpException) {
            // Only a 400 marks the profile pending. Other HTTP codes and other errors return false
            // and leave the mark unchanged, so refreshExpiredTokens can try again.
            if (e.code() == 400) {
                // Another device may have logged in again and rotated the tokens;
                // adopt that login before marking the profile as pending.
                if (adoptNewerLogin(profileId)) return true
                pendingIds.update { it + profileId }
            }
            false
        } catch (e: Exception) {
            false
        }
    }

    suspend fun revokeAndDelete() {
        // Acts only on the active profile; with none set, nothing happens.
        val profileId = store.activeProfileIdFlow.first() ?: return
        val accessToken = store.accessToken(profileId).first()
        // Best-effort server-side revoke: a failure must not keep sign-out from proceeding.
        accessToken?.let {
            runCatching { service.revokeToken(TraktRevokeRequest(it, clientId, clientSecret)) }
        }
        // Local tokens are cleared whether or not the revoke succeeded.
        store.clearTraktTokens(profileId)
        removeFromPending(profileId)

        // Without a jwt, the remote copy is left in place. With one, deletion is tried once and a
        // failure is only logged.
        if (authStore.jwt() == null) return

        runCatching { pullSource.deleteForProfile(profileId) }.onFailure {
            Log.w("TraktSync", LogRedactor.redact("Delete failed: ${it.message}"))
        }
    }

    suspend fun refreshExpiredTokens() {
        val profileId = store.activeProfileIdFlow.first()
        // A pending profile is skipped, so its rejected refresh token is not sent again on each
        // profile change.
        if (profileId == null || profileId in pendingIds.value) return

        // This value is read as an expiry moment in epoch milliseconds, and 0 or less means no
        // time is stored. For a value T, a check at T minus 400,000 ms returns early, while one at
        // T minus 200,000 ms goes on.
        val expiresAt = store.tokenUpdatedAt(profileId).first()
        // Refresh only once the token is within five minutes of expiring.
        if (expiresAt <= 0L || System.currentTimeMillis() < expiresAt - 300_000L) return

        // The remote record is checked first, so a login rotated on another device is taken over
        // without calling the refresh endpoint.
        if (adoptNewerLogin(profileId)) return

        syncProfile(profileId)
    }

    // ---- Internals ----

    private suspend fun pushLogin(profileId: String) {
        // Nothing is pushed unless authStore holds a jwt, and both tokens must also be stored.
        if (authStore.jwt() == null) return

        val accessToken = store.accessToken(profileId).first() ?: return
        val refreshToken = store.refreshToken(profileId).first() ?: return
        val updatedAt = store.tokenUpdatedAt(profileId).first()
        val username = store.username(profileId).first()

        // Instant.toString gives ISO-8601 UTC text, the same form Instant.parse reads back in
        // pushToken and adoptNewerLogin; when no time is stored, null is sent.
        val tokenUpdatedAt = if (updatedAt > 0L) Instant.ofEpochMilli(updatedAt).toString() else null

        pullSource.upsertForProfile(
            profileId = profileId,
            clientId = clientId,
            clientSecret = clientSecret,
            username = username,
            accessToken = accessToken,
            refreshToken = refreshToken,
            tokenUpdatedAt = tokenUpdatedAt,
        ).onFailure {
            // upsertForProfile reports failure through its Result, so a failed push is only
            // logged.
            Log.w("TraktSync", LogRedactor.redact("Push failed: ${it.message}"))
        }
    }

    private suspend fun pushToken(profileId: String) {
        if (authStore.jwt() == null) return

        val localUpdatedAt = store.tokenUpdatedAt(profileId).first()
        // With no local time there is nothing to compare, so the push goes ahead.
        if (localUpdatedAt > 0L) {
            val localInstant = Instant.ofEpochMilli(localUpdatedAt)

            val remote = pullSource.fetchForProfile(profileId).getOrNull()
            // A failed fetch, a missing time or unparsable text all count as no remote time, and
            // the push goes ahead.
            val remoteUpdatedAt = remote?.tokenUpdatedAt?.let { runCatching { Instant.parse(it) }.getOrNull() }

            // isAfter is strict. A local time of 1,000 ms against a remote time of 1,001 skips the
            // push; against a remote 1,000 it still pushes.
            if (remoteUpdatedAt != null && remoteUpdatedAt.isAfter(localInstant)) {
                Log.d("TraktSync", LogRedactor.redact("Skip push: remote token newer for profileId=$profileId"))
                return
            }
        }

        pushLogin(profileId)
    }

    // Adopts the login stored remotely for this profile when its refresh token differs from
    // the local one and it is newer than ours (or ours is pending). Returns true if adopted.
    private suspend fun adoptNewerLogin(profileId: String): Boolean {
        if (authStore.jwt() == null) return false
        // A failed fetch and a missing record both mean there is nothing to adopt.
        val remote = pullSource.fetchForProfile(profileId).getOrNull() ?: return false
        val localRefreshToken = store.refreshToken(profileId).first()
        if (remote.refreshToken.isBlank() || remote.refreshToken == localRefreshToken) return false
        val remoteUpdatedAt = remote.tokenUpdatedAt ?: return false
        val remoteMillis = runCatching { Instant.parse(remoteUpdatedAt).toEpochMilli() }.getOrNull() ?: return false
        val localMillis = store.tokenUpdatedAt(profileId).first()
        // Normally the remote time must be strictly later than the local one. For a pending
        // profile, any different remote token with a readable time is taken, even an older one.
        if (remoteMillis <= localMillis && profileId !in pendingIds.value) return false

        // Turns the remote time into seconds from now for saveTraktTokens: one hour ahead gives
        // 3,600, and a time already past gives 0.
        val expiresIn = ((remoteMillis - System.currentTimeMillis()) / 1000)
            .coerceIn(0, Int.MAX_VALUE.toLong()).toInt()
        store.saveTraktTokens(profileId, remote.accessToken, remote.refreshToken, expiresIn)
        val username = remote.username
        // When the remote username is missing, the stored one is kept.
        if (username != null) store.saveUsername(profileId, username)
        removeFromPending(profileId)
        Log.d("TraktSync", LogRedactor.redact("Adopted the newer Trakt login from another device"))
        return true
    }

}
