package com.norteren.doevstream.tablet.ui

import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.model.AddonManifest
import com.norteren.doevstream.core.network.model.Episode
import com.norteren.doevstream.core.network.model.MetaFull
import com.norteren.doevstream.core.network.model.StreamObject
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AddonCatalog
import unnamed.BaseViewModel
import unnamed.KidsBand
import unnamed.ToastMessage

class TvDetailViewModel() : BaseViewModel() {
    var contentId: String? = null

    private var lastPanelChip: AddonChip? = null
    private var lastPanelEpisode: Episode? = null
    private val gson: Gson
    internal val _state: MutableStateFlow<TvDetailState>
    private var trailerExtractionJob: Job? = null
    private var candidateExtractionJob: Job? = null
    private val isKids: StateFlow<Boolean>
    private val kidsBand: StateFlow<KidsBand>
    // Videos of the last opened episodes panel, reused by refreshWatched()
    private var cachedAllVideos: List<Episode> = emptyList()

    // Addons of the active profile
    private val profileScopedAddons: AddonCatalog

    private val state: StateFlow<TvDetailState>

    private val _toastEvent: MutableSharedFlow<ToastMessage>

    // ---- Audio/Subs ----
    fun openAudioSubs() {
        _state.update {
            it.copy(
                activePanel = PanelContent.AudioSubs(isLoading = true)
            )
        }
        viewModelScope.launch {
            val installedSubtitleAddons =
                profileScopedAddons.load().filter {
                    try {
                        gson.fromJson(it.manifestJson, AddonManifest::class.java).resources.contains("subtitles")
                    } catch (e: Exception) {
                        false
                    }
                }
            // An episode's id takes precedence over contentId, so subtitle languages for a series
            // are looked up for the selected episode rather than the show.
            val ct = _state.value.selectedEpisode?.id ?: contentId
            val langs = mutableSetOf<String>()
            if (installedSubtitleAddons.isNotEmpty()) {
                // Ask every subtitle addon for the languages it offers for this item
                coroutineScope {
                    installedSubtitleAddons.forEach { addon ->
                        launch {
                            fetchSubtitleLangs(addon, ct).forEach { langs.add(langCodeToDisplay(it)) }
                        }
                    }
                }
            }
            
            // Languages embedded in the selected stream are merged into the same set as the addon
            // results.
            _state.value.selectedStream?.subtitles?.forEach {
                langs.add(langCodeToDisplay(it.lang))
            }

            val sel = _state.value.selectedStream
            val audioLangs = if (sel != null) {
                // Audio languages are parsed from the stream's name, title and filename joined
                // into one string, so a tag in any of them is found.
                parseAudioLanguages(listOfNotNull(sel.name, sel.title, sel.behaviorHints?.filename).joinToString(" "))
            } else {
                emptyList()
            }
            // Sorting gives the panel a stable order regardless of which addon answered first.
            val subLangs = langs.sorted().toList()

            _state.update {
                it.copy(
                    activePanel = PanelContent.AudioSubs(audioLangs, subLangs, false)
                )
            }
        }
    }

    // ---- Credits ----
    fun openCredits(meta: MetaFull) {
        _state.update {
            it.copy(activePanel = PanelContent.CreditsPanel(meta))
        }
    }

    // ---- Episodes ----
    fun openEpisodes(meta: MetaFull) {
        val videos = meta.videos ?: emptyList()
        val seasons = videos.map { it.season }.distinct().sorted()
        // With no videos the panel still opens, starting on season 1.
        val initialSeason = seasons.firstOrNull() ?: 1
        // Kept so refreshWatched() still has the list after another panel replaces the episodes
        // panel.
        cachedAllVideos = videos // cache for refreshWatched()
        _state.update {
            it.copy(activePanel = PanelContent.EpisodesPanel(seasons, initialSeason, videos))
        }
        viewModelScope.launch { loadWatchedState(videos) }
    }

