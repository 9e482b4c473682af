/*
 * Element that creates a HandlerNode holding a key, optional data and a pointer-input handler, and
 * on update copies them into the reused node, invalidating measurements when something relevant
 * changed.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class HandlerElement(
    val key: Any?,
    val data: Any? = null,
    val handler: PointerInputEventHandler,
) : NodeBase<HandlerNode>() {
    override fun create(): HandlerNode = HandlerNode(key = key, data = data, handler = handler)

    override fun update(node: HandlerNode) {
        val keyChanged = node.key != key
        node.key = key
        val needsShortCircuitMeasurements =
            this.data != node.data || keyChanged
        node.data = data
        // A handler of a different class triggers invalidation, while a new instance of the same
        // class is just swapped in.
        if (node.handler::class != handler::class || needsShortCircuitMeasurements) {
            node.invalidateMeasurements()
        }
        node.handler = handler
    }

    override fun equals(other: Any?): Boolean {
        return this === other ||
            (other is HandlerElement &&
                key == other.key &&
                data == other.data &&
                (handler === other.handler))
    }

    override fun hashCode(): Int {
        // Key and data are weighted by 31 and 961 (31 squared), with handler identity compared in
        // equals.
        return (key.hashCode() * 31 + data.hashCode()) * 961 + handler.hashCode()
    }
}
