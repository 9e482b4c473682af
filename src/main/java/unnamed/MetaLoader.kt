package unnamed

import com.norteren.doevstream.core.ui.model.ContentItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * The certification checks of the search's browse items (SearchViewModel.filterByRegion): one
 * check an item (runSingle), the "tt" items that pass (runFiltered). Its other bodies (the add-on
 * search, the see-all and other catalog models' checks) are in MetaLoaderOthers.
 */
class MetaLoader(
    private val tag: Byte,
    private val owner: Any?,
    private val dispatcher: AgeRating,
    private val latestWorkInfos: Any?,
) {
    /**
     * The owner must be a SearchViewModel here; any other owner fails with a ClassCastException.
     */
    suspend fun runSingle(
        scope: CoroutineScope,
        item: ContentItem,
    ): Pair<ContentItem, Boolean> {
        val searchViewModel = owner as SearchViewModel
        val allowed = searchViewModel.imageLoader.isCertificationAllowed(
            item.id,
            dispatcher
        )
        return Pair(item, allowed)
    }

    /** Keeps only "tt"-prefixed items whose certification check passes. */
    suspend fun runFiltered(scope: CoroutineScope, items: List<ContentItem>): List<ContentItem> {
        // Items whose id lacks the "tt" prefix are dropped before any check runs, so they never
        // reach the result.
        val stremioItems = items.filter { it.id.startsWith("tt") }
        val intent = owner as SearchViewModel
        // Checks run concurrently, one new loader per item. awaitAll keeps input order and
        // rethrows the first failure, so one failed check fails the whole call.
        val checked = stremioItems.map { item ->
            scope.async { MetaLoader(0, intent, dispatcher, item).runSingle(scope, item) }
        }.awaitAll()
        return checked.filter { it.second as Boolean }.map { it.first as ContentItem }
    }
}
