package unnamed

/** Profile avatar images: TMDB person photos by URL, or nothing for an emoji avatar. */
object ProfileImageHelper {
    private const val TMDB_IMAGE_BASE = "https://image.tmdb.org/t/p/"

    /** The TMDB image URL of [path] (e.g. "/x.jpg") at [size] (e.g. "w185"); "" for no path. */
    fun buildUrl(path: String, size: String): String =
        if (path.isBlank()) "" else "$TMDB_IMAGE_BASE$size$path"

    /** The image model of an avatar value: the URL when it is one, null for an emoji or nothing. */
    fun imageModel(value: String?): Any? =
        value?.takeIf { it.startsWith("https://") || it.startsWith("http://") || it.startsWith("file:") }
}
