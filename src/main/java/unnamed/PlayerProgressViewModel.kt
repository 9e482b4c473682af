package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.norteren.doevstream.core.database.entity.WatchPositionEntity
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.core.network.api.TraktService
import com.norteren.doevstream.core.network.model.Episode
import com.norteren.doevstream.tablet.ExternalPlayerViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import com.norteren.doevstream.core.database.entity.AddonEntity
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.norteren.doevstream.core.network.model.StreamObject
import kotlinx.coroutines.flow.first

/**
 * The player's view model: the played item, its resume position and the playback state the
 * player screen and PlayerActivity read; on exit it saves the position locally (Room) and to the
 * profile's progress on the server.
 */
class PlayerProgressViewModel(
    val context: Context,
    val historyRepository: WatchHistoryRepository,
    private val watchPositionStore: WatchPositionStore,
    val watchPositions: WatchPositionRepository,
    val traktService: TraktService,
    private val appPreferences: AppPreferences,
    private val profileScopedAddons: PrimaryFetcher,
    val addonService: StremioAddonService,
    private val gson: Gson,
    private val progressRepository: ProgressRepository,
    private val authRepository: AuthRepository2,
    private val traktWatchedRepository: TraktWatchedRepository,
    private val cacheHolder: CacheHolder,
    private val responseProcessor: ResponseProcessor,
) : ViewModel() {
    /** The played item's id (a movie's, or an episode's video id); null until playback starts. */
    var mediaId: String? = null
    var contentType: String = ""
    var season: Int? = null
    var episode: Int? = null
    /** The played title's content source ("live_tv", "adult" or ""), kept in its watch-history entry. */
    var currentSource: String = ""

    /** The player screen's state; `state` is the same flow (Java reads both, and the fields below, directly). */
    @JvmField val uiState = MutableStateFlow(PlayerUiState())
    @JvmField val state = uiState

    /** Set when a start position was given from elsewhere, so the saved one does not replace it. */
    var positionOverridden: Boolean = false
    var pendingSeekMs: Long? = null
    val resumePositionFlow = MutableStateFlow<Long?>(null)
    var countdownJob: Job? = null
    var nextEpisodeState: NextEpisodeState = NextEpisodeState.IDLE
    var nextEpisode: Episode? = null
    var pendingJob: Job? = null

    @JvmField var liveContent: Boolean = false
    @JvmField var referenceDurationMs: Long? = null
    @JvmField var awaitingDuration: Boolean = false
    @JvmField var elapsedMs: Long = 0L

    /** Read by PlayerActivity into its result extras. */
    @JvmField var finished: Boolean = false
    @JvmField var completedCount: Int = 0

    /** The saved position of the played item (synced with the server's), to resume playback from (moved out of PlaybackResumeCoroutine). */
    suspend fun loadResumePosition() {
        // mediaId must be set before this branch runs, or the !! throws.
        val saved: WatchPositionEntity? = watchPositions.syncWatchPosition(mediaId!!, true)
        if (saved != null && saved.positionMs > 0L) {
            // Resume slightly before the saved position
            val resumeMs = maxOf(0L, saved.positionMs - 10_000L)
            // A position set elsewhere wins; the flow is updated either way.
            if (!positionOverridden) {
                pendingSeekMs = resumeMs
            }
            resumePositionFlow.value = resumeMs
        }
    }

    /** The played episode's title (the next episode's once that plays). */
    var episodeTitle: String = ""
    private var contentId: String = ""
    @JvmField var appContext: Context = context

    /** The streams of the played item from the enabled add-ons, in their order: failover moves through them. */
    @JvmField var candidates: List<StreamObject> = emptyList()
    /** The played stream; failover (PlaybackFailoverReporter) replaces both. */
    @JvmField var streamUrl: String? = null
    @JvmField var streamInfoHash: String? = null
    /** The played stream's index in [candidates]; -1 until failover has looked it up. */
    @JvmField var selectedIndex: Int = -1
    /** The candidates' fetch; failover waits for it. */
    @JvmField var progressJob: Job? = null
    /** One-off messages for a toast (PlayerActivity's collector shows them). */
    @JvmField val sideEffectChannel = MutableSharedFlow<String>(extraBufferCapacity = 4)
    /** The next stream to open (failover, next episode); the player screen collects it. */
    @JvmField val uiEventChannel = MutableSharedFlow<StreamObject>(extraBufferCapacity = 4)
    @JvmField var disposed: Boolean = false
    /** Autoplay of the next episode (setting "Autoplay next episode"), read at the end of an episode. */
    @JvmField var syncSettings: PlayerSyncSettings? = null
    @JvmField var progressSynced: Boolean = false

    /** The seek step of the remote, in seconds (setting; 10 by default). */
    val seekStepSeconds = appPreferences.seekStepSecondsFlow.map { it ?: 10 }

    /** The subtitle settings the player's view is styled with (PlayerViewFactory), each at its default until written. */
    val playerSettings = combine(
        listOf(appPreferences.subtitleTextSizePercentFlow, appPreferences.subtitleVerticalOffsetPercentFlow, appPreferences.subtitleBoldFlow,
            appPreferences.subtitleTextColorFlow, appPreferences.subtitleBackgroundColorFlow, appPreferences.subtitleOutlineColorFlow),
    ) { v ->
        val d = PlayerSettingsState()
        d.copy(subtitleTextSizePercent = v[0] as Int? ?: d.subtitleTextSizePercent, subtitleVerticalOffsetPercent = v[1] as Int? ?: d.subtitleVerticalOffsetPercent,
            subtitleBold = v[2] as Boolean? ?: d.subtitleBold, subtitleTextColor = v[3] as Int? ?: d.subtitleTextColor,
            subtitleBackgroundColor = v[4] as Int? ?: d.subtitleBackgroundColor, subtitleOutlineColor = v[5] as Int? ?: d.subtitleOutlineColor)
    }

    /** The played item as the player screen opens it: its ids, its stream, then the candidates and the next episode. */
    fun startPlayback(type: String, contentId: String, title: String, episodeTitle: String, poster: String?, url: String?, infoHash: String?, season: Int, episode: Int, contentSource: String) {
        val episodic = season > 0 || episode > 0
        this.contentType = type
        this.contentId = contentId
        this.season = if (episodic) season else null
        this.episode = if (episodic) episode else null
        // An episode's key ends in ":season:episode" (onPlayerExit strips it again for the server row).
        this.mediaId = if (episodic) "$contentId:$season:$episode" else contentId
        this.currentSource = contentSource
        this.episodeTitle = episodeTitle
        this.streamUrl = url
        this.streamInfoHash = infoHash
        this.selectedIndex = -1
        this.disposed = shouldPlayDirectly(type, contentId)
        addons = viewModelScope.async { profileScopedAddons.load() }
        progressJob = viewModelScope.launch { candidates = fetchCandidates(mediaId!!) }
        viewModelScope.launch { syncSettings = PlayerSyncSettings(appPreferences.autoplayNextFlow.first() ?: true) }
    }

    /** Runs a start task of the player (PlaybackResumeCoroutine) beside the resume position's load. */
    fun runTask(task: suspend (kotlinx.coroutines.CoroutineScope) -> Any?) {
        viewModelScope.launch { task(this) }
    }

    /** The enabled add-ons of the profile, read once as playback starts (streams, subtitles and episodes come from them). */
    private var addons: Deferred<List<AddonEntity>>? = null
    private suspend fun addons(): List<AddonEntity> = addons?.await() ?: profileScopedAddons.load()

    /** The streams of [id] from every enabled add-on that serves streams; an add-on that fails is skipped. */
    private suspend fun fetchCandidates(id: String): List<StreamObject> = addons().filter { it.manifestJson.contains("\"stream\"") }.flatMap { addon ->
        runCatching { addonService.fetchStreams(contentType, id, addon.manifestUrl) }.getOrDefault(emptyList())
    }.filter { !it.url.isNullOrEmpty() }

    /** The subtitles of the played item from the enabled add-ons that serve subtitles (the track menu lists them). */
    suspend fun fetchSubtitles(): List<com.norteren.doevstream.core.network.model.Subtitle> = addons().flatMap { addon ->
        val base = addon.manifestUrl.removeSuffix("/manifest.json").trimEnd('/')
        if (!addon.manifestJson.contains("\"subtitles\"")) emptyList()
        else runCatching { addonService.getSubtitles("$base/subtitles/$contentType/$mediaId.json").subtitles }.getOrDefault(emptyList())
    }.filter { it.url.isNotEmpty() }

    /** The position the controls show and the exit saves; near the end the next episode's prompt shows. */
    fun updatePosition(positionMs: Long, durationMs: Long) {
        uiState.value = uiState.value.copy(positionMs = positionMs, durationMs = durationMs)
        if (nextEpisodeState == NextEpisodeState.IDLE && nextEpisode != null && durationMs > 0L && durationMs - positionMs <= 20_000L) {
            nextEpisodeState = NextEpisodeState.SHOWING
        }
    }

    /** A key of the remote while the controls are hidden: they show again. */
    fun resetSession() {
        uiState.value = uiState.value.copy(controlsVisible = true)
    }

    /** The played stream failed: the next candidate plays (PlaybackFailoverReporter). */
    fun onStreamFailed() {
        val failed = streamUrl
        viewModelScope.launch { PlaybackFailoverReporter(1, this@PlayerProgressViewModel, failed, mediaId).run() }
    }

    /** The position reached stays for the next stream (failover starts it there). */
    fun flushPendingPosition() {
        pendingSeekMs = uiState.value.positionMs.takeIf { it > 0L }
    }

    /** Playback reached the end of the stream: the next episode, or the player closes (PollingLoopCoroutine). */
    fun onPlaybackEnded() {
        viewModelScope.launch { PollingLoopCoroutine(this@PlayerProgressViewModel).run(this) }
    }

    /** The next-episode button: the next episode plays, or a message says there is none. */
    fun playNextEpisode() {
        viewModelScope.launch { PlaybackResumeCoroutine(1, this@PlayerProgressViewModel).run() }
    }

    /** The finished episode's position is saved (watch history, Continue Watching, the server). */
    fun syncProgress() {
        progressSynced = true
        onPlayerExit()
    }

    /** At the end of an episode: the next one starts when it is known. */
    fun startNextEpisode(): Boolean {
        val next = nextEpisode ?: return false
        playEpisode(next)
        return true
    }

    /** The episode after the played one, from the first enabled add-on whose meta lists the series' episodes. */
    suspend fun fetchNextEpisode(): Episode? {
        val s = season ?: return null
        val e = episode ?: return null
        val urls = addons().filter { it.manifestJson.contains("\"meta\"") }
            .map { "${it.manifestUrl.removeSuffix("/manifest.json").trimEnd('/')}/meta/$contentType/$contentId.json" }
        val videos = urls.firstNotNullOfOrNull { url -> runCatching { addonService.getMeta(url).meta?.videos }.getOrNull()?.takeIf { it.isNotEmpty() } }
            ?: return null
        return videos.filter { it.season > 0 }.sortedWith(compareBy({ it.season }, { it.episode }))
            .firstOrNull { it.season > s || (it.season == s && it.episode > e) }
    }

    /** [next] plays: the finished episode counts, the ids move on and its first stream opens. */
    fun playEpisode(next: Episode) {
        if (!progressSynced) syncProgress()
        completedCount += 1
        countdownJob?.cancel()
        nextEpisode = null
        nextEpisodeState = NextEpisodeState.IDLE
        season = next.season
        episode = next.episode
        mediaId = "$contentId:${next.season}:${next.episode}"
        episodeTitle = next.name ?: next.title ?: ""
        finished = false
        progressSynced = false
        pendingSeekMs = null
        selectedIndex = -1
        uiState.value = uiState.value.copy(positionMs = 0L, durationMs = 0L, sheetError = null)
        progressJob = viewModelScope.launch {
            candidates = fetchCandidates(mediaId!!)
            val first = candidates.firstOrNull()
            streamUrl = first?.url
            streamInfoHash = first?.infoHash
            if (first == null) {
                uiState.value = uiState.value.copy(sheetError = context.getString(com.norteren.doevstream.R.string.player_err_no_sources))
            } else {
                uiEventChannel.tryEmit(first)
            }
            nextEpisode = fetchNextEpisode()
        }
    }

    /** Asks PlayerActivity to close the player with its result (PlayerCollectCoroutine collects it). */
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Playback reached its end: the item counts as finished and the player closes. */
    fun finishPlayback() {
        finished = true
        events.tryEmit(Unit)
    }

    /**
     * Saves the position reached: in Room for the active profile and in the profile's progress on
     * the server. Nothing is saved for live content, without an item or without a known duration.
     * It runs to its end even when the view model is cleared meanwhile.
     */
    fun onPlayerExit() {
        val id = mediaId ?: return
        val current = uiState.value
        if (liveContent || current.durationMs <= 0L) return
        // The values as asked: playEpisode moves them on to the next episode before the coroutine runs.
        val (season, episode, finished) = Triple(this.season, this.episode, this.finished)
        viewModelScope.launch(NonCancellable) {
            watchPositionStore.savePosition(WatchPositionEntity(id, current.positionMs, current.durationMs))
            val profileId = appPreferences.currentProfileId() ?: return@launch
            // An episode's key ends in ":season:episode"; the server row keys the show with both numbers.
            val contentId = if (season != null && episode != null) id.removeSuffix(":$season:$episode") else id
            // The title's watch-history entry (written at the start by WatchProgressWorker) takes the position reached.
            historyRepository.getHistory(contentId)?.let { historyRepository.saveHistory(it.copy(progressMs = current.positionMs, durationMs = current.durationMs, lastWatched = System.currentTimeMillis())) }
            progressRepository.saveProgress(profileId, contentId, contentType, season, episode, current.positionMs, current.durationMs, finished)
            // The Trakt scrobble of the position reached, when the profile has Trakt connected.
            if (!appPreferences.activeTraktAccessTokenFlow.first().isNullOrBlank()) {
                val progress = if (finished) 100.0 else current.positionMs.toDouble() / current.durationMs * 100.0
                ExternalPlayerViewModel.buildScrobbleRequest(contentType, contentId, season ?: 0, episode ?: 0, progress)?.let { runCatching { traktService.scrobbleStop(it) } }
            }
        }
    }
}

/** The end-of-episode settings the player reads: autoplay of the next episode. */
class PlayerSyncSettings(@JvmField val autoSync: Boolean)
