/*
 * Modifier element that carries a key, an owner and a mode, and copies them into a KeyedNode both
 * when creating a new node and when updating one that is reused.
 */
package unnamed

private class KeyedElement(
    val key: KeyState,
    val owner: OwnerRef,
    val mode: KeyMode
) : ModifierNodeBase<KeyedNode>() {
    override fun create(): KeyedNode {
        return KeyedNode().also {
            it.key = key
            it.owner = owner
            it.mode = mode
        }
    }

    override fun update(node: KeyedNode) {
        node.key = key
        node.owner = owner
        node.mode = mode
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + owner.hashCode()
        // A constant false flag still takes part in the hash.
        result = 31 * result + false.hashCode()
        result = 31 * result + mode.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyedElement) return false

        // Mode is compared by identity, so two elements with equal but distinct mode objects count
        // as different.
        return key == other.key &&
            owner == other.owner &&
            mode === other.mode
    }
}
