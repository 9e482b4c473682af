/*
 * Converts one discover item into a content item through the repository's extension conversions,
 * choosing the movie form for variant 0 or 1.
 */
package unnamed

import com.norteren.doevstream.core.network.model.TmdbDiscoverItem

class DiscoverItemLoader(
    private val variant: Byte,
    private val repository: MoviesShowsProvider,
    private val item: TmdbDiscoverItem,
) {
    suspend fun load(): Any? {
        return when (variant.toInt()) {
            0, 1 -> with(repository) { item.toMovieContentItem() }
            else -> with(repository) { item.toShowContentItem() }
        }
    }
}
