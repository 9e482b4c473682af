package unnamed

/**
 * One of the kids rows on the home screen: its cache key part, its title, the content type and
 * the TMDB genre id it is limited to (null for none).
 */
class CachedRow(
    @JvmField val key: String,
    @JvmField val label: String,
    @JvmField val type: String,
    @JvmField val genreId: String?,
)
