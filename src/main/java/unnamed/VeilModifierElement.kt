/*
 * A Compose modifier element that builds a VeilModifierNode and pushes the animation, the enter
 * and exit effects and the transform state into it on create and on each update. Equality and
 * hashCode cover all five properties. The transition and the transform state are compared by
 * reference; the others use equals.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class VeilModifierElement(
    private val transition: VeilTransition,
    private val veilAnimation: VeilAnimation,
    private val enter: EnterEffect,
    private val exit: ExitEffect,
    private val mutableTransformState: MutableTransformState,
) : ModifierNodeElement<VeilModifierNode>() {

    // The node does not receive the transition; it only takes part in equality.
    override fun create(): VeilModifierNode {
        val node = VeilModifierNode()
        node.veilAnimation = veilAnimation
        node.enter = enter
        node.exit = exit
        node.mutableTransformState = mutableTransformState
        return node
    }

    override fun update(node: VeilModifierNode) {
        node.veilAnimation = veilAnimation
        node.enter = enter
        node.exit = this.exit
        node.mutableTransformState = mutableTransformState
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VeilModifierElement) return false

        // This is a reference check, so a distinct but equal transition still makes the elements
        // differ. Compose then calls update, even though update does not pass the transition to
        // the node.
        if (transition !== other.transition) return false
        if (veilAnimation != other.veilAnimation) return false
        if (enter != other.enter) return false
        if (exit != other.exit) return false
        if (mutableTransformState !== other.mutableTransformState) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the five hashes with multiplier 31, over the same fields that equals checks, so
        // equal elements always get the same hash.
        var result = transition.hashCode()
        result = 31 * result + veilAnimation.hashCode()
        result = 31 * result + enter.hashCode()
        result = 31 * result + exit.hashCode()
        result = 31 * result + mutableTransformState.hashCode()
        return result
    }

    override fun toString() =
        "VeilModifierElement(transition=$transition, veilAnimation=$veilAnimation, " +
            "enter=$enter, exit=$exit, mutableTransformState=$mutableTransformState)"
}
