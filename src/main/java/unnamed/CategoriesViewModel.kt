/*
 * Drives a category browser: it keeps one CategoriesState flow that a screen observes, and fills
 * it from the installed addons that offer catalogs. Each time the active profile changes,
 * scanAddonsAndInit rebuilds the type options, picks the first type, builds that type's catalog
 * list and genre strip, then calls fetchContent to load items. fetchContent reads the selection
 * from the state and fetches either directly over HTTP (series) or through the repository. It
 * writes results back only if the selection has not changed meanwhile. Genres that return no
 * titles are remembered in hiddenGenreKeys and dropped from later genre lists.
 */
package unnamed

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.ui.model.ContentItem

import java.util.HashSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject
import androidx.lifecycle.ViewModel

class CategoriesViewModel(val repository: CatalogRepository, appDatabase: AppPreferences, profileRepository: WatchProfileRepository, private val scope: CertificationRepository) : ViewModel() {

    /**
     * The initial state has loading set to true, so the screen shows loading until the first scan
     * either finishes or fails.
     */
    private val mutableState = MutableStateFlow(
        CategoriesState(
            typeOptions = emptyList(),
            type = "movie",
            catalogs = emptyList(),
            catalog = null,
            genres = emptyList(),
            genre = "",
            items = emptyList(),
            loading = true,
            sortOrder = SortOrder.None
        )
    )
    val state: StateFlow<CategoriesState> = mutableState

    /**
     * Filled by scanAddonsAndInit. buildCatalogs, loadGenres and resolveBaseUrl all read it, so
     * before the first scan they see an empty list.
     */
    var addons = emptyList<AddonEntity>()
    /**
     * Holds buildCacheKey keys for genres that came back empty. They are kept only in memory for
     * this view model's lifetime and are never cleared here.
     */
    private val hiddenGenreKeys = HashSet<String>()

    private val requestQueue = RequestQueue<Unit> { }
    /**
     * Emits the profile whose id equals the active profile id, or null when none matches. It
     * re-emits whenever either source changes.
     */
    private val contentFlow =
        appDatabase.activeProfileIdFlow
            .combine(profileRepository.profiles) { activeProfileId, profiles -> profiles.find { it.id == activeProfileId } }


    init {
        viewModelScope.launch {
            // Every emission, including the first, asks the queue for a full rescan, so switching
            // profile rebuilds the types (Live TV depends on isKids) and reloads content.
            contentFlow.collect { 
                requestQueue.request(singleFlight = true) {
                    scanAddonsAndInit()
                }
            }
        }
    }

    /**
     * Yields an AgeRating built from the active profile's ageRating only when that profile is a
     * kids profile. It gives null for no profile or a non-kids profile, and callers treat null as
     * not kids.
     */
    suspend fun fetchSortOrder(): AgeRating? {
            val contentState = contentFlow.first()
            return if (contentState?.isKids == true) {
                AgeRating.fromAge(contentState.ageRating)
            } else null
    }

