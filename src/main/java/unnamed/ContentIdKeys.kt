package unnamed

/**
 * The show or title key of a watch-history id: an IMDb id is cut at its first colon
 * ("tt123:4:5" gives "tt123"); other ids lose only a trailing ":season:episode" pair. Same rule as
 * LiveTvScreenUi.stripLineColumn, which is left out of the build with its file.
 */
fun stripLineColumn(id: String): String {
    if (Regex("^tt[0-9]+").containsMatchIn(id)) return id.substringBefore(":", id)
    val match = Regex("^(.+):([0-9]+):([0-9]+)$").find(id)
    return match?.groupValues?.get(1) ?: id
}
