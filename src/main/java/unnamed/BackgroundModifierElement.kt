/*
 * Describes a background drawn with a color, an optional brush and a shape: create builds a fresh
 * BackgroundNode from these values, and update rewrites an existing node in place. Alpha is always
 * fixed at 1.0f. equals compares color, brush and shape, so two elements with the same three
 * values count as equal.
 */
package unnamed

internal class BackgroundModifierElement(
    private val color: Long = ColorDefaults.unspecified,
    brush: ColorBrush? = null,
    private val shape: ShadowShape
) : NodeBase() {

    private val worker: Brush? = brush

    override fun create(): Node {
        val node = BackgroundNode()
        node.color = color
        node.brush = worker
        node.alpha = 1.0f
        node.shape = shape
        // Packed size of two NaN floats, i.e. no size yet
        node.lastSize = 9205357640488583168L
        return node
    }

    override fun equals(other: Any?): Boolean {
        val element = other as? BackgroundModifierElement ?: return false
        return PackedValues.equal(color, element.color) &&
            worker == element.worker &&
            shape == element.shape
    }

    override fun hashCode(): Int {
        var result = java.lang.Long.hashCode(color) * 31
        result = (result + (worker?.hashCode() ?: 0)) * 31
        return shape.hashCode() + StringBuilders.combine(1.0f, result, 31)
    }

    override fun update(node: Node) {
        val backgroundNode = node as BackgroundNode
        backgroundNode.color = color
        backgroundNode.brush = worker
        backgroundNode.alpha = 1.0f
        // Shape invalidation runs only when the shape actually differs, while the draw
        // invalidation below runs on every update.
        if (backgroundNode.shape != shape) {
            backgroundNode.shape = shape
            Invalidator.invalidateShape(backgroundNode)
        }
        DrawNodes.invalidateDraw(backgroundNode)
    }
}
