package unnamed

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.database.entity.MyListEntity
import com.norteren.doevstream.core.database.entity.WatchHistoryEntity
import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.core.network.api.TraktService
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.OffsetDateTime
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

class HomeViewModel constructor(
    val context: Context,
    val cacheStore: CatalogRepository,
    val httpClient: HttpClient,
    val tmdbService: TmdbService,
    val contentRepository: ScopeProvider2,
    val myListRepository: MyListRepository,
    val dispatchers: AppPreferences,
    val traktService: TraktService,
    val authRepository: ProgressRepository,
    val addonRepository: Invoker,
    val homeRowsRepository: WatchHistoryDao,
    val cacheRepository: UserSettingsRepository,
    val authStore: AuthRepository2,
    val genreMapper: VolatileCache,
    addonRepository2: TmdbDetailsLoader,
    val authRepository2: TraktWatchedRepository,
    val logger: CwExcludedRepository,
    val genreRepository: TraktSyncManager,
    val analytics: CertificationRepository,
    val episodeRepository: CacheHolder,
    val profileRepository: Watchlist,
    val watchProfileRepository: WatchProfileRepository
) : BaseViewModel() {
    /**
     * Volatile so a write from one coroutine thread is seen by readers on another.
     */
    @Volatile var episodeKeyCache: EpisodeKey? = null
    var currentJob: SharedScope? = null
    var lastRefreshEntry: HomeRefreshEntry? = null
    var lastRefreshToken: HomeRefreshToken? = null
    var lastRefreshTime: Long = 0L
    var refreshPending: Boolean = false

    val uiStateFlow = MutableStateFlow(HomeUiState(emptyList(), emptyList(), true, false, false, null, 0, emptyMap()))
    val uiState: StateFlow<HomeUiState> = uiStateFlow
    val isSyncingFlow = MutableStateFlow(0)
    /**
     * Eagerly started so a value exists before the first collector; distinctUntilChanged drops
     * repeated emissions.
     */
    val settingsFlow = CombinedFlow(
        dispatchers.language,
        addonRepository2.state.asStateFlow(),
        PreferenceCombiner(3, null, 1),
        0
    ).distinctUntilChanged().stateIn(viewModelScope, SharingStarted.Eagerly, "en-US")
    val profileFlow = dispatchers.activeProfileId.distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")
    val requestCache = ConcurrentHashMap<Any, Any>()
    val errorFlow = CombinedFlow(
        dispatchers.language,
        addonRepository2.state.asStateFlow(),
        PreferenceCombiner(3, null, 2),
        0
    ).distinctUntilChanged().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val continueWatchingFlow = MutableStateFlow(emptyList<Any>())
    val myListFlow = MutableStateFlow(emptyList<Any>())
    val refreshTickFlow = MutableStateFlow(0)
    val errorMessageFlow = MutableStateFlow<Any?>(null)
    val selectedItemFlow = MutableStateFlow<Any?>(null)
    val heroItemFlow = MutableStateFlow<Any?>(null)
    val recommendationsFlow = MutableStateFlow(emptyList<Any>())
    var hiddenIds: Set<Any> = emptySet()
    var focusedRowIndex: Int = -1
    val rowCache = LinkedHashMap<Any, Any>()
    /**
     * flatMapLatest cancels the previous load when a new change arrives, so only the latest query
     * feeds the state.
     */
    val watchHistoryState = contentRepository.store.source.changes
        .flatMapLatest(HistoryLoader(null, contentRepository, 20))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    val watchedMoviesFlow = MutableStateFlow(emptyList<Any>())
    val watchedMovies: StateFlow<List<Any>> = watchedMoviesFlow
    val authenticatedFlow = MappedFlow(dispatchers.activeKidProfile, 4)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    val localeFlow = dispatchers.locale.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    val upcomingMoviesFlow = MutableStateFlow(emptyList<Any>())
    val upcomingMoviesStateFlow = CombinedFlow(upcomingMoviesFlow, errorFlow, ListFilterCombiner(3, null, 1), 0)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    val upcomingShowsFlow = MutableStateFlow(emptyList<Any>())
    val upcomingShowsStateFlow = CombinedFlow(upcomingShowsFlow, errorFlow, ListFilterCombiner(3, null, 2), 0)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    val watchedEpisodesFlow = MutableStateFlow(emptyList<Any>())
    val watchedShowsFlow = MutableStateFlow(emptyList<Any>())
    val watchedShows: StateFlow<List<Any>> = watchedShowsFlow
    val trendingFlow = MutableStateFlow(emptyList<Any>())
    val popularFlow = MutableStateFlow(emptyList<Any>())
    val popular: StateFlow<List<Any>> = popularFlow
    val genreRowsFlow = MutableStateFlow(emptyMap<Any, Any>())
    val selectedIds = MutableStateFlow(emptySet<Any>())
    val seenIds = MutableStateFlow(emptySet<Any>())
    val cache = LinkedHashMap<Any, Any>()
    val rowLoader = HomeRowLoader(
        HomeSyncTask(this, null, 1),
        HomeRowAction(2, null, this),
        HomePageLoader(this, null),
        HomeRowCallback(this, 1)
    )
    val pageCache = LinkedHashMap<Any, Any>()
    /**
     * 3,600,000 ms is one hour.
     */
    val cacheTtlMillis: Int = 3600000
    val cacheMutex: Mutex = Mutex()
    val bulkMutex: Mutex = Mutex()
    /**
     * At most five permits are held at once; further acquirers suspend until one is released.
     */
    val requestScope: Semaphore = Semaphore(5)
    val authStateFlow = FilteredFlow(MappedFlow(authStore.state, 3), 5)

    init {
        // All tasks run concurrently in viewModelScope and are cancelled when the ViewModel is
        // cleared; launch order does not imply completion order.
        viewModelScope.launch(block = HomeObserverTask(this, null, 0))
        viewModelScope.launch(block = HomeObserverTask(this, null, 1))
        viewModelScope.launch(block = HomeStartupTask(this, null, 6))
        viewModelScope.launch(block = HomeStartupTask(this, null, 7))
        viewModelScope.launch(block = HomeStartupTask(this, null, 8))
        viewModelScope.launch(block = HomeStartupTask(this, null, 9))
        viewModelScope.launch(block = HomeStartupTask(this, null, 10))
        viewModelScope.launch(block = HomeStartupTask(this, null, 11))
        viewModelScope.launch(block = HomeStartupTask(this, null, 12))
        viewModelScope.launch(block = HomeStartupTask(this, null, 0))
        viewModelScope.launch(block = HomeStartupTask(this, null, 1))
        viewModelScope.launch(block = HomeSyncTask(this, null, 0))
        viewModelScope.launch(block = HomeStartupTask(this, null, 2))
        viewModelScope.launch(block = HomeStartupTask(this, null, 3))
        viewModelScope.launch(block = HomeStartupTask(this, null, 4))
        viewModelScope.launch(block = HomeStartupTask(this, null, 5))
    }

    companion object {
        @JvmStatic fun buildWatchKeys(list: List<WatchHistoryEntity>): ArrayList<String> {
            // Sorting first makes the key list independent of the input order.
            val sorted = list.sortedWith(EntityComparator(4))
            val keys = ArrayList<String>(sorted.size)
            for (entity in sorted) {
                // progress in steps of 1/20 of the duration
                val progressBucket = if (entity.durationMs > 0L) entity.progressMs * 20L / entity.durationMs else 0L
                // The key changes only when identity, name or the progress bucket changes.
                // Example: 1,800,000 of 3,600,000 ms gives bucket 10; moving to 1,850,000 ms still
                // gives 10.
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
                // Locale.US keeps the digits and separators of the input format fixed whatever the
                // device locale is. New formatters are built per call because SimpleDateFormat
                // holds mutable parse state.
                val isoFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val locale = Locale.getDefault()
                val displayFormat: DateFormat = SimpleDateFormat(
                    android.text.format.DateFormat.getBestDateTimePattern(locale, "MMMdyyyy"),
                    locale
                )
                // Only the first 10 characters are parsed, so a trailing time part is dropped.
                val parsed: Date? = isoFormat.parse(date.take(10))
                if (parsed != null) displayFormat.format(parsed) else date
            } catch (e: Exception) {
                date
            }
        }

        /** Parses an ISO 8601 string to epoch ms. Returns 0 for null or on failure. */
        @JvmStatic fun parseIsoToMillis(value: String?): Long {
            if (value == null) return 0L
            // OffsetDateTime is tried first and Instant second; 0 is the shared "unknown" value
            // that callers compare against.
            return runCatching { OffsetDateTime.parse(value).toInstant().toEpochMilli() }.getOrNull()
                ?: runCatching { Instant.parse(value).toEpochMilli() }.getOrNull()
                ?: 0L
        }
    }

    /**
     * Pulls the server-side My List into the local database. Best-effort: a failure is only logged.
     */
    suspend fun pullMyList(profileId: String) {
        val result = addonRepository.fetchMyList(profileId)
        result.onSuccess { items ->
            for (item in items) {
                // Only rows present in the pull are written; nothing here removes local entries
                // absent from it.
                myListRepository.updateEntry(
                    MyListEntity(id = item.id, type = item.type, name = item.name, poster = item.poster ?: "")
                )
            }
            Log.d("HomeViewModel", LogSanitizer.sanitize("MyListSync: pulled ${items.size} rows for profileId=$profileId"))
        }
        result.onFailure { e ->
            Log.w(
                "HomeViewModel",
                LogSanitizer.sanitize("MyListSync: pull failed for profileId=$profileId \u2014 ${e.message}")
            )
        }
    }

    /**
     * Pulls playback progress from the server and merges it into the local watch history: local
     * timestamps are corrected from matching server rows, and the latest paused row is adopted
     * unless a newer completed row exists. Best-effort: a failure is only logged.
     */
    suspend fun pullProgress(profileId: String) {
        val result = authRepository.fetchProgress(profileId)
        result.onSuccess { rows ->
            val rowsById = LinkedHashMap<String, MutableList<RemoteProgress>>()
            // LinkedHashMap keeps ids in first-seen order, and each id's rows keep server order.
            for (row in rows) {
                rowsById.getOrPut(row.id) { ArrayList() }.add(row)
            }
            val toInsert = ArrayList<WatchHistoryEntity>()
            for ((id, itemRows) in rowsById) {
                // Without a local row, only the paused-row branch below can produce a write.
                val builtRow = contentRepository.findById(id)
                // Use the server's timestamp of the row with the same season, episode and progress
                // when it is older than the local one.
                val withRealTs = if (builtRow != null) {
                    val matching = itemRows.firstOrNull {
                        (it.season ?: 0) == builtRow.season &&
                            (it.episode ?: 0) == builtRow.episode &&
                            it.progressMs == builtRow.progressMs
                    }
                    val realTsMs = if (matching != null) parseIsoToMillis(matching.pausedAt) else 0L
                    // The local timestamp is only ever moved earlier, never later, and only when
                    // the server gave a parseable time.
                    if (realTsMs > 0L && builtRow.lastWatched > realTsMs) {
                        builtRow.copy(lastWatched = realTsMs)
                    } else {
                        builtRow
                    }
                } else {
                    null
                }
                // Identity check: copy() makes a new instance only when the timestamp was
                // corrected, so an untouched local row stays null here and is not rewritten.
                var toWrite = if (withRealTs != null && withRealTs !== builtRow) withRealTs else null

                // The latest paused row is the resume target, unless a completed row is newer than it.
                val latestPaused = itemRows.filter { !it.completed }.maxByOrNull { parseIsoToMillis(it.pausedAt) }
                if (latestPaused != null) {
                    val pausedTs = parseIsoToMillis(latestPaused.pausedAt)
                    // Strictly later only: a completed row with the same timestamp does not block
                    // the paused row.
                    val completedLater = itemRows.any { it.completed && parseIsoToMillis(it.pausedAt) > pausedTs }
                    if (!completedLater) {
                        val localTs = withRealTs?.lastWatched ?: 0L
                        // A local row at or after the paused time wins, so newer local playback is
                        // not overwritten by older server progress.
                        if (withRealTs == null || localTs < pausedTs) {
                            val season = latestPaused.season ?: 0
                            val episode = latestPaused.episode ?: 0
                            // pausedTs is 0 when pausedAt is missing or unparseable; the row is
                            // then stamped with the current time so it still sorts as recent.
                            val watchedAt = if (pausedTs <= 0L) System.currentTimeMillis() else pausedTs
                            toWrite = if (withRealTs != null) {
                                withRealTs.copy(
                                    progressMs = latestPaused.progressMs,
                                    durationMs = latestPaused.durationMs,
                                    season = season,
                                    episode = episode,
                                    lastWatched = watchedAt
                                )
                            } else {
                                WatchHistoryEntity(
                                    latestPaused.id, latestPaused.type, "", null, null,
                                    latestPaused.progressMs, latestPaused.durationMs, season, episode, watchedAt
                                )
                            }
                        }
                    }
                }
                if (toWrite != null) toInsert.add(toWrite)
            }
            // The batch is written once after all ids are processed, and is called even when
            // nothing changed.
            contentRepository.upsertAll(toInsert, emptyList())
            Log.d(
                "HomeViewModel",
                LogSanitizer.sanitize("ProgressSync: pulled ${rows.size} rows, ${toInsert.size} local rows updated")
            )
        }
        result.onFailure { e ->
            Log.w(
                "HomeViewModel",
                LogSanitizer.sanitize("ProgressSync: pull failed for profileId=$profileId \u2014 ${e.message}")
            )
        }
    }
}
