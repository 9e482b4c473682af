/*
 * Modifier element that builds a PointerHoverIconNode for icon and, on update, stores a changed
 * icon on the existing node.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.node.ModifierNodeElement

/**
 * Modifier element that applies [icon] to the pointer on hover.
 */
data class PointerHoverIconElement(
    val icon: PointerIcon,
) : ModifierNodeElement<PointerHoverIconNode>() {
    override fun create() = PointerHoverIconNode(icon, null)

    override fun update(node: PointerHoverIconNode) {
        if (node.currentState != icon) {
            node.currentState = icon
            // A changed icon restarts dismissal only if one is already pending; an unchanged icon
            // leaves the node untouched.
            if (node.dismissPending) {
                node.beginDismiss()
            }
        }
    }

    override fun hashCode(): Int = icon.hashCode() * 31 + false.hashCode()

    override fun toString(): String = "PointerHoverIconModifierElement(icon=$icon, overrideDescendants=false)"
}
