/*
 * Loads the next page of one home row, found in allRowsFlow by its title matching rowId. It marks
 * the row loading, then fetches metas from cacheStore at offset: the genre catalog when the row
 * has a genre, the plain catalog otherwise. It then appends only the items whose ids the row lacks
 * and records the next offset in cacheMap. Every exit clears the loading flag.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.update

// Moved here from LoadMoreRowCoroutine.kt, whose other bodies stay out of the build.

/**
 * Loads more items for a specific content row (pagination).
 * Uses the catalog repository's genre catalog when the row has a genre, its plain catalog otherwise.
 */
    class LoadMoreRowCoroutine(
        private val viewModel: HomeViewModel,
        private val row: ContentRow,
        private val offset: Int,
        private val rowId: String,
    ) {
        suspend fun loadMoreForRow() {
            viewModel.allRowsFlow.update { rows ->
                rows.map { if (it.title == rowId) it.copy(isLoading = true) else it }
            }
            try {
                val addonUrl = row.genre
                val newMetas = if (!addonUrl.isNullOrEmpty()) {
                    viewModel.cacheStore.fetchGenreCatalogOrEmpty(
                        row.addonBaseUrl.orEmpty(),
                        row.type,
                        row.catalogId,
                        addonUrl,
                        offset,
                    )
                } else {
                    viewModel.cacheStore.fetchCatalog(
                        row.addonBaseUrl.orEmpty(),
                        row.type,
                        row.catalogId,
                        skip = offset,
                    )
                }
                val newItems = newMetas.map { it.toContentItem() }
                // Deduplicate against already-loaded items
                val existingIds = viewModel.allRowsFlow.value
                    .find { it.title == rowId }?.items
                    ?.map { it.id }?.toSet().orEmpty()
                // Existing ids are read after the fetch returns, so items added meanwhile are also
                // skipped.
                val deduped = newItems.filter { it.id !in existingIds }
                // The offset advances by the page size, not the deduplicated count: at offset 20,
                // a 20-meta page with 5 repeats appends 15 items and stores 40.
                viewModel.cacheMap[rowId] = offset + newMetas.size
                viewModel.allRowsFlow.update { rows ->
                    rows.map {
                        if (it.title == rowId) {
                            // Only an empty page ends pagination; a page made entirely of
                            // duplicates keeps hasMore true.
                            it.copy(
                                items = it.items + deduped,
                                isLoading = false,
                                hasMore = newMetas.isNotEmpty(),
                            )
                        } else it
                    }
                }
            } catch (e: CancellationException) {
                viewModel.allRowsFlow.update { rows ->
                    rows.map { if (it.title == rowId) it.copy(isLoading = false) else it }
                }
                // The loading flag is cleared before the cancellation is rethrown, so the row is
                // not left spinning.
                throw e
            } catch (e: Exception) {
                // Other failures are logged and swallowed, leaving the items, hasMore and cacheMap
                // unchanged.
                Log.e("HomeViewModel", LogRedactor.redact("loadMoreForRow '$rowId' failed: ${e.message}"))
                viewModel.allRowsFlow.update { rows ->
                    rows.map { if (it.title == rowId) it.copy(isLoading = false) else it }
                }
            }
        }
    }

