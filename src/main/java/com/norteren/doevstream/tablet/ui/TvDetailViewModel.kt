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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AgeRating
import unnamed.AppPreferences
import unnamed.AuthRepository2
import androidx.lifecycle.ViewModel
import unnamed.CertificationRepository
import unnamed.MyListRepository
import unnamed.MetaMapper
import unnamed.MyListSyncRepository
import unnamed.PrimaryFetcher
import unnamed.StreamFilter
import unnamed.ToastMessage
import com.norteren.doevstream.core.data.repository.TrailerFailureRepository
import unnamed.TraktSyncManager
import unnamed.TraktWatchedRepository
import unnamed.UrlBuilder
import unnamed.WatchHistoryRepository
import unnamed.WatchPositionRepository
import unnamed.WatchProfileRepository
import unnamed.AddonStreamFetcher.fetchStreams
import unnamed.StreamFilter.fetchEpisodeInfo
import unnamed.StreamFilter.fetchTitleAndYear
import android.util.Log
import com.norteren.doevstream.core.network.model.MetaFull
import com.norteren.doevstream.core.network.model.MetaPreview
import com.norteren.doevstream.core.network.model.TmdbVideo
import com.norteren.doevstream.tablet.trailer.ExtractResult
import kotlinx.coroutines.delay
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.network.model.AddonManifest
import com.norteren.doevstream.core.network.model.fetchAddonCredit
import java.time.Instant
import java.util.Locale
import kotlinx.coroutines.coroutineScope
import unnamed.Localization
import unnamed.LanguageLabels
import unnamed.LogRedactor
import com.norteren.doevstream.core.network.model.TmdbProvider
import kotlinx.coroutines.CancellationException
import android.os.Build
import com.norteren.doevstream.core.network.model.StreamObject
import com.norteren.doevstream.core.database.entity.MyListEntity
import com.norteren.doevstream.core.database.entity.WatchHistoryEntity
import com.norteren.doevstream.core.database.entity.WatchPositionEntity
import kotlinx.coroutines.flow.firstOrNull
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel that drives [TvDetailScreen].
 * The detail screen's state types are nested here.
 */
