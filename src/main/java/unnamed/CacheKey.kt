package unnamed

/**
 * Keys of the Movies and Shows rows in the home-row cache (CatalogRepository.getHomeRow). Each
 * key holds the region, the language and the age band, the band only when the age filter is on.
 */
object CacheKey {
    private fun scope(region: String, enricherEnabled: Boolean, rating: AgeRating, language: String): String =
        "$region:${if (enricherEnabled) rating.name else "adult"}:$language"

    /** The New Movies row. */
    fun forCatalog(region: String, enricherEnabled: Boolean, rating: AgeRating, language: String): String =
        "movies_shows:new_movies:" + scope(region, enricherEnabled, rating, language)

    /** The New TV Shows row. */
    fun forNewShows(region: String, enricherEnabled: Boolean, rating: AgeRating, language: String): String =
        "movies_shows:new_shows:" + scope(region, enricherEnabled, rating, language)

    /** A provider's movie row; [kind] is "top10" or "regular". */
    fun forHomeMovieRow(providerId: String, kind: String, region: String, enricherEnabled: Boolean, rating: AgeRating, language: String): String =
        "movies_shows:movie:$providerId:$kind:" + scope(region, enricherEnabled, rating, language)

    /** A provider's show row; [kind] is "top10" or "regular". */
    fun forHomeShowRow(providerId: String, kind: String, region: String, enricherEnabled: Boolean, rating: AgeRating, language: String): String =
        "movies_shows:show:$providerId:$kind:" + scope(region, enricherEnabled, rating, language)
}
