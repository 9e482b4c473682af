/*
 * Seeds a deque with the given action, then passes each child that the lister returns to the
 * collector, sharing that one deque across all calls.
 */
package unnamed

suspend fun FeedSource.treeTraversal(
    feedAction: FeedAction,
    adBlockerClient: ChildLister,
    eventBusWorker: Boolean
) {
    val arrayDeque = ActionDeque()
    arrayDeque.addLast(feedAction)
    val iterator = adBlockerClient.list(feedAction).iterator()
    while (iterator.hasNext()) {
        val feedAction2 = iterator.next() as FeedAction
        FeedCollector.collectChildren(this, adBlockerClient, arrayDeque, feedAction2, eventBusWorker, false)
    }
}
