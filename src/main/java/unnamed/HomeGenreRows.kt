package unnamed

import android.util.Log
import com.norteren.doevstream.core.ui.model.ContentItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

// The genre rows of HomeViewModel (moved here from HomeDataLoader.kt, whose other bodies stay out
// of the build).

/** Saves a genre row under its home-row cache key (HomeKeys.genreToKey). */
internal suspend fun HomeViewModel.cacheGenreRow(genre: String, items: List<ContentItem>) =
    cacheStore.saveHomeRow(HomeKeys.genreToKey(genre), items)

/**
 * Loads the movie row of [genre] from the catalog at [source]; on an empty or failed fetch the
 * cached row is used instead.
 */
internal suspend fun HomeViewModel.loadHomeRow(source: String, genre: String): ContentRow? {
    try {
        // Only the first 20 items of page 0 are used.
        val metas = cacheStore.fetchGenreCatalogOrEmpty(source, "movie", "top", genre, 0).take(20)
        // An empty result falls back to the cached row, or null if none is cached.
        if (metas.isEmpty()) {
            val cachedItems = cacheStore.getHomeRow(HomeKeys.genreToKey(genre))
            return if (cachedItems != null) {
                ContentRow(id = genre, type = "movie", catalogId = "top", source = source, title = genre, items = cachedItems)
            } else {
                null
            }
        }
        val items = metas.map { meta -> meta.toContentItem() }
        // NonCancellable so the cache write completes even if the caller is cancelled.
        withContext(NonCancellable) { cacheGenreRow(genre, items) }
        return ContentRow(id = genre, type = "movie", catalogId = "top", source = source, title = genre, items = items)
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        Log.e("HomeViewModel", LogRedactor.redact("Genre '$genre' network fetch failed: ${exception.message}"))
        // Fall back to the cached row, if any
        return runCatching {
            // A failing cache read also yields null instead of throwing.
            cacheStore.getHomeRow(HomeKeys.genreToKey(genre))?.let { cachedItems ->
                ContentRow(id = genre, type = "movie", catalogId = "top", source = source, title = genre, items = cachedItems)
            }
        }.getOrNull()
    }
}

