package com.norteren.doevstream.tablet.ui

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.core.network.model.AddonManifest
import com.norteren.doevstream.core.network.model.Episode
import com.norteren.doevstream.core.network.model.MetaFull
import com.norteren.doevstream.core.network.model.MetaPreview
import com.norteren.doevstream.core.network.model.fetchAddonCredit
import com.google.gson.Gson
import java.time.Instant
import java.util.Locale
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AgeRating
import unnamed.Localization
import unnamed.LogRedactor
import unnamed.ProfileScopedAddons

/**
 * ViewModel that drives [TvDetailScreen].
 */
class TvDetailViewModel(
    private val profileScopedAddons: ProfileScopedAddons,
    private val service: StremioAddonService,
    private val tmdbService: TmdbService,
    private val gson: Gson,
) : ViewModel() {

    /**
     * isLoading starts true, so the screen shows loading before the first fetch completes.
     */
    data class TvDetailState(
        val meta: MetaFull? = null,
        val seasons: List<MetaSeason> = emptyList(),
        val selectedSeason: Int = 1,
        val episodes: List<Episode> = emptyList(),
        val loadingEpisodes: Boolean = false,
        /** Credit line resolved from the addon manifests. */
        val credit: String? = null,
        /** True while meta is loading. */
        val isLoading: Boolean = true,
        /** Non-null when the meta fetch failed. */
        val error: String? = null,
        /** Related titles. */
        val moreLikeThis: List<MetaPreview> = emptyList(),
    )

    /** Identifies the content currently being shown. */
    var contentId: String = ""

    private val _state = MutableStateFlow(TvDetailState())
    /**
     * Exposed read-only; only this ViewModel writes through _state.
     */
    val state: StateFlow<TvDetailState> = _state

    private suspend fun cinemetaGenreFallback(meta: MetaFull): List<MetaPreview> {
        // The genres list is used before genre, and only its first entry counts; with neither, no
        // request is made.
        val firstGenre = (meta.genres ?: meta.genre)?.firstOrNull() ?: return emptyList()
        // Movies use the "top" catalog and every other type uses "year", both filtered by that
        // genre.
        val catalogId = if (meta.type == "movie") "top" else "year"
        return try {
            // The title itself is excluded and at most 20 remain; any request or parse failure
            // yields an empty list.
            service.getCatalog("cinemeta", "https://v3-cinemeta.strem.io", meta.type, catalogId, mapOf("genre" to firstGenre)).metas
                .filter { it.id != meta.id }
                .take(20)
        } catch (_: Exception) { emptyList() }
    }

    /** TMDB recommendations for IMDb ids; falls back to the Cinemeta genre catalog otherwise. */
    private suspend fun fetchMoreLikeThis(meta: MetaFull): List<MetaPreview> {
        // Any type other than "series" takes the movie path, so an unknown type is looked up as a
        // movie on TMDB.
        val isMovie = meta.type != "series"
        // Only IMDb-style ids ("tt…") can be matched on TMDB; every other id goes straight to the
        // Cinemeta genre fallback.
        if (meta.id.startsWith("tt")) {
            try {
                val findResult = tmdbService.findByExternalId(meta.id, "imdb_id")
                val tmdbId = if (isMovie) {
                    findResult.movieResults.firstOrNull()?.id
                } else {
                    findResult.tvResults.firstOrNull()?.id
                }
                if (tmdbId == null) {
                    Log.w("MoreLikeThis", LogRedactor.redact("no TMDB match for imdbId=" + meta.id))
                } else {
                    val recommendations = if (isMovie) {
                        tmdbService.getMovieRecommendations(tmdbId, 1)
                    } else {
                        tmdbService.getTvRecommendations(tmdbId, 1)
                    }
                    val filtered = recommendations.results
                        .take(20)
                    if (filtered.isEmpty()) {
                        Log.d(
                            "MoreLikeThis",
                            LogRedactor.redact("TMDB recommendations empty: tmdbId=" + tmdbId + " (" + meta.name + ")")
                        )
                    } else {
                        // Each of up to 20 recommendations costs one more external-ids request; a
                        // failure drops only that item, not the whole list.
                        val mapped = coroutineScope {
                            filtered
                                .mapNotNull { item ->
                                    try {
                                        val imdbId = tmdbService.getExternalIds(
                                            if (isMovie) "movie" else "tv", item.id
                                        ).imdbId
                                        // Items without an IMDb id are dropped, because the
                                        // preview's id is replaced by the IMDb id.
                                        if (!imdbId.isNullOrEmpty()) {
                                            item.toPreview(
                                                defaultIdPrefix = browsedIdPrefix(isMovie),
                                                typeFallback = meta.type,
                                                idOverride = imdbId,
                                            )
                                        } else null
                                    } catch (_: Exception) { null }
                                }
                                .take(20)
                        }
                        // An empty mapping is not returned; after logging, control falls through
                        // to the Cinemeta fallback.
                        if (mapped.isNotEmpty()) return mapped
                        Log.d(
                            "MoreLikeThis",
                            LogRedactor.redact("0/" + filtered.size + " recommendations resolved to IMDb IDs for " + meta.id)
                        )
                    }
                }
            } catch (e: Exception) {
                // Any failure on the TMDB path is logged and swallowed so that the genre fallback
                // still runs.
                Log.w("MoreLikeThis", LogRedactor.redact("TMDB recommendations failed for " + meta.id + ": " + e.message))
            }
        }
        return cinemetaGenreFallback(meta)
    }

    private suspend fun filterKidSafeByRating(items: List<MetaPreview>, band: AgeRating): List<MetaPreview> =
        coroutineScope {
            items.filter { band.allows(it) }
        }

    /**
     * Instant.toString gives ISO-8601 in UTC with a trailing "Z".
     */
    private fun isoNow(): String = Instant.now().toString()

    /** Maps an ISO 639-1/639-2 code to a display name; unknown codes are shown upper-cased. */
    private fun langCodeToDisplay(lang: String): String {
        val names = mapOf(
            "eng" to "English",
            "en" to "English",
            "spa" to "Spanish",
            "es" to "Spanish",
            "fra" to "French",
            "fr" to "French",
            "deu" to "German",
            "de" to "German",
            "por" to "Portuguese",
            "pt" to "Portuguese",
            "ita" to "Italian",
            "it" to "Italian",
            "jpn" to "Japanese",
            "ja" to "Japanese",
            "kor" to "Korean",
            "ko" to "Korean",
            "zho" to "Chinese",
            "zh" to "Chinese",
            "ara" to "Arabic",
            "ar" to "Arabic",
            "rus" to "Russian",
            "ru" to "Russian",
            "hin" to "Hindi",
            "hi" to "Hindi",
            "nld" to "Dutch",
            "nl" to "Dutch",
            "swe" to "Swedish",
            "sv" to "Swedish",
            "nor" to "Norwegian",
            "nb" to "Norwegian",
            "dan" to "Danish",
            "da" to "Danish",
            "fin" to "Finnish",
            "fi" to "Finnish",
            "pol" to "Polish",
            "pl" to "Polish",
            "tur" to "Turkish",
            "tr" to "Turkish",
            "heb" to "Hebrew",
            "he" to "Hebrew",
            "tha" to "Thai",
            "th" to "Thai",
            "vie" to "Vietnamese",
            "vi" to "Vietnamese",
            "ind" to "Indonesian",
            "id" to "Indonesian",
            "ces" to "Czech",
            "cs" to "Czech",
            "hun" to "Hungarian",
            "hu" to "Hungarian",
            "ron" to "Romanian",
            "ro" to "Romanian",
            "bul" to "Bulgarian",
            "bg" to "Bulgarian",
            "hrv" to "Croatian",
            "hr" to "Croatian",
            "srp" to "Serbian",
            "sr" to "Serbian",
            "ukr" to "Ukrainian",
            "uk" to "Ukrainian",
            "fas" to "Persian",
            "fa" to "Persian",
        )
        // Keys are lower-case, so "ENG" matches; Locale.ROOT keeps case mapping independent of the
        // device language.
        val name = names[lang.lowercase(Locale.ROOT)]
        if (name != null) return Localization.translate(name)
        // Unknown codes come back upper-cased, for example "pt-br" becomes "PT-BR".
        return lang.uppercase(Locale.ROOT)
    }

    /** Resolve a credit line from the enabled addons' manifests. */
    private fun loadCredit(type: String, id: String) {
        // Each call starts a new coroutine and earlier ones keep running, so the contentId check
        // below decides which result lands.
        viewModelScope.launch {
            // first() takes one snapshot of the enabled addons; later changes to the list do not
            // re-run this.
            val addons: List<AddonEntity> = profileScopedAddons.enabledAddons().first()
            val dataAddons = addons.mapNotNull { a ->
                runCatching {
                    // Manifests that fail to parse or parse to null are skipped, so one bad addon
                    // does not block the credit.
                    gson.fromJson(a.manifestJson, AddonManifest::class.java)?.let { a.manifestUrl to it }
                }.getOrNull()
            }
            val credit = fetchAddonCredit(service, dataAddons, type, id)
            // Guard against stale writes when user navigates quickly — only apply if contentId still matches.
            if (contentId == id) _state.update { it.copy(credit = credit) }
        }
    }

}
