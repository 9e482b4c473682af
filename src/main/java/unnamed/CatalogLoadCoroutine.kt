/*
 * Loads the browse list for SearchViewModel. It marks loading, turns each installed addon's stored
 * manifest into CatalogSource entries, and fetches those catalogs in order until 100 items are
 * gathered. It then dedups, converts, optionally region-filters and publishes the list to
 * _uiState. addonCatalogs is replaced before any fetch, so the indices written to
 * catalogItemCounts and emptyCatalogIndices refer to the new list.
 */
package unnamed

import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.network.model.AddonManifest
import com.norteren.doevstream.core.network.model.CatalogDefinition
import com.norteren.doevstream.core.network.model.CatalogResponse
import com.norteren.doevstream.core.network.model.ExtraDefinition
import com.norteren.doevstream.core.network.model.MetaPreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

/**
 * Mode 1 loads catalogs (mode 0, resuming downloads, moved to PendingDownloadsResume). Each constructor
 * sets exactly the field its mode reads, so the non-null assertions in invoke hold.
 */
class CatalogLoadCoroutine private constructor(
    private val mode: Int,
    private val downloadRepository: DownloadRepository?,
    private val viewModel: SearchViewModel?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The only public constructor fixes mode 1 and leaves downloadRepository null.
     */
    constructor(`$this`: SearchViewModel) : this(1, null, `$this`)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            else -> loadCatalogs(viewModel!!)
        }
    }

    private suspend fun loadCatalogs(`$this`: SearchViewModel) {
        val state = `$this`._uiState
        // Loading is flagged before any work, and both the success update and the catch clear it
        // again.
        state.update { it.copy(isLoadingBrowse = true) }
        try {
            val addons = `$this`.catalogRepository.getInstalledAddons()
            val list = mutableListOf<CatalogSource>()
            addons.forEach { entity: AddonEntity ->
                val manifest = `$this`.gson.fromJson(
                    entity.manifestJson,
                    AddonManifest::class.java
                )
                // A manifestUrl ending in /manifest.json loses that suffix, so
                // .../addon/manifest.json becomes .../addon; other URLs pass through unchanged.
                val baseUrl = entity.manifestUrl.removeSuffix("/manifest.json")

                // A catalog is kept only when its type is not "other", none of its extras is
                // required, and its lowercased id is absent from LIBRARY_CATALOG_IDS.
                val validCatalogs = manifest.catalogs.filter { catalog: CatalogDefinition ->
                    if (catalog.type == "other") return@filter false

                    // Allow only catalogs without any required parameters.
                    val hasRequiredParams = catalog.extra.any { e: ExtraDefinition -> e.isRequired }
                    if (!hasRequiredParams) {
                        val normalizedId = catalog.id.lowercase()
                        return@filter !SearchViewModel.Companion.LIBRARY_CATALOG_IDS.contains(normalizedId)
                    }

                    false
                }

                list.addAll(validCatalogs.map { catalog: CatalogDefinition ->
                    CatalogSource(baseUrl, catalog.type, catalog.id)
                })
            }
            `$this`.addonCatalogs = list

            val items = mutableListOf<MetaPreview>()
            // The 100 check runs before each fetch, so the total can overshoot. With 90 items and
            // a next catalog of 50, items reaches 140, and take(100) trims it later.
            for ((index, catalog) in `$this`.addonCatalogs.withIndex()) {
                // Stop fetching once enough items have been collected.
                if (items.size >= 100) break
                // A failing catalog is skipped.
                runCatching {
                    val resp: CatalogResponse = `$this`.addonService.getCatalog(
                        CatalogUrls.catalogUrl(catalog.baseUrl, catalog.type, catalog.catalogId, 0)
                    )
                    val metas = resp.metas
                    // Only catalogs that respond get a count, so a failing catalog leaves no entry
                    // at its index.
                    `$this`.catalogItemCounts[index] = metas.size
                    if (metas.isEmpty()) {
                        `$this`.emptyCatalogIndices.add(index)
                    }
                    items.addAll(metas)
                }
            }

            val browseContext = `$this`.resolveRegion()
            // distinctBy keeps the first item seen per id, so earlier catalogs win when ids repeat
            // across addons.
            val distinct = items.distinctBy { it.id }
            val pages = distinct.take(100).map { it.toContentItem() }
            val results = if (browseContext != null) {
                coroutineScope { `$this`.filterByRegion(pages, browseContext) }
            } else {
                pages
            }
            state.update {
                it.copy(
                    browseItems = results,
                    isLoadingBrowse = false,
                    hasMoreBrowse = `$this`.addonCatalogs.isNotEmpty()
                )
            }
        } catch (e: Exception) {
            // Any exception, such as a manifest gson cannot parse, ends the whole load and leaves
            // the previous browseItems in place.
            state.update { it.copy(isLoadingBrowse = false) }
        }
    }
}
