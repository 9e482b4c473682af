/*
 * Drives the home screen. It holds the screen's rows, featured item, Continue Watching and
 * Trakt-derived lists as StateFlows, fills them first from the local row cache and then from
 * catalog add-ons, TMDB and Trakt, and writes synced data back to local stores. Profile id, app
 * language and age rating arrive as flows from the preferences and profile repositories, and they
 * feed TMDB languages, kids rows and the per-profile sync calls. Trakt show progress goes through
 * a one-hour in-memory cache guarded by cacheMutex and filled in bulk under bulkMutex before any
 * per-show request; refreshContent resets it after each full sync. Most network failures are
 * caught and logged, so one failed step leaves the other steps and the rows already shown in
 * place. The init block at the end starts the background tasks once every property above has been
 * set.
 */
package unnamed

import androidx.lifecycle.ViewModel
import android.content.Context
import android.util.Log
import io.ktor.client.HttpClient
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.R
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.database.entity.MyListEntity
import com.norteren.doevstream.core.database.entity.WatchHistoryEntity
import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.core.network.api.TraktService
import com.norteren.doevstream.core.network.model.TmdbDiscoverItem
import com.norteren.doevstream.core.network.model.TraktHistoryItem
import com.norteren.doevstream.core.network.model.TraktIds
import com.norteren.doevstream.core.network.model.TraktPlaybackResponse
import com.norteren.doevstream.core.network.model.TraktProgressEpisode
import com.norteren.doevstream.core.network.model.TraktShowProgressResponse
import com.norteren.doevstream.core.network.model.TraktSyncMovieItem
import com.norteren.doevstream.core.network.model.TraktSyncRequest
import com.norteren.doevstream.core.network.model.TraktSyncShowItem
import com.norteren.doevstream.core.network.model.watchedEpisodesOrNull
import com.norteren.doevstream.core.ui.model.ContentItem
import dagger.hilt.android.lifecycle.HiltViewModel
import io.github.jan.supabase.auth.status.SessionStatus
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.OffsetDateTime
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Every dependency comes in through the constructor under the parameter name shown, and several
 * names differ from their types (dispatchers is the AppPreferences, authStore the AuthRepository2,
 * profileRepository the Watchlist). Look up a member by its declared type before changing a call.
 */
