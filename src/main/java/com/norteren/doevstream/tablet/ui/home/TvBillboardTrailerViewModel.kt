package com.norteren.doevstream.tablet.ui.home

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.core.network.model.TmdbVideo
import com.norteren.doevstream.core.ui.model.ContentItem
import com.norteren.doevstream.tablet.trailer.ExtractResult
import com.norteren.doevstream.tablet.trailer.TrailerExtractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AppPreferences
import unnamed.LogRedactor
import unnamed.TmdbLanguageTags

/**
 * Resolves a TMDB trailer YouTube id for a [ContentItem] and extracts a
 * playable stream URL on demand.
 */

class TvBillboardTrailerViewModel(
    private val trailerExtractor: TrailerExtractor,
    private val tmdbService: TmdbService,
    private val appPreferences: AppPreferences,
) : ViewModel() {

    private val _state = MutableStateFlow(BillboardTrailerState())
    val state: StateFlow<BillboardTrailerState> = _state.asStateFlow()

    /** Tracks the in-flight Billboard extraction so it can be cancelled. */
    private var extractionJob: Job? = null

    /** Tracks the in-flight selector preview extraction (separate from Billboard). */
    private var selectorExtractionJob: Job? = null

    /**
     * Resolves a YouTube video id for [item]. Uses the `trailerYouTubeId`
     * field when available; otherwise falls back to a TMDB movie or TV videos
     * lookup using the item's IMDb `tt…` id.
     */
    private suspend fun resolveYtId(item: ContentItem): String? {
        // A blank cached id counts as missing and falls through to TMDB.
        val cached = item.trailerYouTubeId?.ifBlank { null }
        if (cached != null) return cached

        val imdb = item.id
        // Only IMDb "tt" ids can go through the external-id lookup. Other ids return null without
        // a network call.
        if (!imdb.startsWith("tt")) return null

        // Any lookup failure is logged and becomes null, so the caller just skips the trailer.
        return try {
            val findResponse = tmdbService.findByExternalId(imdb, source = "imdb_id")
            // Only "series" uses TV results. Every other type is treated as a movie, and only the
            // first match is used.
            val tmdbId = if (item.type == "series") {
                findResponse.tvResults.firstOrNull()?.id
            } else {
                findResponse.movieResults.firstOrNull()?.id
            } ?: return null

            // Only the current value is read, so a later change does not re-run this lookup.
            val accountLanguage = appPreferences.appLanguageFlow.first()
            val accountTag = TmdbLanguageTags.tvTmdbLanguageTag(accountLanguage).ifBlank { "en" }
            // Example: account tag "fr" gives "fr,en,null", and "en" gives "en,null" so English is
            // not listed twice. "null" also admits videos with no language.
            val includeLanguages = if (accountTag == "en") "en,null" else "$accountTag,en,null"
            val videos = if (item.type == "series") {
                tmdbService.getTvVideos(tmdbId, language = accountTag, includeLanguages = includeLanguages)
            } else {
                tmdbService.getMovieVideos(tmdbId, language = accountTag, includeLanguages = includeLanguages)
            }
            // This has no "en" fallback. If the tag is blank, this key is true for every video and
            // does not affect the order.
            val sortTag = TmdbLanguageTags.tvTmdbLanguageTag(accountLanguage)
            // false sorts before true, so each key below ranks matching videos first. A video with
            // no language comes after one in any other language. Ties keep TMDB's order because
            // sortedWith is stable.
            videos.results
                .filter { it.site == "YouTube" && it.type == "Trailer" }
                // Official trailers first, then the account's language, then English.
                .sortedWith(
                    compareBy<TmdbVideo>(
                        { !it.official },
                        { sortTag != it.iso639_1 },
                        { it.iso639_1 != "en" },
                        { it.iso639_1 == null },
                    )
                )
                .map { it.key }
                .firstOrNull()
        } catch (e: Exception) {
            Log.d("BillboardTrailer", LogRedactor.redact("TMDB lookup failed: ${e.message}"))
            null
        }
    }

    fun loadBillboardTrailer(item: ContentItem) {
        extractionJob?.cancel()
        extractionJob = viewModelScope.launch {
            // Background autoplay only runs while the preference flag is enabled.
            if (appPreferences.autoplayPreviewsFlow.first() != true) return@launch

            val ytId = resolveYtId(item) ?: return@launch
            // Rotation is paused only after an id is found, so items without a trailer never pause
            // it.
            _state.update { it.copy(billboardRotationPaused = true) }
            when (val result = trailerExtractor.extractStreamUrl(ytId)) {
                is ExtractResult.Success -> _state.update {
                    it.copy(billboardTrailerVideoUrl = result.videoUrl, billboardTrailerAudioUrl = result.audioUrl)
                }
                is ExtractResult.Failure -> {
                    Log.d("BillboardTrailer", LogRedactor.redact("extract failed: ${result.reason}"))
                    _state.update { it.copy(billboardRotationPaused = false, billboardTrailerVideoUrl = null, billboardTrailerAudioUrl = null) }
                }
            }
        }
    }

    /**
     * Clears only the billboard fields; the selector preview stays.
     */
    fun onBillboardTrailerEnded() {
        _state.update { it.copy(billboardRotationPaused = false, billboardTrailerVideoUrl = null, billboardTrailerAudioUrl = null) }
    }

    fun clearBillboardTrailer() {
        extractionJob?.cancel()
        _state.update { it.copy(billboardRotationPaused = false, billboardTrailerVideoUrl = null, billboardTrailerAudioUrl = null) }
    }

    /**
     * Loads a preview stream for [item]'s trailer into the selector fields of
     * the state, leaving the billboard fields untouched.
     */
    fun loadSelectorTrailer(item: ContentItem) {
        selectorExtractionJob?.cancel()
        // Uses its own job, so selector and billboard loads never cancel each other.
        selectorExtractionJob = viewModelScope.launch {
            if (appPreferences.autoplayPreviewsFlow.first() != true) return@launch
            val ytId = resolveYtId(item) ?: return@launch
            when (val result = trailerExtractor.extractStreamUrl(ytId)) {
                is ExtractResult.Success -> _state.update {
                    it.copy(selectorTrailerVideoUrl = result.videoUrl, selectorTrailerAudioUrl = result.audioUrl)
                }
                is ExtractResult.Failure ->
                    Log.d("SelectorTrailer", LogRedactor.redact("extract failed: ${result.reason}")).let { Unit }
            }
        }
    }

    /**
     * Clears the selector preview state. Does NOT affect [BillboardTrailerState.billboardTrailerVideoUrl].
     */
    fun clearSelectorTrailer() {
        selectorExtractionJob?.cancel()
        _state.update { it.copy(selectorTrailerVideoUrl = null, selectorTrailerAudioUrl = null) }
    }
}
