/*
 * Turns an IMDb id into a localized title, description and genres from TMDB in two steps: it
 * resolves the id to a TMDB id and kind, then fetches movie or TV details. Both steps are memoized
 * in concurrent maps, ids per IMDb id and details per id and language. Failures and unmatched ids
 * return null and are not cached, so the next call retries them.
 */
package unnamed

import com.norteren.doevstream.core.network.api.TmdbService

import java.util.concurrent.ConcurrentHashMap

class TmdbDetailsLoader(val tmdbService: TmdbService) {
    /**
     * Maps an IMDb id to a pair of TMDB id and kind, where the kind is "movie" or "series".
     */
    val idCache = ConcurrentHashMap<String, Pair<Int, String>>()
    /**
     * Keyed as "imdbId:language", so the same title in two languages is cached twice while sharing
     * one idCache entry.
     */
    val detailsCache = ConcurrentHashMap<String, OverrideResult>()

    suspend fun fetchDetails(imdbId: String, language: String): OverrideResult? {
        // Only non-blank ids starting with "tt" are looked up; anything else returns null without
        // a request.
        if (imdbId.isBlank() || !imdbId.startsWith("tt")) return null
        val key = "$imdbId:$language"
        detailsCache[key]?.let { return it }

        val id = try {
            val cached = idCache[imdbId]
            if (cached != null) {
                cached
            } else {
                val result = tmdbService.findByExternalId(imdbId, "imdb_id")
                val movieResult = result.movieResults.firstOrNull()
                val tvResult = result.tvResults.firstOrNull()
                // A movie match takes precedence over a TV match, and with neither the function
                // returns null without caching anything.
                val resolved = when {
                    movieResult != null -> Pair(movieResult.id, "movie")
                    tvResult != null -> Pair(tvResult.id, "series")
                    else -> return null
                }
                idCache[imdbId] = resolved
                resolved
            }
        } catch (e: Exception) {
            // Any exception from the id lookup also yields null and leaves idCache unchanged.
            return null
        }

        return try {
            // Any kind other than "movie" goes to the TV endpoint. Blank titles and overviews
            // become null, and blank genre names are dropped.
            val override = if (id.second == "movie") {
                val details = tmdbService.getMovieDetails(id.first, language)
                OverrideResult(
                    title = details.title.takeUnless { it.isBlank() },
                    description = details.overview?.takeUnless { it.isBlank() },
                    genres = details.genres.mapNotNull { it.name.takeUnless { name -> name.isBlank() } },
                )
            } else {
                val details = tmdbService.getTvDetails(id.first, language)
                OverrideResult(
                    title = details.name.takeUnless { it.isBlank() },
                    description = details.overview?.takeUnless { it.isBlank() },
                    genres = details.genres.mapNotNull { it.name.takeUnless { name -> name.isBlank() } },
                )
            }
            // Only successfully built results are stored, so a failed details request is retried
            // on the next call.
            detailsCache[key] = override
            override
        } catch (e: Exception) {
            null
        }
    }
}
