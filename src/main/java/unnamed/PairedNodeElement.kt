/*
 * Element carrying two optional callbacks, copied into a PairedNode on create and again on update,
 * so an existing node holds this element's current pair.
 */
package unnamed

internal class PairedNodeElement(
    val first: ((Any?) -> Unit)?,
    val second: ((Any?) -> Unit)?,
) : NodeBase<Node>() {
    override fun create(): Node {
        val paired = PairedNode()
        paired.first = this.first
        paired.second = this.second
        return paired
    }

    /**
     * Null callbacks count as 0; with both null the hash is 0*31+0 = 0.
     */
    override fun hashCode(): Int =
        (
            (first?.hashCode() ?: 0) * 31 + (
                second?.hashCode() ?: 0
            )
        )

    override fun update(node: Node) {
        val paired = node as PairedNode
        paired.first = this.first
        paired.second = this.second
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PairedNodeElement) return false
        return this.first === other.first && this.second === other.second
    }
}
