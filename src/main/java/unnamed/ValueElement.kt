/*
 * Modifier element holding one ValueCallback, placed into a new ValueNode or written into a reused
 * one; two elements are equal only when they hold the same callback instance.
 */
package unnamed

private class ValueElement(
    val value: ValueCallback
) : ModifierNodeBase<ValueNode>() {
    override fun create(): ValueNode {
        return ValueNode().also {
            it.value = value
        }
    }

    override fun update(node: ValueNode) {
        node.value = value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueElement) return false

        return value === other.value
    }
}
