/*
 * Loads up to ten trending-movie backdrop URLs once, when the view model is built, then moves a
 * shared index through them every eight seconds inside viewModelScope, so the cycling ends when
 * the view model is cleared. Screens read backdropUrls and currentIndex together, and the index
 * stays 0 unless there are at least two URLs.
 */
package com.norteren.doevstream.tablet.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.tablet.ui.profile.ActiveProfileLanguage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The trending-movie backdrops behind the welcome and sign-in screens, shown one after another. */
class TvAuthBackdropViewModel(
    private val tmdbService: TmdbService,
    private val activeProfileLanguage: ActiveProfileLanguage,
) : ViewModel() {

    private val _backdropUrls = MutableStateFlow<List<String>>(emptyList())
    val backdropUrls: StateFlow<List<String>> = _backdropUrls.asStateFlow()

    private val _currentIndex = MutableStateFlow(0)
    val currentIndex: StateFlow<Int> = _currentIndex.asStateFlow()

    init {
        viewModelScope.launch {
            // Any exception from the request gives an empty list, so no backdrop shows and the
            // loop below never starts.
            val urls = try {
                tmdbService.getTrendingMovies(activeProfileLanguage.currentTmdbLanguage.value).results
                    .filter { !it.backdropPath.isNullOrBlank() }
                    .take(10)
                    .map { "https://image.tmdb.org/t/p/w1280${it.backdropPath}" }
            } catch (_: Exception) {
                emptyList()
            }
            // Set before the first delay, so the first backdrop shows at once.
            _backdropUrls.value = urls
            // With zero or one URL there is nothing to cycle and the coroutine ends here.
            while (urls.size > 1) {
                delay(CYCLE_MS)
                // The index wraps around: with 10 URLs, index 9 goes back to 0.
                _currentIndex.value = (_currentIndex.value + 1) % urls.size
            }
        }
    }

    private companion object {
        const val CYCLE_MS = 8_000L
    }
}
