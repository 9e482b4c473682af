package unnamed

import com.norteren.doevstream.core.network.model.MetaFull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import androidx.lifecycle.ViewModel

internal class CatalogLoadTask(
    private val contentType: String,
    private val contentId: String,
    private val searchQuery: String,
    private val owner: ViewModel,
    private val name: String,
    private val extra: String,
    private val includeAll: Boolean,
    private val meta: MetaFull?,
    private val settings: MovieTitleInfo?,
    private val repository: MovieTitleInfo?
) {
    /**
     * Returns null when anything throws or when a successful fetch yields no items; only an addon
     * error produces a result, carrying the message and an empty list.
     */
    suspend fun load(): StreamGroup? = try {
        val requestUrl = UrlBuilder.streamsUrl(contentType, contentId, searchQuery)
        // If owner is not a DetailViewModel, the cast throws and the catch below turns it into
        // null.
        val fetchResult = AddonStreamFetcher.fetchStreams((owner as DetailViewModel).addonService, requestUrl)

        when (fetchResult) {
            is AddonFetchResult.Failure -> StreamGroup(name, fetchResult.message, emptyList())
            is AddonFetchResult.Success -> {
                val streams = MetaMapper.rankStreams(extra, StreamFilter.ageFilter(null, fetchResult.streams, includeAll), true)
                // Streams that do not fit the requested title or its year are ranked after the rest
                val items = streams.sortedBy {
                    StreamFilter.isMismatchedRelease(it, searchQuery, meta?.name, null, settings ?: repository)
                }
                if (items.isNotEmpty()) StreamGroup(name, null, items) else null
            }
        }
    } catch (_: Exception) {
        null
    }

    suspend fun loadAll(scope: CoroutineScope, episodes: List<AddonSource>): List<StreamGroup> {
        // Each add-on's base URL becomes the base of the request; this task's values shift one place along
        val deferredResults = episodes.map { key ->
            scope.async {
                CatalogLoadTask(
                    key.baseUrl, contentType, contentId,
                    owner, key.name, searchQuery, includeAll, meta, settings, repository
                ).load()
            }
        }
        // Every add-on's request runs concurrently in the caller's scope, and all of them are awaited;
        // the add-ons that gave a group keep their order.
        return deferredResults.awaitAll().filterNotNull()
    }
}