    suspend fun scanAddonsAndInit() {
        try {
            // Takes one snapshot of the addon list rather than observing it, so addons added later
            // appear only after the next rescan.
            val all = repository.observeAddons().first()
            val catAddons = mutableListOf<com.norteren.doevstream.core.database.entity.AddonEntity>()
            for (addon in all) {
                // Addons whose manifest fails to parse are skipped. The resource check ignores
                // case, so "Catalog" also counts.
                val manifest = repository.parseAddonManifest(addon.manifestJson) ?: continue
                if (manifest.resources.orEmpty().any { it.equals("catalog", ignoreCase = true) }) {
                    catAddons += addon
                }
            }
            addons = catAddons
            // Live TV is offered only when fetchSortOrder() is null, meaning the active profile is
            // not a kids profile.
            var hasContentFilters = fetchSortOrder() == null

            // Discover available top-level types
            val typeList = mutableListOf<TypeFilter>()
            // Type order follows addon order: if the first catalog addon lists only series, TV
            // Shows becomes the first option and the default type. Each option is added at most
            // once.
            for (addon in addons) {
                val manifest = repository.parseAddonManifest(addon.manifestJson) ?: continue
                if (manifest.types.contains("movie") && typeList.none { it.optionId == "movie" }) {
                    typeList += TypeFilter("movie", "Movies")
                }
                if (manifest.types.contains("series") && typeList.none { it.optionId == "series" }) {
                    typeList += TypeFilter("series", "TV Shows")
                }
                if (hasContentFilters) {
                    for (t in manifest.types.orEmpty()) {
                        // The break stops after this addon's first channel-like type. The none
                        // check still prevents a second Live TV entry from a later addon.
                        if (t in listOf("channel", "tv")) {
                            if (typeList.isEmpty() || typeList.none { it.optionId == "channel" }) {
                                typeList += TypeFilter("channel", "Live TV")
                            }
                            break
                        }
                    }
                }
            }

            // With no types, the earlier lists in state are left as they are and only loading is
            // cleared.
            if (typeList.isEmpty()) {
                mutableState.update { it.copy(loading = false) }
                return
            }

            // The defaults are the first type, its first catalog and its first genre. The genre is
            // "" when the catalog has no genre options, which makes fetchContent request the
            // unfiltered catalog.
            val bestType = typeList.first().optionId
            val catalogList = buildCatalogs(bestType)
            val bestCatalog = catalogList.firstOrNull()
            val genreList = loadGenres(bestType, bestCatalog)
            val bestGenre = genreList.firstOrNull().orEmpty()

            mutableState.update {
                it.copy(
                    typeOptions = typeList, type = bestType,
                    catalogs = catalogList, catalog = bestCatalog,
                    genres = genreList, genre = bestGenre
                )
            }
            // fetchContent reads the selection just written to state, so it must come after the
            // update.
            fetchContent()
        } catch (e: Exception) {
            // A failure while reading or parsing addons still clears loading, so the screen does
            // not stay on its spinner.
            Log.e("CategoriesVM", LogRedactor.redact("scanAddonsAndInit failed: ${e.message}"))
            mutableState.update { it.copy(loading = false) }
        }
    }

    private fun buildCatalogs(type: String): List<CategoryKey> {
        // Cinemeta is matched by a case-insensitive substring of the manifest URL. Without it, the
        // pinned entries get an empty base, which resolveBaseUrl later replaces.
        val cinemeta = addons.firstOrNull { it.manifestUrl.lowercase().contains("cinemeta") }
        val cinemetaUrl = if (cinemeta != null) cinemeta.manifestUrl?.let { it.removeSuffix("/manifest.json") }.orEmpty() else ""
        val pinned = arrayListOf(
            CategoryKey("top", cinemetaUrl, "Popular"),
            CategoryKey("new", cinemetaUrl, "New"),
            CategoryKey("top", cinemetaUrl, "Featured"),
        )
        val dynamic = mutableListOf<CategoryKey>()
        for (addon in addons.filterNot { it.manifestUrl.lowercase().contains("cinemeta") }) {
            val manifest = repository.parseAddonManifest(addon.manifestJson) ?: continue
            val baseUrl = addon.manifestUrl.removeSuffix("/manifest.json")
            for (catalog in manifest.catalogs.filter { it.type == type }) {
                dynamic += CategoryKey(catalog.id, baseUrl, displayName = catalog.name)
            }
        }
        // Dynamic catalogs come first, so distinctBy keeps them on a name clash: an addon catalog
        // named "New" replaces the pinned New entry. Pinned entries are added for every type,
        // including channel.
        return (dynamic + pinned).distinctBy { it.displayName }
    }

    fun loadGenres(type: String, catalog: CategoryKey?): List<String> {
        if (catalog == null) {
            return emptyList()
        }
        // The pinned New catalog always uses the fixed HomeKeys.GENRES list and is never filtered
        // by hidden keys.
        if (catalog.id == "new") {
            return HomeKeys.GENRES as List<String>
        }

        val baseUrl = resolveBaseUrl(catalog) ?: return emptyList()
        val apiType = if (type == "tv") "channel" else type

        // The addon is found by comparing stripped manifest URLs, so a pinned catalog resolved to
        // Cinemeta reads Cinemeta's manifest.
        val addon = addons.firstOrNull { it.manifestUrl.removeSuffix("/manifest.json") == baseUrl }
        val manifest = addon?.let { repository.parseAddonManifest(it.manifestJson) }
        // The lookup uses apiType ("tv" becomes "channel") and the catalog id. A missing catalog
        // or a missing genre extra yields an empty list.
        val genreOptions = manifest?.catalogs.orEmpty()
            .firstOrNull { it.type == apiType && it.id == catalog.id }
            ?.extra.orEmpty()
            .firstOrNull { it.name == "genre" }
            ?.options
            .orEmpty()
            .filter { it.isNotBlank() }

        // Example: options [Drama, Action, Drama, " "] become [Action, Drama] after the blank
        // filter, toSet and sorted. Any genre hidden earlier under this type, base and catalog is
        // then removed.
        return genreOptions
            .toSet()
            .sorted()
            .filter { hiddenGenreKeys.contains(buildCacheKey(type, baseUrl, catalog.id, it)).not() }
    }

