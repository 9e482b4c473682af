/*
 * Saves content items to the home cache under one row key: kind 0 writes the series row and any
 * other kind the trending TV row.
 */
package unnamed

import com.norteren.doevstream.core.ui.model.ContentItem

class HomeSectionCoroutine(private val kind: Byte, private val repository: HomeViewModel, private val items: List<Any?>) {
    suspend operator fun invoke() {
        when (kind.toInt()) {
            0 -> { val cache = repository.cacheStore; cache.saveHomeRow("home_series", items as List<ContentItem>) }
            else -> { val cache = repository.cacheStore; cache.saveHomeRow("home_trending_tv", items as List<ContentItem>) }
        }
    }
}
