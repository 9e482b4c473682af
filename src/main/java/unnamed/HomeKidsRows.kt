package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

// The kids rows of the home screen (loadKidsRow moved here from HomeDataLoader, whose other bodies
// stay out of the build).

/** Every kids row for [band], fetched side by side; a row that fails keeps its cached copy. */
suspend fun HomeViewModel.fetchKidsRows(band: AgeRating, semaphore: Semaphore, cached: List<ContentRow>): List<ContentRow> =
    coroutineScope {
        (HomeKeys.KIDS_ROWS as List<CachedRow>).map { row -> async { loadKidsRow(row, band, semaphore, cached) } }
            .awaitAll()
            .filterNotNull()
    }

suspend fun HomeViewModel.loadKidsRow(row: CachedRow, options: AgeRating, settings: Semaphore, cached: List<ContentRow>): ContentRow? {
    try {
        val items = fetchKidsDiscover(row, options, settings)
        // An empty fetch keeps the earlier cached row with the same id.
        if (items.isEmpty()) return cached.find { it.id == row.key }
        // NonCancellable so the cache write completes even if the caller is cancelled.
        withContext(NonCancellable) { cacheKidsRow(row, options, items) }
        return ContentRow(id = row.key, title = row.label, type = row.type, items = items)
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        Log.e("HomeViewModel", LogRedactor.redact("Kids row '${row.key}' fetch failed: ${exception.message}"))
        return cached.find { it.id == row.key }
    }
}

/** Keeps a fetched kids row under its band and profile ("home_kids_<row>_<band>_<profile>_v2"). */
suspend fun HomeViewModel.cacheKidsRow(row: CachedRow, band: AgeRating, items: List<com.norteren.doevstream.core.ui.model.ContentItem>) {
    cacheStore.saveHomeRow(HomeKeys.buildKidsKey(row, band, activeServerId.value), items)
}