    /**
     * An empty addonBase falls back to the Cinemeta addon's base, else to the first catalog
     * addon's base. The result is null only when addons is empty.
     */
    fun resolveBaseUrl(catalog: CategoryKey): String? {
        if (catalog.addonBase.isEmpty()) {
            val cm = addons.firstOrNull { it.manifestUrl.lowercase().contains("cinemeta") }
            if (cm != null) {
                cm.manifestUrl?.let { return it.removeSuffix("/manifest.json") }
            }
            return addons.firstOrNull()?.manifestUrl?.removeSuffix("/manifest.json")
        }
        return catalog.addonBase
    }

    /**
     * Blank genres are ignored because they stand for the unfiltered catalog, and New is skipped
     * because its genres are fixed.
     */
    fun hideGenre(type: String, baseUrl: String, catalog: CategoryKey, genre: String) {
        if (genre.isBlank()) return

        if (catalog.id == "new") {
            return
        }

        Log.d("CategoriesVM", LogRedactor.redact("genre '$genre' has no titles in ${catalog.id}/$type: hidden"))
        hiddenGenreKeys += buildCacheKey(type, baseUrl, catalog.id, genre)

        // The key is stored even if the user has moved on, but the visible strip changes only
        // while the state still shows this type and catalog. The selected genre field itself is
        // left as is.
        mutableState.update { current ->
            if (current.type != type || current.catalog != catalog) {
                return@update current
            }
            current.copy(genres = current.genres - genre)
        }
    }

    /**
     * Works from a snapshot of the state, so a selection change during the request does not alter
     * what is asked for. With no catalog selected, it returns without touching loading.
     */
    suspend fun fetchContent() {
        val currentState = mutableState.value
        val catalog = currentState.catalog ?: return
        val catalogId = catalog.id
        val type = currentState.type
        mutableState.update { it.copy(loading = true) }

        val apiType = if (type == "tv") "channel" else type
        val baseUrl = resolveBaseUrl(catalog) ?: run {
            mutableState.update { it.copy(loading = false) }
            return
        }
        val genre = currentState.genre

        Log.d(
            "TYPE_PILL",
            LogRedactor.redact("fetchContent: apiType=$apiType catalog=$catalogId genre=$genre base=$baseUrl")
        )

        try {
            // Series bypass the repository and build the URL directly. For example, base B,
            // catalog top and genre Drama give B/catalog/series/top/genre=Drama.json.
            val fetched: List<ContentItem>? = if (apiType == "series") {
                val url = if (genre.isBlank()) {
                    "$baseUrl/catalog/series/$catalogId.json"
                } else {
                    "$baseUrl/catalog/series/$catalogId/genre=$genre.json"
                }
                Log.d("TYPE_PILL", LogRedactor.redact("Series fetch URL: $url"))
                withContext(Dispatchers.IO) {
                    val client = okhttp3.OkHttpClient()
                    val response = client.newCall(okhttp3.Request.Builder().url(url).build()).execute()
                    // A failed response, a missing body or a body without a "metas" array gives
                    // null, so the genre below is not hidden.
                    response.body?.string()
                        ?.takeIf { response.isSuccessful && runCatching { JSONObject(it).getJSONArray("metas") }.isSuccess }
                        ?.let(::parseCinemetaJson)
                }
            } else {
                Log.d("CATEGORIES", LogRedactor.redact("Fetching: base=$baseUrl type=$apiType catalog=$catalogId genre=$genre"))
                (if (genre.isBlank()) {
                    // Other types go through the repository, with or without the genre.
                    repository.fetchCatalog(baseUrl, apiType, catalogId)
                } else {
                    repository.fetchGenreCatalog(baseUrl, apiType, catalogId, genre, 0)
                })?.map { it.toContentItem() }
            }

            // A failed fetch gives null, which is shown as an empty list. Only a successful but
            // empty answer reaches hideGenre below.
            val result = fetched.orEmpty()
            val items = enrichItems(result)

            Log.d("CATEGORIES", LogRedactor.redact("Got ${items.size} items for type=$apiType genre=$genre"))

            // Genre strip comes from the addon manifest.
            // If a genre yields no catalog results, hide it for this addon/type/catalog.
            if (fetched != null && items.isEmpty()) {
                hideGenre(type, baseUrl, catalog, genre)
            }

            // Uses the snapshot's type, catalog and genre, so a response for an earlier selection
            // is dropped.
            setCatalogItems(type, catalog, genre, items)
        } catch (e: Exception) {
            LogRedactor.logError("CategoriesVM", "fetchContent failed: ${e.message}", e)
            // On any failure, the matching selection shows an empty list and loading ends.
            setCatalogItems(type, catalog, currentState.genre, emptyList())
        }
    }

