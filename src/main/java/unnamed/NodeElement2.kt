/*
 * A Compose modifier element that builds a cy6 node from its six values and pushes them into an
 * existing node through p1, passing null in the first two slots each time. equals and hashCode
 * cover the same six values, so an equal replacement element skips the update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class NodeElement2(val shape: dy6, val alignment: il5, val clip: Boolean, val enabled: Boolean, val colorFilter: og2?, val layoutDirection: l45?) : ModifierNodeElement<cy6>() {
    override fun create(): cy6 {
        return cy6(
            null,
            null,
            colorFilter,
            layoutDirection,
            alignment,
            shape,
            clip,
            enabled,
        )
    }

    override fun update(node: cy6) {
        node.p1(
            null,
            null,
            colorFilter,
            layoutDirection,
            alignment,
            shape,
            clip,
            enabled,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElement2) return false
        return (shape == other.shape && alignment == other.alignment && clip == other.clip && enabled == other.enabled && colorFilter == other.colorFilter && layoutDirection == other.layoutDirection)
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds one field's hash; the two empty slots multiply
        // without adding, the same as a null field would.
        var result = shape.hashCode()
        result = result * 31 + alignment.hashCode()
        // slot for an always-null value, contributes 0
        result = result * 31
        result = result * 31 + clip.hashCode()
        result = result * 31 + enabled.hashCode()
        result = result * 31 + (colorFilter?.hashCode() ?: 0)
        result = result * 31 + (layoutDirection?.hashCode() ?: 0)
        // slot for an always-null value, contributes 0
        result = result * 31
        return result
    }
}
