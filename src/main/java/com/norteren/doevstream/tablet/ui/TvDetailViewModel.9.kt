package com.norteren.doevstream.tablet.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AppPreferences
import unnamed.Auth
import unnamed.EpisodeRepository
import unnamed.FlowCollectHelper
import unnamed.TraktWatchedRepository

class TvDetailViewModel(
    private val traktRepository          : EpisodeRepository,

    private val traktWatchedRepository   : TraktWatchedRepository,

    internal val appPreferences          : AppPreferences,

    private val authRepo              : Auth
) : ViewModel() {

    private val _state = MutableStateFlow(TvDetailState())
    val state: StateFlow<TvDetailState> = _state.asStateFlow()

    var contentId: String = ""

    /**
     * Marks every episode of a season as watched, or as unwatched when the whole
     * season is already watched, and syncs the change to both repositories.
     */
    fun toggleSeasonWatched(season: Int) {
        viewModelScope.launch {
            // Only ids beginning with "tt" go on, so the toggle does nothing until contentId holds
            // one.
            val imdbId  = contentId.takeIf { it.startsWith("tt") } ?: return@launch
            val userId  = authRepo.userId ?: return@launch
            val appUser = FlowCollectHelper.first(appPreferences.settingsFlow) ?: return@launch
            val panel   = _state.value.activePanel as? PanelContent.EpisodesPanel ?: return@launch

            val eps = panel.allVideos.filter { it.season == season }
            // A season with no listed episodes leaves state and repositories untouched.
            if (eps.isEmpty()) return@launch

            val prog = _state.value.seasonProgress[season]
            // A season counts as fully watched only when it has a progress entry with watched
            // equal to total. Anything else, including no entry, marks every episode: 8 of 10
            // watched becomes 10 of 10.
            val toAdd = prog == null || prog.watched < prog.total
            val nums = eps.map { it.episode }
            val watchedAt = isoNow()

            // The new watched set is taken from the state as it is now, before the update loop.
            val newWatched = if (toAdd) {
                _state.value.watchedEpisodes + eps.map { EpisodeKey(it.season, it.episode) }
            } else {
                _state.value.watchedEpisodes - eps.map { EpisodeKey(it.season, it.episode) }.toSet()
            }
            // Local state changes before either repository call, so the screen updates without
            // waiting for the sync.
            _state.update { s ->
                s.copy(
                    watchedEpisodes = newWatched,
                    seasonProgress = recomputeSeasonProgress(newWatched)
                )
            }
            if (toAdd) {
                traktWatchedRepository.addWatchedEpisodes(userId, appUser, imdbId, season, nums, watchedAt)
                traktRepository.addSeasonToHistory(imdbId, season, nums, watchedAt)
            } else {
                traktWatchedRepository.removeWatchedSeason(season, appUser, imdbId)
                traktRepository.removeSeasonFromHistory(imdbId, season, nums)
            }
        }
    }

    /**
     * Equality by season and episode keeps each episode once in the watched set.
     */
    data class EpisodeKey(val season: Int, val episode: Int)

    data class AddonChip(
        val id: String,
        val name: String,
        val logo: String?,
        val manifestUrl: String,
        val isAdult: Boolean = false
    )
}
