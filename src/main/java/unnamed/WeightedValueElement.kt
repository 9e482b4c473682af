/*
 * Compose modifier element that copies its weight and value onto a WeightedValueNode when the node
 * is created and again on each update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

/** Modifier element that carries a [weight] and a [value] to its [WeightedValueNode]. */
private class WeightedValueElement(
    val value: Any?,
    val weight: Float,
) : ModifierNodeElement<WeightedValueNode>() {
    override fun create() = WeightedValueNode().also {
        it.weight = weight
        it.value  = value
    }
    override fun update(node: WeightedValueNode) {
        node.weight = weight
        node.value  = value
    }
    /**
     * Equality on weight and value lets Compose skip update when neither changed; hashCode mixes
     * the same two fields so it agrees with equals.
     */
    override fun equals(other: Any?): Boolean =
        other is WeightedValueElement && other.weight == weight && other.value == value
    override fun hashCode(): Int = weight.hashCode() * 31 + (value?.hashCode() ?: 0)
}
