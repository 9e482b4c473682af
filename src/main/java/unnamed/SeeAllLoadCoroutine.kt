/*
 * Fetches one page of a see-all catalog and merges it into the model's items flow. load reads the
 * model's paging cursor and picks a source by row type and genre filter. It then updates the
 * model's seen-id set, skip and count of pages with nothing new, and replaces the flow's state.
 * Failures other than cancellation keep the items already loaded, and set an error text only while
 * nothing is shown.
 */
package unnamed

import android.content.res.Configuration
import android.util.Log
import androidx.compose.ui.unit.LayoutDirection
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.model.MetaPreview
import com.norteren.doevstream.core.ui.model.ContentItem
import com.norteren.doevstream.tablet.ui.profile.localizedContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// Moved here from LoadMoreRowCoroutine.kt, whose other bodies stay out of the build.

/**
 * Loads the next page of the see-all screen and merges the new items into its state.
 */
    class SeeAllLoadCoroutine(private val viewModel: SeeAllCatalogModel) {
        suspend fun load() {
            val state = viewModel.itemsFlowView
            try {
                val skip = viewModel.skip
                Log.d(
                    "SEEALL",
                    LogRedactor.redact("load: type=${viewModel.rowType} catalogId=${viewModel.catalogId} skip=$skip"),
                )
                // Series rows use the model's own page fetch on the IO dispatcher. Other rows go
                // to the repository, through the genre variant when genreFilter is non-empty.
                val metas: List<MetaPreview> = if (viewModel.rowType == "series") {
                    withContext(Dispatchers.IO) { viewModel.fetchSeriesPage(skip) }
                } else {
                    val addonUrl = viewModel.genreFilter
                    if (addonUrl.isNullOrEmpty()) {
                        viewModel.repository.fetchCatalog(
                            viewModel.addonBase,
                            viewModel.rowType,
                            viewModel.catalogId,
                            skip = skip,
                        )
                    } else {
                        viewModel.repository.fetchGenreCatalogOrEmpty(
                            viewModel.addonBase,
                            viewModel.rowType,
                            viewModel.catalogId,
                            addonUrl,
                            skip,
                        )
                    }
                }
                Log.d("SEEALL", LogRedactor.redact("load: got ${metas.size} raw items at skip=$skip"))
                // Ids not seen on any earlier page
                val newIds = metas.map { it.id }.filter { viewModel.seenIds.add(it) }
                val items: List<ContentItem> = viewModel.processItems(metas.map { it.toContentItem() })
                // Items already in the state are dropped, so an item returned on two pages shows
                // once in the grid.
                val existingIds = state.value.items.map { it.id }.toHashSet()
                val fresh = items.filter { it.id !in existingIds }
                Log.d(
                    "SEEALL",
                    LogRedactor.redact("load: ${fresh.size} new items after dedup (${items.size - fresh.size} dupes)"),
                )
                // skip advances by the raw page size, not by the fresh count. For example, skip 20
                // with 10 metas, 4 of them duplicates, gives skip 30.
                viewModel.skip = metas.size + skip
                // offset counts pages in a row that added nothing to the grid. Any page with a
                // fresh item resets it to 0.
                viewModel.offset = if (fresh.isEmpty()) viewModel.offset + 1 else 0
                // A page fetched at skip 0 replaces the list and later pages append. hasMore holds
                // only while the page brought never-seen ids and offset is below 3, so three empty
                // pages in a row stop paging.
                val firstPage = skip == 0
                state.update {
                    SeeAllState(
                        if (firstPage) fresh else it.items + fresh,
                        false,
                        false,
                        newIds.isNotEmpty() && viewModel.offset < 3,
                        null,
                    )
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation ends the coroutine instead of being shown as a
                // load failure.
                throw e
            } catch (e: Exception) {
                Log.e("SEEALL", LogRedactor.redact("load failed: ${e.message}"))
                state.update {
                    // An error text is set only when the grid is empty. With items shown, a failed
                    // page only clears the loading flags and leaves hasMore as it was.
                    val error = if (it.items.isEmpty()) {
                        val context = viewModel.context
                        // The string is read with a copy of the context's configuration passed to
                        // localizedContext.
                        val configuration = Configuration(context.resources.configuration)
                        localizedString(
                            localizedContext(LayoutDirection.Ltr, context, configuration),
                            R.string.common_load_failed,
                        )
                    } else {
                        null
                    }
                    it.copy(isLoading = false, isLoadingMore = false, error = error)
                }
            }
        }
    }
