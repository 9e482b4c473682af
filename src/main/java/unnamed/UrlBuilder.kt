package unnamed

/** Stremio resource URLs under an add-on's base URL (the manifest URL without "/manifest.json"). */
object UrlBuilder {
    /** {base}/stream/{type}/{id}.json */
    fun streamsUrl(base: String, type: String, id: String): String = "$base/stream/$type/$id.json"

    /** {base}/subtitles/{type}/{id}.json */
    fun subtitlesUrl(base: String, type: String, id: String): String = "$base/subtitles/$type/$id.json"
}
