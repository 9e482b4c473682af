package unnamed

import android.util.Log
import com.norteren.doevstream.core.ui.model.ContentItem
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspend lambda that loads the "Popular Series" row. (R8 had merged two library lambdas into
// this class as further modes; they are in MutatorFetchLambda.kt.)
class HomeSeriesLoader(viewModel: HomeViewModel, context: String) : suspend (CoroutineScope) -> ContentRow? {
    val secondary: Any? = viewModel
    val primary: Any? = context

    override suspend fun invoke(p1: CoroutineScope): ContentRow? {
        return loadPopularSeries()
    }

    private suspend fun loadPopularSeries(): ContentRow? {
        val context = primary as String
        val viewModel = secondary as HomeViewModel
        val cacheStore = viewModel.cacheStore
        val detailFlow = viewModel._popularSeriesRow

        // On first entry, a row already published in detailFlow is returned without any network
        // call.
        val existing = detailFlow.value
        if (existing != null) return existing

        val failure: Exception = try {
            // Fetch top.json first, then new.json
            val pending = cacheStore.fetchCatalog("https://v3-cinemeta.strem.io", "series", "top").map { it.toContentItem() }
            val value = cacheStore.fetchCatalog("https://v3-cinemeta.strem.io", "series", "new").map { it.toContentItem() }
            // Keep the first item of each id and at most 30 items
            val merged = value + pending
            val seenIds = HashSet<Any?>()
            val unique = ArrayList<ContentItem>()
            for (item in merged) {
                if (seenIds.add(item.id)) {
                    unique.add(item)
                }
            }
            val items = unique.take(30)
            // If both catalogs yield nothing, the cached list is read instead.
            // A row built from the cache is returned without being published to detailFlow. A null
            // cache gives null.
            if (items.isEmpty()) {
                val cached = cacheStore.getHomeRow("home_series") ?: return null
                return ContentRow(title = "Popular Series", type = "series", catalogId = "top", addonBaseUrl = context, items = cached)
            }
            // The cache write runs on the background dispatcher and finishes before the
            // row is published.
            try {
                withContext(Dispatchers.IO) { HomeSectionCoroutine(0, viewModel, items)() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("HomeViewModel", LogRedactor.redact("Popular Series cache write failed: " + e.message))
            }

            val row = ContentRow(title = "Popular Series", type = "series", catalogId = "top", addonBaseUrl = context, items = items)
            // Only a fresh network row is published, so later calls return it at once.
            detailFlow.compareAndSet(null, row)
            Log.d("HomeViewModel", LogRedactor.redact("Popular Series: " + items.size + " items via SeriesRepository"))
            return row
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than turned into the cached fallback.
            throw e
        } catch (e: Exception) {
            e
        }

        Log.e("HomeViewModel", LogRedactor.redact("Popular Series fetch failed: " + failure.message))
        // Any failure of the cached read yields null rather than an exception.
        return try {
            val cached = cacheStore.getHomeRow("home_series")
            fallbackRow(cached, context)
        } catch (e: Throwable) {
            null
        }
    }

    private fun fallbackRow(cached: Any?, context: String): ContentRow? {
        val items = cached as List<ContentItem>?
        return if (items != null) {
            ContentRow(title = "Popular Series", type = "series", catalogId = "top", addonBaseUrl = context, items = items)
        } else {
            null
        }
    }
}
