/*
 * Describes a click modifier with an optional long click. create builds a ToggleNode from the
 * captured values, and update writes new values into an existing node. equals and hashCode cover
 * the same fields, comparing the callbacks by reference.
 */
package unnamed

internal class ToggleNodeElement(
    private val onClick: () -> Unit,
    private val onLongClick: (() -> Unit)?,
    private val interactionSource: ClickInteractionSource?,
    private val enabled: Boolean
) : ModifierNodeElement<ToggleNode>() {

    override fun create(): ToggleNode =
        ToggleNode(onClick, onLongClick, interactionSource, enabled)

    override fun update(node: ToggleNode) {
        node.feedbackEnabled = true
        var longClickChanged = false
        // When a long-click handler is added or removed, running interactions are disposed,
        // semantics are refreshed, and a pointer-input reset is requested.
        if ((node.onLongClick == null) != (onLongClick == null)) {
            node.disposeInteractions()
            invalidateSemantics(node)
            longClickChanged = true
        }
        node.onLongClick = onLongClick
        // A node that is not yet initialized always gets its pointer input reset.
        val resetPointerInput = if (!node.isInitialized) true else longClickChanged
        node.updateCommon(interactionSource, null, enabled, true, null, null, onClick)
        if (resetPointerInput) {
            // Switch pointer input off and on again so it picks up the new handlers.
            node.setPointerInputEnabled(false)
            node.setPointerInputEnabled(true)
        }
    }

    override fun hashCode(): Int {
        return (((((interactionSource?.hashCode() ?: 0) * 961 + enabled.hashCode()) * 31 +
                true.hashCode()) * 29791 + onClick.hashCode()) * 961 +
                (onLongClick?.hashCode() ?: 0)) * 961 +
                true.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleNodeElement) return false
        // Lambdas are compared by reference, so a new lambda instance makes two elements unequal
        // even when it behaves the same.
        return interactionSource == other.interactionSource &&
                enabled == other.enabled &&
                onClick === other.onClick && onLongClick === other.onLongClick &&
                true
    }
}
