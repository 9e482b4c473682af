/*
 * Creates SourceBackedNode instances that all share one SourceState.
 */
package unnamed

class SourceBackedSet(
    private val source: SourceState
) : NodeBase() {

    /**
     * Only the same instance counts as equal, which agrees with hashCode because one instance
     * keeps one source.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun create(): Node {
        return SourceBackedNode(source)
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }
}
