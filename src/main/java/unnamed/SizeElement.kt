/*
 * Node element keyed by a size spec, so elements with equal specs compare and hash equal. An
 * update resolves the spec against the layout node's density and pushes the result, with the
 * current constraints, into the node. It then updates the node's min-size state and invalidates
 * the node.
 */
package unnamed

internal class SizeElement(val size: SizeSpec) : NodeBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SizeElement) return false
        if (this.size != other.size) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = size.hashCode()

    override fun createNode(): Node = SizeNode(size)

    override fun updateNode(node: Node) {
        val sizeNode = node as SizeNode

        val sizeSpec = this.size
        val size = layoutNodeOf(sizeNode).density

        val small = sizeSpec.resolve(size)
        val constraintsState = NodeUtils.currentValue(sizeNode, NodeKey.constraints) as Constraints

        sizeNode.updateSize(small, constraintsState)


        val minSizeState = sizeNode.minSizeState

        // An update requires the min-size state to exist already; when it is null the update fails
        // with an illegal-state error.
        if (minSizeState == null) {
            throw Preconditions.illegalState("Min size state is not set.")
        }

        MinSizeState.update(minSizeState, null, null, small, 23)
        Invalidator.invalidate(sizeNode)
    }
}
