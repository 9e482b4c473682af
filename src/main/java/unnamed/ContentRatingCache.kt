package unnamed

class ContentRatingCache(
    val contentRatingDao: ContentRatingCacheDao
) {

     suspend fun getRecentRatings(): List<CachedContentRating> {
        // Entries older than 30 days are dropped before the rest is read
        val cutoff = System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000
        contentRatingDao.deleteRatingsBefore(cutoff)
        return contentRatingDao.fetchRatingsSince(cutoff).map {
            CachedContentRating(it.imdbId, it.tmdbId, it.mediaType, it.cert, it.cachedAt)
        }
    }
}
