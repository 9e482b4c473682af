package unnamed

/**
 * Walks the job's current state and produces the child of every Context2 found there.
 */
internal class SuspendingChainWalker(
    private val target: Job
) {
    /**
     * A single Context2 state is produced alone; other non-incomplete states, or a missing node
     * list, produce nothing.
     */
    suspend fun run(feed: FeedSource) {
        val state = target.current()
        if (state is Context2) {
            feed.produce(state.child)
            return
        }
        if (state !is IncompleteState) return
        val list = state.nodeList() ?: return
        // Walk the circular node list until it wraps back to its head
        var current = list.next() as LinkedNode
        while (current != list) {
            if (current is Context2) {
                feed.produce(current.child)
            }
            current = current.nextNode()
        }
    }
}