    // ---- More Like This ----
    fun openMoreLikeThis(meta: MetaFull) {
        _state.update {
            it.copy(activePanel = PanelContent.MoreLikeThis(isLoading = true))
        }
        viewModelScope.launch {
            val items = fetchMoreLikeThis(meta)
            val filtered = if (isKids.value) filterKidSafeByRating(items, kidsBand.value) else items
            _state.update {
                it.copy(activePanel = PanelContent.MoreLikeThis(filtered, false))
            }
        }
    }

    // ---- Episode play shortcut ----
    fun playEpisodeViaFirstAddon(ep: Episode) {
        // Does nothing when no stream addon is available.
        val firstAddon = _state.value.streamAddons.firstOrNull() ?: return
        lastPanelChip = firstAddon
        lastPanelEpisode = ep
        _state.update {
            it.copy(
                activePanel = PanelContent.AddonStreams(
                    firstAddon.name, firstAddon.logo, emptyList(), true, ep
                )
            )
        }
        viewModelScope.launch {
            val targetId = ep.id ?: return@launch
            val result = AddonManager.fetchStreams(firstAddon.baseUrl, "series", targetId)
            _state.update {
                it.copy(
                    activePanel = PanelContent.AddonStreams(
                        firstAddon.name, firstAddon.logo,
                        (result.getOrNull() ?: emptyList()) as List<StreamObject>,
                        isLoading = false, episode = ep
                    ),
                    selectedEpisode = ep
                )
            }
        }
    }

    /** Re-loads the watched state of the current episode list. */
    fun refreshWatched() {
        viewModelScope.launch {
            // The list from the open episodes panel is preferred; the cached list is the fallback.
            val videos = (_state.value.activePanel as? PanelContent.EpisodesPanel)?.allVideos ?: cachedAllVideos
            if (videos.isNotEmpty()) loadWatchedState(videos)
        }
    }


    // ─── YouTube Trailer ID Extraction ──────────────────────────

    /**
     * Collects all YouTube trailer video IDs for [meta] in two phases:
     *
     * Phase 1 — IDs found in the local metadata.
     *
     * Phase 2 — IDs from TMDB, only when meta.id starts with "tt".
     *
     * The deduplicated IDs become the candidate chain and the first candidate is extracted.
     * When no candidate exists and the trailer was waiting to be shown, a toast is emitted.
     */
    fun resolveTrailerVideoId(meta: MetaFull) {
        // Cancel any in-progress extraction and current candidate
        trailerExtractionJob?.cancel()
        // Both jobs are cancelled so a stale extraction cannot write its result over the new
        // title's chain.
        candidateExtractionJob?.cancel()

        // Reset chain in state
        _state.update {
            // Cleared before the new lookup so the previous title's trailer is never shown
            // meanwhile.
            it.copy(
                trailerVideoIds = emptyList(),
                trailerCurrentIndex = 0,
                trailerVideoId = null,
                trailerStreamUrl = null,
            )
        }

        trailerExtractionJob = viewModelScope.launch {
            // Phase 1: YouTube IDs from local metadata
            val localIds = extractAllYtIds(meta)

            // Phase 2: TMDB only for IMDb IDs
            val tmdbIds = if (meta.id.startsWith("tt")) {
                fetchAllTmdbTrailerIds(meta)
            } else {
                emptyList()
            }

            // Build candidate chain: TMDB IDs first, then local IDs, dedup
            val candidates = (tmdbIds + localIds).distinct()

            if (candidates.isEmpty()) {
                // The toast is shown only when a trailer was waiting to be shown, and the flag is
                // cleared so it is not shown twice.
                if (_state.value.trailerShowWhenReady) {
                    _state.update { it.copy(trailerShowWhenReady = false) }
                    _toastEvent.tryEmit(ToastMessage(R.string.toast_no_trailer))
                }
                return@launch
            }

            // Store chain, launch first candidate
            _state.update {
                it.copy(
                    trailerVideoIds = candidates,
                    trailerCurrentIndex = 0,
                )
            }
            // Tries the candidate at index 0 of the chain stored above.
            extractCurrentCandidate()
        }
    }

}
