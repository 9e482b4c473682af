/*
 * Wraps a SettingsValue as a Compose modifier element: create builds a SettingsNode holding it,
 * and update reassigns the value on the existing node.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

private class SettingsNodeElement(
    private val value: SettingsValue
) : ModifierNodeElement<Modifier.Node>() {

    override fun create(): Modifier.Node = SettingsNode().apply {
        this.value = this@SettingsNodeElement.value
    }

    override fun update(node: Modifier.Node) {
        (node as SettingsNode).value = value
    }

    /**
     * Equality and hash by value let Compose skip update when the value is unchanged.
     */
    override fun hashCode(): Int = value.hashCode()
    override fun equals(other: Any?) =
        other is SettingsNodeElement && value == other.value
}
