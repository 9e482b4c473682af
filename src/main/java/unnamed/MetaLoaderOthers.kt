package unnamed

import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.network.model.AddonManifest
import com.norteren.doevstream.core.ui.model.ContentItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** MetaLoader's bodies for other owners (the add-on search, the see-all and other catalog models), moved out so its search checks build. */
class MetaLoaderOthers(
    private val tag: Byte,
    private val owner: Any?,
    private val dispatcher: CatalogPage,
    private val latestWorkInfos: Any?,
) {
    /** Queries every addon catalog that declares the "search" extra and merges the results. */
    suspend fun runAddons(
        scope: CoroutineScope,
        addons: List<AddonEntity>,
        query: String,
    ): List<ContentItem> {
        val lang = owner as SearchViewModel
        val results = ArrayList<Deferred<List<ContentItem>>>()
        for (raw in addons) {
            val manifest = lang.gson.fromJson(raw.manifestJson, AddonManifest::class.java)
            // Everything before "/manifest.json" becomes the base, e.g. "host/a/manifest.json"
            // gives "host/a". Without that suffix the whole URL is kept.
            val baseUrl = raw.manifestUrl.substringBefore("/manifest.json")
            manifest.catalogs.filter { cat ->
                val extras = cat.extra
                // A catalog with an empty extra list is skipped. Otherwise it qualifies only if
                // one extra is named "search".
                if (extras != null && extras.isEmpty()) false
                else extras.any { it.name == "search" }
            }.map { cat ->
                results.add(
                    scope.async(block = AddonSuspendBlock(baseUrl, cat, query, lang, null, 11)))
            }
        }
        // Results merge in addon order, then catalog order. One failed request fails the whole
        // merge.
        return results.awaitAll().flatten()
    }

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
        val stremioItems = items.filter { it.id.startsWith("tt") }
        val catalogModel = owner as SeeAllCatalogModel
        val checked = stremioItems.map { item ->
            scope.async {
                MetaLoaderOthers(3, catalogModel, dispatcher, item).runSingleLazy(scope, item)
            }
        }.awaitAll()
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
                MetaLoaderOthers(5, catalogModel, dispatcher, item).runSingleOther(scope, item)
            }
        }.awaitAll()
        return checked.filter { it.allowed as Boolean }.map { it.item as ContentItem }
    }
}
