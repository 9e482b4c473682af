package unnamed

import com.norteren.doevstream.core.network.api.StremioAddonService

/** Stremio resource URLs of an add-on, from its base (or manifest) URL. */
object CatalogUrls {
    /** A catalog page; [skip] 0 is the first page and adds no extra. */
    fun catalogUrl(baseUrl: String, type: String, catalogId: String, skip: Int): String =
        StremioAddonService.catalogUrl(baseUrl, type, catalogId, if (skip > 0) mapOf("skip" to "$skip") else emptyMap())

    /** A catalog page filtered by [genre], e.g. …/top/genre=Action&skip=100.json. */
    fun genreCatalogUrl(skip: Int, baseUrl: String, type: String, catalogId: String, genre: String): String =
        StremioAddonService.catalogUrl(baseUrl, type, catalogId,
            if (skip > 0) linkedMapOf("genre" to genre, "skip" to "$skip") else mapOf("genre" to genre))

    /** {base}/meta/{type}/{id}.json */
    fun metaUrl(baseUrl: String, type: String, id: String): String =
        "${baseUrl.removeSuffix("/manifest.json").trimEnd('/')}/meta/$type/$id.json"
}
