package unnamed

/** TMDB's localized title, overview and genre names of one title; null or empty where TMDB has none. */
data class OverrideResult(
    val title: String?,
    val description: String?,
    val genres: List<String>,
)
