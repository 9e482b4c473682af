package com.norteren.doevstream.tablet.ui

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.core.network.model.MetaFull
import com.norteren.doevstream.core.network.model.MetaPreview
import com.norteren.doevstream.core.network.model.TmdbVideo
import com.norteren.doevstream.tablet.trailer.ExtractResult
import com.norteren.doevstream.tablet.trailer.TrailerExtractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TvDetailViewModel(
    val service: StremioAddonService,
    val tmdbService: com.norteren.doevstream.core.network.api.TmdbService,
    val appPreferences: AppPreferences,
    private val trailerExtractor: TrailerExtractor,
) : ViewModel() {

    private var candidateExtractionJob: Job? = null

    private val _state = MutableStateFlow(TvDetailState())
    val state: StateFlow<TvDetailState> = _state

    private suspend fun cinemetaGenreFallback(meta: MetaFull): List<MetaPreview> {
        val catalogType = if (meta.type == "series") "series" else "movie"
        val genre = meta.genres?.firstOrNull()
        val url = if (genre != null) {
            // Only spaces and ampersands are escaped in the genre path segment.
            val encoded = genre.replace(" ", "%20").replace("&", "%26")
            "https://v3-cinemeta.strem.io/catalog/$catalogType/top/genre=$encoded.json"
        } else {
            "https://v3-cinemeta.strem.io/catalog/$catalogType/top.json"
        }
        return try {
            service.getCatalog(url).metas
                .filter { it.id != meta.id }
                .take(20)
        } catch (e: Exception) {
            Log.w("MoreLikeThis", AppLog.redact("Cinemeta fallback failed (url=$url): ${e.message}"))
            emptyList()
        }
    }

    /** IDs de YouTube en orden: trailerStreams[], trailers[] y al final el campo `trailer`, sin duplicados. */
    private fun extractAllYtIds(meta: MetaFull): List<String> {
        val raw = mutableListOf<String>()
        (meta.trailerStreams.orEmpty() + meta.trailers.orEmpty()).forEach { item ->
            val ytId = item.ytId?.takeIf { it.isNotBlank() }
            if (ytId != null) {
                raw += ytId
                // A non-blank ytId takes precedence, and source is not parsed for that item.
                return@forEach
            }
            val src = item.source
            if (src != null) {
                // Either a raw 11-char YouTube ID or something parseYtId understands
                val vidId = if (src.matches(Regex("[\\w-]{11}"))) src
                            else parseYtId(src)
                if (vidId != null) raw += vidId
            }
        }
        meta.trailer?.let { t ->
            val vidId = if (t.matches(Regex("[\\w-]{11}"))) t else parseYtId(t)
            if (vidId != null) raw += vidId
        }
        // distinct keeps the first occurrence, so the priority order of the sources is kept.
        return raw.distinct()
    }

    /** Extrae el stream del candidato actual; si falla, pasa al siguiente candidato. */
    private fun extractCurrentCandidate() {
        val cur = _state.value
        // Returns once the index has moved past the last candidate, which ends the chain of
        // retries.
        val videoId = cur.trailerCandidates.getOrNull(cur.trailerCandidateIndex) ?: return
        // Cancelling the previous job stops a slower, stale extraction from overwriting the URLs
        // of the candidate that is now current.
        candidateExtractionJob?.cancel()
        candidateExtractionJob = viewModelScope.launch {
            val result = trailerExtractor.extractStreamUrl(videoId)
            when (result) {
                is ExtractResult.Success -> {
                    _state.update { it.copy(videoUrl = result.videoUrl, audioUrl = result.audioUrl) }
                }
                is ExtractResult.Failure -> {
                    // A short pause before trying the next candidate, so a run of failures does
                    // not fire extraction requests back to back.
                    delay(500)
                    advanceTrailerCandidate()
                }
            }
        }
    }

    /** Fetch all YouTube trailer keys from TMDB for an IMDb title, best match first. */
    private suspend fun fetchAllTmdbTrailerIds(meta: MetaFull): List<String> = try {
        val find = tmdbService.findByExternalId(meta.id, "imdb_id")
        val tmdbId = if (meta.type == "series") find.tvResults.firstOrNull()?.id
                     else find.movieResults.firstOrNull()?.id
        // With no TMDB match, the title has no trailers from this source.
        if (tmdbId == null) {
            emptyList()
        } else {
            val languagePref = appPreferences.languageFlow.first()
            val lang = MetaMapper.normalizeLanguage(languagePref).ifBlank { "en" }
            // Example: "es" gives "es,en,null", while "en" gives "en,null" so English is not
            // listed twice.
            val fallback = lang.let { if (it == "en") "en,null" else "$it,en,null" }
            val videos = if (meta.type == "series")
                tmdbService.getTvVideos(tmdbId, lang, fallback)
            else
                tmdbService.getMovieVideos(tmdbId, lang, fallback)
            val prefLang = MetaMapper.normalizeLanguage(languagePref)
            videos.results.filter { it.site == "YouTube" && it.type == "Trailer" }
                // Official trailers first, then the preferred language, then larger videos
                .sortedWith(
                    compareBy<TmdbVideo>(
                        { it.official != true },
                        { it.iso639_1 != prefLang },
                        { -(it.size ?: 0) },
                        { it.name },
                    )
                )
                .map { it.key }
        }
    } catch (_: Exception) { emptyList() }

}