class HomeViewModel constructor(
    val context: Context,
    val cacheStore: CatalogRepository,
    val httpClient: HttpClient,
    val tmdbService: TmdbService,
    val contentRepository: WatchHistoryRepository,
    val myListRepository: MyListRepository,
    val dispatchers: AppPreferences,
    val traktService: TraktService,
    val authRepository: ProgressRepository,
    val addonRepository: MyListSyncRepository,
    val homeRowsRepository: WatchHistoryDao,
    val settingsSyncRepository: UserSettingsRepository,
    val authStore: AuthRepository2,
    val settingsSyncStatus: VolatileCache,
    val watchProfileRepository: WatchProfileRepository,
    val addonRepository2: TmdbDetailsLoader,
    val authRepository2: TraktWatchedRepository,
    val logger: CwExcludedRepository,
    val genreRepository: TraktSyncManager,
    val analytics: CertificationRepository,
    val episodeRepository: CacheHolder,
    val profileRepository: Watchlist
) : ViewModel() {
    @Volatile var episodeKeyCache: Pair<String, String>? = null
    var currentJob: kotlinx.coroutines.Job? = null
    var lastRefreshEntry: Any? = null
    var lastRefreshToken: Any? = null
    var lastRefreshTime: Long = 0L
    var refreshPending: Boolean = false

    /**
     * _ui, declared further down, is this same MutableStateFlow object, so updates made through
     * _ui reach uiState.
     */
    val uiStateFlow = MutableStateFlow(HomeUiState(emptyList(), emptyList(), true, false, false, null, 0, emptyMap()))
    val uiState: StateFlow<HomeUiState> = uiStateFlow
    val isSyncingFlow = MutableStateFlow(0)
    /**
     * Combines language, profile list and active profile id through PreferenceCombiner and is
     * shared eagerly, so .value holds the latest result at once, starting at "en-US".
     * fetchKidsDiscover and prefetchImdbShows read it as their language argument, and
     * collectAndStore re-emits on each change.
     */
    val settingsFlow = combine(
        dispatchers.appLanguageFlow,
        watchProfileRepository.profiles,
        dispatchers.activeProfileIdFlow,
        PreferenceCombiner<String>(3, null, 1),
    ).distinctUntilChanged().stateIn(viewModelScope, SharingStarted.Eagerly, "en-US")
    /**
     * The active profile id, with null turned into "" and shared eagerly; activeServerId is this
     * same flow and takes part in the kids row cache keys.
     */
    val profileFlow = dispatchers.activeProfileIdFlow.map { it.orEmpty() }.distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")
    val requestCache = ConcurrentHashMap<Any, Any>()
    /**
     * Same three sources as settingsFlow, reduced by PreferenceCombiner to an AgeRating or null;
     * distinctUntilChanged stops an unchanged rating from passing through the upcoming-row
     * combiners again.
     */
    val errorFlow = combine(
        dispatchers.appLanguageFlow,
        watchProfileRepository.profiles,
        dispatchers.activeProfileIdFlow,
        PreferenceCombiner<AgeRating?>(3, null, 2),
    ).distinctUntilChanged().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val continueWatchingFlow = MutableStateFlow(emptyList<Any>())
    /** The active profile's My List, in the store's order (the TV's My Stuff shows it). */
    val myListFlow = myListRepository.observeAll().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    val refreshTickFlow = MutableStateFlow(0)
    val errorMessageFlow = MutableStateFlow<Any?>(null)
    val selectedItemFlow = MutableStateFlow<Any?>(null)
    val heroItemFlow = MutableStateFlow<Any?>(null)
    val recommendationsFlow = MutableStateFlow(emptyList<Any>())
    var hiddenIds: Set<Any> = emptySet()
    var focusedRowIndex: Int = -1
    val rowCache = LinkedHashMap<Any, Any>()
    /**
     * flatMapLatest restarts HistoryLoader's flow on each profile switch and cancels the previous
     * profile's flow; the list stays empty until someone subscribes, and WhileSubscribed stops the
     * upstream once the last subscriber leaves.
     */
    val watchHistoryState = dispatchers.activeProfileIdFlow
        .flatMapLatest(HistoryLoader(null, contentRepository, 20))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    val watchedMoviesFlow = MutableStateFlow(emptyList<Any>())
    val watchedMovies: StateFlow<List<Any>> = watchedMoviesFlow
    /**
     * True whenever errorFlow holds an AgeRating, so it follows the rating value rather than any
     * session state.
     */
    val authenticatedFlow = errorFlow.map { it != null }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    val localeFlow = dispatchers.appLocaleTagFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    val upcomingMoviesFlow = MutableStateFlow(emptyList<Any>())
    /**
     * Upcoming movies as last fetched by refreshCalendar, combined with the current AgeRating
     * through ListFilterCombiner; the cached copy that loadCachedRowsImmediately reads goes to
     * _upcomingMoviesRow instead.
     */
    val upcomingMoviesStateFlow = combine(upcomingMoviesFlow, errorFlow, ListFilterCombiner(3, null, 1))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    val upcomingShowsFlow = MutableStateFlow(emptyList<Any>())
    val upcomingShowsStateFlow = combine(upcomingShowsFlow, errorFlow, ListFilterCombiner(3, null, 2))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    val watchedEpisodesFlow = MutableStateFlow(emptyList<Any>())
    /**
     * Show IMDb id mapped to the set of (season, episode) pairs marked watched; syncWatched only
     * adds pairs to these sets and never removes any.
     */
    val watchedShowsFlow = MutableStateFlow<Map<String, Set<Pair<Int, Int>>>>(emptyMap())
    val watchedShows: StateFlow<Map<String, Set<Pair<Int, Int>>>> = watchedShowsFlow
    val trendingFlow = MutableStateFlow(emptyList<Any>())
    val popularFlow = MutableStateFlow(emptyList<Any>())
    val popular: StateFlow<List<Any>> = popularFlow
    val genreRowsFlow = MutableStateFlow(emptyMap<Any, Any>())
    val selectedIds = MutableStateFlow(emptySet<Any>())
    val seenIds = MutableStateFlow(emptySet<Any>())
    // Bulk watched progress cache — key is show IMDb ID (e.g. "tt0944947").
    val cache = LinkedHashMap<String, CachedProgress>()
    val pageCache = LinkedHashMap<Any, Any>()
    /**
     * One hour in milliseconds. It is both the interval between bulk refetches and the age after
     * which a cached show entry is ignored.
     */
    val cacheTtlMillis: Int = 3600000
    /**
     * Guards cache; it is taken for each page written in fetchBulkProgress, for each lookup or
     * store in getShowProgress, and by resetCache.
     */
    val cacheMutex: Mutex = Mutex()
    /**
     * Serializes bulk fetches. A caller waiting here sees the lastBuildTime set by the fetch
     * before it and skips the request.
     */
    val bulkMutex: Mutex = Mutex()
    /**
     * Caps the per-show progress requests in getShowProgress at five in flight.
     */
    val requestScope: Semaphore = Semaphore(5)
    /**
     * Emits the user id of each authenticated session; filterNotNull drops every other session
     * state, so collectors see nothing until sign-in.
     */
    val authStateFlow = authStore.sessionFlow.map { (it as? SessionStatus.Authenticated)?.session?.user?.id }.filterNotNull()


    companion object {
        const val TAG = "HomeViewModel"

        // Builds one comparison key per history row, sorted by id, season and episode so the
        // result doesn't depend on input order. The last field buckets progress into twentieths:
        // 30 minutes into a 60 minute item gives 1,800,000 × 20 / 3,600,000 = 10. Progress changes
        // within one 5% step therefore produce the same key, and a zero duration gives bucket 0.
        @JvmStatic fun buildWatchKeys(list: List<WatchHistoryEntity>): ArrayList<String> {
            val sorted = list.sortedWith(compareBy({ it.id }, { it.season }, { it.episode }))
            val keys = ArrayList<String>(sorted.size)
            for (entity in sorted) {
                // progress in steps of 1/20 of the duration
                val progressBucket = if (entity.durationMs > 0L) entity.progressMs * 20L / entity.durationMs else 0L
                keys.add("${entity.id}|${entity.type}|${entity.season}|${entity.episode}|${entity.name}|$progressBucket")
            }
            return keys
        }

        /**
         * Formats a yyyy-MM-dd date (anything after the first 10 characters is ignored) in the default
         * locale's month-day-year pattern. Returns the input unchanged if it can't be parsed.
         */
        @JvmStatic fun formatDate(date: String): String {
            return try {
                // SimpleDateFormat isn't thread-safe, so both formatters are created on each call
                // rather than shared.
                val isoFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val locale = Locale.getDefault()
                val displayFormat: DateFormat = SimpleDateFormat(
                    android.text.format.DateFormat.getBestDateTimePattern(locale, "MMMdyyyy"),
                    locale
                )
                // Parsing is lenient by default, so an out-of-range day rolls over instead of
                // failing; an unparseable prefix throws, and the catch returns the input.
                val parsed: Date? = isoFormat.parse(date.take(10))
                if (parsed != null) displayFormat.format(parsed) else date
            } catch (e: Exception) {
                date
            }
        }

        /** Parses an ISO 8601 string to epoch ms. Returns 0 for null or on failure. */
        @JvmStatic fun parseIsoToMillis(value: String?): Long {
            if (value == null) return 0L
            // Tries the form with an offset first and then Instant.parse. Zero is the failure
            // value, so callers such as pullProgress treat 0 as "no time".
            return runCatching { OffsetDateTime.parse(value).toInstant().toEpochMilli() }.getOrNull()
                ?: runCatching { Instant.parse(value).toEpochMilli() }.getOrNull()
                ?: 0L
        }
    }

    /**
     * Pulls the server-side My List into the local database. Best-effort: a failure is only logged.
     */
    suspend fun pullMyList(profileId: String) {
        // Every pulled row goes through updateEntry, with a null name or poster stored as "".
        // Nothing here removes entries, so local rows missing on the server stay.
        val result = addonRepository.fetchMyList(profileId)
        result.onSuccess { items ->
            for (item in items) {
                myListRepository.updateEntry(
                    MyListEntity(id = item.contentId, type = item.contentType, name = item.name ?: "", poster = item.poster ?: "")
                )
            }
            Log.d("HomeViewModel", LogRedactor.redact("MyListSync: pulled ${items.size} rows for profileId=$profileId"))
        }
        result.onFailure { e ->
            Log.w(
                "HomeViewModel",
                LogRedactor.redact("MyListSync: pull failed for profileId=$profileId \u2014 ${e.message}")
            )
        }
    }

    /**
     * Pulls playback progress from the server and merges it into the local watch history: local
     * timestamps are corrected from matching server rows, and the latest paused row is adopted
     * unless a newer completed row exists. Best-effort: a failure is only logged.
     */
    suspend fun pullProgress(profileId: String) {
        val result = authRepository.listProgress(profileId)
        result.onSuccess { rows ->
            val rowsById = LinkedHashMap<String, MutableList<ProgressRow>>()
            for (row in rows) {
                rowsById.getOrPut(row.contentId) { ArrayList() }.add(row)
            }
            val toInsert = ArrayList<WatchHistoryEntity>()
            for ((id, itemRows) in rowsById) {
                // The local row for this profile, or null when this profile has no history for the
                // title.
                val builtRow = contentRepository.processor.findById(profileId, id)
                // Use the server's timestamp of the row with the same season, episode and progress
                // when it is older than the local one.
                val withRealTs = if (builtRow != null) {
                    val matching = itemRows.firstOrNull {
                        (it.season ?: 0) == builtRow.season &&
                            (it.episode ?: 0) == builtRow.episode &&
                            it.positionMs == builtRow.progressMs
                    }
                    // Example: a local lastWatched of 9,000 and a matching server row at 7,000
                    // gives 7,000. A server time of 0 (missing or unparseable), or one later than
                    // the local time, keeps the local row.
                    val realTsMs = if (matching != null) parseIsoToMillis(matching.updatedAt) else 0L
                    if (realTsMs > 0L && builtRow.lastWatched > realTsMs) {
                        builtRow.copy(lastWatched = realTsMs)
                    } else {
                        builtRow
                    }
                } else {
                    null
                }
                // Identity check: toWrite is set only when the timestamp was actually corrected,
                // so unchanged local rows aren't written again.
                var toWrite = if (withRealTs != null && withRealTs !== builtRow) withRealTs else null

                // The latest paused row is the resume target, unless a completed row is newer than it.
                val latestPaused = itemRows.filter { !it.completed }.maxByOrNull { parseIsoToMillis(it.updatedAt) }
                if (latestPaused != null) {
                    // A paused row without a parseable updatedAt counts as time 0 here, so any
                    // completed row with a usable time counts as later and blocks it.
                    val pausedTs = parseIsoToMillis(latestPaused.updatedAt)
                    val completedLater = itemRows.any { it.completed && parseIsoToMillis(it.updatedAt) > pausedTs }
                    if (!completedLater) {
                        val localTs = withRealTs?.lastWatched ?: 0L
                        // Example: local at 5,000, paused at 8,000 and no completed row after
                        // 8,000. The local row takes the paused position, duration, season and
                        // episode, with lastWatched 8,000. A local row at 9,000 stays as corrected
                        // above.
                        if (withRealTs == null || localTs < pausedTs) {
                            val season = latestPaused.season ?: 0
                            val episode = latestPaused.episode ?: 0
                            // A paused row with no usable time is stamped with the current time,
                            // so it sorts as just watched.
                            val watchedAt = if (pausedTs <= 0L) System.currentTimeMillis() else pausedTs
                            toWrite = if (withRealTs != null) {
                                withRealTs.copy(
                                    progressMs = latestPaused.positionMs,
                                    durationMs = latestPaused.durationMs,
                                    season = season,
                                    episode = episode,
                                    lastWatched = watchedAt
                                )
                            } else {
                                // A title with no local row gets a new row built from the paused
                                // server row; the fields between type and position are filled with
                                // "" and nulls.
                                WatchHistoryEntity(
                                    latestPaused.contentId, latestPaused.contentType, "", null, null,
                                    latestPaused.positionMs, latestPaused.durationMs, season, episode, watchedAt
                                )
                            }
                        }
                    }
                }
                if (toWrite != null) toInsert.add(toWrite)
            }
            // All rows are written in one upsertAll, each stamped with this profile. The third
            // argument is the list that syncTraktPlayback fills with completed ids, and it is
            // empty for this pull.
            contentRepository.processor.upsertAll(toInsert.map { it.copy(profileId = profileId) }, profileId, emptyList())
            Log.d(
                "HomeViewModel",
                LogRedactor.redact("ProgressSync: pulled ${rows.size} rows, ${toInsert.size} local rows updated")
            )
        }
        result.onFailure { e ->
            Log.w(
                "HomeViewModel",
                LogRedactor.redact("ProgressSync: pull failed for profileId=$profileId \u2014 ${e.message}")
            )
        }
    }

    /**
     * Exclusion time per excluded id, as an ISO instant string. clearStaleExclusions parses it; an
     * id missing here or with an unparseable value is never cleared.
     */
    val exclusionTimes = linkedMapOf<String, String>()

    /** Ids (show keys) hidden from Continue Watching for the active profile. */
    val excludedKeys = MutableStateFlow<Set<String>>(emptySet())

    /** Hides [contentId]'s show from Continue Watching (kept on the server per profile). */
    fun removeFromContinueWatching(contentId: String) {
        viewModelScope.launch(block = CacheEntryUpdater(this, contentId, 0))
    }

    /** Shows [contentId]'s show in Continue Watching again (it is being played). */
    fun restoreHidden(contentId: String) {
        viewModelScope.launch(block = CacheEntryUpdater(this, contentId, 1))
    }

    /**
     * Marks settingsSyncStatus as in progress for the whole pull. The finally block records
     * lastSyncAt and clears the flag on every exit, including a failed pull and the early returns.
     */
    suspend fun syncSettings(profileId: String) {
        settingsSyncStatus.inProgress = true
        try {
            val result = settingsSyncRepository.fetchSettings(profileId)
            result.exceptionOrNull()?.let {
                Log.w("HomeViewModel", LogRedactor.redact("SettingsSync: pull failed for profileId=$profileId — ${it.message}"))
            }
            // On a failed pull, local settings are left untouched.
            if (result.isFailure) return
            val remote = result.getOrNull()
            // No remote copy yet: the defaults set no timing, so the local settings stay; they are
            // pushed so the remote copy gets created.
            if (remote == null) {
                applySettings(AppSettings.defaults())
                // Recorded before the upload, so it is set whatever the upload returns.
                settingsSyncStatus.profileId = profileId
                // Uploads the current local settings, taken as the first value of the settings
                // flow, converted to a row.
                val upload = settingsSyncRepository.saveSettings(profileId, AppSettings.toRow(settingsSyncRepository.createSettingsFlow().first()))
                upload.exceptionOrNull()?.let {
                    Log.w("HomeViewModel", LogRedactor.redact("SettingsSync: upload failed — ${it.message}"))
                }
                return
            }
            // The remote values win for each timing they set; applySettings leaves unset timings
            // alone.
            applySettings(AppSettings.from(remote))
            val keys = remote.values
            settingsSyncStatus.profileId = profileId
            // Push the local settings when the remote copy lacks any synced key
            if (UserSettingsRepository.SECONDS_SETTING_KEYS.any { keys == null || !keys.containsKey(it) }) {
                val upload = settingsSyncRepository.saveSettings(profileId, AppSettings.toRow(settingsSyncRepository.createSettingsFlow().first()))
                upload.exceptionOrNull()?.let {
                    Log.w("HomeViewModel", LogRedactor.redact("SettingsSync: upload failed — ${it.message}"))
                }
            }
            Log.d("HomeViewModel", LogRedactor.redact("SettingsSync: pulled settings for profileId=$profileId"))
        } finally {
            settingsSyncStatus.lastSyncAt = System.currentTimeMillis()
            settingsSyncStatus.inProgress = false
        }
    }

    /** Writes the synced playback timings that are set into the app's settings. */
    suspend fun applySettings(settings: AppSettings) {
        // Each timing is written only when it is present, so a null keeps the stored preference.
        settings.nextPopupSeconds?.let { dispatchers.setPreference(dispatchers.NEXT_POPUP_SECONDS_KEY, it) }
        settings.autoplayCountdownSeconds?.let { dispatchers.setPreference(dispatchers.AUTOPLAY_COUNTDOWN_SECONDS_KEY, it) }
        settings.seekStepSeconds?.let { dispatchers.setPreference(dispatchers.SEEK_STEP_SECONDS_KEY, it) }
    }

    /**
     * Copies the server's Trakt link for the profile into local preferences. A failed fetch or a
     * null result leaves the stored tokens untouched, and a failure is only logged.
     */
    suspend fun pullTraktLink(profileId: String) {
        val result = homeRowsRepository.fetchForProfile(profileId)
        val remote = result.getOrNull()
        if (remote != null) {
            val expiresAt = remote.tokenUpdatedAt
            // tokenUpdatedAt is parsed as an instant. A blank, missing or unparseable value gives
            // 0, which the clamp below turns into 0 seconds.
            val expiresAtMillis = if (expiresAt != null && !expiresAt.isBlank()) {
                try {
                    Instant.parse(expiresAt).toEpochMilli()
                } catch (e: Exception) {
                    0L
                }
            } else {
                0L
            }
            // Seconds from now until that instant, clamped to 0..Int.MAX_VALUE: an instant ten
            // minutes ahead gives 600, and one in the past gives 0.
            val expiresInSeconds = ((expiresAtMillis - System.currentTimeMillis()) / 1000L)
                .coerceAtLeast(0L)
                .coerceAtMost(Int.MAX_VALUE.toLong())
                .toInt()
            dispatchers.saveTraktTokens(profileId, remote.accessToken, remote.refreshToken, expiresInSeconds)
            // The username is saved only when present, so a missing one keeps the stored name.
            remote.username?.let { dispatchers.saveUsername(profileId, it) }
            Log.d("HomeViewModel", LogRedactor.redact("TraktSync: pulled trakt link for profileId=$profileId"))
        }
        result.exceptionOrNull()?.let {
            Log.w("HomeViewModel", LogRedactor.redact("TraktSync: pull failed for profileId=$profileId — ${it.message}"))
        }
    }

    /**
     * Collects movie IMDb ids and episode keys of the form showImdb:season:number into
     * watchedMoviesFlow, despite the flow's name. Items of other types, or without the needed ids,
     * are skipped, and the flow is replaced rather than merged.
     */
    suspend fun collectWatchedImdbIds(history: List<TraktHistoryItem>) {
        val ids = mutableListOf<String>()
        for (item in history) {
            when {
                item.type == "movie" ->
                    item.movie?.ids?.imdb?.let { ids.add(it) }
                item.type == "episode" -> {
                    val imdbId = item.show?.ids?.imdb ?: continue
                    val ep = item.episode ?: continue
                    ids.add("$imdbId:${ep.season}:${ep.number}")
                }
            }
        }
        // Set even when no ids were collected.
        watchedMoviesFlow.value = ids
    }

    /**
     * Returns the exclusions that still apply. Without a Trakt login, or with nothing excluded,
     * the set comes back unchanged and no progress is fetched. Each id found in watchedIds costs a
     * getShowProgress call, which may go to the network. Example: an item excluded at one instant
     * with a Trakt last_watched_at an hour later is cleared; equal times, or no Trakt time, keep
     * the exclusion.
     */
    suspend fun clearStaleExclusions(excluded: Set<String>, watchedIds: Set<String>, isLoggedIn: Boolean): Set<String> {
        if (!isLoggedIn || excluded.isEmpty()) return excluded

        val result = mutableSetOf<String>()
        val cleared = mutableListOf<String>()

        for (id in excluded) {
            val excludedAt = exclusionTimes[id]?.let {
                runCatching { Instant.parse(it) }.getOrNull()
            }
            val inTraktHistory = id in watchedIds

            // Only ids in Trakt history are checked: an exclusion is cleared when
            // Trakt's last_watched_at is after the time the item was excluded
            val traktActivity = if (inTraktHistory) {
                val progress = getShowProgress(id)
                progress?.lastWatchedAt?.let {
                    runCatching { Instant.parse(it) }.getOrNull()
                }
            } else {
                null
            }
            val shouldClear =
                excludedAt != null && traktActivity != null && traktActivity.isAfter(excludedAt)
            Log.d("HomeViewModel", LogRedactor.redact("CW exclusion check: $id excludedAt=$excludedAt traktLastWatchedAt=$traktActivity inTraktHistory=$inTraktHistory -> ${if (shouldClear) "CLEARING" else "stays excluded"}"))

            if (shouldClear) cleared.add(id) else result.add(id)
        }

        if (cleared.isNotEmpty()) {
            Log.d("HomeViewModel", LogRedactor.redact("CW exclusion policy: clearing ${cleared.size} stale exclusion(s) with newer Trakt progress: $cleared"))
            // Cleared ids also go through the same update that restoreHidden launches, while the
            // returned set already leaves them out of this build.
            cleared.forEach { id ->
                viewModelScope.launch(block = CacheEntryUpdater(this@HomeViewModel, id, 1)) 
            }
        }

        return result
    }

    val loadingFlow = MutableStateFlow<Boolean?>(false)

    val errorFlow2 = MutableStateFlow<String?>(null)

    val detailFlow = MutableStateFlow<List<ContentRow>?>(emptyList())

    val addonRowsFlow = MutableStateFlow(listOf<ContentRow>())


    /**
     * Looks up the movie's IMDb id. Any failure of that request, or a blank id, drops the item,
     * because the built item uses the IMDb id as its id.
     */
    private suspend fun buildMovieItem(item: TmdbDiscoverItem): ContentItem? {
        val imdbId = try {
            tmdbService.getMovieExternalIds(item.id).imdbId
        } catch (e: Throwable) {
            null
        }
        if (imdbId.isNullOrBlank()) return null
        // Movies prefer title over name; buildSeriesItem tries them the other way round.
        val title = item.title ?: item.name ?: return null
        // Locale.ROOT keeps a dot as the decimal separator, so 7.456 gives "7.5"; a zero or
        // negative average gives no rating. The year is the first four characters of the release
        // date.
        return ContentItem(
            id = imdbId,
            type = "movie",
            name = title,
            poster = item.posterPath?.let { "https://image.tmdb.org/t/p/w500$it" },
            background = item.backdropPath?.let { "https://image.tmdb.org/t/p/original$it" },
            description = item.overview,
            year = item.releaseDate?.take(4),
            imdbRating = if (item.voteAverage > 0) String.format(Locale.ROOT, "%.1f", item.voteAverage) else null
        )
    }

    /**
     * Series counterpart of buildMovieItem: it uses the TV external ids and the first air year,
     * and drops items the same way.
     */
    private suspend fun buildSeriesItem(item: TmdbDiscoverItem): ContentItem? {
        val imdbId = try {
            tmdbService.getTvExternalIds(item.id).imdbId
        } catch (e: Throwable) {
            null
        }
        if (imdbId.isNullOrBlank()) return null
        val title = item.name ?: item.title ?: return null
        return ContentItem(
            id = imdbId,
            type = "series",
            name = title,
            poster = item.posterPath?.let { "https://image.tmdb.org/t/p/w500$it" },
            background = item.backdropPath?.let { "https://image.tmdb.org/t/p/original$it" },
            description = item.overview,
            year = item.firstAirDate?.take(4),
            imdbRating = if (item.voteAverage > 0) String.format(Locale.ROOT, "%.1f", item.voteAverage) else null
        )
    }

    /**
     * Everything after the token refresh needs a stored value under key; a null or blank value
     * ends the refresh before any Trakt call. key is also passed to syncWatched as its profile id.
     * resetCache runs last and outside any try, so the next getShowProgress refetches bulk
     * progress after this sync, and an exception from it reaches the caller.
     */
    suspend fun refreshContent(key: String) {
        // Each sync step is best effort; a failure does not stop the following ones.
        try { genreRepository.refreshExpiredTokens() } catch (e: Throwable) {}
        val acct = dispatchers.observeKey(key).first()
        if (acct.isNullOrBlank()) return
        try { syncTraktPlayback() } catch (e: Throwable) {}
        try { syncWatchlist() } catch (e: Throwable) {}
        try { refreshCalendar() } catch (e: Throwable) {}
        try { syncTraktHistory() } catch (e: Throwable) {}
        try { syncWatched(key) } catch (e: Throwable) {}
        resetCache()
    }


    private suspend fun refreshCalendar() {
        // Today's date in yyyy-MM-dd is the start for Trakt's calendar; movies look 90 days ahead
        // and shows 30.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val movies = traktService.getCalendarMovies(startDate = today, days = 90)
        // An empty response, or one where every entry is dropped, leaves both the saved row and
        // the flow as they were.
        if (movies.isNotEmpty()) {
            val items = movies.mapNotNull { entry ->
                val imdb = entry.movie.ids.imdb ?: return@mapNotNull null
                // Movies without an IMDb id are dropped. The description is the localized release
                // text with the date from formatDate.
                ContentItem(
                    id = imdb, type = "movie", name = entry.movie.title,
                    poster = "https://images.metahub.space/poster/medium/$imdb/img",
                    background = "https://images.metahub.space/background/medium/$imdb/img",
                    description = entry.released?.let { localizedString(context, com.norteren.doevstream.R.string.home_releases, formatDate(it)) },
                    year = entry.movie.year?.toString()
                )
            }
            if (items.isNotEmpty()) {
                cacheStore.saveHomeRow("trakt_upcoming_movies", items)
                upcomingMoviesFlow.value = items
            }
        }
        val shows = traktService.getCalendarShows(startDate = today, days = 30)
        if (shows.isNotEmpty()) {
            // Episodes are grouped per show by IMDb id, falling back to a trakt:<id> key, so a
            // show with several upcoming episodes yields a single item.
            val grouped = shows.groupBy { entry ->
                entry.show.ids.imdb ?: "trakt:${entry.show.ids.trakt}"
            }
            // One item per show, built from its earliest upcoming episode.
            val items = grouped.values.mapNotNull { episodes ->
                val next = episodes.minByOrNull { it.firstAired ?: "" } ?: return@mapNotNull null
                // Shows without an IMDb id are dropped here, even though they were grouped.
                val imdb = next.show.ids.imdb ?: return@mapNotNull null
                // Description example: season 1 episode 5 gives "S01E05", followed by " • " and
                // the formatted air date when there is one.
                ContentItem(
                    id = imdb, type = "series", name = next.show.title,
                    poster = "https://images.metahub.space/poster/medium/$imdb/img",
                    background = "https://images.metahub.space/background/medium/$imdb/img",
                    description = "S${next.episode.season.toString().padStart(2, '0')}E${next.episode.number.toString().padStart(2, '0')}" +
                            (next.firstAired?.let { " • ${formatDate(it.take(10))}" } ?: ""),
                    year = next.show.year?.toString()
                )
            }
            if (items.isNotEmpty()) {
                cacheStore.saveHomeRow("trakt_upcoming_shows", items)
                upcomingShowsFlow.value = items
            }
        }
    }

    val loadingState = MutableStateFlow<Any?>(null)
    var pendingIds: Set<String> = mutableSetOf()
    var lastForceRefresh = 0
    var retryCount = 0
    val traktHistoryItems = MutableStateFlow<List<ContentItem>>(emptyList())

    /**
     * Only page 1 of the history is read, with up to 50 entries. An empty page returns before
     * anything is saved or the watched ids are replaced.
     */
    suspend fun syncTraktHistory() {
        val history = traktService.getHistory(null, 1, 50)
        if (history.isEmpty()) return

        val contentItems = history.mapNotNull { item ->
            when (item.type) {
                "movie" -> {
                    val movie = item.movie ?: return@mapNotNull null
                    val imdbId = movie.ids.imdb ?: return@mapNotNull null
                    ContentItem(
                        id = imdbId,
                        type = "movie",
                        name = movie.title,
                        poster = "https://images.metahub.space/poster/medium/$imdbId/img",
                        background = "https://images.metahub.space/background/medium/$imdbId/img",
                        description = item.watchedAt?.let { localizedString(context, R.string.home_watched, formatRelativeTime(it)) },
                        year = movie.year?.toString()
                    )
                }
                "episode" -> {
                    val show = item.show ?: return@mapNotNull null
                    val showId = show.ids.imdb ?: return@mapNotNull null
                    val ep = item.episode ?: return@mapNotNull null
                    // Episode items are keyed showImdb:season:number, so distinctBy below keeps
                    // separate episodes of one show and drops only repeats of the same episode,
                    // keeping the first in response order.
                    val epId = "$showId:${ep.season}:${ep.number}"
                    ContentItem(
                        id = epId,
                        type = "series",
                        name = show.title,
                        poster = "https://images.metahub.space/poster/medium/$showId/img",
                        background = "https://images.metahub.space/background/medium/$showId/img",
                        description = "S${ep.season.toString().padStart(2, '0')}E${ep.number.toString().padStart(2, '0')}${item.watchedAt?.let { " • ${localizedString(context, R.string.home_watched, formatRelativeTime(it))}" }.orEmpty()}"
                    )
                }
                else -> null
            }
        }.distinctBy { it.id }

        // The row is saved and published only when at least one item was built, so an unusable
        // page keeps the earlier row.
        if (contentItems.isNotEmpty()) {
            cacheStore.saveHomeRow("trakt_history", contentItems)
            traktHistoryItems.value = contentItems
        }
        // Runs even when no item was usable; a failure there doesn't undo the row saved above.
        try { collectWatchedImdbIds(history) } catch (e: Throwable) { }
    }

    /**
     * Brings Trakt paused-playback progress into local history. Items at 90% or more are listed as
     * completed, items ahead of local progress by more than two points move local progress
     * forward, and unknown items are added. Local rows that are ahead of Trakt are kept.
     */
    suspend fun syncTraktPlayback() {
        val playback = traktService.getPlayback(null)
        val bulkEntries = mutableListOf<WatchHistoryEntity>()
        val completedToDelete = mutableListOf<String>()

        for (item in playback) {
            // Only the exact pattern with milliseconds and a Z suffix parses. Any other form, a
            // parse error or a missing pausedAt stamps the item with the current time.
            val pausedAtEpoch = item.pausedAt?.let {
                try {
                    val sdf = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US).apply {
                        timeZone = java.util.TimeZone.getTimeZone("UTC")
                    }
                    sdf.parse(it)?.time ?: System.currentTimeMillis()
                } catch (e: Exception) {
                    System.currentTimeMillis()
                }
            } ?: System.currentTimeMillis()

            when (item.type) {
                "movie" -> {
                    val movie = item.movie ?: continue
                    val ids = movie.ids
                    val contentId = ids.imdb ?: continue

                    // Example: 92.5% lists the id as completed, while 89.9% goes through the
                    // progress comparison below.
                    if (item.progress >= 90.0) {
                        completedToDelete.add(contentId)
                    } else {
                        val local = contentRepository.getHistory(contentId)
                        // The local percentage comes from the stored row; a row without a positive
                        // duration counts as 0%.
                        val localProgress = if (local?.durationMs != null && local.durationMs > 0) {
                            (local.progressMs.toDouble() / local.durationMs * 100.0)
                        } else 0.0

                        // Trakt says user is further ahead than local → sync forward
                        if (item.progress > localProgress + 2.0 && local?.durationMs != null && local.durationMs > 0) {
                            // Example: local progress of 30,000 of 100,000 ms (30%) and Trakt at
                            // 35% passes 35 > 32 and stores 35,000 ms; Trakt at 31% leaves the
                            // local row as it is. A local row without a duration is never updated
                            // here.
                            val syncedProgressMs = ((item.progress / 100.0) * local.durationMs).toLong()
                            bulkEntries.add(
                                local.copy(
                                    progressMs = syncedProgressMs,
                                    lastWatched = pausedAtEpoch
                                )
                            )
                        } else if (local == null) {
                            // A new row uses a nominal 100,000 ms duration with progress × 1000 as
                            // the position, so the stored fraction equals Trakt's percentage: 45%
                            // becomes 45,000 of 100,000 ms.
                            bulkEntries.add(
                                WatchHistoryEntity(
                                    id = contentId,
                                    type = "movie",
                                    name = movie.title,
                                    poster = "https://images.metahub.space/poster/medium/$contentId/img",
                                    background = "https://images.metahub.space/background/medium/$contentId/img",
                                    progressMs = (item.progress * 1000.0).toLong(),
                                    durationMs = 100000L,
                                    lastWatched = pausedAtEpoch
                                )
                            )
                        }
                    }
                }
                "episode" -> {
                    // Same rules as for movies, keyed by showImdb:season:number; new rows also
                    // store the season and episode.
                    val show = item.show ?: continue
                    val showId = show.ids.imdb ?: continue
                    val ep = item.episode ?: continue
                    val epId = "$showId:${ep.season}:${ep.number}"

                    if (item.progress >= 90.0) {
                        completedToDelete.add(epId)
                    } else {
                        val local = contentRepository.getHistory(epId)
                        val localProgress = if (local?.durationMs != null && local.durationMs > 0) {
                            (local.progressMs.toDouble() / local.durationMs * 100.0)
                        } else 0.0

                        if (item.progress > localProgress + 2.0 && local?.durationMs != null && local.durationMs > 0) {
                            val syncedProgressMs = ((item.progress / 100.0) * local.durationMs).toLong()
                            bulkEntries.add(
                                local.copy(
                                    progressMs = syncedProgressMs,
                                    lastWatched = pausedAtEpoch
                                )
                            )
                        } else if (local == null) {
                            bulkEntries.add(
                                WatchHistoryEntity(
                                    id = epId,
                                    type = "series",
                                    name = show.title,
                                    poster = "https://images.metahub.space/poster/medium/$showId/img",
                                    background = "https://images.metahub.space/background/medium/$showId/img",
                                    progressMs = (item.progress * 1000.0).toLong(),
                                    durationMs = 100000L,
                                    season = ep.season,
                                    episode = ep.number,
                                    lastWatched = pausedAtEpoch
                                )
                            )
                        }
                    }
                }
            }
        }
        // One write covers the whole batch. With no current profile id nothing is written,
        // including the completed list.
        dispatchers.currentProfileId()?.let { profileId -> contentRepository.processor.upsertAll(bulkEntries.map { it.copy(profileId = profileId) }, profileId, completedToDelete) }
    }

    private lateinit var eventChannel: StateFlow<Any?>
    private lateinit var moviesFlow: MutableStateFlow<Any?>
    var homeState2: HomeState? = null
    var homeState: RebuildInputs? = null
    val homeStateFlow = MutableStateFlow<List<ContentItem>>(emptyList())

    /**
     * Pulls watched shows and movies from Trakt, fetches watched progress only for
     * shows whose last-watched time changed, and merges the new rows into the mirror.
     * A failed request just means nothing is updated from it this time.
     */
    suspend fun syncWatched(profileId: String) {
        // A missing subject ends the sync before any request; otherwise its value goes into every
        // mirror row built below.
        val userHash = authStore.getSubject() ?: return
        // Shows and movies are paged 100 at a time, and each result is kept as a success or a
        // failure, so one failed list doesn't stop the other.
        val showsResult = runCatching {
            collectPages(100) { page, size -> traktService.getWatchedShows(page, size) }
        }
        val moviesResult = runCatching {
            collectPages(100) { page, size -> traktService.getWatchedMovies(page, size) }
        }

        // One row per watched episode.
        val showRows = ArrayList<RemoteTraktWatched>()
        val newWatchedShows = mutableMapOf<String, MutableSet<Pair<Int, Int>>>()
        val lastWatched = mutableMapOf<String, String>()
        val showsResponse = showsResult.getOrNull()

        // Show IMDb id mapped to the list's lastWatchedAt, kept for every show in the response,
        // including shows whose episodes are listed.
        val changedShows = showsResponse
            .orEmpty()
            .mapNotNull { item ->
                val showImdb = item.show.ids.imdb ?: return@mapNotNull null
                showImdb to item.lastWatchedAt
            }.toMap()

        showsResponse?.forEach { item ->
            val showImdb = item.show.ids.imdb ?: return@forEach
            // Shows whose item yields episodes through watchedEpisodesOrNull are taken directly;
            // the others are left for the progress requests below.
            val episodes = item.watchedEpisodesOrNull() ?: return@forEach
            newWatchedShows.getOrPut(showImdb) { mutableSetOf() }.addAll(episodes)
            // Every listed episode gets a row stamped with the show's lastWatchedAt.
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
            item.lastWatchedAt?.let { lastWatched[showImdb] = it }
        }

        // Progress is requested only for shows without listed episodes whose stored watched-at for
        // this profile differs from the list's value, so unchanged shows cost no request. Example:
        // a stored time equal to lastWatchedAt skips the show, while a null stored value against a
        // set one queues it.
        val changedShowImdbIds = changedShows
            .filterKeys { it !in newWatchedShows }
            .mapNotNull { (showImdb, watchedAt) ->
                showImdb.takeIf { profileRepository.getWatchedAt(profileId, showImdb) != watchedAt }
            }
        if (changedShowImdbIds.isNotEmpty()) {
            val watchedProgress = ArrayList<Pair<String, TraktShowProgressResponse?>>()
            for (showImdb in changedShowImdbIds) {
                val progress = runCatching {
                    // The hidden, specials and special-count flags are all "false". Shows are
                    // fetched one by one with a 350 ms pause between them.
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
                // Any other error stores a null result. That result is skipped below and leaves
                // the show's time unsaved, so it is requested again on the next sync.
                watchedProgress += showImdb to progress.getOrNull()
                delay(350L)
            }

            watchedProgress.forEach { (showImdb, progress) ->
                progress ?: return@forEach
                // Only episodes marked completed count; each row takes the episode's own time,
                // falling back to the show's.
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
                // The new time is recorded only for shows whose progress came back, so
                // rate-limited or failed shows stay queued.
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
            // A missing time is compared and stored as "", so a movie without a time is written
            // once and matches on later syncs.
            val watchedAt = item.lastWatchedAt ?: ""
            // Movie times are stored under movie:<imdb>, separate from the show keys.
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
            // Union per show: existing pairs stay and new ones are added. A new map is published
            // so that the StateFlow emits.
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
        // Show and movie rows go to the mirror in one call. The result is the count of rows taken,
        // and a negative value means failure.
        val remoteAccepted = authRepository2.deleteWatchedMovies(profileId, showRows + movieRows)
        // Returning before saveWatchedAt keeps the old times, so every show and movie in this
        // batch counts as changed again next time.
        if (remoteAccepted < 0) {
            Log.w("HomeViewModel", LogRedactor.redact("Trakt sync: mirror merge failed, retried next sync"))
            return
        }
        Log.d("HomeViewModel", LogRedactor.redact("Trakt sync: added $remoteAccepted new watched rows to the mirror"))
        profileRepository.saveWatchedAt(profileId, lastWatched)
    }

    /**
     * Sync watchlist from Trakt to My List.
     * Adds items user has saved on Trakt that aren't already in My List.
     * Does NOT remove Trakt-watchlist items from the user's local list.
     */
    suspend fun syncWatchlist() {
        // Reads Trakt's watchlist; a failure here ends the sync before any local change.
        val traktWatchlist = traktService.getWatchlist(null)
        for (item in traktWatchlist) {
            val media = when (item.type) {
                "movie" -> item.movie
                "show" -> item.show
                else -> null
            } ?: continue
            val imdbId = media.ids.imdb ?: continue
            // Check if already in My List
            val existing = myListRepository.fetchAndSave(imdbId)
            if (existing == null) {
                // Trakt's "show" becomes the local "series". Images are built from the IMDb id,
                // and genres are left unset.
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
        // Read after the additions above. Those entries are already in traktImdbIds, so only
        // local-only ids starting with "tt" are pushed, movies as movies and every other type as a
        // show.
        val localList = myListRepository.observeAll().first()
        for (entry in localList) {
            if (entry.id !in traktImdbIds && entry.id.startsWith("tt")) {
                try {
                    val request = if (entry.type == "movie") {
                        TraktSyncRequest(movies = listOf(TraktSyncMovieItem(ids = TraktIds(imdb = entry.id))))
                    } else {
                        TraktSyncRequest(shows = listOf(TraktSyncShowItem(ids = TraktIds(imdb = entry.id))))
                    }
                    // Each push is a separate request; a failure skips that entry, and the loop
                    // continues.
                    traktService.addToWatchlist(request)
                } catch (_: Throwable) {}
            }
        }
    }

    

    /**
     * Build rows for the given catalog addons.
     */
    suspend fun buildRows(
        catalogAddons: ArrayList<AddonEntity>,
    ) {
        // The loading flag is raised only when nothing is shown yet, so a refresh over existing
        // rows doesn't replace them with the loading state.
        val hasExistingRows = allRowsFlow.value.isNotEmpty()
        Log.d("HomeViewModel", LogRedactor.redact("buildRows() START — ${catalogAddons.size} catalog addons, hasExistingRows=$hasExistingRows"))

        if (!hasExistingRows) _ui.update { it.copy(isLoading = true, connectionError = null) }
        else _ui.update { it.copy(connectionError = null) }

        try {
            supervisorScope {
                val rows = loadCatalogRows(catalogAddons)
                // Empty rows are dropped before publishing. The featured item is set only when
                // none has been chosen, so a rebuild doesn't change it.
                val nonEmptyRows = rows.filter { it.items.isNotEmpty() }
                Log.d("HomeViewModel", "buildRows: merged ${rows.size} rows, ${nonEmptyRows.size} non-empty, publishing to UI")
                allRowsFlow.value = nonEmptyRows.toList()
                if (_featuredContent.value == null) _featuredContent.value = nonEmptyRows.flatMap { it.items }.firstOrNull()
                // lastRefreshTime is set only after a build that published rows.
                lastRefreshTime = System.currentTimeMillis()
                _ui.update { it.copy(isLoading = false) }
            }
        } catch (e: CancellationException) {
            // catch ordering — CancellationException caught before generic Exception
            Log.d("HomeViewModel", LogRedactor.redact("buildRows: cancelled — new emission triggered fresh build"))
            // Rethrown so that the coroutine running this build is cancelled as requested; the
            // generic catch below would otherwise treat it as an error.
            throw e
        } catch (e: Exception) {
            Log.e("HomeViewModel", LogRedactor.redact("buildRows: unexpected error: ${e.message}"))
            // An error shows the failure message only when no rows exist; with rows on screen, it
            // just ends loading.
            _ui.update {
                if (allRowsFlow.value.isEmpty())
                    it.copy(
                        isLoading = false,
                        connectionError = localizedString(context, R.string.home_load_failed),
                    )
                else it.copy(isLoading = false)
            }
        }
    }

    /**
     * The home rows, fetched side by side, in the order loadCachedRowsImmediately reads them back:
     * Cinemeta's trending, popular and genre rows, then the rows of every other catalog add-on in
     * add-on order.
     */
    suspend fun loadCatalogRows(catalogAddons: List<AddonEntity>): List<ContentRow> = coroutineScope {
        // The first add-on whose manifest URL contains "cinemeta" supplies the base URL, and a
        // default instance is used when there is none. Those add-ons are also left out of
        // addonRows below.
        val cinemetaUrl = catalogAddons.firstOrNull { it.manifestUrl.lowercase().contains("cinemeta") }
            ?.manifestUrl?.removeSuffix("/manifest.json") ?: "https://v3-cinemeta.strem.io"
        // All loads start here and run side by side; the awaits below only fix the order of the
        // result.
        val trendingMovies = async(block = trendingMoviesTask(cinemetaUrl))
        val trendingShows = async(block = trendingShowsTask(cinemetaUrl))
        val popularSeries = async(block = HomeSeriesLoader(this@HomeViewModel, cinemetaUrl))
        val genreRows = (HomeKeys.GENRES as List<String>).map { genre -> async { loadHomeRow(cinemetaUrl, genre) } }
        val addonRows = catalogAddons.filter { !it.manifestUrl.lowercase().contains("cinemeta") }
            .map { addon -> async { AddonRowsBuilder(addon, this@HomeViewModel)() } }
        val movies = trendingMovies.await()
        // The trending movies row is reused under the title "Popular Movies" with the same items.
        // listOfNotNull drops any row that came back null, and the genre and add-on rows follow in
        // GENRES order and add-on order. Each add-on can give several rows, which are flattened in
        // place.
        listOfNotNull(movies, trendingShows.await(), movies?.copy(title = "Popular Movies"), popularSeries.await()) +
            genreRows.awaitAll().filterNotNull() + addonRows.awaitAll().flatten()
    }

    /**
     * Reset the in-memory cache.
     */
    suspend fun resetCache() {
        // Clearing under cacheMutex waits for any page write or lookup in progress.
        cacheMutex.withLock {
            cache.clear()
        }
        // A zero lastBuildTime makes the next fetchBulkProgress refetch regardless of age, and
        // lastSyncSucceeded stays false until that fetch succeeds.
        lastSyncSucceeded = false
        lastBuildTime = 0L
    }

    /**
     * Builds the Continue Watching items from local history and Trakt progress; with no profile it
     * returns an empty list.
     */
    suspend fun assembleRows(
        items: List<WatchHistoryEntity>,
        profileId: String?,
        hasTraktAddon: Boolean,
        resumePositions: Map<String, Set<Pair<Int, Int>>>,
        allWatchedIds: Set<String>,
        excludedIds: Set<String>
    ): List<ContentItem> {
        if (profileId == null) return emptyList()

        // Named tmdbBaseUrl, but it is taken from the installed Cinemeta add-on, with the same
        // fallback as loadCatalogRows, and a failing read also falls back.
        val tmdbBaseUrl = runCatching {
            cacheStore.observeAddons().first().firstOrNull { it.manifestUrl.lowercase().contains("cinemeta") }?.manifestUrl?.removeSuffix("/manifest.json")
        }.getOrNull() ?: "https://v3-cinemeta.strem.io"
        // Local history is grouped by the id that stripLineColumn returns, so several episode rows
        // of one show share a key.
        val cwItems = items.groupBy { stripLineColumn(it.id) }
        val traktIds = if (hasTraktAddon) resumePositions.keys else emptySet()
        val validIds = cwItems.keys + traktIds
        val excluded = clearStaleExclusions(excludedIds, traktIds, hasTraktAddon)
        // Example: local keys {a, b}, Trakt keys {c}, watched {b} and excluded {c} give {a}.
        val displayableIds = validIds - allWatchedIds - excluded

        val isCinemeta = hasTraktAddon
        // Without the Trakt add-on no mirror rows are read and NoImdbMeta is used. With it, the
        // mirror rows of the displayable ids are read once for this build.
        val cachedImdbMeta = if (!isCinemeta) NoImdbMeta else loadCinemetaFromCache(displayableIds) { fetchCachedMeta(it, profileId) }

        // Only history rows whose key survived the filters are handed to the resolver, along with
        // the same id set and the Cinemeta base.
        return rowBuilder.resolveAll(items.filter { stripLineColumn(it.id) in displayableIds }, displayableIds, isCinemeta, tmdbBaseUrl, resumePositions, cachedImdbMeta)
    }

    /**
     * Resolves the Continue Watching items: Trakt progress and add-on metadata per show. Both meta
     * lookups get the Cinemeta base that assembleRows hands the resolver.
     */
    val rowBuilder = ContinueWatchingResolver(
        { showId -> getShowProgress(showId) },
        { baseUrl, id -> cacheStore.getOrFetchMeta(baseUrl, "series", id) },
        { baseUrl, id -> cacheStore.getOrFetchMeta(baseUrl, "movie", id) },
        { percent -> "$percent%" },
    )

    /** The Trakt mirror rows of [ids], read once for a Continue Watching build. */
    suspend fun loadCinemetaFromCache(
        ids: Set<String>,
        fetchPage: suspend (List<String>) -> List<WatchedItemRow>,
    ): TraktWatchedSource = MirrorWatchedSource(if (ids.isEmpty()) emptyList() else fetchPage(ids.toList()))

    /** Every mirror row of [ids] for [profileId], read in pages of 1000. */
    suspend fun fetchCachedMeta(ids: List<String>, profileId: String): List<WatchedItemRow> {
        // page is called with the ids, an offset and a limit of 1000, and a short batch ends the
        // loop. Example: 2,500 rows take calls at offsets 0, 1000 and 2000; exactly 2,000 rows
        // need a third call that returns none.
        val page = WatchProgressSyncLambda(this, profileId)
        val rows = ArrayList<WatchedItemRow>()
        var offset = 0L
        while (true) {
            val batch = page(ids, offset, 1000L)
            rows.addAll(batch)
            if (batch.size < 1000) break
            offset += 1000L
        }
        return rows
    }

    /**
     * lastSyncSucceeded decides whether getShowProgress may make per-show requests. lastBuildTime
     * is when the bulk cache was last filled or rate-limited.
     */
    private var lastSyncSucceeded = false
    private var lastBuildTime = 0L



    /**
     * Refreshes the whole progress cache from Trakt's bulk endpoint, at most once per
     * cacheTtlMillis.
     */
    suspend fun fetchBulkProgress() {
        bulkMutex.withLock {
            // lastBuildTime starts at 0, so the first call always fetches.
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
                    // Pages of 250. Each page is written to the cache under cacheMutex as it
                    // arrives, so readers can see a partly filled cache, and all entries of a page
                    // share one timestamp.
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
                    // Example: 600 shows take pages 1 to 3 (250, 250, 100); 500 shows need a
                    // third, empty page, and the log reports page 3 in both cases.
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

            // A rate limit counts as an attempt for the TTL, so the endpoint isn't asked again for
            // an hour, but lastSyncSucceeded stays false and per-show requests are skipped
            // meanwhile. Any other failure leaves lastBuildTime as it was, so the next call tries
            // again.
            val isRateLimit = result.exceptionOrNull()
                ?.let { it is retrofit2.HttpException && (it as? retrofit2.HttpException)?.code() == 429 } == true
            if (result.isSuccess || isRateLimit) {
                lastBuildTime = System.currentTimeMillis()
            }
            lastSyncSucceeded = result.isSuccess
        }
    }

    /**
     * Moves the homeStateFlow items of showId to Trakt's next episode. A null progress, or no next
     * episode, changes nothing.
     */
    fun refreshShowProgress(showId: String) {
        viewModelScope.launch {
            val updated = getShowProgress(showId) ?: return@launch

            homeStateFlow.update { currentShows ->
                currentShows.map { item ->
                    if (stripLineColumn(item.id) != showId) return@map item

                    val apiProg = updated.next_episode
                    val normalized = when {
                        apiProg == null -> null
                        // Episode numbers of 1000 or more are split into season and episode: 2005
                        // becomes season 2, episode 5.
                        apiProg.number >= 1000 -> {
                            val s = apiProg.number / 1000
                            val e = apiProg.number % 1000
                            TraktProgressEpisode(title = apiProg.title, season = s, number = e)
                        }
                        else -> apiProg
                    }

                    // With no next episode the item stays; otherwise its id becomes
                    // showId:season:number, with matching season and episode fields.
                    if (normalized == null) item
                    else item.copy(id = "$showId:${normalized.season}:${normalized.number}", season = normalized.season, episode = normalized.number)
                }
            }
        }
    }

    /**
     * Fetches pages from 1 until a page is shorter than pageSize. An exception from any page
     * propagates and discards the pages already read.
     */
    private suspend fun <T> collectPages(
        pageSize: Int,
        fetchPage: suspend (page: Int, size: Int) -> List<T>,
    ): List<T> {
        val out = mutableListOf<T>()
        var page = 1
        while (true) {
            val batch = fetchPage(page, pageSize)
            out.addAll(batch)
            if (batch.size < pageSize) break
            page++
        }
        return out
    }

    /**
     * Reads two TMDB discover pages for the row's type and band, keeps items that have a poster,
     * one per TMDB id, and turns them into ContentItems. Items whose IMDb id can't be found drop
     * out.
     */
    suspend fun fetchKidsDiscover(
        row: CachedRow,
        ageRating: AgeRating,
        mutex: Semaphore,
    ): List<ContentItem> {
        val items = mutableListOf<TmdbDiscoverItem>()
        repeat(2) { pageIdx ->
            val response = if (row.type == "movie") {
                // Movies are limited by US certification and need 100 votes; shows use only the
                // genre and 50 votes, so the band doesn't limit them here.
                tmdbService.discoverKidsMovies(
                    certificationLte = ageRating.certification,
                    withGenres = row.genreId,
                    certificationCountry = "US",
                    sortBy = "popularity.desc",
                    minVoteCount = 100,
                    includeAdult = false,
                    page = pageIdx + 1,
                    language = settingsFlow.value,
                )
            } else {
                tmdbService.discoverKidsShows(
                    genreIds = row.genreId ?: "",
                    sortBy = "popularity.desc",
                    minVoteCount = 50,
                    includeAdult = false,
                    page = pageIdx + 1,
                    language = settingsFlow.value,
                )
            }
            // An exception from either page ends the call, and no partial list is returned.
            items.addAll(response.results)
        }
        val uniqueItems = items
            .filter { it.posterPath != null }
            .distinctBy { it.id }
        return coroutineScope {
            // Each item's external-id lookup holds a permit of the caller's semaphore while it
            // runs.
            uniqueItems.mapNotNull { item ->
                mutex.withPermit {
                    if (row.type == "movie") buildMovieItem(item) else buildSeriesItem(item)
                }
            }
        }
    }

    /**
     * Turns an ISO time into a localized relative label; any parse failure gives the "recently"
     * text.
     */
    private fun formatRelativeTime(isoDate: String): String {
        val appCtx = context
        return try {
            // Removes the T, the fractional seconds and a trailing Z so that the fixed UTC pattern
            // below can parse the rest.
            val cleaned = isoDate.replace("T", " ").substringBefore(".")
                .trimEnd('Z')
            val sdf = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
            sdf.timeZone = java.util.TimeZone.getTimeZone("UTC")
            val date = sdf.parse(cleaned) ?: return localizedString(appCtx, R.string.time_recently)
            // Example: 90 minutes ago gives min 90 and hr 1, so the hour label with 1; 45 days
            // gives the month label with 1; 24 to 47 hours gives yesterday. A time in the future
            // has a negative difference and counts as just now.
            val diff = System.currentTimeMillis() - date.time
            val min = diff / 60_000
            val hr = min / 60
            val day = hr / 24
            when {
                min < 2 -> localizedString(appCtx, R.string.time_just_now)
                min < 60 -> localizedString(appCtx, R.string.time_min_ago, min)
                hr < 24 -> localizedString(appCtx, R.string.time_hr_ago, hr)
                day == 1L -> localizedString(appCtx, R.string.time_yesterday)
                day < 7 -> localizedString(appCtx, R.string.time_days_ago, day)
                day < 30 -> localizedString(appCtx, R.string.time_wk_ago, day / 7)
                day < 365 -> localizedString(appCtx, R.string.time_mo_ago, day / 30)
                else -> localizedString(appCtx, R.string.time_yr_ago, day / 365)
            }
        } catch (e: Exception) {
            localizedString(appCtx, R.string.time_recently)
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
        // May refresh the whole cache first, and may wait there for another caller's bulk fetch.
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
            // The request holds one of five permits, and the result is cached under its showId.
            // Any failure returns null and caches nothing.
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

    /**
     * Each id is queued once per rowSlug for the ViewModel's life, because the set's add returns
     * false for an id already present. Only ids starting with "tt" are fetched, each in its own
     * coroutine with the current language.
     */
    private fun prefetchImdbShows(rowSlug: String, row: ArrayList<ContentItem>) {
        val alreadyQueued = prefetchedIds.getOrPut(rowSlug) { ConcurrentHashMap.newKeySet() }
        row
            .distinctBy { it.id }
            .filter { it.id.startsWith("tt") && alreadyQueued.add(it.id) }
            .forEach { item ->
                viewModelScope.launch {
                    addonRepository2.fetchDetails(item.id, settingsFlow.value)
                }
            }
    }

    var loadTask: kotlinx.coroutines.Job? = null

    /**
     * Another name for uiStateFlow, not a separate flow.
     */
    val _ui = uiStateFlow
    val _credentials = MutableStateFlow("")
    val _featuredContent = MutableStateFlow<ContentItem?>(null)
    val credentialsStore: StateFlow<String> = _credentials.asStateFlow()
    val featuredContent: StateFlow<ContentItem?> = _featuredContent.asStateFlow()
    /**
     * In the code here, these row flows are filled only by loadCachedRowsImmediately.
     */
    val _trendingMoviesRow = MutableStateFlow<ContentRow?>(null)
    val _trendingShowsRow = MutableStateFlow<ContentRow?>(null)
    val _popularSeriesRow = MutableStateFlow<ContentRow?>(null)
    val _genreRows = MutableStateFlow<List<ContentRow>>(emptyList())
    val _upcomingMoviesRow = MutableStateFlow<List<ContentItem>>(emptyList())
    val _upcomingShowsRow = MutableStateFlow<List<ContentItem>>(emptyList())
    val _traktHistory = MutableStateFlow<List<ContentItem>>(emptyList())

    /**
     * Applies all cached home rows to the UI state.
     */
    suspend fun loadCachedRowsImmediately() {
        Log.d("HomeViewModel", LogRedactor.redact("loadCachedRowsImmediately: START — reading home_rows_cache table"))
        val cachedRows = mutableListOf<ContentRow>()

        // Base URL of the installed Cinemeta addon, falling back to the public instance
        val addonBaseUrl = runCatching {
            // Same add-on lookup and fallback as loadCatalogRows; a failing read also falls back.
            cacheStore.observeAddons().first()
                .firstOrNull { it.manifestUrl.lowercase().contains("cinemeta") }
                ?.manifestUrl?.removeSuffix("/manifest.json")
        }.getOrNull() ?: "https://v3-cinemeta.strem.io"

        // ── 1. Static-key rows ────────────────────────────────────────
        cacheStore.getHomeRow("home_trending")?.let { items ->
            val row = ContentRow(
                title       = "Trending Movies",
                type        = "movie",
                catalogId   = "top",
                addonBaseUrl = addonBaseUrl,
                items       = items,
            )
            // Each row is kept both in cachedRows, for the combined list, and in its own flow.
            cachedRows.add(row); _trendingMoviesRow.value = row
        }

        cacheStore.getHomeRow("home_trending_tv")?.let { items ->
            val row = ContentRow(
                title       = "Trending TV Shows",
                type        = "series",
                catalogId   = "top",
                addonBaseUrl = addonBaseUrl,
                items       = items,
            )
            cachedRows.add(row); _trendingShowsRow.value = row
        }

        // Reads the flow rather than this call's result, so a trending row set by an earlier call
        // also yields a Popular Movies copy.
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

        cacheStore.getHomeRow("home_series")?.let { items ->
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
        val cachedGenreRows = (HomeKeys.GENRES as List<String>).mapNotNull { genre ->
            cacheStore.getHomeRow(HomeKeys.genreToKey(genre))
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
        // Genre rows keep GENRES order and skip genres with no cache entry; _genreRows keeps its
        // old value when none are cached.
        cachedRows.addAll(cachedGenreRows)
        if (cachedGenreRows.isNotEmpty()) _genreRows.value = cachedGenreRows

        // ── 3. Dynamic addon catalog rows ─────────────────────────────
        try {
            val installedAddons = cacheStore.observeAddons().first()
            val catalogAddons = ArrayList<AddonEntity>()

            for (addon in installedAddons) {
                // Add-ons whose manifest can't be parsed, that list no catalog resource, or whose
                // URL mentions cinemeta are left out.
                val manifest = cacheStore.parseAddonManifest(addon.manifestJson) ?: continue
                val supportsCatalog = manifest.resources?.any {
                    it.equals("catalog", ignoreCase = true)
                } == true
                if (!supportsCatalog || addon.manifestUrl.lowercase().contains("cinemeta")) continue
                catalogAddons.add(addon)
            }

            for (addon in catalogAddons) {
                val manifest = cacheStore.parseAddonManifest(addon.manifestJson) ?: continue
                val baseUrl = addon.manifestUrl.removeSuffix("/manifest.json")
                // TV and channel catalogs get no home row.
                val catalogs = manifest.catalogs
                    .filter {
                        !it.type.equals("tv", ignoreCase = true) &&
                            !it.type.equals("channel", ignoreCase = true)
                    }

                for (catalog in catalogs) {
                    // The cache key combines add-on id and catalog id; catalogs never saved under
                    // it are skipped.
                    val rowKey = "home_addon_${addon.id}_${catalog.id}"
                    cacheStore.getHomeRow(rowKey)?.let { items ->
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
            // A failure drops only the add-on rows not yet added; rows added before it and the
            // Trakt rows below still apply.
            Log.e("HomeViewModel", LogRedactor.redact("loadCachedRowsImmediately: addon scan failed: ${e.message}"))
        }

        // ── 4. Trakt rows ─────────────────────────────────────────────
        cacheStore.getHomeRow("trakt_upcoming_movies")?.let { _upcomingMoviesRow.value = it }
        cacheStore.getHomeRow("trakt_upcoming_shows")?.let        { _upcomingShowsRow.value = it }
        cacheStore.getHomeRow("trakt_history")?.let { _traktHistory.value = it }

        // ── 5. Apply to UI ────────────────────────────────────────────
        if (cachedRows.isNotEmpty()) {
            // The combined list replaces allRowsFlow as a whole. The Trakt rows above don't count
            // toward it, so with only those cached the first-launch branch runs.
            allRowsFlow.value = cachedRows
            _ui.update { it.copy(isLoading = false, connectionError = null) }

            val featuredCandidates = cachedRows
                .flatMap { it.items }
                .distinctBy { it.id }
            // The first distinct item becomes the featured one only when none is set.
            if (_featuredContent.value == null) _featuredContent.value = featuredCandidates.firstOrNull()

            // Prefetch runs over every distinct cached item, keyed by the current value of
            // credentialsStore.
            prefetchImdbShows(credentialsStore.value, ArrayList(featuredCandidates))
            Log.d("HomeViewModel", LogRedactor.redact("loadCachedRowsImmediately: ✓ ${cachedRows.size} rows applied to state"))
        } else {
            // Truly first launch — show shimmer
            Log.d("HomeViewModel", LogRedactor.redact("loadCachedRowsImmediately: no cached rows → first launch, showing shimmer"))
        }
    }

    val lastSyncFlow = MutableStateFlow<Map<String, Long>>(emptyMap())
    // Bumped after every background catalog refresh.
    val syncTrigger2 = MutableStateFlow(0)
    /**
     * profileFlow under another name: the active profile id, or "".
     */
    val activeServerId: StateFlow<String> = profileFlow
    val allRowsFlow = MutableStateFlow<List<ContentRow>>(emptyList())
    /** Kid-safe genre rows. Populated by [loadKidsRows]. */
    val kidsRows = MutableStateFlow<List<ContentRow>>(emptyList())
    // Next page offset per row title, used by loadMoreItems().
    val cacheMap = LinkedHashMap<String, Int>()
    val heroItemsFlow = MutableStateFlow<List<ContentItem>>(emptyList())

    /**
     * Shows the cached kids rows for the age band at once, then fetches fresh ones unless every
     * category is cached and under a day old.
     */
    suspend fun loadKidsRows(provider: AgeRating, forceRefresh: Boolean) {
        val now = System.currentTimeMillis()
        // Cached rows per category, preserving order: (category, items, cached at)
        val cached = ArrayList<Triple<CachedRow, List<ContentItem>, Long>>()
        for (category in HomeKeys.KIDS_ROWS as List<CachedRow>) {
            // Cache keys combine category, band and active profile, so each profile and band has
            // its own rows.
            val key = HomeKeys.buildKidsKey(category, provider, activeServerId.value)
            val items = cacheStore.getHomeRow(key) ?: continue
            // A missing save time counts as 0, which makes that row stale.
            val cachedAt = cacheStore.getHomeRowSavedAt(key) ?: 0L
            cached.add(Triple(category, items, cachedAt))
        }
        // Map each category to a ContentRow, preserving order
        val result = cached.map { (category, items, _) ->
            ContentRow(title = category.label, id = category.key, items = items)
        }
        // First emit: push cached rows to UI immediately
        if (result.isNotEmpty()) {
            kidsRows.value = result
        }
        // Check if every category is cached and fresh (< 24 h old)
        val allFresh = cached.size == HomeKeys.KIDS_ROWS.size &&
            cached.none { (_, _, cachedAt) -> now - cachedAt >= 24 * 60 * 60_000L }
        // Example: with five categories, four cached gives allFresh false and a fetch, and so do
        // five cached with one 25 hours old. forceRefresh fetches even when all rows are fresh.
        if (!forceRefresh && allFresh) {
            Log.d(TAG, LogRedactor.redact("Kids rows (band ${provider.name}): ${result.size} rows from cache, fresh"))
            return
        }
        // Fetch fresh data from API and emit again
        val semaphore = Semaphore(10)
        val fresh = coroutineScope {
            fetchKidsRows(provider, semaphore, result)
        }
        // An empty result keeps the cached rows on screen.
        if (fresh.isNotEmpty()) {
            kidsRows.value = fresh
            Log.d(TAG, LogRedactor.redact("Kids rows (band ${provider.name}): ${fresh.joinToString { "${it.title}=${it.items.size}" }}"))
        }
    }

    /** The items of a row that the kids [band] may see, by their US certification. */
    suspend fun fetchKidsRow(items: List<ContentItem>, band: AgeRating): List<ContentItem> =
        items.filter { analytics.isCertificationAllowed(it.id, band) }

    /** Load the next page of items for [title]. No-op if already loading/complete. */
    fun loadMoreItems(title: String) {
        // Finds the row by title, so when two rows share a title, the first one is used.
        val row = allRowsFlow.value.firstOrNull { it.title == title } ?: return
        if (row.isLoading || !row.hasMore || row.items.isEmpty()) return
        // The offset stored in cacheMap for the title when there is one, otherwise the number of
        // items already shown.
        val nextPage = cacheMap[title] ?: row.items.size
        viewModelScope.launch {
            LoadMoreRowCoroutine(this@HomeViewModel, row, nextPage, title).loadMoreForRow()
        }
    }

    /**
     * Triggers a background catalog refresh if the cache is older than 24 hours.
     */
    suspend fun refreshCatalogIfStale() {
        // Reads the last refresh time once; the age limit is 24 h = 86,400,000 ms.
        val lastRefreshMs = episodeRepository.lastRefreshMs.first()
        val ageMs = System.currentTimeMillis() - lastRefreshMs
        if (ageMs < 24L * 60L * 60_000L) {
            Log.d(TAG, LogRedactor.redact("Catalog refresh: cache is ${ageMs}ms old (< ${24L * 60L * 60_000L}ms) — skipping"))
            return
        }
        Log.d(TAG, LogRedactor.redact("Catalog refresh: cache is ${ageMs}ms old — triggering background refresh"))
        val now = System.currentTimeMillis()
        // resetCache runs on episodeRepository's I/O dispatcher and finishes before the counter is
        // bumped, so observers of syncTrigger2 see the reset state.
        withContext(episodeRepository.ioDispatcher) {
            episodeRepository.resetCache(now)
        }
        // Each bump gives syncTrigger2 a new number, so it emits every time.
        syncTrigger2.value = syncTrigger2.value + 1
    }

    /** Collects [source] together with the settings, skipping repeats of the last value. */
    suspend fun <T> collectAndStore(
        source: Flow<T>,
        onEach: suspend (T) -> Unit,
        afterEach: suspend () -> Unit
    ) {
        // A change of settings re-emits the current value, which the equality check then skips.
        // collectLatest cancels onEach and afterEach for a value when a newer one arrives, and
        // previous is already set by then.
        var previous: T? = null
        combine(source, settingsFlow) { value, _ -> value }
            .collectLatest { value ->
                if (value == previous) return@collectLatest
                previous = value
                onEach(value)
                afterEach()
            }
    }

    // Last in the class, so every property above is set before the tasks start.
    init {
        // Seven coroutines start here in viewModelScope, in this order, and all of them are
        // cancelled with that scope when the ViewModel is cleared.
        viewModelScope.launch(block = HomeObserverTask(this, null, 0))
        viewModelScope.launch(block = HomeObserverTask(this, null, 1))
        viewModelScope.launch(block = HomeStartupTask(this, null, 0))
        viewModelScope.launch(block = HomeStartupTask(this, null, 1))
        viewModelScope.launch(block = HomeSyncTask(this, null, 0))
        viewModelScope.launch(block = HomeStartupTask(this, null, 2))
        viewModelScope.launch(block = HomeStartupTask(this, null, 3))
    }
}
