package unnamed

/**
 * Holds key, so callers pass only the list and the range.
 */
class WatchProgressSyncLambda(
    private val viewModel: HomeViewModel,
    private val key: String,
) {
    @Suppress("unused")
    suspend operator fun invoke(list: List<Any?>, start: Long, end: Long): Any? {
        return viewModel.traktRepository.getWatchedPage(key, list, start, end)
    }
}
