package com.norteren.doevstream.core.network.api

import com.google.gson.Gson
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.network.model.AddonManifest
import com.norteren.doevstream.core.network.model.CatalogResponse
import com.norteren.doevstream.core.network.model.MetaFull
import com.norteren.doevstream.core.network.model.MetaPreview
import com.norteren.doevstream.core.network.model.MetaResponse
import com.norteren.doevstream.core.network.model.StreamObject
import com.norteren.doevstream.core.network.model.StreamResponse
import com.norteren.doevstream.core.network.model.SubtitleResponse
import com.norteren.doevstream.core.network.model.sanitizedPreviews
import java.net.URLEncoder
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Stremio add-on protocol. The annotated calls take full URLs ({base}/manifest.json,
 * {base}/catalog|meta|stream|subtitles/{type}/{id}[/{extra}].json); the others build them.
 */
interface StremioAddonService {
    @GET
    suspend fun getManifest(@Url url: String): AddonManifest

    @GET
    suspend fun getCatalog(@Url url: String): CatalogResponse

    @GET
    suspend fun getMeta(@Url url: String): MetaResponse

    @GET
    suspend fun getStreams(@Url url: String): StreamResponse

    @GET
    suspend fun getSubtitles(@Url url: String): SubtitleResponse

    /** A catalog of the add-on at [baseUrl] filtered by [extras], e.g. genre=Action. */
    suspend fun getCatalog(addonId: String, baseUrl: String, type: String, catalogId: String, extras: Map<String, String>): CatalogResponse =
        getCatalog(catalogUrl(baseUrl, type, catalogId, extras))

    /** Cinemeta's metadata for an IMDb id, as a movie or else as a series. */
    suspend fun fetchMeta(imdbId: String): MetaFull? = listOf("movie", "series").firstNotNullOfOrNull {
        runCatching { getMeta("$CINEMETA/meta/$it/$imdbId.json").meta }.getOrNull()?.takeIf { m -> m.id.isNotBlank() }
    }

    /** Streams of [id] from the add-on at [addonUrl] (its base or manifest URL). */
    suspend fun fetchStreams(type: String, id: String, addonUrl: String): List<StreamObject> =
        getStreams("${addonUrl.removeSuffix("/manifest.json").trimEnd('/')}/stream/$type/$id.json").streams

    /** First pages of the catalogs that need no extra, except [excludedCatalogIds]; failures are skipped. */
    suspend fun getPopular(addons: List<AddonEntity>, excludedCatalogIds: Set<String>): List<MetaPreview> = coroutineScope {
        addons.flatMap { addon ->
            val manifest = runCatching { Gson().fromJson(addon.manifestJson, AddonManifest::class.java) }.getOrNull()
            manifest?.catalogs.orEmpty()
                .filter { c -> c.extra.none { it.isRequired } && c.id.lowercase() !in excludedCatalogIds }
                .map { c -> async { runCatching { getCatalog(catalogUrl(addon.manifestUrl, c.type, c.id, emptyMap())).metas }.getOrNull() } }
        }.awaitAll().flatMap { sanitizedPreviews(it) }.distinctBy { it.id }
    }

    /** Results of every catalog of [addon] that offers the "search" extra. */
    suspend fun search(addon: AddonEntity, query: String): List<MetaPreview> {
        val manifest = Gson().fromJson(addon.manifestJson, AddonManifest::class.java) ?: return emptyList()
        return manifest.catalogs.filter { c -> c.extra.any { it.name == "search" } }
            .flatMap { c -> sanitizedPreviews(getCatalog(catalogUrl(addon.manifestUrl, c.type, c.id, mapOf("search" to query))).metas) }
    }

    companion object {
        const val CINEMETA = "https://v3-cinemeta.strem.io"

        /** {base}/catalog/{type}/{id}.json, or …/{id}/key=value&key=value.json with extras. */
        fun catalogUrl(baseUrl: String, type: String, catalogId: String, extras: Map<String, String>): String {
            val extra = extras.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8").replace("+", "%20")}" }
            return "${baseUrl.removeSuffix("/manifest.json").trimEnd('/')}/catalog/$type/$catalogId${if (extra.isEmpty()) "" else "/$extra"}.json"
        }
    }
}
