package unnamed

import android.util.Log
import com.norteren.doevstream.core.network.model.MetaPreview
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The trending rows of HomeViewModel (moved here from TrendingFetch.kt, whose other bodies stay
// out of the build).

/**
 * Loads the "Trending Movies" row. An already loaded row is reused; on a
 * network failure the cached catalog is used instead.
 */
internal fun HomeViewModel.trendingMoviesTask(sourceUrl: String): suspend CoroutineScope.() -> ContentRow? = task@{
    // A row already held in trendingMoviesRow is returned without any network call or cache write.
    _trendingMoviesRow.value?.let { return@task it }

    try {
        val previews: List<MetaPreview> = cacheStore.fetchCatalog(sourceUrl, "movie", "top", skip = 0)
        // Only the first 20 previews are kept; shorter lists pass through whole.
        val top = previews.take(20)
        // An empty catalog falls back to the cache and leaves trendingMoviesRow unset, so the next
        // call fetches again.
        if (top.isEmpty()) {
            return@task cacheStore.getHomeRow("home_trending")
                ?.let { ContentRow(title = "Trending Movies", type = "movie", catalogId = "top", addonBaseUrl = sourceUrl, items = it) }
        }
        val items = top.map { it.toContentItem() }

        // The cache is written before the row is published; a failed write is logged and the
        // fresh row is still published.
        try {
            withContext(Dispatchers.IO) { cacheStore.saveHomeRow("home_trending", items) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("HomeViewModel", LogRedactor.redact("Trending Movies cache write failed: ${e.message}"))
        }

        val homeRow = ContentRow(title = "Trending Movies", type = "movie", catalogId = "top", addonBaseUrl = sourceUrl, items = items)
        _trendingMoviesRow.value = homeRow
        homeRow
    } catch (f: CancellationException) {
        throw f
    } catch (e: Exception) {
        Log.e("HomeViewModel", LogRedactor.redact("Trending Movies network fetch failed: ${e.message}"))
        // A failing cache read yields null rather than escaping the task.
        runCatching {
            cacheStore.getHomeRow("home_trending")
                ?.let { ContentRow(title = "Trending Movies", type = "movie", catalogId = "top", addonBaseUrl = sourceUrl, items = it) }
        }.getOrNull()
    }
}

/**
 * Loads the "Trending TV Shows" row. An already loaded row is reused; on a
 * network failure the cached catalog is used instead.
 */
internal fun HomeViewModel.trendingShowsTask(sourceUrl: String): suspend CoroutineScope.() -> ContentRow? = task@{
    _trendingShowsRow.value?.let { return@task it }

    try {
        // Unlike the movie row, this list is not cut to 20 items.
        val items = cacheStore.fetchCatalog("https://v3-cinemeta.strem.io", "series", "top").map { it.toContentItem() }
        if (items.isEmpty()) {
            return@task cacheStore.getHomeRow("home_trending_tv")
                ?.let { ContentRow(title = "Trending TV Shows", type = "series", catalogId = "top", addonBaseUrl = sourceUrl, items = it) }
        }

        try {
            withContext(Dispatchers.IO) { cacheStore.saveHomeRow("home_trending_tv", items) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("HomeViewModel", LogRedactor.redact("Trending TV Shows cache write failed: ${e.message}"))
        }

        val row = ContentRow(title = "Trending TV Shows", type = "series", catalogId = "top", addonBaseUrl = sourceUrl, items = items)
        _trendingShowsRow.value = row
        Log.d("HomeViewModel", LogRedactor.redact("Trending TV Shows: ${items.size} items"))
        row
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("HomeViewModel", LogRedactor.redact("Trending TV Shows fetch failed: ${e.message}"))
        runCatching {
            cacheStore.getHomeRow("home_trending_tv")
                ?.let { ContentRow(title = "Trending TV Shows", type = "series", catalogId = "top", addonBaseUrl = sourceUrl, items = it) }
        }.getOrNull()
    }
}

