/*
 * A modifier element that creates and updates a TextInputModifierNode holding a service adapter, a
 * legacy text field state and a selection manager. equals compares the adapter with equals but the
 * state and manager by identity. update moves an attached node from its old adapter to the new one
 * before copying the other two fields.
 */
package unnamed

internal class LegacyAdaptingPlatformTextInputElement(val serviceAdapter: SpecialAdapter, val legacyTextFieldState: LegacyTextFieldState, val textFieldSelectionManager: TextFieldSelectionManager) : ModifierNodeElement<TextInputModifierNode>() {
    override fun equals(other: Any?): Boolean {
        return this === other ||
               other is LegacyAdaptingPlatformTextInputElement &&
               serviceAdapter == other.serviceAdapter &&
               legacyTextFieldState === other.legacyTextFieldState &&
               textFieldSelectionManager === other.textFieldSelectionManager
    }

    override fun create(): TextInputModifierNode = TextInputModifierNode(serviceAdapter, legacyTextFieldState, textFieldSelectionManager)

    override fun hashCode(): Int = ((serviceAdapter.hashCode() * 31 + legacyTextFieldState.hashCode()) * 31) + textFieldSelectionManager.hashCode()

    override fun update(node: TextInputModifierNode) {
        // The old adapter is detached and the node unregistered from it before the adapter field
        // is swapped.
        if (node.attached) {
            node.serviceAdapter.detach()
            node.serviceAdapter.unregisterNode(node)
        }
        node.serviceAdapter = serviceAdapter
        if (node.attached) {
            val serviceAdapter2 = node.serviceAdapter
            // The new adapter must not already hold a node; otherwise the assertion fails before
            // the node is linked.
            if (serviceAdapter2.node != null) {
                Assertions.fail("Expected textInputModifierNode to be null")
            }
            serviceAdapter2.node = node
        }
        node.legacyTextFieldState = legacyTextFieldState
        node.textFieldSelectionManager = textFieldSelectionManager
    }

    override fun toString(): String {
        return "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=" + serviceAdapter + ", legacyTextFieldState=" + legacyTextFieldState + ", textFieldSelectionManager=" + textFieldSelectionManager + ")"
    }
}
