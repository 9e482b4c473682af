/*
 * A Compose modifier element that makes a ScrollMeasurePolicy node and copies target and vertical
 * into it when the node is created and on each update. Compose calls update only when this element
 * is not equal to the previous one.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class FlagModifierElement(
    val target: ScrollTarget,
    private val vertical: Boolean
) : ModifierNodeElement<ScrollMeasurePolicy>() {

    override fun create(): ScrollMeasurePolicy {
        val node = ScrollMeasurePolicy()
        node.target = target
        node.vertical = vertical
        return node
    }

    override fun update(node: ScrollMeasurePolicy) {
        node.target = target
        node.vertical = vertical
    }

    /**
     * Two elements are equal only when both target and vertical match, and hashCode is built from
     * those same two values plus a constant.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FlagModifierElement) {
            return target == other.target && vertical == other.vertical
        }
        return false
    }

    override fun hashCode(): Int {
        // A constant `false` component sits between target and vertical.
        var result = target.hashCode() * 31
        result = (result + false.hashCode()) * 31
        return result + vertical.hashCode()
    }
}
