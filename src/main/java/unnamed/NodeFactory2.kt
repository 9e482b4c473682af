/*
 * Wraps a LoginUseCase as a Compose modifier element; create builds a LoginNode holding it, and
 * equality by that value lets Compose match elements, with update applying the new value.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class NodeFactory2(val value: LoginUseCase):ModifierNodeElement<LoginNode>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeFactory2) return false
        if (other.value != value) return false
        return true
    }
    override fun create(): LoginNode {
        val loginNode = LoginNode()
        loginNode.login = this.value
        return loginNode
    }
    override fun hashCode(): Int {
        return value.hashCode() * 31
    }

    override fun update(node: LoginNode) {
        // A different value resets the node before it is assigned.
        if (node.login != this.value) {
            node.reset()
            node.login = this.value
        }

    }
}
