package unnamed

/** A cached age certification as ContentRatingCache reads it back (the row without its version). */
data class CachedContentRating(
    val imdbId: String,
    val tmdbId: Int?,
    val mediaType: String?,
    val cert: String,
    val cachedAt: Long,
)
