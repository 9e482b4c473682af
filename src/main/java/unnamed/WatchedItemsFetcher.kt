/*
 * Loads one page of watched items from viewModel.traktService: variant 0 asks for movies, and any
 * other variant asks for shows. page and limit are passed through unchanged.
 */
package unnamed

import com.norteren.doevstream.core.network.api.TraktService

class WatchedItemsFetcher(
    private val viewModel: HomeViewModel,
    private val variant: Byte,
) : suspend (Int, Int) -> Any? {

    override suspend fun invoke(
        page: Int,
        limit: Int,
    ): Any? {
        // The service result is returned untyped as Any?, so callers cast it themselves.
        return when (variant.toInt()) {
            0 -> {
                val service: TraktService = viewModel.traktService
                service.getWatchedMovies(page, limit)
            }
            else -> {
                val service: TraktService = viewModel.traktService
                service.getWatchedShows(page, limit)
            }
        }
    }
}
