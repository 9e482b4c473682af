package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.norteren.doevstream.core.database.entity.WatchPositionEntity
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.core.network.api.TraktService
import com.norteren.doevstream.core.network.model.Episode
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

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
        viewModelScope.launch(NonCancellable) {
            watchPositionStore.savePosition(WatchPositionEntity(id, current.positionMs, current.durationMs))
            val profileId = appPreferences.currentProfileId() ?: return@launch
            // An episode's key ends in ":season:episode"; the server row keys the show with both numbers.
            val contentId = if (season != null && episode != null) id.removeSuffix(":$season:$episode") else id
            // The title's watch-history entry (written at the start by WatchProgressWorker) takes the position reached.
            historyRepository.getHistory(contentId)?.let { historyRepository.saveHistory(it.copy(progressMs = current.positionMs, durationMs = current.durationMs, lastWatched = System.currentTimeMillis())) }
            progressRepository.saveProgress(profileId, contentId, contentType, season, episode, current.positionMs, current.durationMs, finished)
        }
    }
}
