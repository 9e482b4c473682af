/*
 * Describes a surface modifier for a node tree. create builds the node, update copies the settings
 * onto an existing node, and equals and hashCode let an equal element skip the update.
 */
package unnamed

internal class SurfaceModifierElement(
    val alignment: Callback,
    val color: SurfaceColor,
    val shape: Orientation,
    val clip: Boolean
) : ModifierNodeElement<SurfaceModifierNode>() {

    override fun create(): SurfaceModifierNode {
        return SurfaceModifierNode(alignment, color, shape, clip)
    }

    override fun update(node: SurfaceModifierNode) {
        node.alignment = alignment
        node.color = color

        // Only a change of shape or clip invalidates the node; alignment and color are assigned
        // without invalidation.
        if (node.shape != shape) {
            node.shape = shape
            Invalidator.invalidate(node)
        }

        if (node.clip != clip) {
            node.clip = clip
            node.onClipChanged()
            Invalidator.invalidate(node)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SurfaceModifierElement &&
            alignment === other.alignment &&
            color == other.color &&
            shape == other.shape &&
            clip == other.clip
    }

    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + clip.hashCode()
        return 31 * result + false.hashCode()
    }
}
