/*
 * Node element whose initialize creates a ready signal on its first call, launches the attached
 * node's cache-write job at that moment, then awaits the signal.
 */
package unnamed

class LazyNodeElement : NodeBase<Node>() {

    var node: LazyNode? = null
    var ready: ReadySignal? = null

    override fun create(): Node {
        return LazyNode(this)
    }

    override fun hashCode(): Int {
        return 234
    }

    override fun update(node: Node) {
        node as LazyNode
    }

    /**
     * Identity equality matches the constant hash: distinct instances are never equal.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    suspend fun initialize() {
        var signal = this.ready
        // Later calls reuse the stored signal, so this branch runs once per element.
        if (signal == null) {
            signal = CoroutineContexts.newReadySignal()
            this.ready = signal
            val current = this.node
            // An already attached node starts its work as soon as the signal exists.
            if (current != null && current.isAttached) {
                val element = current.element
                val block = CacheWriteBlock(current, element, 6.toByte())
                current.job = Preconditions.launch(current, block)
            }
        }
        signal.await()
    }
}
