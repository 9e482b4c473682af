/*
 * Element holding a float value: it creates a float node with that value and copies the value onto
 * an existing node on update.
 */
package unnamed

class FloatNodeFactory(
    val value: FloatValue
) : NodeBase() {

    override fun createNode(): Node = FloatNode().apply {
        value = this@FloatNodeFactory.value
    }

    override fun updateNode(node: Node) {
        // The cast assumes the node came from createNode; any other node type fails here.
        val typedNode = node as FloatNode
        typedNode.value = value
    }

    override fun hashCode(): Int = value.value.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? FloatNodeFactory ?: return false
        return value == otherModifier.value
    }
}
