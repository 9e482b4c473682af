/*
 * Keeps three settings on an h03 node. create copies them and sets D and E to -1. update returns
 * early when nothing changed; otherwise it copies them, recomputes F, sets C and calls sm2.A.
 * equals and hashCode use the same three fields, so equal elements mean no update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class LayoutFlagElement(
    private val flag: nx7,
    private val drawInOverlay: Boolean,
    private val frameLabel: Int,
) : ModifierNodeElement<h03>() {

    override fun create(): h03 = h03().also { node ->
        node.z = flag
        node.A = drawInOverlay
        node.B = frameLabel
        node.D = -1
        node.E = -1
    }

    override fun update(node: h03) {
        if (node.z == flag && node.A == drawInOverlay && node.B == frameLabel) return
        node.z = flag
        node.A = drawInOverlay
        node.B = frameLabel
        node.F = pw2.e0(flag, vv4.x0(node).K)
        node.C = true
        sm2.A(node)
    }

    override fun equals(other: Any?): Boolean =
        this === other ||
            other is LayoutFlagElement &&
            flag == other.flag &&
            drawInOverlay == other.drawInOverlay &&
            frameLabel == other.frameLabel

    /**
     * Same 31-multiplier combination as equals' fields, so equal elements hash alike.
     */
    override fun hashCode(): Int = 31 * (31 * flag.hashCode() + (if (drawInOverlay) 1 else 0)) + frameLabel
}
