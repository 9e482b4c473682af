package com.norteren.doevstream.tablet.ui

import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.core.network.model.Episode
import com.norteren.doevstream.core.network.model.WatchProvider
import com.norteren.doevstream.tablet.trailer.TrailerExtractor
import com.norteren.doevstream.tablet.ui.profile.ActiveProfileLanguage
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AgeRating
import unnamed.AppPreferences
import unnamed.AuthRepository
import unnamed.BaseViewModel
import unnamed.CatalogUrls
import unnamed.ContentRatingRepository
import unnamed.EpisodeRepository
import unnamed.MyListRepository
import unnamed.MyListSyncRepository
import unnamed.PrimaryFetcher
import unnamed.StreamFilter
import unnamed.StreamRanker
import unnamed.ToastMessage
import com.norteren.doevstream.core.data.repository.TrailerFailureRepository
import unnamed.TraktWatchedRepository
import unnamed.WatchHistoryRepository
import unnamed.WatchPositionRepository
import unnamed.WatchProfileRepository
import unnamed.fetchEpisodeInfo
import unnamed.fetchStreams
import unnamed.fetchTitleAndYear

class TvDetailViewModel(
    private val profileScopedAddons: PrimaryFetcher,
    private val resumePositionResolver: WatchPositionRepository,
    private val watchHistoryRepository: WatchHistoryRepository,
    private val myListRepository: MyListRepository,
    private val service: StremioAddonService,
    private val tmdbService: TmdbService,
    private val gson: Gson,
    private val traktRepository: EpisodeRepository,
    private val traktWatchedRepository: TraktWatchedRepository,
    private val appPreferences: AppPreferences,
    private val trailerExtractor: TrailerExtractor,
    private val myListSyncRepo: MyListSyncRepository,
    private val authRepo: AuthRepository,
    private val activeProfileLanguage: ActiveProfileLanguage,
    private val trailerFailureRepository: TrailerFailureRepository,
    private val watchProfileRepository: WatchProfileRepository,
    private val contentRatingRepository: ContentRatingRepository,
) : BaseViewModel() {

    private var isAdultContent: Boolean = false
    val autoplayPreviews: StateFlow<Boolean> =
        appPreferences.autoplayPreviewsFlow.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * False when the active profile id matches no known profile.
     */
    private val isKids: StateFlow<Boolean> =
        combine(appPreferences.activeProfileIdFlow, watchProfileRepository.profiles.asStateFlow()) { profileId, profiles ->
            profiles.firstOrNull { it.id == profileId }?.isKids == true
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val kidsBand: StateFlow<AgeRating> =
        combine(appPreferences.activeProfileIdFlow, watchProfileRepository.profiles.asStateFlow()) { profileId, profiles ->
            profiles.firstOrNull { it.id == profileId }?.kidsBand ?: AgeRating.DEFAULT
        }.stateIn(viewModelScope, SharingStarted.Eagerly, AgeRating.DEFAULT)
    private val _state = MutableStateFlow(TvDetailState())
    val state: StateFlow<TvDetailState> = _state
    private val _playEvent = MutableSharedFlow<StreamToPlay>(extraBufferCapacity = 1)
    val playEvent: SharedFlow<StreamToPlay> = _playEvent.asSharedFlow()
    private val _toastEvent = MutableSharedFlow<ToastMessage>(extraBufferCapacity = 1)
    val toastEvent: SharedFlow<ToastMessage> = _toastEvent.asSharedFlow()
    private var contentType: String = ""
    private var contentId: String = ""
    private val providerCache = HashMap<String, List<WatchProvider>>()
    private val tmdbIdCache = HashMap<String, Int>()
    private var cachedAllVideos: List<Episode> = emptyList()
    private var watchHistoryJob: Job? = null
    private var trailerExtractionJob: Job? = null
    private var lastPanelEpisode: Episode? = null
    private var lastPanelChip: AddonChip? = null

    private var candidateExtractionJob: Job? = null

    init {
        viewModelScope.launch {
            // streamAddons follows the profile's addon list for as long as viewModelScope lives.
            profileScopedAddons.flow.collect { chips ->
                _state.update { it.copy(streamAddons = chips) }
            }
        }
    }

    private fun autoLaunchInternal(
        type: String,
        videoId: String,
        title: String,
        poster: String,
        season: Int,
        episode: Int,
    ) {
        // The guard and the flag are set synchronously, before the coroutine starts, so a second
        // call made meanwhile returns at once. Both exit paths below clear the flag again.
        if (_state.value.isLoadingStream) return
        _state.update { it.copy(isLoadingStream = true) }

        viewModelScope.launch {
            // For adult content, addons are tried highest rank first. Otherwise the order of
            // streamAddons is kept.
            val addons = _state.value.streamAddons.let { if (isAdultContent) it.sortedByDescending { a -> a.rank } else it }
            // Episode info is fetched only for "series" and title/year only for "movie". Any other
            // type is ranked with both null.
            val epInfo  = if (type == "series") fetchEpisodeInfo(service, videoId) else null

            val movieInfo = if (type == "movie") fetchTitleAndYear(service, videoId) else null
            val maxRating = appPreferences.usernameFlow.first()
            val allowAdult = appPreferences.adultContentFlow.first()

            // Addons are tried one after another; the first one with a playable stream wins.
            for (added in addons) {
                // A failing addon (network or parse error) yields null here, so the loop moves on
                // to the next addon instead of aborting the whole launch.
                val streams = runCatching {
                    // For example, ".../manifest.json" becomes "...". A URL without that suffix
                    // passes through unchanged.
                    val baseUrl = added.manifestUrl.removeSuffix("/manifest.json")
                    val fetched = fetchStreams(service, CatalogUrls.build(baseUrl, type, videoId)).streams
                    StreamFilter.ageFilter(maxRating, fetched, allowAdult)
                }.getOrNull()

                // Streams with neither a url nor an infoHash cannot be played and are dropped. The
                // lowest rank value wins. A null or empty result falls through to the next addon.
                val best = streams
                    ?.filter { it.url != null || it.infoHash != null }
                    ?.sortedBy { s -> StreamRanker.rank(s, videoId, title, epInfo, movieInfo) }
                    ?.firstOrNull()

                // State is updated before the play event is emitted, so selectedStream already
                // matches what is being played.
                if (best != null) {
                    _state.update {
                        it.copy(
                            streamError = null,
                            streamCandidates = null,
                            isLoadingStream = false,
                            selectedStream = best,
                        )
                    }
                    // With replay 0, tryEmit drops the event if no collector is subscribed at this
                    // moment.
                    _playEvent.tryEmit(
                        StreamToPlay(
                            url       = best.url,
                            infoHash  = best.infoHash,
                            title     = title,
                            poster    = poster,
                            season    = season,
                            episode   = episode,
                        )
                    )
                    // This returns from the whole coroutine, so the no-streams toast below is
                    // skipped.
                    return@launch
                }
            }

            // Reached when every addon failed or offered no playable stream, including when the
            // addon list is empty.
            _state.update { it.copy(isLoadingStream = false) }
            _toastEvent.tryEmit(ToastMessage(R.string.toast_no_streams))
        }
    }
}
