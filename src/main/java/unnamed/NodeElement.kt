/*
 * Element that builds a NodeElementImpl from an owner, state, mode and anchor, and on update moves
 * the owner link to the reused node, so owner and node point at each other.
 */
package unnamed

internal class NodeElement(
    private val owner: Mutex2,
    private val state: ModeState,
    private val mode: PlaybackActionLambda,
    private val anchor: AnchorRef,
) : NodeBase<NodeElementImpl>() {

    override fun create(): NodeElementImpl = NodeElementImpl(owner, state, mode, anchor)

    override fun update(node: NodeElementImpl) {
        // Unlinks the node's previous owner first, so it no longer points at this node.
        node.owner.state = null
        node.owner = owner
        owner.state = node
        // The owner's mode mirrors whether the reused node is currently attached.
        owner.mode = if (node.isAttached) AttachState.Attached else AttachState.Detached

        node.state = state
        node.mode = mode
        node.anchor = anchor
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + anchor.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElement) return false

        return owner === other.owner &&
            state === other.state &&
            mode === other.mode &&
            anchor === other.anchor
    }
}
