package com.norteren.doevstream.tablet.ui

import androidx.lifecycle.ViewModel
import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.core.network.model.TmdbProvider
import com.norteren.doevstream.core.network.model.WatchProvider
import com.norteren.doevstream.tablet.ui.profile.ActiveProfileLanguage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TvDetailViewModel(
    private val tmdbService: TmdbService,
    private val activeProfileLanguage: ActiveProfileLanguage
) : ViewModel() {

    private val _state = MutableStateFlow(TvDetailState())
    val state: StateFlow<TvDetailState> = _state.asStateFlow()
    /**
     * Both caches are keyed by imdbId only and live as long as this ViewModel.
     */
    private val providerCache = java.util.HashMap<String, List<WatchProvider>>()
    private val tmdbIdCache = java.util.HashMap<String, Int>()

    /**
     * Carga el título y la descripción traducidos desde TMDB en el idioma del perfil.
     */
    private suspend fun loadLocalizedText(tmdbId: Int, type: String) {
        val lang = activeProfileLanguage.currentTmdbLanguage.value
        try {
            val (localizedTitle, localizedOverview) = if (type == "series") {
                val d = tmdbService.getTvDetails(tmdbId, lang)
                Pair(d.name?.takeIf { it.isNotBlank() }, d.overview?.takeIf { it.isNotBlank() })
            } else {
                val d = tmdbService.getMovieDetails(tmdbId, lang)
                Pair(d.title?.takeIf { it.isNotBlank() }, d.overview?.takeIf { it.isNotBlank() })
            }
            _state.update { it.copy(localizedTitle = localizedTitle, localizedOverview = localizedOverview) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) { /* silent fallback */ }
    }

    private suspend fun loadWatchProviders(imdbId: String, type: String) {
        // 1. Intentar recuperar el tmdbId desde caché
        val cachedTmdbId = tmdbIdCache[imdbId]
        // On a cache hit the localized text is still reloaded, so a changed profile language is
        // picked up without calling /find again.
        if (cachedTmdbId != null) {
            // Tenemos el tmdbId cacheado: loadLocalizedText no necesita /find
            loadLocalizedText(cachedTmdbId, type)
        }

        // 2. Caché de proveedores
        providerCache[imdbId]?.let { cached ->
            _state.update { it.copy(watchProviders = cached) }
            return
        }

        try {
            // 3. Llamada a /find
            val findResult = tmdbService.findByExternalId(imdbId, "imdb_id")
            val tmdbId = if (type == "series") findResult.tvResults.firstOrNull()?.id
                         else findResult.movieResults.firstOrNull()?.id

            // With no match nothing is cached and the state is unchanged, so the next call tries
            // /find again.
            if (tmdbId == null) return

            // Cachear el tmdbId
            tmdbIdCache[imdbId] = tmdbId

            // 4. Cargar título/descripción localizados
            loadLocalizedText(tmdbId, type)

            // 5. Watch providers
            val providersResponse = if (type == "series") tmdbService.getTvWatchProviders(tmdbId)
                                    else tmdbService.getMovieWatchProviders(tmdbId)
            // Only the US region is read; if it is absent the result is an empty list, which is
            // still cached.
            val usProviders = providersResponse.results?.get("US")

            val allProviders = mutableListOf<TmdbProvider>()
            usProviders?.flatrate?.let { allProviders.addAll(it) }
            usProviders?.ads?.let { allProviders.addAll(it) }
            usProviders?.free?.let { allProviders.addAll(it) }

            // Null logos are dropped before de-duplication, and distinctBy keeps the first entry,
            // so flatrate wins over ads and ads over free.
            val resolved = allProviders
                .filter { it.logoPath != null }
                .distinctBy { it.providerId }
                .map {
                    WatchProvider(
                        name = it.providerName,
                        logoUrl = "https://image.tmdb.org/t/p/w92${it.logoPath}"
                    )
                }

            providerCache[imdbId] = resolved
            _state.update { it.copy(watchProviders = resolved) }
        } catch (e: Exception) { /* silent fallback */ }
    }

}
