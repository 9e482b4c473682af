/*
 * Loads addon catalogs, home rows, title metadata and MDBList ratings, each backed by a local
 * cache. Catalog and meta reads check their cache first, go to the addon service on a miss, and
 * write a first page or a non-null meta back. Failures are logged and become empty lists or null,
 * while coroutine cancellation is rethrown. Home rows are only read from and written to their
 * cache, as Gson JSON. The addon list follows the active profile id, and the meta fallback picks
 * an addon from that list before reusing the cached meta path.
 */
package unnamed

import android.util.Log
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.database.entity.CatalogCacheEntity
import com.norteren.doevstream.core.database.entity.HomeRowCacheEntity
import com.norteren.doevstream.core.database.entity.MetaCacheEntity
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.core.network.model.AddonManifest
import com.norteren.doevstream.core.network.model.MetaFull
import com.norteren.doevstream.core.network.model.MetaPreview
import com.norteren.doevstream.core.network.model.sanitizedPreviews
import com.norteren.doevstream.core.ui.model.ContentItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * The dispatchers parameter is read only for its active profile id flow, and the MDBList url and
 * key are used only by fetchMdbListRating.
 */
class CatalogRepository(
    private val database: AddonStore,
    private val catalogCacheDao: CatalogCacheDao,
    private val homeRowCacheDao: HomeRowCacheDao,
    private val metaCacheDao: MetaCacheDao,
    private val addonService: StremioAddonService,
    private val gson: Gson,
    private val dispatchers: AppPreferences,
    private val okHttpClient: OkHttpClient = OkHttpClient(),
    private val mdbListUrl: String = "",
    private val mdbListApiKey: String = ""
) {
    // ------------------------------------------------------------------
    // Addons
    // ------------------------------------------------------------------

    fun observeAddons(): Flow<List<AddonEntity>> =
        dispatchers.activeProfileIdFlow.flatMapLatest { database.addonsFor(it ?: "") }

    // ------------------------------------------------------------------
    // Catalog API (with optional SQLite cache for initial load)
    // ------------------------------------------------------------------

    suspend fun fetchCatalog(
        baseUrl: String,
        type: String,
        catalogId: String,
        useCache: Boolean = true,
        skip: Int = 0
    ): List<MetaPreview> {
        // The key joins base url, type and catalog id, e.g. "base:movie:top". Skip is not part of
        // it, so only the first page (skip 0) is read from or written to the cache.
        val cacheKey = "$baseUrl:$type:$catalogId"
        if (useCache && skip == 0) {
            // A cache hit returns with no network call, and a stored entry that fails to parse
            // comes back as an empty list from parseCatalogJson rather than falling through to a
            // fetch.
            catalogCacheDao.getByKey(cacheKey)?.let { return parseCatalogJson(it.json) }
        }
        return try {
            val url = CatalogUrls.catalogUrl(baseUrl, type, catalogId, skip)
            Log.d("CatalogRepository", LogRedactor.redact("Fetching URL: $url type=$type skip=$skip"))
            val response = addonService.getCatalog(url)
            Log.d("CatalogRepository", LogRedactor.redact("Got ${response.metas.size} items from $url"))
            // Only page one is written, and an empty result is written too, so later pages never
            // replace the cached first page.
            if (skip == 0) {
                catalogCacheDao.insertWeekLimited(CatalogCacheEntity(cacheKey, gson.toJson(response.metas)))
            }
            response.metas
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch so a cancelled coroutine is not
            // turned into an empty result.
            throw e
        } catch (e: Exception) {
            LogRedactor.logError("CatalogRepository", "fetchCatalog failed for $baseUrl/$type/$catalogId skip=$skip: ${e.message}", e)
            // Here a failed fetch and an empty catalog look the same to callers.
            emptyList()
        }
    }

    // ------------------------------------------------------------------
    // Genre-filtered catalog fetch
    // ------------------------------------------------------------------

    suspend fun fetchGenreCatalogOrEmpty(
        baseUrl: String, type: String, catalogId: String, genre: String, skip: Int
    ): List<MetaPreview> = fetchGenreCatalog(baseUrl, type, catalogId, genre, skip) ?: emptyList()

    /**
     * Returns null on failure, so callers can tell a failed fetch from an empty page.
     * fetchGenreCatalogOrEmpty folds that null into an empty list.
     */
    suspend fun fetchGenreCatalog(
        baseUrl: String, type: String, catalogId: String, genre: String, skip: Int
    ): List<MetaPreview>? {
        // The genre suffix keeps each genre's first page apart from the unfiltered entry for the
        // same catalog.
        val cacheKey = "$baseUrl:$type:$catalogId:genre=$genre"
        // There is no useCache flag here, so every first-page request consults the cache.
        if (skip == 0) {
            catalogCacheDao.getByKey(cacheKey)?.let { return parseCatalogJson(it.json) }
        }
        return try {
            val url = CatalogUrls.genreCatalogUrl(skip, baseUrl, type, catalogId, genre)
            Log.d("CatalogRepository", LogRedactor.redact("Fetching URL: $url type=$type skip=$skip"))
            val response = addonService.getCatalog(url)
            Log.d("CatalogRepository", LogRedactor.redact("Got ${response.metas.size} items from $url"))
            // An empty genre page is not cached, so the next first-page request goes to the
            // network again.
            if (response.metas.isNotEmpty() && skip == 0) {
                catalogCacheDao.insertWeekLimited(CatalogCacheEntity(cacheKey, gson.toJson(response.metas)))
            }
            response.metas
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogRedactor.logError("CatalogRepository", "fetchGenreCatalog failed for $baseUrl/$type/$catalogId genre=$genre skip=$skip: ${e.message}", e)
            null
        }
    }

    // ------------------------------------------------------------------
    // Home rows – SQLite cache
    // ------------------------------------------------------------------

    suspend fun getHomeRowSavedAt(key: String): Long? =
        homeRowCacheDao.getByKey(key)?.savedAt

    /**
     * Returns the cached list for [key], or null if the key is absent, the
     * stored JSON is corrupt, or the deserialized list is empty.
     */
    suspend fun getHomeRow(key: String): List<ContentItem>? {
        val cached = homeRowCacheDao.getByKey(key)
        if (cached == null) {
            Log.d("CatalogRepository", LogRedactor.redact("CACHE READ: $key → NOT FOUND"))
            return null
        }
        // The TypeToken keeps the generic List<ContentItem> type at runtime, which a plain class
        // literal cannot carry for Gson.
        val type = object : TypeToken<List<ContentItem>>() {}.type
        val parsed = runCatching {
            // Elements are read as nullable and then filtered, so null entries in the stored JSON
            // are dropped before they reach callers.
            val items = gson.fromJson<List<ContentItem?>>(cached.itemsJson, type).filterNotNull()
            if (items.isEmpty()) {
                Log.d("CatalogRepository", LogRedactor.redact("CACHE READ: $key → FOUND but empty after parse"))
                null
            } else {
                Log.d("CatalogRepository", LogRedactor.redact("CACHE READ: $key → ${items.size} items ✓"))
                items
            }
        }
        // Malformed JSON makes runCatching fail. The error is logged, and getOrNull then returns
        // null, the same as a missing key.
        parsed.exceptionOrNull()?.let { err ->
            Log.e("CatalogRepository", LogRedactor.redact("CACHE READ: $key → PARSE FAILED: ${err.message}"))
        }
        return parsed.getOrNull()
    }

    /**
     * Persists a home row keyed by the literal [key] string; empty lists are skipped.
     */
    suspend fun saveHomeRow(key: String, items: List<ContentItem>) {
        // Skipping empty lists keeps any row already saved under this key in place instead of
        // replacing it with nothing.
        if (items.isEmpty()) {
            Log.w("CatalogRepository", LogRedactor.redact("CACHE SAVED: $key → SKIPPED (empty list)"))
            return
        }
        val json = gson.toJson(items)
        homeRowCacheDao.insertUnlimited(HomeRowCacheEntity(key, json))
        Log.d("CatalogRepository", LogRedactor.redact("CACHE SAVED: $key with ${items.size} items ✓"))
    }

    // ------------------------------------------------------------------
    // Meta
    // ------------------------------------------------------------------

    suspend fun getOrFetchMeta(baseUrl: String, type: String, id: String): MetaFull? {
        // The key has no base url, so the same type and id fetched through different addons share
        // one cache entry.
        val cacheKey = "$type:$id"
        val now = System.currentTimeMillis()
        // A fresh hit returns its parse result directly, which is null if the stored JSON is
        // corrupt. No network call is made in that case.
        metaCacheDao.getIfFresh(cacheKey, now)?.let { cached ->
            return runCatching { gson.fromJson(cached.json, MetaFull::class.java) }.getOrNull()
        }
        try {
            val meta = addonService.getMeta(CatalogUrls.metaUrl(baseUrl, type, id)).meta
            // Only a non-null meta is cached. A null answer falls back to whatever copy is stored,
            // whatever its age.
            if (meta != null) {
                metaCacheDao.insertAndEnforceLru(MetaCacheEntity(cacheKey, type, gson.toJson(meta)))
                return meta
            }
            return metaCacheDao.getStaleAny(cacheKey)?.let { stale ->
                runCatching { gson.fromJson(stale.json, MetaFull::class.java) }.getOrNull()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("CatalogRepository", LogRedactor.redact("getOrFetchMeta($type) failed for $id: ${e.message}"))
        }
        // Network failed: fall back to any cached copy, however old
        return metaCacheDao.getStaleAny(cacheKey)?.let { stale ->
            runCatching { gson.fromJson(stale.json, MetaFull::class.java) }.getOrNull()
        }
    }

    // ------------------------------------------------------------------
    // Meta fallback — first non-cinemeta addon that serves the id
    // ------------------------------------------------------------------

    suspend fun fetchMetaFromAddon(type: String, id: String): MetaFull? {
        // first() takes the current addon list for the active profile once instead of observing
        // it.
        val addons = observeAddons().first()
        val matchingAddon = addons.firstOrNull { addon ->
            if (addon.manifestUrl.lowercase().contains("cinemeta")) return@firstOrNull false
            val manifest = runCatching { gson.fromJson(addon.manifestJson, AddonManifest::class.java) }.getOrNull()
            // An addon qualifies when its manifest parses, lists "meta" among its resources and
            // has a non-blank id prefix that the id starts with, e.g. prefix "tt" for "tt0111161".
            // A null prefix list never matches.
            manifest != null && "meta" in manifest.resources && manifest.idPrefixes?.any { it.isNotBlank() && id.startsWith(it) } == true
        }
        val addon = matchingAddon ?: return null
        // The resource base is the manifest url without its trailing "/manifest.json", e.g.
        // ".../addon/manifest.json" becomes ".../addon".
        val baseUrl = addon.manifestUrl.removeSuffix("/manifest.json")
        // This goes through the cache path, so a fresh entry under type:id is returned even if
        // another addon stored it.
        return getOrFetchMeta(baseUrl, type, id)
    }

    // ------------------------------------------------------------------
    // MDBList rating — for titles whose meta has no IMDb rating
    // ------------------------------------------------------------------

    /**
     * The IMDb rating of the title with the IMDb id [id] as MDBList gives it
     * ({mdblist_url}/imdb/{movie|show}/{id}?apikey=…), e.g. "7.4"; null when the request fails or
     * the answer has no IMDb rating.
     */
    suspend fun fetchMdbListRating(id: String, type: String): String? = withContext(Dispatchers.IO) {
        // The call runs on the IO dispatcher because OkHttp's execute() blocks the thread.
        try {
            // MDBList names series "show".
            val mediaType = if (type == "series") "show" else "movie"
            // trimEnd prevents a double slash before "/imdb". toHttpUrl throws on a malformed url,
            // and the catch below turns that into null. addQueryParameter encodes the key.
            val url = "${mdbListUrl.trimEnd('/')}/imdb/$mediaType/$id".toHttpUrl().newBuilder()
                .addQueryParameter("apikey", mdbListApiKey).build()
            // use closes the response on every return path, including the early nulls.
            okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return@use null
                // A body that is not JSON throws, which the catch turns into null. The first
                // "ratings" entry whose source is "imdb" is used. optDouble gives NaN when the
                // value is missing or not numeric, and that is filtered out. The rest is formatted
                // with one decimal in Locale.ROOT so the separator is always a dot, e.g. 7.42
                // gives "7.4" and 7 gives "7.0".
                val ratings = JSONObject(response.body?.string() ?: return@use null).optJSONArray("ratings") ?: return@use null
                (0 until ratings.length()).mapNotNull { ratings.optJSONObject(it) }
                    .firstOrNull { it.optString("source") == "imdb" }
                    ?.optDouble("value")?.takeIf { !it.isNaN() }
                    ?.let { String.format(Locale.ROOT, "%.1f", it) }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("CatalogRepository", LogRedactor.redact("fetchMdbListRating($type) failed for $id: ${e.message}"))
            null
        }
    }

    // ------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------

    internal fun parseCatalogJson(json: String): List<MetaPreview> {
        // Any exception while parsing or sanitizing yields an empty list, so a corrupt cache entry
        // reads as an empty catalog.
        return runCatching {
            val type = object : TypeToken<List<MetaPreview>>() {}.type
            sanitizedPreviews(gson.fromJson<List<MetaPreview>>(json, type))
        }.getOrDefault(emptyList())
    }

    /**
     * Returns null instead of throwing when the manifest JSON is malformed.
     */
    fun parseAddonManifest(json: String): AddonManifest? = runCatching { gson.fromJson(json, AddonManifest::class.java) }.getOrNull()
}