    /**
     * Ratings are filled only when fetchSortOrder is non-null, which means a kids profile;
     * otherwise the items come back unchanged. The lookups run one after another in item order,
     * one repository call per item lacking a rating. An item whose lookup gives null keeps its
     * blank rating.
     */
    private suspend fun enrichItems(items: List<ContentItem>): List<ContentItem> {
        val contentState = fetchSortOrder() ?: return items

        return coroutineScope {
            items.map { item ->
                var merged = item

                if (merged.imdbRating.isNullOrBlank()) {
                    val fromMdbList = repository.fetchMdbListRating(merged.id, merged.type)
                    if (fromMdbList != null) {
                        merged = merged.copy(imdbRating = fromMdbList)
                    }
                }

                merged
            }
        }
    }

    /**
     * A result applies only if type, catalog and genre all still match. Otherwise the state,
     * including loading, is left for the newer request to set.
     */
    fun setCatalogItems(type: String, catalog: CategoryKey, genre: String, results: List<ContentItem>) {
        mutableState.update { current ->
            if (current.type == type && current.catalog == catalog && current.genre == genre) {
                current.copy(items = results, loading = false)
            } else {
                current
            }
        }
    }

    /**
     * Picking the active order again resets it to SortOrder.None; picking a different one switches
     * to that order.
     */
    fun toggleSortOrder(selectedSort: SortOrder) {
        mutableState.update {
            it.copy(sortOrder = if (it.sortOrder == selectedSort) SortOrder.None else selectedSort)
        }
    }

    companion object {
        /**
         * Joins the parts with '|'. For example, series, base B, catalog top and genre Drama give
         * "series|B|top|Drama".
         */
        fun buildCacheKey(type: String, baseUrl: String, catalogId: String, genre: String): String {
            return "$type|$baseUrl|$catalogId|$genre"
        }

        /**
         * Any JSON error, including a missing metas array, yields an empty list.
         */
        fun parseCinemetaJson(json: String): List<ContentItem> {
            return try {
                val metas = JSONObject(json).getJSONArray("metas")
                (0 until metas.length()).mapNotNullTo(mutableListOf()) { i ->
                    val meta = metas.optJSONObject(i) ?: return@mapNotNullTo null
                    val id = meta.optString("id")
                    val name = meta.optString("name")
                    if (id.isBlank() || name.isBlank()) return@mapNotNullTo null

                    // Genres come from "genres", else from "genre". Blank entries and the literal
                    // text "null" are dropped.
                    val genresArr = meta.optJSONArray("genres") ?: meta.optJSONArray("genre")
                    val genres = genresArr?.let {
                        (0 until it.length()).mapNotNull { g ->
                            it.optString(g).takeIf { s -> s.isNotBlank() && s != "null" }
                        }
                    }.orEmpty()
                    // A missing type defaults to series, the only type fetchContent uses this
                    // parser for.
                    val type = meta.optString("type").ifBlank { "series" }

                    // Blank optional fields become null, and year falls back to releaseInfo when
                    // year is blank.
                    ContentItem(
                        id = id,
                        type = type,
                        name = name,
                        poster = meta.optString("poster").takeIf { it.isNotBlank() },
                        background = meta.optString("background").takeIf { it.isNotBlank() },
                        description = meta.optString("description").takeIf { it.isNotBlank() },
                        year = meta.optString("year").takeIf { it.isNotBlank() }
                            ?: meta.optString("releaseInfo").takeIf { it.isNotBlank() },
                        genres = genres,
                        imdbRating = meta.optString("imdbRating").takeIf { it.isNotBlank() }
                    )
                }.also {
                    Log.d("CategoriesVM", LogRedactor.redact("parseCinemetaJson: ${it.size} items from JSON"))
                }
            } catch (e: Exception) {
                Log.e("CategoriesVM", LogRedactor.redact("parseCinemetaJson failed: ${e.message}"))
                emptyList()
            }
        }
    }

}
