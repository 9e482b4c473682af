/*
 * Loads the next page of browse results from the owner's addon catalogs and merges it into the
 * shared UI state. Each catalog is queried from its own saved offset. A catalog that returns
 * nothing is marked exhausted and skipped on later calls. Loading stops once fifty items are
 * gathered, the items are filtered by region when one resolves, and they are appended to the shown
 * list. Every state change is a compare-and-set retry loop, so concurrent updates to the state are
 * not lost.
 */
package unnamed

import com.norteren.doevstream.core.network.model.CatalogResponse
import com.norteren.doevstream.core.network.model.MetaPreview
import com.norteren.doevstream.core.ui.model.ContentItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

class CatalogPagingContinuation(private val owner: SearchViewModel) {

    private suspend fun loadBrowseResults() {
        val resultMap = owner.catalogItemCounts
        val exhaustedSources = owner.emptyCatalogIndices
        val filterState = owner._uiState

        // Retries until the loading flag is set on the latest state value, rather than writing
        // over a state that changed meanwhile.
        while (true) {
            val current = filterState.value
            if (filterState.compareAndSet(current, current.copy(isLoadingMoreBrowse = true))) break
        }

        try {
            val loadedItems: MutableList<ContentItem> = mutableListOf()
            val targetCount = 50
            val region: AgeRating? = owner.resolveRegion()

            val hasRegion = region != null

            var nextIndex = 0
            for (source in owner.addonCatalogs) {
                // The index is the catalog's position in addonCatalogs and keys both the offset
                // map and the exhausted set.
                val index = nextIndex++

                if (exhaustedSources.contains(index)) continue

                // offset of the next page to request from this catalog
                val skip = resultMap[index] ?: 0

                // Any failure other than cancellation counts as an empty page, so a failing
                // catalog is marked exhausted; cancellation is rethrown to keep coroutine
                // cancellation working.
                val metas: List<MetaPreview> = runCatching {
                    val catalogResponse: CatalogResponse = owner.addonService.getCatalog(
                        CatalogUrls.catalogUrl(source.baseUrl,
                            source.type,
                            source.catalogId,
                            skip))
                    catalogResponse.metas
                }.getOrElse { if (it is CancellationException) throw it; emptyList() }

                if (metas.isEmpty()) {
                    exhaustedSources.add(index)
                    continue
                }

                // For example, a skip of 20 and 25 returned metas makes the next request start at
                // 45.
                resultMap[index] = skip + metas.size

                loadedItems.addAll(metas.distinctBy { it.id }.map { it.toContentItem() })

                // The count is checked only after a whole catalog's page is added, so one call can
                // gather more than 50 items.
                if (loadedItems.size >= targetCount) break
            }

            var resultItems: List<ContentItem> = loadedItems
            if (hasRegion) {
                resultItems = coroutineScope {
                    owner.filterByRegion(loadedItems, region!!)
                }
            }

            // Having no catalogs at all also counts as exhausted, which sets hasMoreBrowse to
            // false.
            val exhausted = owner.addonCatalogs.isEmpty() ||
                owner.addonCatalogs.indices.all { exhaustedSources.contains(it) }

            while (true) {
                val current = filterState.value
                // The items shown keep their places and the page's new ones follow them (the
                // grid pages at its end); an id already shown is not added again.
                val merged = (current.browseItems + resultItems).distinctBy { it.id }
                val updated = current.copy(browseItems = merged,
                    isLoadingMoreBrowse = false,
                    hasMoreBrowse = !exhausted)
                if (filterState.compareAndSet(current, updated)) break
            }
        } catch (e: Exception) {
            // on failure only the loading flag is cleared
            while (true) {
                val current = filterState.value
                if (filterState.compareAndSet(current, current.copy(isLoadingMoreBrowse = false))) break
            }
        }
    }


    suspend fun run() {
        loadBrowseResults()
    }
}
