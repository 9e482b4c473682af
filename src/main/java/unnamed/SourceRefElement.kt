/*
 * Wraps a lambda that supplies a SourceRefNode and sets it as the target of the node it creates or
 * updates.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class SourceRefElement(
    private val target: () -> SourceRefNode?,
) : ModifierNodeElement<SourceRefNode>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SourceRefElement) return false
        // Lambdas are compared by identity, so a new lambda instance counts as a change and
        // triggers update.
        return target === other.target
    }

    override fun hashCode(): Int = target.hashCode()

    override fun create(): SourceRefNode = SourceRefNode().also { it.target = target }

    override fun update(node: SourceRefNode) {
        node.target = target
    }
}
