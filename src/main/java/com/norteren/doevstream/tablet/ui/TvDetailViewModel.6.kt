package com.norteren.doevstream.tablet.ui

import com.norteren.doevstream.core.network.model.Episode
import com.norteren.doevstream.core.network.model.MetaFull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.MyListRepository
import unnamed.WatchHistoryRepository
import unnamed.WatchPositionRepository

class TvDetailViewModel(
    private val resumePositionResolver: WatchPositionRepository,
    private val watchHistoryRepository: WatchHistoryRepository,
    private val myListRepository: MyListRepository,
    val autoplayPreviews: StateFlow<TvDetailState>,
) : ViewModel() {

    private val _state = MutableStateFlow(TvDetailState())
    val state: StateFlow<TvDetailState> = _state

    /**
     * One buffer slot lets an event be emitted without suspending while a collector is busy; with
     * replay 0, events emitted when nobody collects are dropped.
     */
    private val _playEvent = MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 1)
    val playEvent: SharedFlow<Pair<String, String>> = _playEvent.asSharedFlow()

    private val _toastEvent = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val toastEvent: SharedFlow<String> = _toastEvent.asSharedFlow()

    private lateinit var contentType: String
    private lateinit var contentId: String

    /** All episodes of the loaded series. */
    private var cachedAllVideos: List<Episode>? = null

    /** Last panel-opening action. */
    private var lastPanelChip:    AddonChip? = null
    private var lastPanelEpisode: Episode?   = null

    /** Live watch-history source; cancelled on every loadForContent so a fast
     *  content swap never leaves a stale collector writing into the wrong state. */
    private var watchHistoryJob: Job? = null

    // ── Content loading ───────────────────────────────────────────────────────

    fun loadForContent(type: String, id: String) {
        // Stored before any loader runs, because the lateinit fields throw if read unset.
        contentType = type
        contentId = id

        // Reset per-item state for the new content.
        _state.update {
            // Clears the previous item's data first so it is never shown against the new id.
            it.copy(
                watchProviders  = emptyList(),
                selectedEpisode = null,
                credit          = null,
                logoUrl         = null,
                tmdbLogoUrl     = null,
            )
        }

        // The previous item's collector must stop before the new one starts, or both would write
        // watchedVideoIds.
        watchHistoryJob?.cancel()
        watchHistoryJob = viewModelScope.launch {
            watchHistoryRepository.observeWatchHistory(id).collect { watched ->
                _state.update { it.copy(watchedVideoIds = watched) }
            }
        }

        // Resume position and my-list membership for the new item.
        viewModelScope.launch {
            _state.update {
                it.copy(
                    resumePosition = resumePositionResolver.syncWatchPosition(id, type == "movie"),
                    isWatchlisted  = myListRepository.fetchAndSave(id) != null,
                )
            }
        }

        // Watch providers are only looked up for IMDb ids.
        if (id.startsWith("tt")) {
            viewModelScope.launch { loadWatchProviders(id, type) }
        }

        loadCredit(type, id)
    }

    fun cacheEpisodeList(videos: List<Episode>) {
        cachedAllVideos = videos
        viewModelScope.launch { loadWatchedState(videos) }
    }

    fun clearSelectedEpisode() {
        _state.update { it.copy(selectedEpisode = null, selectedEpisodeMeta = null) }
    }

    fun autoLaunchEpisode(ep: Episode, seriesTitle: String, poster: String?) {
        // Episodes always launch with type "series", whatever contentType holds.
        autoLaunchInternal("series", ep.id, seriesTitle, poster, ep.season, ep.episode)
    }

    fun autoLaunchStream(type: String, videoId: String, title: String, poster: String?, season: Int, episode: Int) {
        autoLaunchInternal(type, videoId, title, poster, season, episode)
    }

    // ── Trailer ───────────────────────────────────────────────────────────────

    fun onTrailerEnded() {
        _state.update {
            it.copy(
                trailerVideoId   = null,
                trailerStreamUrl = null,
            )
        }
    }

    private var trailerExtractionJob:  Job? = null
    private var candidateExtractionJob: Job? = null

    fun launchTrailerFullscreen(meta: MetaFull) {
        // Resolved URL is present → open fullscreen immediately.
        if (_state.value.trailerStreamUrl != null) {
            // The URL is already resolved, so playback starts now and no request is left pending.
            _state.update { it.copy(trailerPlaying = false.not(), trailerFullscreenRequested = false) }
            return
        }
        // URL still pending: remember the request, and start a resolve unless one is running.
        _state.update { it.copy(trailerFullscreenRequested = true) }
        // A resolve is already running, so none is started; the trailerFullscreenRequested flag
        // set above stays for that run.
        if (trailerExtractionJob?.isActive == true) {
            return
        }
        resolveTrailerVideoId(meta)
    }

    fun dismissTrailerFullscreen() {
        _state.update { it.copy(trailerPlaying = false, trailerFullscreenRequested = false) }
    }

    fun clearTrailerState() {
        // Both jobs are cancelled so a late result cannot refill the state cleared below.
        trailerExtractionJob?.cancel()
        candidateExtractionJob?.cancel()
        trailerExtractionJob = null
        candidateExtractionJob = null
        _state.update {
            it.copy(
                trailerCandidates          = emptyList(),
                trailerCandidateIndex      = 0,
                trailerVideoId             = null,
                trailerStreamUrl           = null,
                trailerPlaying             = false,
                trailerFullscreenRequested = false,
            )
        }
    }

    fun openAddonStreams(chip: AddonChip) {
        // Captured before lastPanelChip and lastPanelEpisode are overwritten below.
        val contextEp = panelEpisode()

        lastPanelChip    = chip
        lastPanelEpisode = null

        // The panel opens at once in a loading state with no streams; loadAddonStreams fills it in
        // later.
        _state.update {
            it.copy(panelContent = PanelContent.AddonStreams(
                chipName        = chip.name,
                chipLogoUrl     = chip.logo,
                streams         = emptyList(),
                isLoading       = true,
                playableEpisode = contextEp,
            ))
        }
        viewModelScope.launch { loadAddonStreams(chip, contextEp) }
    }

    fun closePanel() {
        // Only the panel is closed; lastPanelChip and lastPanelEpisode keep their values.
        _state.update { it.copy(panelContent = null) }
    }

}
