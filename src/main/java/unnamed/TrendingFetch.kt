package unnamed

import android.util.Log
import com.norteren.doevstream.core.network.model.MetaPreview
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Runs every step in order. A step that accepts adds a [StepResult]
 * and its output becomes the value handed back.
 */
internal fun applySteps(
    steps: List<PipelineStep>,
    results: ArrayList<StepResult>,
): suspend (Any?) -> Any? = { initial ->
    var current = initial
    for (step in steps) {
        if (step.shouldApply()) {
            results.add(StepResult())
            current = step.apply()
        }
    }
    current
}

/**
 * Loads the "Trending Movies" row. An already loaded row is reused; on a
 * network failure the cached catalog is used instead.
 */
internal fun HomeViewModel.trendingMoviesTask(sourceUrl: String): suspend CoroutineScope.() -> ContentRow? = task@{
    // A row already held in trendingMoviesRow is returned without any network call or cache write.
    trendingMoviesRow.value?.let { return@task it }

    try {
        val previews: List<MetaPreview> = cacheStore.fetchCatalog(sourceUrl, "movie", "top", 0)
        // Only the first 20 previews are kept; shorter lists pass through whole.
        val top = previews.take(20)
        // An empty catalog falls back to the cache and leaves trendingMoviesRow unset, so the next
        // call fetches again.
        if (top.isEmpty()) {
            return@task cacheStore.getHomeRow("home_trending")
                ?.let { ContentRow(title = "Trending Movies", type = "movie", catalogId = "top", addonBaseUrl = sourceUrl, items = it) }
        }
        val items = top.map { it.toContentItem() }

        // The cache is written before the row is published, so a failed write ends in the cached
        // fallback instead.
        withContext(Dispatchers.IO) { cacheStore.saveHomeRow("home_trending", items) }

        val homeRow = ContentRow(title = "Trending Movies", type = "movie", catalogId = "top", addonBaseUrl = sourceUrl, items = items)
        trendingMoviesRow.value = homeRow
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
    trendingShowsRow.value?.let { return@task it }

    try {
        // Unlike the movie row, this list is not cut to 20 items.
        val items = catalogClient.getCatalog("https://v3-cinemeta.strem.io/catalog/series/top.json")
        if (items.isEmpty()) {
            return@task cacheStore.getHomeRow("home_trending_tv")
                ?.let { ContentRow(title = "Trending TV Shows", type = "series", catalogId = "top", addonBaseUrl = sourceUrl, items = it) }
        }

        withContext(Dispatchers.IO) { cacheStore.saveHomeRow("home_trending_tv", items) }

        val row = ContentRow(title = "Trending TV Shows", type = "series", catalogId = "top", addonBaseUrl = sourceUrl, items = items)
        trendingShowsRow.value = row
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

/**
 * Emits the value of [block] and re-emits it whenever a change is signalled
 * and the new value differs from the last one.
 */
internal fun observeChanges(block: () -> Any?): Flow<Any?> = flow {
    val tracker = ChangeTracker(14, false)
    tracker.owner = DefaultObserverRegistry()
    val changes = Channel<Any?>(1)
    try {
        var last = tracker.read(changes, block)
        emit(last)
        while (true) {
            changes.receive()
            val next = tracker.read(changes, block)
            // A signal whose new value equals the last emitted one emits nothing.
            if (next != last) {
                emit(next)
                last = next
            }
        }
    } finally {
        (tracker.owner as ObserverRegistry?)?.unregister(changes)
        // With no registry left this fails with an error instead of disposing twice.
        val registry = tracker.owner as ObserverRegistry?
            ?: error("Called dispose on a manager that has been disposed of")
        registry.dispose()
        // Clearing the owner makes any later dispose reach the error above.
        tracker.owner = null
    }
}
