package com.norteren.doevstream.tablet.ui

import android.os.Build
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.model.Episode
import com.norteren.doevstream.core.network.model.StreamObject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TvDetailViewModel @Inject constructor(
    private val traktWatchedRepository: TraktWatchedRepository,
    private val appPreferences: AppPreferences,
    private val trailerFailureRepository: com.norteren.doevstream.core.data.repository.TrailerFailureRepository
) : BaseViewModel() {

    private val _state = MutableStateFlow(TvDetailState())

    private var contentType: String = ""
    private var contentId: String = ""

    /** Episode list of the current series. */
    private var cachedAllVideos: List<Episode> = emptyList()

    /** Fetch the watched episode keys from Trakt for the current `contentId`
     *  and push them, together with per-season progress over [allVideos],
     *  into `_state`. Does nothing for non-IMDb ids or when the stored
     *  Trakt value is absent. */
    private suspend fun loadWatchedState(allVideos: List<Episode>) {
        // Only ids with the "tt" prefix are queried. For any other id, state is left untouched.
        if (!contentId.startsWith("tt")) return
        // This suspends until settings emit once and returns with no update if the value is null.
        val s = appPreferences.settingsFlow.first() ?: return
        val watched = traktWatchedRepository.fetchEpisodeKeys(s, contentId)
            .mapNotNull { e ->
                val season = e.season ?: return@mapNotNull null
                // Entries without a season or episode are dropped, because they could never match
                // an EpisodeKey.
                val ep = e.episode ?: return@mapNotNull null
                EpisodeKey(season, ep)
            }
            .toSet()
        // Progress is keyed per season, including season 0.
        val progress = allVideos.groupBy { it.season }.mapValues { (_, eps) ->
            SeasonProgress(
                watched = eps.count { EpisodeKey(it.season, it.episode) in watched },
                total = eps.size
            )
        }
        _state.update {
            it.copy(
                watchedEpisodeKeys = watched,
                seasonProgress = progress
            )
        }
    }

    /** Log a diagnostic line under tag `AddonStreams` describing what reached
     *  the panel, including the first line of the first five stream labels. */
    private fun logPanelLoad(source: String, chip: AddonChip, streamId: String?, streams: List<StreamObject>) {
        val top = streams.take(5).map { s ->
            val raw = s.behaviorHints?.filename ?: s.title ?: s.name ?: "?"
            // Only the first line, capped at 90 characters, is logged. An empty label still yields
            // one empty line, so first() does not throw.
            raw.lineSequence().first().take(90)
        }
        Log.i(
            "AddonStreams",
            LogRedactor.redact(
                "panel[$source] ${chip.name} content=$contentType/$contentId " +
                "selectedEpisode=${_state.value.selectedEpisode?.id ?: "none"} " +
                "requested=$streamId n=${streams.size} first5=$top"
            )
        )
    }

    /** Pick the episode the side panel should bind to.
     *
     *  - Non-series content: null.
     *  - An already selected episode wins.
     *  - Otherwise the episode from the watch history, if it is in the list.
     *  - Otherwise the lowest season + episode among seasons above 0.
     */
    private fun panelEpisode(): Episode? {
        if (contentType != "series") return null
        val value = _state.value
        // A selected episode is returned even if it is not in cachedAllVideos.
        value.selectedEpisode?.let { return it }
        // Season 0 is excluded from both the history match and the fallback.
        val episodes = cachedAllVideos.filter { it.season > 0 }
        val history = value.watchHistory?.takeIf { it.season > 0 && it.episode > 0 }
        if (history != null) {
            episodes.firstOrNull { it.season == history.season && it.episode == history.episode }
                ?.let { return it }
        }
        // Episodes are ordered by season, then episode, so S1E3 comes before S2E1. An empty list
        // gives null.
        return episodes.minWithOrNull(compareBy<Episode>({ it.season }, { it.episode }))
    }

    /** Collect audio languages from short bracketed or separated codes and
     *  from language words found in [text]. */
    private fun parseAudioLanguages(text: String): List<String> {
        if (text.isBlank()) return emptyList()
        val lower = text.lowercase(Locale.ROOT)
        val languages = ArrayList<String>()
        // A code must have a bracket, comma, plus, pipe or slash on both sides, so "[EN]" and
        // "/ita/" match. Matches do not overlap: in "/en/it/" the slash between codes is consumed
        // by "en", so "it" is not found. The regex accepts either case, so it runs on the original
        // text.
        Regex("[\\[\\(,+|/]([a-zA-Z]{2,3})[\\]\\),+|/]").findAll(text).forEach { match ->
            val display = langCodeToDisplay(match.groupValues[1])
            if (display !in languages) {
                languages.add(display)
            }
        }
        val keywords = listOf(
            "english" to "English",
            "spanish" to "Spanish",
            "espa\u00f1ol" to "Spanish",
            "french" to "French",
            "fran\u00e7ais" to "French",
            "german" to "German",
            "deutsch" to "German",
            "portuguese" to "Portuguese",
            "portugu\u00eas" to "Portuguese",
            "italian" to "Italian",
            "italiano" to "Italian",
            "japanese" to "Japanese",
            "korean" to "Korean",
            "chinese" to "Chinese",
            "mandarin" to "Chinese",
            "arabic" to "Arabic",
            "russian" to "Russian",
            "hindi" to "Hindi",
            "dutch" to "Dutch",
            "swedish" to "Swedish",
            "norwegian" to "Norwegian",
            "danish" to "Danish",
            "finnish" to "Finnish",
            "polish" to "Polish",
            "turkish" to "Turkish",
            "hebrew" to "Hebrew",
            "thai" to "Thai",
            "vietnamese" to "Vietnamese",
            "indonesian" to "Indonesian",
            "czech" to "Czech",
            "hungarian" to "Hungarian",
            "romanian" to "Romanian",
            "bulgarian" to "Bulgarian",
            "croatian" to "Croatian",
            "serbian" to "Serbian",
            "ukrainian" to "Ukrainian",
            "persian" to "Persian",
            "dual audio" to "Dual Audio",
            "dual" to "Dual Audio",
            "multi" to "Multi-Audio"
        )
        // Keywords match anywhere as substrings, even inside longer words. "dual audio" and "dual"
        // both map to Dual Audio, and the display check keeps only one entry.
        for ((keyword, name) in keywords) {
            val display = LanguageLabels.localize(name)
            // Entries are compared by their display string, so a code hit and a keyword hit that
            // give the same label are added once.
            if (lower.contains(keyword) && display !in languages) {
                languages.add(display)
            }
        }
        return languages
    }

    /** Extract the 11-character YouTube video id from a watch or youtu.be URL. */
    private fun parseYtId(url: String): String? {
        // The id is exactly 11 word or hyphen characters, and anything after it is ignored. For a
        // watch URL, "v=" must come directly after "watch?".
        return Regex("(?:youtube\\.com/watch\\?v=|youtu\\.be/)([\\w-]{11})")
            .find(url)
            ?.groupValues
            ?.getOrNull(1)
    }

    internal val state: StateFlow<TvDetailState> = _state

    private val _toastEvent = ToastEvents

    /** Recompute per-season watched counts over the episode panel's videos.
     *  Returns the current `seasonProgress` when the episode panel is not
     *  the active panel. */
    private fun recomputeSeasonProgress(watched: Set<EpisodeKey>): Map<Int, SeasonProgress> {
        // When another panel is active, the existing map is kept unchanged.
        val panel = _state.value.activePanel as? PanelContent.EpisodesPanel ?: return _state.value.seasonProgress
        return panel.allVideos.groupBy { it.season }.mapValues { (_, eps) ->
            SeasonProgress(
                watched = eps.count { EpisodeKey(it.season, it.episode) in watched },
                total = eps.size
            )
        }
    }

    /** Move on to the next trailer candidate. When none are left, clear the
     *  trailer state, show a toast if the trailer was visible and report
     *  the failure. */
    fun advanceTrailerCandidate() {
        val s = _state.value
        val nextIndex = s.trailerCandidateIndex + 1
        // Clearing the key and stream URL stops the previous candidate's result from being used
        // while the next one is extracted.
        if (nextIndex < s.trailerCandidates.size) {
            _state.update {
                it.copy(
                    trailerCandidateIndex = nextIndex,
                    trailerKey = null,
                    trailerStreamUrl = null
                )
            }
            extractCurrentCandidate()
            return
        }
        // This is taken from the pre-reset snapshot, since the update empties the candidate list.
        val lastYtId = s.trailerCandidates.getOrNull(s.trailerCandidateIndex)
        // These flags must be read from the snapshot, because the update below clears both.
        val wasVisible = s.trailerFullscreen || s.trailerShowWhenReady
        _state.update {
            it.copy(
                trailerCandidates = emptyList(),
                trailerCandidateIndex = 0,
                trailerKey = null,
                trailerStreamUrl = null,
                trailerFullscreen = false,
                trailerShowWhenReady = false
            )
        }
        if (wasVisible) {
            _toastEvent.tryEmit(ToastMessage(R.string.toast_no_trailer))
        }
        // If reading settings throws, the failure is still recorded, with null settings.
        viewModelScope.launch {
            trailerFailureRepository.record(
                "tv",
                try { appPreferences.settingsFlow.first() } catch (_: Throwable) { null },
                null,
                contentId.takeIf { it.startsWith("tt") },
                lastYtId,
                "ALL_CANDIDATES_FAILED",
                null,
                Locale.getDefault().country.ifBlank { null },
                "1.3.3",
                "${Build.MANUFACTURER} ${Build.MODEL}"
            )
        }
    }
}
