/*
 * Keeps the detail screen's state for one movie or series in a single MutableStateFlow and fills
 * it from several sources. load normalizes the requested type and id, maps a TMDB id to an IMDb
 * id, then runs MetaDetailLoader in viewModelScope. The other suspend loaders each write only
 * their own fields through update or compare-and-set, so loaders running at the same time keep
 * each other's fields: the credit line, the localized text, the streams and the watched episodes.
 * contentId and contentType are shared by toggleMyList, refreshWatched and loadAddonExtras, so
 * load has to run before them. Trailer ids come from a fetch task and the meta's own trailer
 * fields, with a YouTube search when both give nothing.
 */
package unnamed

import androidx.lifecycle.ViewModel
import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.core.network.model.Episode
import com.norteren.doevstream.core.network.model.MetaFull
import com.norteren.doevstream.core.network.model.TrailerItem
import com.norteren.doevstream.core.network.model.creditLine
import com.norteren.doevstream.core.network.model.fetchAddonCredit
import com.norteren.doevstream.core.network.model.AddonManifest
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.database.entity.MyListEntity
import com.google.gson.Gson
import com.norteren.doevstream.tablet.ui.TvDetailViewModel.EpisodeKey
import com.norteren.doevstream.tablet.ui.TvDetailViewModel.SeasonProgress
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import com.norteren.doevstream.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/**
 * The screen reads its output only from stateFlow; every loader below writes into state.
 */
