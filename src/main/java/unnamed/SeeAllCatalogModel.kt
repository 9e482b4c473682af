/*
 * Backs a see-all catalog screen: initRow records which add-on row to show, clears the paging
 * fields offset, skip and seenIds, publishes a loading state and launches SeeAllLoadCoroutine.
 * Rating checks use the active profile's kids setting and CertificationRepository, and run
 * concurrently for each IMDb id. Series pages are fetched synchronously with a lazily created
 * OkHttpClient and parsed by parseCinemetaJson, which yields an empty list on malformed JSON.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import androidx.lifecycle.ViewModel

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.network.model.MetaPreview
import com.norteren.doevstream.core.ui.model.ContentItem
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashSet

class SeeAllCatalogModel(
    internal val context: Context,
    internal val repository: CatalogRepository,
    authRepository: AppPreferences,
    profileStore: WatchProfileRepository,
    private val scope: CertificationRepository,
) : ViewModel() {
    /**
     * Row settings change only through initRow, which compares them to tell a repeated call from a
     * new row.
     */
    var rowType: String = "movie"; private set
    var catalogId: String = "top"; private set
    var addonBase: String = ""; private set
    var initialized = false; private set
    internal var genreFilter: String? = null; private set
    internal var offset = 0
    /**
     * Cleared together with skip whenever initRow starts a new row.
     */
    internal val seenIds = HashSet<String>()
    internal var skip = 0
    private val itemsFlow = MutableStateFlow(SeeAllState())
    val itemsFlowView = itemsFlow
    // The active profile, whose kids setting is the parental control of this screen.
    private val parentalControls =
        combine(authRepository.activeProfileIdFlow, profileStore.profiles) { profileId, profiles -> profiles.firstOrNull { it.id == profileId } }
    /**
     * The client is built on the first series fetch, not with the model.
     */
    private val pager = lazy { OkHttpClient() }

    // Rating limit of the current parental controls, or null when they are off.
    suspend fun currentRatingLimit(): AgeRating? {
        // If no profile matches the active id the result is null, which counts as controls off.
        val controls = parentalControls.first()
        if (controls?.isKids == true) {
            return AgeRating.fromAge(controls.ageRating)
        }
        return null
    }

    // Returns the items unchanged when no rating limit applies.
    suspend fun filterByRating(items: ArrayList<MetaPreview>): List<MetaPreview> {
        // With a limit, ids without the tt prefix are dropped; for ids tt1 and x2, at most tt1
        // survives.
        val limit = currentRatingLimit() ?: return items
        // Only IMDb ids can be checked; the checks run concurrently and keep the order.
        return coroutineScope { items.filter { it.id.startsWith("tt") }.map { item -> async { item.takeIf { scope.isCertificationAllowed(item.id, limit) } } }.awaitAll().filterNotNull() }
    }

    // The page's items that the parental controls allow (the see-all load's filter): filterByRating's check, by their ids.
    suspend fun processItems(items: List<ContentItem>): List<ContentItem> {
        // ContentItem ids lacking the tt prefix are also dropped while a limit applies.
        val limit = currentRatingLimit() ?: return items
        return coroutineScope { items.filter { it.id.startsWith("tt") }.map { item -> async { item.takeIf { scope.isCertificationAllowed(item.id, limit) } } }.awaitAll().filterNotNull() }
    }

    fun initRow(addonBase: String, rowType: String, catalogId: String, genreFilter: String?) {
        // An empty genre is stored as null, so a repeat call that passes an empty genre never
        // matches and reloads the row.
        if (initialized && this.addonBase == addonBase && this.rowType == rowType && this.catalogId == catalogId && this.genreFilter == genreFilter) return
        this.addonBase = addonBase; this.rowType = rowType; this.catalogId = catalogId
        this.genreFilter = genreFilter?.ifEmpty { null }; this.offset = 0; this.initialized = true
        seenIds.clear(); skip = 0
        Log.d("SEEALL", LogRedactor.redact("init: rowType=$rowType catalogId=$catalogId addonBase=$addonBase genreFilter=$genreFilter"))
        // A fresh state discards previous items before the load starts.
        itemsFlow.value = SeeAllState(isLoading = true)
        // Launched in viewModelScope, so the load is cancelled when the model is cleared.
        viewModelScope.launch { SeeAllLoadCoroutine(this@SeeAllCatalogModel).load() }
    }

    // Series pages are fetched over plain HTTP and parsed locally.
    internal fun fetchSeriesPage(skip: Int): List<MetaPreview> {
        val genre = genreFilter
        val url = if (genre == null) CatalogUrls.catalogUrl(addonBase, "series", catalogId, skip) else CatalogUrls.genreCatalogUrl(skip, addonBase, "series", catalogId, genre)
        // execute blocks until the response arrives, so callers must be off the main thread; use
        // closes the response.
        pager.value.newCall(Request.Builder().url(url).build()).execute().use { response ->
            return response.body?.string()?.let { parseCinemetaJson(it) }.orEmpty()
        }
    }

    companion object {
        @JvmStatic
        fun parseCinemetaJson(body: String): List<MetaPreview> {
            return try {
                // A missing metas array throws and is caught below, returning an empty list.
                val metas = JSONObject(body).getJSONArray("metas")
                (0 until metas.length()).mapNotNull { i ->
                    val obj = metas.optJSONObject(i) ?: return@mapNotNull null
                    val id = obj.optString("id"); val name = obj.optString("name")
                    // Entries with a blank id or name are skipped.
                    if (!id.isBlank() && !name.isBlank()) {
                        // Genres come from genres, else from genre; if neither is an array, genres
                        // stays null rather than empty.
                        val genresArr = obj.optJSONArray("genres") ?: obj.optJSONArray("genre")
                        // Blank strings and the literal text null are left out.
                        val genres = genresArr?.let { arr -> (0 until arr.length()).mapNotNull { arr.optString(it).takeIf { !it.isBlank() && it != "null" } } }
                        val type = obj.optString("type").ifBlank { "series" }
                        // optString returns an empty string for missing keys, so each absent
                        // optional field becomes null.
                        MetaPreview(id = id, name = name, type = type, poster = obj.optString("poster").takeIf { !it.isBlank() },
                            background = obj.optString("background").takeIf { !it.isBlank() },
                            description = obj.optString("description").takeIf { !it.isBlank() },
                            releaseInfo = obj.optString("releaseInfo").takeIf { !it.isBlank() },
                            imdbRating = obj.optString("imdbRating").takeIf { !it.isBlank() },
                            genres = genres, runtime = obj.optString("runtime").takeIf { !it.isBlank() },
                            trailer = obj.optString("trailer").takeIf { !it.isBlank() })
                    } else null
                }.also { Log.d("SEEALL", LogRedactor.redact("parseCinemetaJson: ${it.size} items")) }
            } catch (e: Exception) { Log.e("SEEALL", LogRedactor.redact("parseCinemetaJson error: ${e.message}")); emptyList() }
        }
    }
}