@HiltViewModel
class TvDetailViewModel @Inject constructor(
    private val profileScopedAddons: PrimaryFetcher,
    private val resumePositionResolver: WatchPositionRepository,
    private val watchHistoryRepository: WatchHistoryRepository,
    private val myListRepository: MyListRepository,
    val service: StremioAddonService,
    private val tmdbService: TmdbService,
    private val gson: Gson,
    private val traktRepository: TraktSyncManager,
    private val traktWatchedRepository: TraktWatchedRepository,
    val appPreferences: AppPreferences,
    private val trailerExtractor: TrailerExtractor,
    val myListSyncRepo: MyListSyncRepository,
    private val authRepo: AuthRepository2,
    private val activeProfileLanguage: ActiveProfileLanguage,
    private val trailerFailureRepository: TrailerFailureRepository,
    private val watchProfileRepository: WatchProfileRepository,
    private val contentRatingRepository: CertificationRepository,
) : ViewModel() {
    private var isAdultContent: Boolean = false
    val autoplayPreviews: StateFlow<Boolean> =
        appPreferences.autoplayPreviewsFlow.map { it == true }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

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
    val _state = MutableStateFlow(TvDetailState())

    /**
     * Exposed read-only; only this ViewModel writes through _state.
     */
    val state: StateFlow<TvDetailState> = _state

    /**
     * One buffer slot lets an event be emitted without suspending while a collector is busy; with
     * replay 0, events emitted when nobody collects are dropped.
     */
    private val _playEvent = MutableSharedFlow<StreamToPlay>(extraBufferCapacity = 1)
    val playEvent: SharedFlow<StreamToPlay> = _playEvent.asSharedFlow()
    private val _toastEvent = MutableSharedFlow<ToastMessage>(extraBufferCapacity = 1)
    val toastEvent: SharedFlow<ToastMessage> = _toastEvent.asSharedFlow()
    var contentType: String = ""

    /** Identifies the content currently being shown. */
    var contentId: String = ""

    /**
     * Both caches are keyed by imdbId only and live as long as this ViewModel.
     */
    private val providerCache = HashMap<String, List<WatchProvider>>()
    private val tmdbIdCache = HashMap<String, Int>()

    /** Episode list of the current series. */
    private var cachedAllVideos: List<Episode> = emptyList()

    /** Live watch-history source; cancelled on every loadForContent so a fast
     *  content swap never leaves a stale collector writing into the wrong state. */
    private var watchHistoryJob: Job? = null
    private var trailerExtractionJob: Job? = null
    private var lastPanelEpisode: Episode? = null

    /** Last panel-opening action. */
    private var lastPanelChip:    AddonChip? = null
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
        poster: String?,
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
            val maxRating = kidsBand.value.certification
            val allowAdult = appPreferences.showAdultContentFlow.first()

            // Addons are tried one after another; the first one with a playable stream wins.
            for (added in addons) {
                // A failing addon (network or parse error) yields null here, so the loop moves on
                // to the next addon instead of aborting the whole launch.
                val streams = runCatching {
                    // For example, ".../manifest.json" becomes "...". A URL without that suffix
                    // passes through unchanged.
                    val baseUrl = added.manifestUrl.removeSuffix("/manifest.json")
                    val fetched = fetchStreams(service, UrlBuilder.streamsUrl(baseUrl, type, videoId)).streams()
                    StreamFilter.ageFilter(maxRating, fetched, allowAdult)
                }.getOrNull()

                // Streams with neither a url nor an infoHash cannot be played and are dropped. The
                // lowest rank value wins. A null or empty result falls through to the next addon.
                val best = streams
                    ?.filter { it.url != null || it.infoHash != null }
                    ?.sortedBy { s -> StreamFilter.isMismatchedRelease(s, videoId, title, epInfo, movieInfo) }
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
            Log.w("MoreLikeThis", LogRedactor.redact("Cinemeta fallback failed (url=$url): ${e.message}"))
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
                    _state.update { it.copy(trailerStreamUrl = result.videoUrl, trailerAudioUrl = result.audioUrl) }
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
            val languagePref = appPreferences.appLanguageFlow.first()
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
    } catch (e: CancellationException) { throw e } catch (_: Exception) { emptyList() }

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
            items.filter { contentRatingRepository.isCertificationAllowed(it.id, band) }
        }

    /**
     * Instant.toString gives ISO-8601 in UTC with a trailing "Z".
     */
    private fun isoNow(): String = Instant.now().toString()

    /** Maps an ISO 639-1/639-2 code to a display name; unknown codes are shown upper-cased. */
    fun langCodeToDisplay(lang: String): String {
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
            if (contentId == id) _state.update { it.copy(creditLine = credit) }
        }
    }

    /**
     * Carga el título y la descripción traducidos desde TMDB en el idioma del perfil.
     */
    private suspend fun loadLocalizedText(tmdbId: Int, type: String, imdbId: String) {
        val lang = activeProfileLanguage.currentTmdbLanguage.value
        try {
            val (localizedTitle, localizedOverview) = if (type == "series") {
                val d = tmdbService.getTvDetails(tmdbId, lang)
                Pair(d.name?.takeIf { it.isNotBlank() }, d.overview?.takeIf { it.isNotBlank() })
            } else {
                val d = tmdbService.getMovieDetails(tmdbId, lang)
                Pair(d.title?.takeIf { it.isNotBlank() }, d.overview?.takeIf { it.isNotBlank() })
            }
            if (contentId == imdbId) _state.update { it.copy(localizedName = localizedTitle, localizedOverview = localizedOverview) }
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
            loadLocalizedText(cachedTmdbId, type, imdbId)
        }

        // 2. Caché de proveedores
        providerCache[imdbId]?.let { cached ->
            if (contentId == imdbId) _state.update { it.copy(watchProviders = cached) }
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
            loadLocalizedText(tmdbId, type, imdbId)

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
            if (contentId == imdbId) _state.update { it.copy(watchProviders = resolved) }
        } catch (e: Exception) { /* silent fallback */ }
    }

    /** Fetch the watched episode keys from Trakt for the current `contentId`
     *  and push them, together with per-season progress over [allVideos],
     *  into `_state`. Does nothing for non-IMDb ids or when the stored
     *  Trakt value is absent. */
    private suspend fun loadWatchedState(allVideos: List<Episode>) {
        // Only ids with the "tt" prefix are queried. For any other id, state is left untouched.
        if (!contentId.startsWith("tt")) return
        // This suspends until settings emit once and returns with no update if the value is null.
        val s = appPreferences.activeProfileIdFlow.first() ?: return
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
                watchedEpisodes = watched,
                seasonProgress = progress
            )
        }
    }

    /** Log a diagnostic line under tag `AddonStreams` describing what reached
     *  the panel, including the first line of the first five stream labels. */
    fun logPanelLoad(source: String, chip: AddonChip, streamId: String?, streams: List<StreamObject>) {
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
                try { appPreferences.activeProfileIdFlow.first() } catch (_: Throwable) { null },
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

    // ── Content loading ───────────────────────────────────────────────────────

    fun loadForContent(type: String, id: String) {
        // Stored before any loader runs, because the lateinit fields throw if read unset.
        contentType = type
        contentId = id

        // Reset per-item state for the new content.
        _state.update {
            // Clears the previous item's data first so it is never shown against the new id.
            it.copy(
                watchProviders  = emptyList(),
                selectedEpisode = null,
                creditLine      = null,
                logoUrl         = null,
                tmdbLogoUrl     = null,
                localizedName   = null,
                localizedOverview = null,
            )
        }

        // The previous item's collector must stop before the new one starts, or both would write
        // watchedVideoIds.
        watchHistoryJob?.cancel()
        watchHistoryJob = viewModelScope.launch {
            watchHistoryRepository.observeWatchHistory(id).collect { watched ->
                _state.update { it.copy(watchHistory = watched) }
            }
        }

        // Resume position and my-list membership for the new item.
        viewModelScope.launch {
            val position = resumePositionResolver.syncWatchPosition(id, type == "movie")
            val inMyList = myListRepository.fetchAndSave(id) != null
            _state.update {
                it.copy(
                    watchPosition  = position,
                    isInMyList     = inMyList,
                )
            }
        }

        // Watch providers are only looked up for IMDb ids.
        if (id.startsWith("tt")) {
            viewModelScope.launch { loadWatchProviders(id, type) }
        }

        loadCredit(type, id)
    }

    fun cacheEpisodeList(videos: List<Episode>) {
        cachedAllVideos = videos
        viewModelScope.launch { loadWatchedState(videos) }
    }

    fun clearSelectedEpisode() {
        _state.update { it.copy(selectedEpisode = null, selectedEpisodeMeta = null) }
    }

    fun autoLaunchEpisode(ep: Episode, seriesTitle: String, poster: String?) {
        // Episodes always launch with type "series", whatever contentType holds.
        autoLaunchInternal("series", ep.id, seriesTitle, poster, ep.season, ep.episode)
    }

    fun autoLaunchStream(type: String, videoId: String, title: String, poster: String?, season: Int, episode: Int) {
        autoLaunchInternal(type, videoId, title, poster, season, episode)
    }

    // ── Trailer ───────────────────────────────────────────────────────────────

    fun onTrailerEnded() {
        _state.update {
            it.copy(
                trailerKey       = null,
                trailerStreamUrl = null,
            )
        }
    }

    fun launchTrailerFullscreen(meta: MetaFull) {
        // Resolved URL is present → open fullscreen immediately.
        if (_state.value.trailerStreamUrl != null) {
            // The URL is already resolved, so playback starts now and no request is left pending.
            _state.update { it.copy(trailerFullscreen = false.not(), trailerShowWhenReady = false) }
            return
        }
        // URL still pending: remember the request, and start a resolve unless one is running.
        _state.update { it.copy(trailerShowWhenReady = true) }
        // A resolve is already running, so none is started; the trailerFullscreenRequested flag
        // set above stays for that run.
        if (trailerExtractionJob?.isActive == true) {
            return
        }
        resolveTrailerVideoId(meta)
    }

    fun dismissTrailerFullscreen() {
        _state.update { it.copy(trailerFullscreen = false, trailerShowWhenReady = false) }
    }

    fun clearTrailerState() {
        // Both jobs are cancelled so a late result cannot refill the state cleared below.
        trailerExtractionJob?.cancel()
        candidateExtractionJob?.cancel()
        trailerExtractionJob = null
        candidateExtractionJob = null
        _state.update {
            it.copy(
                trailerCandidates          = emptyList(),
                trailerCandidateIndex      = 0,
                trailerKey                 = null,
                trailerStreamUrl           = null,
                trailerFullscreen          = false,
                trailerShowWhenReady       = false,
            )
        }
    }

    fun openAddonStreams(chip: AddonChip) {
        // Captured before lastPanelChip and lastPanelEpisode are overwritten below.
        val contextEp = panelEpisode()

        lastPanelChip    = chip
        lastPanelEpisode = null

        // The panel opens at once in a loading state with no streams; loadAddonStreams fills it in
        // later.
        _state.update {
            it.copy(activePanel = PanelContent.AddonStreams(
                addonName       = chip.name,
                addonLogo       = chip.logo,
                streams         = emptyList(),
                isLoading       = true,
                currentEpisode  = contextEp,
            ))
        }
        viewModelScope.launch { OpenAddonStreamsBlock(chip, contextEp, this@TvDetailViewModel)() }
    }

    fun closePanel() {
        // Only the panel is closed; lastPanelChip and lastPanelEpisode keep their values.
        _state.update { it.copy(activePanel = null) }
    }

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

    /** Subtitle language codes one addon offers for [id]; a failure or an 8-second timeout gives none. */
    private suspend fun fetchSubtitleLangs(addon: AddonEntity, id: String): List<String> = try {
        val url = UrlBuilder.subtitlesUrl(addon.manifestUrl.removeSuffix("/manifest.json"), type = contentType, id = id)
        withTimeout(8_000L) { service.getSubtitles(url) }.subtitles.map { it.lang }
    } catch (e: Exception) {
        emptyList()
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
            playEpisodeViaFirstAddon(firstAddon, ep)
            _state.update { it.copy(selectedEpisode = ep) }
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
                trailerCandidates = emptyList(),
                trailerCandidateIndex = 0,
                trailerKey = null,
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
                    trailerCandidates = candidates,
                    trailerCandidateIndex = 0,
                )
            }
            // Tries the candidate at index 0 of the chain stored above.
            extractCurrentCandidate()
        }
    }

    // Repeats the last addon stream request: the episode one if present, else the chip one.
    fun retryAddonStreams() {
        val lastPanelEpisode = lastPanelEpisode
        if (lastPanelEpisode != null) {
            playEpisodeViaFirstAddon(lastPanelEpisode)
            return
        }
        val lastPanelChip = lastPanelChip
        if (lastPanelChip != null) {
            openAddonStreams(lastPanelChip)
        }
    }

    fun selectEpisode(ep: Episode?) {
        // The old resumePosition is cleared at once so the previous episode's position is not
        // shown while the new one loads.
        _state.update { it.copy(selectedEpisode = ep, watchPosition = null) }
        if (ep != null) {
            // Load the saved playback position of the selected episode.
            viewModelScope.launch {
                val position: WatchPositionEntity? = resumePositionResolver.syncWatchPosition(ep.id, true)
                _state.update { it.copy(watchPosition = position) }
            }
        }
    }

    fun selectSeason(season: Int) {
        // The season change is ignored unless the episodes panel is the active one.
        val panel = _state.value.activePanel as? PanelContent.EpisodesPanel
        if (panel != null) {
            _state.update { it.copy(activePanel = panel.copy(selectedSeason = season)) }
        }
    }

    fun selectStream(stream: StreamObject) {
        _state.update { it.copy(selectedStream = stream) }
    }

    fun setAdultMode(value: Boolean) { isAdultContent = value }

    fun toggleEpisodeWatched(ep: Episode) {
        viewModelScope.launch {
            val id = contentId
            // Watched toggling only runs for ids starting with "tt"; other ids, or a missing
            // subject or settings value, end the call with no state change.
            if (!id.startsWith("tt")) return@launch
            val userId = authRepo.getSubject() ?: return@launch
            val raw = appPreferences.activeProfileIdFlow.firstOrNull() ?: return@launch
            val isWatched = _state.value.watchedEpisodes.contains(EpisodeKey(ep.season, ep.episode))
            // One timestamp is shared by both add calls so the two records carry the same time.
            val watchedAt = isoNow()
            val newWatched = if (!isWatched)
                _state.value.watchedEpisodes + EpisodeKey(ep.season, ep.episode)
            else
                _state.value.watchedEpisodes - EpisodeKey(ep.season, ep.episode)
            // Local state and season progress change before either remote call, so the UI flips at
            // once; a failing remote call does not undo it.
            _state.update { it.copy(watchedEpisodes = newWatched, seasonProgress = recomputeSeasonProgress(newWatched)) }
            if (!isWatched) {
                traktWatchedRepository.addWatchedEpisode(userId, raw, id, ep.season, ep.episode, watchedAt)
                traktRepository.addEpisodeToHistory(ep.season, ep.episode, id, watchedAt)
            } else {
                traktWatchedRepository.removeWatchedEpisode(ep.season, ep.episode, raw, id)
                traktRepository.removeEpisodeFromHistory(id, ep.season, ep.episode)
            }
        }
    }

    fun toggleMyList(meta: MetaFull) {
        viewModelScope.launch {
            // A non-blank resolvedLocaleState value is what enables the watchlist calls below.
            val traktConnected = !appPreferences.activeTraktAccessTokenFlow.firstOrNull().isNullOrBlank()
            val userId = appPreferences.activeProfileIdFlow.firstOrNull()
            if (!_state.value.isInMyList) {
                // The local list entry and isInMyList change first; the remote watchlist and sync
                // calls follow.
                myListRepository.updateEntry(
                    MyListEntity(
                        id = contentId, type = contentType, name = meta.name,
                        poster = meta.poster, background = meta.background,
                        genres = meta.genres?.joinToString(","), year = meta.year,
                    )
                )
                _state.update { it.copy(isInMyList = true) }
                if (traktConnected) traktRepository.addToWatchlist(contentType, contentId)
                // Sync runs as a child coroutine so it does not hold up this toggle, and only when
                // both a subject and a settings value exist.
                if (authRepo.getSubject() != null && userId != null) launch { pushToMyList(userId, meta) }
            } else {
                myListRepository.updateField(contentId)
                _state.update { it.copy(isInMyList = false) }
                if (traktConnected) traktRepository.removeFromWatchlist(contentType, contentId)
                if (authRepo.getSubject() != null && userId != null) launch { removeFromMyList(userId) }
            }
        }
    }

    /**
     * Marks every episode of a season as watched, or as unwatched when the whole
     * season is already watched, and syncs the change to both repositories.
     */
    fun toggleSeasonWatched(season: Int) {
        viewModelScope.launch {
            // Only ids beginning with "tt" go on, so the toggle does nothing until contentId holds
            // one.
            val imdbId  = contentId.takeIf { it.startsWith("tt") } ?: return@launch
            val userId  = authRepo.currentUserId() ?: return@launch
            val appUser = appPreferences.activeProfileIdFlow.first() ?: return@launch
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
        val isAdult: Boolean = false,
        /** The add-on's place in the profile's list; adult titles try the highest first. */
        val rank: Int = 0,
    )

    // Screen state of the TV detail page.
    /**
     * Every field has a default, so TvDetailState() is a complete empty starting state. As a data
     * class it is meant to be replaced via copy, not mutated. trailerCandidateIndex starts at 0
     * even when trailerCandidates is empty, so check it against the list size before indexing. A
     * null trailerStreamUrl means the trailer is not resolved yet, not that there is none.
     * Every TvDetailState field has a default, so TvDetailState() is the empty starting state, and as
     * a data class it can be changed field by field with copy(). The trailer is held as a candidate
     * list plus an index, so two candidates with index 2 give a null trailerVideoId.
     * isLoading starts true, so the screen shows loading before the first fetch completes.
     */
    data class TvDetailState(
        val streamAddons: List<AddonChip> = emptyList(),
        val watchPosition: WatchPositionEntity? = null,
        val watchHistory: WatchHistoryEntity? = null,
        val isInMyList: Boolean = false,
        val activePanel: PanelContent? = null,
        val watchProviders: List<WatchProvider> = emptyList(),
        /** The currently selected episode */
        val selectedEpisode: Episode? = null,
        /** Saved position for the selected episode, if any */
        val selectedEpisodePosition: WatchPositionEntity? = null,
        /** True while a stream is loading */
        val isLoadingStream: Boolean = false,
        /** The stream chosen by the user, if any */
        val selectedStream: StreamObject? = null,
        /** Trailer candidates, tried in order */
        val trailerCandidates: List<String> = emptyList(),
        /** Index into trailerCandidates currently being tried */
        val trailerCandidateIndex: Int = 0,
        /** Resolved trailer stream URL, null until known */
        val trailerStreamUrl: String? = null,
        /** Separate trailer audio URL, if any */
        val trailerAudioUrl: String? = null,
        /** Whether the trailer is playing in full-screen mode */
        val trailerFullscreen: Boolean = false,
        /** Show the trailer once its stream URL is ready */
        val trailerShowWhenReady: Boolean = false,
        /** Localized title, if any */
        val localizedName: String? = null,
        /** Localized overview, if any */
        val localizedOverview: String? = null,
        /** Credit line resolved from the addon manifests. */
        val creditLine: String? = null,
        /** Keys of the episodes marked as watched */
        val watchedEpisodes: Set<EpisodeKey> = emptySet(),
        /** Watch progress keyed by season number */
        val seasonProgress: Map<Int, SeasonProgress> = emptyMap(),
        val meta: MetaFull? = null,
        val seasons: List<Int> = emptyList(),
        val selectedSeason: Int = 1,
        val episodes: List<Episode> = emptyList(),
        val loadingEpisodes: Boolean = false,
        /** True while meta is loading. */
        val isLoading: Boolean = true,
        /** Non-null when the meta fetch failed. */
        val error: String? = null,
        /** Related titles. */
        val moreLikeThis: List<MetaPreview> = emptyList(),
        /** Message of the last failed stream launch. */
        val streamError: String? = null,
        /** Streams offered to pick from after a launch, when any. */
        val streamCandidates: List<StreamObject>? = null,
        /** YouTube key of the trailer being extracted. */
        val trailerKey: String? = null,
        /** The title's logo from the add-on meta and from TMDB. */
        val logoUrl: String? = null,
        val tmdbLogoUrl: String? = null,
        /** Meta of the selected episode, when loaded. */
        val selectedEpisodeMeta: MetaFull? = null,
    ) {
        // Candidate at the current index, or null when the index is out of range.
        val trailerVideoId: String?
            get() = trailerCandidates.getOrNull(trailerCandidateIndex)
    }

    /** Watch-progress for a single season. */
    data class SeasonProgress(
        val watched: Int,
        val total: Int
    )

    /**
     * Sealed, so a when over activePanel can cover every panel type without an else branch. Adding
     * a subclass makes each such when fail to compile until it handles the new panel. A null
     * activePanel means no panel is shown.
     */
    sealed class PanelContent {
        /** Streams from a single addon */
        data class AddonStreams(
            val addonName: String,
            val addonLogo: String?,
            val streams: List<StreamObject>,
            val isLoading: Boolean = false,
            val currentEpisode: Episode? = null,
            val error: String? = null
        ) : PanelContent()

        /** Episodes list with the selected season */
        data class EpisodesPanel(
            val seasons: List<Int>,
            val selectedSeason: Int,
            val allVideos: List<Episode>
        ) : PanelContent()

        /** Audio / subtitle language summary */
        data class AudioSubs(
            val audioLanguages: List<String> = emptyList(),
            val subtitleLanguages: List<String> = emptyList(),
            val isLoading: Boolean = false
        ) : PanelContent()

        /** More-like-this panel */
        data class MoreLikeThis(
            val items: List<MetaPreview> = emptyList(),
            val isLoading: Boolean = false
        ) : PanelContent()

        /** Credits panel for the given metadata */
        data class CreditsPanel(val meta: MetaFull) : PanelContent()
    }

    /**
     * A stream chosen for playback, with the title, poster and
     * episode numbers that go with it.
     */
    data class StreamToPlay(
        val url: String?,
        val infoHash: String?,
        val title: String,
        val poster: String?,
        val season: Int,
        val episode: Int
    )
}
