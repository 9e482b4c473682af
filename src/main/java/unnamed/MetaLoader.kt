package unnamed

import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.network.model.AddonManifest
import com.norteren.doevstream.core.network.model.MetaPreview
import com.norteren.doevstream.core.ui.model.ContentItem
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * The search's bodies on a SearchViewModel: the add-on search (runAddons, SearchViewModel.performSearch)
 * and the certification checks of its browse items (SearchViewModel.filterByRegion): one check an
 * item (runSingle), the "tt" items that pass (runFiltered). Its other bodies (the see-all and other
 * catalog models' checks) are in MetaLoaderOthers.
 */
class MetaLoader(
    private val tag: Byte,
    private val owner: Any?,
    private val dispatcher: AgeRating?,
    private val latestWorkInfos: Any?,
) {
    /** Queries every addon catalog that declares the "search" extra and merges the results. */
    suspend fun runAddons(
        scope: CoroutineScope,
        addons: List<AddonEntity>,
        query: String,
    ): List<MetaPreview> {
        val lang = owner as SearchViewModel
        val results = ArrayList<Deferred<List<MetaPreview>>>()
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
        // Results merge in addon order, then catalog order. A catalog whose request fails adds
        // nothing (AddonSuspendBlock 11); a manifest that can't be read fails the whole search.
        return results.awaitAll().flatten()
    }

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
            dispatcher!!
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