class DetailViewModel(
    val context: Context,
    val addonService: StremioAddonService,
    val addonCatalog: PrimaryFetcher,
    val localStore: MyListRepository,
    val gson: Gson,
    private val youtubeApiKey: String,
    @JvmField val tmdbApiKey: String,
    private val myListRemote: MyListSyncRepository,
    private val auth: AuthRepository2,
    val preferences: AppPreferences,
    val tmdbDetailsLoader: TmdbDetailsLoader,
    val profileRepository: WatchProfileRepository,
    private val watchHistory: TraktWatchedRepository,
    private val episodeRepository: TraktSyncManager,
    val databaseProvider: CertificationRepository,
) : ViewModel() {

    /**
     * The normalized type of the last load, "" until load runs; refreshWatched acts only when it
     * is "series".
     */
    private var contentType = ""
    /**
     * Set only by loadStreams, so reading either one before the first stream load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestedType: String
    lateinit var requestedId: String

    /**
     * Follows redirects, including those that switch between http and https; fetchMetaDirect sends
     * its blocking requests through this client.
     */
    @JvmField
    val httpClient = OkHttpClient.Builder()
        .followRedirects(true)
        .followSslRedirects(true)
        .build()

    /**
     * Starts from positional defaults of DetailUiState; later changes go through copy, so only the
     * named fields change.
     */
    @JvmField
    val state = MutableStateFlow(
        DetailUiState(
            null, emptyList<Any?>(), true, false, null, false, 1, null, emptyList<Any?>(), null,
            false, null, null, null, emptyList<Any?>(), emptyList<Any?>(), emptySet<Any?>(), emptyMap<Any?, Any?>()
        )
    )
    /**
     * Read-only view of state for the screen.
     */
    val stateFlow: StateFlow<DetailUiState> = state
    
    /**
     * Resets only the trailer result fields; isSearchingTrailer keeps its value.
     */
    fun clearTrailerState() {
        state.update { it.copy(
            trailerVideoId = null,
            trailerVideoIds = emptyList<Any?>(),
            trailerError = null
        ) }
    }

    var cachedList: List<*> = emptyList<Nothing>()

    /**
     * The add-ons that serve streams for the loaded title, set by the meta load; series load their
     * streams from these later, one episode at a time.
     */
    var streamSources: List<AddonSource> = emptyList()

    /**
     * Whether [rawId] is prefixed with [rawType] as a path, as in ("Movie", "movie/tt0111161"); the
     * type then names the id's own kind.
     */
    private fun matchesIdType(rawType: String, rawId: String): Boolean =
        rawId.startsWith("$rawType/", ignoreCase = true)

    /**
     * Example: ("TV Shows", "tt1") gives "series"; ("Movie", "movie/tt0111161") matches its id, so
     * it gives "movie" and the id "tt0111161". A type outside the list keeps its case, so
     * ("Movie", "tt1") stays "Movie".
     */
    fun load(rawType: String, rawId: String) {
        val normalizedType = when {
            // When the type matches the id, only its case is normalized
            matchesIdType(rawType, rawId) -> rawType.lowercase()
            else -> when (rawType.lowercase()) {
                "tv shows", "series", "tvshow", "tv", "show", "tv_shows" -> "series"
                else -> rawType
            }
        }
        // Strips one leading "series/" and then one leading "movie/", then trims the whitespace.
        val cleanedId = rawId.removePrefix("series/").removePrefix("movie/").trim()
        this.contentType = normalizedType
        // For now contentId holds the id as given, in its "tmdb:..." form when it has one, until
        // the coroutine below swaps in the resolved id.
        this.contentId = cleanedId
        Log.d("DETAIL", LogRedactor.redact("load: rawType=$rawType normalizedType=$normalizedType rawId=$rawId cleanedId=$cleanedId"))
        viewModelScope.launch {
            // A TMDB title ("tmdb:movie:N", "tmdb:tv:N", as search lists one) loads under its
            // IMDb id, as the TV detail maps TMDB results (TMDB's external ids).
            val id = imdbIdOf(cleanedId)
            // Later loaders and toggles use the resolved id, so their results match the loaded
            // title.
            contentId = id
            // MetaDetailLoader is invoked with the coroutine's own scope, so its work is cancelled
            // with the view model.
            MetaDetailLoader(this@DetailViewModel, id, normalizedType)(this)
        }
    }

    /** The IMDb id of a "tmdb:{movie|tv}:N" id from TMDB's external ids; any other id, or one TMDB can't map, as it is. */
    private suspend fun imdbIdOf(id: String): String {
        // Example: "tmdb:movie:42" splits into ["tmdb", "movie", "42"] and asks for the external
        // ids of movie 42. An IMDb id such as "tt1" has one part and is returned at once.
        val parts = id.split(":")
        if (parts.size != 3 || parts[0] != "tmdb") return id
        val tmdbId = parts[2].toIntOrNull() ?: return id
        return try {
            // A null or blank IMDb id falls back to the id as given.
            tmdbDetailsLoader.tmdbService.getExternalIds(parts[1], tmdbId).imdbId?.takeIf { it.isNotBlank() } ?: id
        } catch (e: Exception) {
            // A failed lookup is logged and the load goes on with the TMDB id.
            Log.w("DETAIL", LogRedactor.redact("TMDB external ids failed for $id: ${e.message}"))
            id
        }
    }

    /**
     * Adds the loaded title to the profile's list, or takes it off when it is there: the local
     * list and isInMyList first, then the profile's synced list when a user is signed in (as the
     * TV detail's toggle does).
     */
    fun toggleMyList(meta: MetaFull) {
        viewModelScope.launch {
            // The profile is read once, when the toggle runs.
            val profileId = preferences.activeProfileIdFlow.first()
            // profileId is non-null whenever signedIn holds, which the !! calls below rely on.
            val signedIn = auth.getSubject() != null && profileId != null
            // The choice between adding and removing follows the current state flag, not the
            // stored list.
            if (!state.value.isInMyList) {
                // Genres are stored as one comma-joined string, and null genres are stored as
                // null.
                localStore.updateEntry(
                    MyListEntity(
                        id = contentId, type = contentType, name = meta.name,
                        poster = meta.poster, background = meta.background,
                        genres = meta.genres?.joinToString(","), year = meta.year,
                    )
                )
                // The flag flips right after the local write, before any remote call.
                state.update { it.copy(isInMyList = true) }
                // A failed push is only logged; the local entry and the flag stay changed.
                if (signedIn) myListRemote.push(profileId = profileId!!, contentId = contentId, contentType = contentType, title = meta.name, posterPath = meta.poster)
                    .onFailure { e -> LogRedactor.logWarning("MyListSync", "Push failed: ${e.message}") }
            } else {
                localStore.updateField(contentId)
                state.update { it.copy(isInMyList = false) }
                // As with the push, a failed remote remove is only logged and the local removal
                // stands.
                if (signedIn) myListRemote.remove(profileId = profileId!!, contentId = contentId)
                    .onFailure { e -> LogRedactor.logWarning("MyListSync", "Remove failed: ${e.message}") }
            }
        }
    }

    /**
     * The id of the current title; loadAddonExtras compares it with its own id to drop a result
     * that belongs to an earlier title.
     */
    private var contentId = ""

    /**
     * The meta of [id] straight from Cinemeta over [httpClient], parsed by [parseMetaFromJson];
     * null when the request fails or the body holds no meta. Blocking: callers run it on
     * Dispatchers.IO.
     */
    fun fetchMetaDirect(id: String, type: String): MetaFull? = try {
        // The URL is built from the Cinemeta base, the type and the id.
        val url = CatalogUrls.metaUrl(StremioAddonService.CINEMETA, type, id)
        // use closes the response. Any body is handed to the parser, and one without a "meta"
        // object gives null.
        httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            response.body?.string()?.let { parseMetaFromJson(it, type) }
        }
    } catch (e: Exception) {
        Log.w("DETAIL", LogRedactor.redact("fetchMetaDirect failed: ${e.message}"))
        null
    }

    /**
     * Builds the credit line from the meta's description first. Only when that gives none does it
     * ask the installed add-ons, using their parsed manifests.
     */
    suspend fun loadAddonExtras(
        addons: List<AddonEntity>,
        meta: MetaFull?,
        type: String,
        id: String
    ) {
        val list = ArrayList<Pair<String, AddonManifest>>()
        for (entity in addons) {
            // An add-on whose manifest JSON fails to parse, or parses to null, is left out of the
            // list.
            val manifest: AddonManifest? = try {
                gson.fromJson(entity.manifestJson, AddonManifest::class.java)
            } catch (e: Throwable) {
                null
            }
            if (manifest != null) {
                list.add(Pair(entity.manifestUrl, manifest))
            }
        }

        val metaFull = meta
        val collect: String? = creditLine(metaFull?.description)

        // The add-on requests run only when the description yields no credit line.
        val credit: String? =
            collect ?: fetchAddonCredit(addonService, list, type, id)

        // The result is dropped if another title has been loaded meanwhile.
        if (credit != null && contentId == id) {
            // A hand-written update: when another writer changes the state between the read and
            // the set, compareAndSet fails and the copy is rebuilt from the new value.
            while (true) {
                val state = state
                val value = state.value
                if (state.compareAndSet(value, value.copy(creditLine = credit))) break
            }
        }
    }

    /**
     * The title, overview and genres of the IMDb id [id] from TMDB in the profile's language; a
     * title TMDB does not know leaves them as they are.
     */
    suspend fun loadLocalizedText(id: String) {
        // The language comes from the active profile; a null result leaves the localized fields
        // untouched.
        val details = tmdbDetailsLoader.fetchDetails(id, detectLanguage()) ?: return
        state.update { it.copy(
            localizedName = details.title,
            localizedOverview = details.description,
            localizedGenres = details.genres,
        ) }
    }

    suspend fun loadStreams(type: String, id: String, addons: List<AddonSource>) {
        Log.d("DETAIL", LogRedactor.redact("loadStreams: type=$type id=$id"))
        requestedType = type
        requestedId = id
        // The flag is cleared only by the final update below, once all add-ons have been
        // collected.
        state.update { it.copy(isLoadingStreams = true) }

        // Gather filter inputs: app language, adult content flag, meta info
        val appLanguage = preferences.appLanguageFlow.first()
        val showAdultContent = preferences.showAdultContentFlow.first()
        val currentMeta = state.value.meta

        // Title and year used for filtering: series are looked up, movies come from the loaded meta
        val seriesTitleAndYear = if (type == "series") {
            // Series look up their title and year through the add-on service; movies take them
            // from the meta already in the state.
            StreamFilter.fetchTitleAndYear(addonService, id)
        } else null
        // When the meta has not loaded yet, a movie goes unfiltered by title and year.
        val movieTitleAndYear = if (type == "movie" && currentMeta != null) {
            MovieTitleInfo(currentMeta.name, StreamFilter.getReleaseYear(currentMeta))
        } else null

        // Collect filtered stream groups from all addons
        val groups = coroutineScope {
            // A null adult-content preference counts as false, and a null app language becomes "".
            CatalogLoadTask(
                type, id, appLanguage.orEmpty(), this@DetailViewModel, "", "", showAdultContent == true, currentMeta,
                seriesTitleAndYear, movieTitleAndYear
            ).loadAll(this, addons)
        }

        // Build the credit line from all stream titles
        val allTitles = groups.flatMap { g -> g.streams.map { it.title } }
        // Every stream title from every group feeds the credit line.
        val credit = creditLine(allTitles)

        // A credit line set earlier, for example by loadAddonExtras, wins over the one built here.
        state.update { it.copy(
            streamGroups = groups,
            isLoadingStreams = false,
            creditLine = it.creditLine ?: credit   // keep existing if already set
        ) }
    }

    suspend fun loadWatchedEpisodes(tmdbId: String) {
        // No active profile means nothing is loaded and the state stays as it was.
        val profileId = preferences.activeProfileIdFlow.first() ?: return
        // A missing season or episode number becomes 0, and duplicates collapse in the set.
        val watched = watchHistory.getWatchedEpisodes(profileId, tmdbId)
            .orEmpty().map { EpisodeKey(it.season ?: 0, it.episode ?: 0) }
            .toSet()
        // Progress is counted against the meta held at this moment, so a meta that arrives later
        // is not counted.
        state.update { it.copy(
            watchedEpisodes = watched,
            seasonProgress = countWatchedPerSeason(watched),
        ) }
    }

    /**
     * Counts are per season of the loaded meta videos, so with no meta the map is empty. For
     * example, a season with 10 videos and 3 of them watched gives SeasonProgress(watched = 3, total
     * = 10).
     */
    private fun countWatchedPerSeason(watched: Set<EpisodeKey>): Map<Int, SeasonProgress> {
        val meta = state.value.meta
        val videos = meta?.videos ?: emptyList()
        // Videos with no season number in the meta are grouped under season 0.
        val episodesBySeason = videos.groupBy { it.season }
        return episodesBySeason.mapValues { (season, eps) ->
            val watchedInSeason = eps.count { EpisodeKey(season, it.episode) in watched }
            SeasonProgress(watched = watchedInSeason, total = eps.size)
        }
    }

    /**
     * Falls back to "en" when the active profile is not in the list or has no language code.
     */
    suspend fun detectLanguage(): String {
        val profileId = preferences.activeProfileIdFlow.first()
        // Suspends until the profile repository emits a non-null list.
        val profiles = profileRepository.profiles.filterNotNull().first()
        val configured = profiles.find { it.id == profileId }
            ?.languageCode ?: "en"
        return MetaMapper.normalizeLanguage(configured)
    }

    /**
     * Example: title "Alien" with year "1979-05-25" gives "Alien 1979 official trailer"; a null
     * year leaves a double space in the query.
     */
    private suspend fun searchTrailers(title: String, year: String?, language: String): List<TrailerItem> {
        return try {
            val query = URLEncoder.encode("$title ${year?.take(4) ?: ""} official trailer", "UTF-8")
            // A language that normalizes to blank is searched as "en".
            val normalizedLang = MetaMapper.normalizeLanguage(language).takeIf { it.isNotBlank() } ?: "en"
            val searchUrl = "https://www.googleapis.com/youtube/v3/search?part=snippet&q=$query&type=video&maxResults=5&relevanceLanguage=$normalizedLang&key=$youtubeApiKey"
            // The request runs on the IO dispatcher; any exception gives an empty list, so the
            // caller falls through to its error message.
            withContext(Dispatchers.IO, YouTubeSearchRequest(this, searchUrl))
        } catch (e: Exception) { Log.w("DETAIL", LogRedactor.redact("YouTube search failed: ${e.message}")); emptyList() }
    }

    /** The detail's trailer button: the title's trailer ids into the state (detailTrailers), for the screen to play. */
    fun loadTrailer() {
        // Without a loaded meta the button does nothing and the searching flag is not set.
        val meta = state.value.meta ?: return
        state.update { it.copy(isSearchingTrailer = true, trailerError = null) }
        // The year is meta.year, then releaseInfo, then "".
        viewModelScope.launch { detailTrailers(meta.name, meta.year?.toString() ?: meta.releaseInfo.orEmpty()) }
    }

    /**
     * Builds the id list in priority order, dropping repeats and keeping each id's first place:
     * the fetched primary ids, the meta's trailerStreams ytIds, its trailers sources,
     * meta.trailer, then the fetched secondary ids. Example: primary [a], ytIds [b, a], sources
     * [c], trailer c, secondary [d] gives [a, b, c, d].
     */
    private suspend fun detailTrailers(title: String, year: String) {
        val meta: MetaFull? = state.value.meta
        val language = detectLanguage()
        val trailerIds = ArrayList<String>()
        val metaId = meta?.id
        val type = meta?.type ?: "movie"
        @Suppress("UNCHECKED_CAST")
        val found = withContext(Dispatchers.IO, TrailerFetchLambda(metaId, this, type, language, null) as suspend CoroutineScope.() -> TrailerResult)
        for (id in found.primary) {
            if (!trailerIds.contains(id)) trailerIds.add(id)
        }
        if (meta != null) {
            val resolvedSources = meta.trailers.mapNotNull { it.source }
            val ytStreamIds = meta.trailerStreams.mapNotNull { it.ytId }
            // Blank ids are dropped, and stream ids come before trailer sources.
            val normalized = (ytStreamIds + resolvedSources).filter { !it.isBlank() }
            for (id in normalized) {
                if (!trailerIds.contains(id)) trailerIds.add(id)
            }
            val trailerId = meta.trailer
            if (trailerId != null && !trailerId.isBlank() && !trailerIds.contains(meta.trailer)) {
                trailerIds.add(meta.trailer!!)
            }
        }
        for (id in found.secondary) {
            if (!trailerIds.contains(id)) trailerIds.add(id)
        }
        // The first id is the one played, and the full list is kept for the screen.
        if (trailerIds.isNotEmpty()) {
            Log.d("DETAIL", LogRedactor.redact("Trailer IDs (${trailerIds.size}): $trailerIds"))
            state.update { it.copy(trailerVideoId = trailerIds.first(), trailerVideoIds = trailerIds, isSearchingTrailer = false) }
            return
        }
        Log.d("DETAIL", LogRedactor.redact("Falling back to YouTube search"))
        // The search runs only when no other source gave an id, and results without a source are
        // dropped.
        val results = searchTrailers(title, year, language).mapNotNull { it.source }
        if (results.isNotEmpty()) {
            state.update { it.copy(trailerVideoId = results.first(), trailerVideoIds = results, isSearchingTrailer = false) }
        } else {
            // Nothing found anywhere: the screen gets the trailer_none message and the searching
            // flag is cleared.
            state.update {
                it.copy(
                    trailerError = context.getString(R.string.trailer_none),
                    isSearchingTrailer = false
                )
            }
        }
    }

    /**
     * Reloads the watched episodes of the current title. It does nothing before load has set an
     * id, and for any type other than "series".
     */
    fun refreshWatched() {
        val tmdbId = contentId.takeIf { it.isNotEmpty() } ?: return
        if (contentType != "series") return
        viewModelScope.launch { loadWatchedEpisodes(tmdbId) }
    }

    companion object {
        /**
         * Missing text fields come back from optString as "" and become null here. A year of 0 or
         * none becomes null, and "genre" stands in for "genres". id and name stay "" when absent,
         * and any parse error gives null.
         */
        private fun parseMetaFromJson(body: String, type: String): MetaFull? {
            return try {
                val metaObj = JSONObject(body)
                    .optJSONObject("meta") ?: return null

                MetaFull(
                    id = metaObj.optString("id"),
                    type = metaObj.optString("type").ifBlank { type },
                    name = metaObj.optString("name"),
                    poster = metaObj.optString("poster").takeIf { it.isNotBlank() },
                    posterShape = metaObj.optString("posterShape").takeIf { it.isNotBlank() },
                    background = metaObj.optString("background").takeIf { it.isNotBlank() },
                    logo = metaObj.optString("logo").takeIf { it.isNotBlank() },
                    description = metaObj.optString("description").takeIf { it.isNotBlank() },
                    releaseInfo = metaObj.optString("releaseInfo").takeIf { it.isNotBlank() },
                    year = metaObj.optInt("year", 0).takeIf { it > 0 },
                    imdbRating = metaObj.optString("imdbRating").takeIf { it.isNotBlank() },
                    genres = parseStringList(
                        metaObj.optJSONArray("genres")
                            ?: metaObj.optJSONArray("genre")
                    ),
                    runtime = metaObj.optString("runtime").takeIf { it.isNotBlank() },
                    trailer = metaObj.optString("trailer").takeIf { it.isNotBlank() },
                    cast = parseStringList(metaObj.optJSONArray("cast")).takeIf { it.isNotEmpty() },
                    director = parseStringList(metaObj.optJSONArray("director")).takeIf { it.isNotEmpty() },
                    writer = parseStringList(metaObj.optJSONArray("writer")).takeIf { it.isNotEmpty() },
                    country = metaObj.optString("country").takeIf { it.isNotBlank() },
                    awards = metaObj.optString("awards").takeIf { it.isNotBlank() },
                    website = metaObj.optString("website").takeIf { it.isNotBlank() },
                    videos = parseEpisodes(metaObj.optJSONArray("videos")),
                    trailers = parseTrailers(metaObj.optJSONArray("trailers")),
                    trailerStreams = parseTrailers(metaObj.optJSONArray("trailerStreams"))
                )
            } catch (e: Exception) {
                Log.e("DETAIL", LogRedactor.redact("parseMetaFromJson: ${e.message}"))
                null
            }
        }

        private fun parseStringList(arr: org.json.JSONArray?): List<String> {
            if (arr == null) return emptyList()
            // Items that are not strings are converted by optString, and blank ones are dropped.
            return (0 until arr.length()).mapNotNull { arr.optString(it) }.filter { it.isNotBlank() }
        }

        /**
         * Non-object entries are skipped, and "title" is preferred over "name". A missing season
         * or episode becomes 0, and a "number" of 0 or less becomes null.
         */
        private fun parseEpisodes(arr: org.json.JSONArray?): List<Episode> {
            if (arr == null) return emptyList()
            // One failing entry empties the whole list, not just that entry.
            return try {
                (0 until arr.length()).mapNotNull { i ->
                    val obj = arr.optJSONObject(i) ?: return@mapNotNull null
                    Episode(
                    id = obj.optString("id"),
                    name = obj.optString("title").takeIf { it.isNotBlank() } ?: obj.optString("name").takeIf { it.isNotBlank() },
                    season = obj.optInt("season", 0),
                    episode = obj.optInt("episode", 0),
                    episodeNumber = obj.optInt("number", 0).takeIf { it > 0 },
                    overview = obj.optString("overview").takeIf { it.isNotBlank() },
                    thumbnail = obj.optString("thumbnail").takeIf { it.isNotBlank() }
                )
            }
            } catch (_: Exception) {
                emptyList()
            }
        }

        /**
         * Blank fields become null, and an item with all three fields null is still kept.
         */
        private fun parseTrailers(arr: org.json.JSONArray?): List<TrailerItem> {
            if (arr == null) return emptyList()
            return (0 until arr.length()).mapNotNull { i ->
                val obj = arr.optJSONObject(i) ?: return@mapNotNull null
                TrailerItem(
                    source = obj.optString("source").takeIf { it.isNotBlank() },
                    type = obj.optString("type").takeIf { it.isNotBlank() },
                    ytId = obj.optString("ytId").takeIf { it.isNotBlank() }
                )
            }
        }
    }
}
