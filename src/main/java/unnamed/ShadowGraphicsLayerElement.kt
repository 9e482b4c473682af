/*
 * Describes a shadow layer by elevation, shape, clip and two colors. It creates a LayerBlockNode
 * whose block is LayerLambda(this, 8) and swaps in a new block on update. equals, hashCode and
 * toString all use the same five fields.
 */
package unnamed

class ShadowGraphicsLayerElement(
    val elevation: Float,
    val shape: ShadowShape,
    val clip: Boolean,
    val ambientColor: Long,
    val spotColor: Long,
) : NodeBase() {

    override fun create(): Node {
        return LayerBlockNode(LayerLambda(this, 8))
    }

    /**
     * Builds a fresh block from this element's values and always stores it on the node. If the
     * node is attached, the block is also passed to the wrapped coordinator from
     * requireCoordinator when that coordinator is non-null.
     */
    override fun update(node: Node) {
        val layerNode = node as LayerBlockNode
        val block = LayerLambda(this, 8)
        layerNode.layerBlock = block
        if (layerNode.node.isAttached) {
            val coordinator = FlowCollectHelper.requireCoordinator(layerNode, 2).wrapped
            coordinator?.updateLayerBlock(block, true)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ShadowGraphicsLayerElement) {
            return false
        }
        // Elevation is compared through Radius.isEqual instead of ==, and the other four fields
        // use ==.
        return Radius.isEqual(elevation, other.elevation) && shape == other.shape && clip == other.clip &&
            ambientColor == other.ambientColor && spotColor == other.spotColor
    }

    override fun hashCode(): Int {
        // Folds the fields in with multiplier 31, starting with shape and elevation, then clip and
        // ambientColor through the mix helpers, and adds spotColor last.
        val shapeHash = (shape.hashCode() + elevation.hashCode() * 31) * 31
        return spotColor.hashCode() + Preconditions3.mixLong(MessageBuilder.mixBoolean(shapeHash, 31, clip), 31, ambientColor)
    }

    override fun toString(): String {
        // Elevation and both colors are printed through their format helpers rather than as raw
        // Float and Long values.
        val elevationText = Radius.format(elevation)
        val ambientText = Color2.format(ambientColor)
        val spotText = Color2.format(spotColor)
        return "ShadowGraphicsLayerElement(elevation=$elevationText, shape=$shape, clip=$clip, ambientColor=$ambientText, spotColor=$spotText)"
    }
}
