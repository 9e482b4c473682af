/*
 * A node element whose equality and hash depend only on key; create builds a KeyedNodeImpl from
 * the key, and update sets the key on an existing node.
 */
package unnamed

internal class KeyHolder(val key: LoginUseCase?) : NodeElement<KeyedNodeImpl>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyHolder) return false
        return key == other.key
    }

    override fun create(): KeyedNodeImpl {
        return KeyedNodeImpl(key, 1, null)
    }

    override fun hashCode(): Int {
        return key?.hashCode() ?: 0
    }

    override fun update(node: KeyedNodeImpl) {
        node.setKey(key)
    }
}
