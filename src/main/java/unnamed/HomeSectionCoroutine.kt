package unnamed

class HomeSectionCoroutine(private val kind: Byte, private val repository: HomeViewModel, private val items: List<Any?>) {
    suspend operator fun invoke() {
        // Kind 0 writes the "home_series" list; any other kind writes "home_trending_tv".
        when (kind.toInt()) {
            0 -> { val cache = repository.cache; cache.saveList("home_series", items) }
            else -> { val cache = repository.cache; cache.saveList("home_trending_tv", items) }
        }
    }
}
