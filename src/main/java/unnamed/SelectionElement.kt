/*
 * A modifier element that hands its state callback to a SelectionNode and resets the node's
 * previousSize. Two elements are equal only when they hold the same callback instance, and the
 * hash follows that callback.
 */
package unnamed

internal class SelectionElement(val state: (Any?) -> Unit) : ModifierNodeElement<SelectionNode>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionElement) return false
        val otherState = other.state
        return this.state === otherState
    }

    override fun create(): SelectionNode {
        val node = SelectionNode()
        node.state = state
        // both packed 32-bit halves hold Int.MIN_VALUE
        node.previousSize = -9223372034707292160L
        return node
    }

    override fun hashCode(): Int = state.hashCode()

    override fun update(node: SelectionNode) {
        node.state = state
        // The same sentinel as in create, so an updated node starts like a freshly made one.
        node.previousSize = -9223372034707292160L
    }
}
