package unnamed

import com.norteren.doevstream.core.network.api.StremioAddonService

/** Stremio resource URLs under an add-on's base URL (the manifest URL without "/manifest.json"). */
object UrlBuilder {
    /** {base}/catalog/{type}/{id}/search={query}.json: a catalog's page of results for [search]. */
    fun catalog(base: String, type: String, id: String, search: String): String =
        StremioAddonService.catalogUrl(base, type, id, mapOf("search" to search))

    /** {base}/stream/{type}/{id}.json */
    fun streamsUrl(base: String, type: String, id: String): String = "$base/stream/$type/$id.json"

    /** {base}/subtitles/{type}/{id}.json */
    fun subtitlesUrl(base: String, type: String, id: String): String = "$base/subtitles/$type/$id.json"
}
