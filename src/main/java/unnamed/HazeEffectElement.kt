/*
 * Compose modifier element that creates a HazeEffectNode from state and style, and copies new
 * values into the existing node on update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal data class HazeEffectElement(
    val state: RequestState?,
    val style: HazeStyle,
) : ModifierNodeElement<HazeEffectNode>() {
    override fun create() = HazeEffectNode(
        state = state,
        style = style,
    )

    override fun update(node: HazeEffectNode) {
        node.state = state

        if (node.style != style) {
            // onStyleChanged must run before the assignment, while the node still holds the old
            // style.
            node.onStyleChanged(
                previousStyle = node.style,
                newStyle = style,
            )

            node.style = style
        }

        node.invalidate()
    }

    override fun hashCode(): Int = ((state?.hashCode() ?: 0) * 31 + style.hashCode()) * 31

    override fun toString(): String = "HazeEffectNodeElement(state=$state, style=$style, block=null)"
}
