/*
 * Filters content items by a certification check from the owner's repository, for two owner kinds
 * that must be cast correctly. Each runFiltered method keeps only items whose ids start with "tt"
 * and starts one async check per item in the caller's scope. Each check runs on a fresh instance
 * with the same owner and dispatcher, and its runSingle method pairs the item with the
 * repository's verdict. The awaited results then keep only the allowed items.
 */
package unnamed

import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.network.model.AddonManifest
import com.norteren.doevstream.core.ui.model.ContentItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** MetaLoader's bodies for other owners (the see-all and other catalog models), moved out so its search bodies build. */
class MetaLoaderOthers(
    private val tag: Byte,
    private val owner: Any?,
    private val dispatcher: CatalogPage,
    private val latestWorkInfos: Any?,
) {
    suspend fun runSingleLazy(
        scope: CoroutineScope,
        item: ContentItem,
    ): CheckedItem {
        // The owner must be a SeeAllCatalogModel here, or the cast throws.
        val catalogModel = owner as SeeAllCatalogModel
        val allowed = catalogModel.repository.isCertificationAllowed(
            item.id,
            dispatcher
        )
        return CheckedItem(item, allowed)
    }

    suspend fun runFilteredLazy(
        scope: CoroutineScope,
        items: List<ContentItem>,
    ): List<ContentItem> {
        // Items with other ids are dropped rather than passed through unchecked. For example,
        // "tt0111161" and "kitsu:1" leave only the first.
        val stremioItems = items.filter { it.id.startsWith("tt") }
        val catalogModel = owner as SeeAllCatalogModel
        val checked = stremioItems.map { item ->
            scope.async {
                // The checks run concurrently, and awaitAll rethrows if any check fails, so one
                // failure loses the whole result.
                MetaLoaderOthers(3, catalogModel, dispatcher, item).runSingleLazy(scope, item)
            }
        }.awaitAll()
        // awaitAll returns results in the order of the deferreds, so the surviving items keep
        // their input order.
        return checked.filter { it.allowed as Boolean }.map { it.item as ContentItem }
    }

    suspend fun runSingleOther(
        scope: CoroutineScope,
        item: ContentItem,
    ): CheckedItem {
        // The owner must be an OtherCatalogModel here, or the cast throws.
        val catalogModel = owner as OtherCatalogModel
        val allowed = catalogModel.repository.isCertificationAllowed(
            item.id,
            dispatcher
        )
        return CheckedItem(item, allowed)
    }

    suspend fun runFilteredOther(
        scope: CoroutineScope,
        items: List<ContentItem>,
    ): List<ContentItem> {
        val stremioItems = items.filter { it.id.startsWith("tt") }
        val catalogModel = owner as OtherCatalogModel
        val checked = stremioItems.map { item ->
            scope.async {
                // This works like the see-all path but needs an OtherCatalogModel owner.
                MetaLoaderOthers(5, catalogModel, dispatcher, item).runSingleOther(scope, item)
            }
        }.awaitAll()
        return checked.filter { it.allowed as Boolean }.map { it.item as ContentItem }
    }
}
