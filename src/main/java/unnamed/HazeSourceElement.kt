/*
 * Creates and refreshes a HazeSourceNode bound to a HazeState, resetting its zIndex to 0 on every
 * update. Equality depends only on the state, so Compose keeps the existing node while the same
 * state is passed.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class HazeSourceElement(
    private val state: HazeState,
) : ModifierNodeElement<HazeSourceNode>() {
    override fun create(): HazeSourceNode {
        return HazeSourceNode(state)
    }

    override fun update(node: HazeSourceNode) {
        node.state = state
        node.zIndex = 0f
    }

    /**
     * The constant zIndex and the empty key slot are mixed in, but only state varies, which keeps
     * the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + 0f.hashCode()
        // key is always null
        result = 31 * result
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HazeSourceElement) return false

        if (state != other.state) return false

        return true
    }

    override fun toString(): String {
        return "HazeSourceElement(state=$state, zIndex=0.0, key=null)"
    }
}
