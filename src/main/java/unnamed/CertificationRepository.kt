package unnamed

import com.norteren.doevstream.core.database.entity.ContentRatingCacheEntity
import com.norteren.doevstream.core.network.api.TmdbService

/**
 * The kids filter of a profile: the US certification of a title by IMDb id, and whether a kids
 * [AgeRating] band may see it. Shows are rated from TMDB's content ratings, movies from the
 * certifications of their US releases; a title TMDB gives no US rating for counts as unrated and is
 * kept from kids profiles. Found ratings stay in the content_rating_cache table for 30 days.
 */
class CertificationRepository(
    private val tmdbService: TmdbService,
    private val dao: ContentRatingCacheDao,
) {
    /** Whether a title rated [rating] may be shown in [band]. */
    fun isAllowed(rating: String?, band: AgeRating): Boolean = band.allows(rating)

    /** Whether the title [imdbId] may be shown in [band]. */
    suspend fun isCertificationAllowed(imdbId: String, band: AgeRating): Boolean =
        isAllowed(certificationFor(imdbId), band)

    /** The US certification of [imdbId], or null when none is known. */
    suspend fun certificationFor(imdbId: String): String? {
        val cutoff = System.currentTimeMillis() - CACHE_DAYS * 24 * 60 * 60 * 1000L
        dao.get(imdbId)?.takeIf { it.version == CACHE_VERSION && it.cachedAt >= cutoff }?.let {
            return it.cert.ifBlank { null }
        }
        val found = runCatching { tmdbService.findByExternalId(imdbId) }.getOrNull() ?: return null
        val show = found.tvResults.firstOrNull()
        val movie = found.movieResults.firstOrNull()
        val cert = if (show != null) {
            val ratings = runCatching { tmdbService.getTvContentRatings(show.id) }.getOrNull() ?: return null
            ratings.results.firstOrNull { it.country == "US" }?.rating.orEmpty()
        } else if (movie != null) {
            val releases = runCatching { tmdbService.getMovieReleaseDates(movie.id) }.getOrNull() ?: return null
            releases.results.firstOrNull { it.country == "US" }?.releaseDates
                ?.firstOrNull { it.certification.isNotBlank() }?.certification.orEmpty()
        } else {
            ""
        }
        val tmdbId = show?.id ?: movie?.id
        val mediaType = if (show != null) "tv" else if (tmdbId != null) "movie" else null
        // An empty certification is cached too, so an unrated title is not looked up again.
        dao.upsert(ContentRatingCacheEntity(imdbId, tmdbId, mediaType, cert, version = CACHE_VERSION))
        return cert.ifBlank { null }
    }

    private companion object {
        const val CACHE_VERSION = 2
        const val CACHE_DAYS = 30L
    }
}
