/*
 * Binds a fixed key to HomeViewModel's authRepository2, forwarding each list and start-end range
 * to getWatchedPage.
 */
package unnamed

class WatchProgressSyncLambda(
    private val viewModel: HomeViewModel,
    private val key: String,
) {
    suspend operator fun invoke(list: List<String>, start: Long, end: Long): List<WatchedItemRow> {
        return viewModel.authRepository2.getWatchedPage(key, list, start, end)
    }
}
