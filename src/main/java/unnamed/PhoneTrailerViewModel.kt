/*
 * Tracks the trailer for the item currently selected on phone screens and exposes it as read-only
 * state flows. load records the selected type and id, clears the earlier key and loading flag, and
 * starts one job. That job finds a YouTube key either on the item itself or through a TMDB
 * external-id lookup followed by a videos query in the app language. A newer load cancels the
 * earlier job. A job that finishes publishes only if the selection still matches, so a result for
 * an earlier item is dropped. reset cancels the job and clears all state.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.core.network.model.TmdbVideo
import com.norteren.doevstream.core.ui.model.ContentItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel

internal class PhoneTrailerViewModel(
    private val trailerExtractor: TrailerExtractor2,
    private val tmdbService: TmdbService,
    private val settings: AppPreferences,
) : ViewModel() {

    private val selectedTypeState = MutableStateFlow<String?>(null)
    internal val selectedTypeFlow: StateFlow<String?> = selectedTypeState.asStateFlow()

    private val selectedIdState = MutableStateFlow<String?>(null)
    internal val selectedIdFlow: StateFlow<String?> = selectedIdState.asStateFlow()

    private val trailerKeyState = MutableStateFlow<String?>(null)
    internal val trailerKeyFlow: StateFlow<String?> = trailerKeyState.asStateFlow()

    /**
     * Null means no load has started, true means a fetch is running, and false means a result
     * (possibly a null key) has been published.
     */
    private val loadingState = MutableStateFlow<Boolean?>(null)
    internal val loadingFlow: StateFlow<Boolean?> = loadingState.asStateFlow()

    private var trailerJob: Job? = null

    internal fun reset() {
        trailerJob?.cancel()
        selectedTypeState.value = null
        selectedIdState.value = null
        trailerKeyState.value = null
        loadingState.value = null
    }

    internal fun matches(type: String, id: String): Boolean =
        selectedTypeState.value == type && selectedIdState.value == id

    private suspend fun fetchTrailerKey(item: ContentItem): String? {
        try {
            // A non-blank trailer id on the item wins and needs no network call.
            val directYouTubeId = item.trailerYouTubeId?.takeIf { it.isNotBlank() }
            if (directYouTubeId != null) return directYouTubeId

            // Only ids starting with "tt" are looked up on TMDB as IMDb ids; any other id ends
            // with a null key.
            val imdbId = item.id.takeIf { it.startsWith("tt") }
            if (imdbId != null) {
                val findResponse = tmdbService.findByExternalId(imdbId, "imdb_id")
                // Series use the first TV match and every other type uses the first movie match;
                // no match returns null.
                val tmdbId = if (item.type == "series") {
                    findResponse.tvResults.firstOrNull()?.id
                } else {
                    findResponse.movieResults.firstOrNull()?.id
                } ?: return null

                val preferences = settings.appLanguageFlow.first()
                val language = languageOf(preferences)
                val region = countryOf(preferences)
                // The region argument receives the language list built by countryOf.
                val response = if (item.type == "series") {
                    tmdbService.getTvVideos(tmdbId, language, region)
                } else {
                    tmdbService.getMovieVideos(tmdbId, language, region)
                }

                // Only YouTube trailers survive, then they are ordered by language and the first
                // key is taken. For example, with app language "de" a German trailer beats an
                // English one that TMDB listed earlier.
                return filterByLanguage(
                    preferences,
                    response.results.filter { it.site == "YouTube" && it.type == "Trailer" }
                )
                    .firstOrNull()
                    ?.key
            }
        } catch (e: Exception) {
            // Any failed lookup is logged and falls through to a null key.
            Log.d("PhoneSelectionTrailer", LogRedactor.redact("TMDB lookup failed: ${e.message}"))
        }
        return null
    }

    fun load(type: String, item: ContentItem) {
        // The same type and id as the current selection leave the running or finished job
        // untouched.
        if (selectedTypeState.value == type && selectedIdState.value == item.id) return

        trailerJob?.cancel()
        selectedTypeState.value = type
        selectedIdState.value = item.id
        // Clearing here keeps observers from seeing the previous item's key while the new fetch
        // runs.
        trailerKeyState.value = null
        loadingState.value = null
        trailerJob = viewModelScope.launch {
            loadingState.value = true
            val trailerKey = fetchTrailerKey(item)
            // If the selection changed or was reset during the fetch, the result is discarded and
            // the current state is left as it is.
            if (!matches(type, item.id)) return@launch
            trailerKeyState.value = trailerKey
            loadingState.value = false
        }
    }

    /** TMDB language tag of the app language; "en" when none is set. */
    private fun languageOf(appLanguage: String?): String =
        TmdbLanguageTags.tvTmdbLanguageTag(appLanguage).ifBlank { "en" }

    /**
     * The include_video_language list: the app language, English and videos without a language,
     * English named once ("de" gives "de,en,null", "en" gives "en,null").
     */
    private fun countryOf(appLanguage: String?): String {
        val tag = languageOf(appLanguage)
        return if (tag == "en") "en,null" else "$tag,en,null"
    }

    /**
     * Keeps the videos in the app language, in English or without a language, in that order;
     * TMDB's order holds within each group.
     */
    private fun filterByLanguage(appLanguage: String?, videos: List<TmdbVideo>): List<TmdbVideo> {
        // For app language "en" this is [en, en, null]; indexOf returns 0 for "en", so the
        // repeated entry does no harm.
        val accepted = listOf(languageOf(appLanguage), "en", null)
        return videos.filter { it.iso639_1 in accepted }.sortedBy { accepted.indexOf(it.iso639_1) }
    }
}
