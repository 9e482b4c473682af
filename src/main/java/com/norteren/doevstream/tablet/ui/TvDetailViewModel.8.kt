package com.norteren.doevstream.tablet.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.database.entity.MyListEntity
import com.norteren.doevstream.core.database.entity.WatchPositionEntity
import com.norteren.doevstream.core.network.model.Episode
import com.norteren.doevstream.core.network.model.MetaFull
import com.norteren.doevstream.core.network.model.StreamObject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AppPreferences
import unnamed.AuthRepository
import unnamed.MyListRepository
import unnamed.ResumePositionResolver
import unnamed.TraktRepository
import unnamed.TraktWatchedRepository

class TvDetailViewModel(
    private val resumePositionResolver: ResumePositionResolver,
    private val myListRepository: MyListRepository,
    private val traktRepository: TraktRepository,
    private val traktWatchedRepository: TraktWatchedRepository,
    private val appPreferences: AppPreferences,
    private val authRepo: AuthRepository,
) : ViewModel() {

    private var isAdultContent = false
    private var lastPanelChip: AddonChip? = null
    private var lastPanelEpisode: Episode? = null
    private var contentType: String = ""
    private var contentId: String = ""

    private val _state = MutableStateFlow(TvDetailState())
    val state: StateFlow<TvDetailState> = _state

    // Repeats the last addon stream request: the episode one if present, else the chip one.
    fun retryAddonStreams() {
        val lastPanelEpisode = lastPanelEpisode
        if (lastPanelEpisode != null) {
            playEpisodeViaFirstAddon(lastPanelEpisode)
            return
        }
        val lastPanelChip = lastPanelChip
        if (lastPanelChip != null) {
            openAddonStreams(lastPanelChip)
        }
    }

    fun selectEpisode(ep: Episode?) {
        // The old resumePosition is cleared at once so the previous episode's position is not
        // shown while the new one loads.
        _state.update { it.copy(selectedEpisode = ep, resumePosition = null) }
        if (ep != null) {
            // Load the saved playback position of the selected episode.
            viewModelScope.launch {
                val position: WatchPositionEntity? = resumePositionResolver.resolve(ep.id, true)
                _state.update { it.copy(resumePosition = position) }
            }
        }
    }

    fun selectSeason(season: Int) {
        // The season change is ignored unless the episodes panel is the active one.
        val panel = _state.value.activePanel as? PanelContent.EpisodesPanel
        if (panel != null) {
            _state.update { it.copy(activePanel = panel.copy(selectedSeason = season)) }
        }
    }

    fun selectStream(stream: StreamObject) {
        _state.update { it.copy(selectedStream = stream) }
    }

    fun setAdultMode(value: Boolean) { isAdultContent = value }
    fun toggleEpisodeWatched(ep: Episode) {
        viewModelScope.launch {
            val id = contentId
            // Watched toggling only runs for ids starting with "tt"; other ids, or a missing
            // subject or settings value, end the call with no state change.
            if (!id.startsWith("tt")) return@launch
            val userId = authRepo.getSubject() ?: return@launch
            val raw = appPreferences.settingsFlow.firstOrNull() ?: return@launch
            val isWatched = _state.value.watchedEpisodes.contains(EpisodeKey(ep.season, ep.episode))
            // One timestamp is shared by both add calls so the two records carry the same time.
            val watchedAt = isoNow()
            val newWatched = if (!isWatched)
                _state.value.watchedEpisodes + EpisodeKey(ep.season, ep.episode)
            else
                _state.value.watchedEpisodes - EpisodeKey(ep.season, ep.episode)
            // Local state and season progress change before either remote call, so the UI flips at
            // once; a failing remote call does not undo it.
            _state.update { it.copy(watchedEpisodes = newWatched, seasonProgress = recomputeSeasonProgress(newWatched)) }
            if (!isWatched) {
                traktWatchedRepository.addWatchedEpisode(userId, raw, id, ep.season, ep.episode, watchedAt)
                traktRepository.addEpisodeToHistory(ep.season, ep.episode, id, watchedAt)
            } else {
                traktWatchedRepository.removeWatchedEpisode(ep.season, ep.episode, raw, id)
                traktRepository.removeEpisodeFromHistory(id, ep.season, ep.episode)
            }
        }
    }

    fun toggleMyList(meta: MetaFull) {
        viewModelScope.launch {
            // A non-blank resolvedLocaleState value is what enables the watchlist calls below.
            val traktConnected = !appPreferences.resolvedLocaleState.firstOrNull().isNullOrBlank()
            val userId = appPreferences.settingsFlow.firstOrNull()
            if (!_state.value.isInMyList) {
                // The local list entry and isInMyList change first; the remote watchlist and sync
                // calls follow.
                myListRepository.updateEntry(
                    MyListEntity(
                        id = contentId, type = contentType, name = meta.name,
                        poster = meta.poster, background = meta.background,
                        genres = meta.genres?.joinToString(","), year = meta.year,
                    )
                )
                _state.update { it.copy(isInMyList = true) }
                if (traktConnected) traktRepository.addToWatchlist(contentType, contentId)
                // Sync runs as a child coroutine so it does not hold up this toggle, and only when
                // both a subject and a settings value exist.
                if (authRepo.getSubject() != null && userId != null) launch { syncMyListAddition(userId, meta) }
            } else {
                myListRepository.updateField(contentId)
                _state.update { it.copy(isInMyList = false) }
                if (traktConnected) traktRepository.removeFromWatchlist(contentType, contentId)
                if (authRepo.getSubject() != null && userId != null) launch { syncMyListRemoval(userId) }
            }
        }
    }

}
