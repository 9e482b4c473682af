/*
 * A modifier element that builds and refreshes a ScrollState node from its eight constructor
 * values. create passes the shared defaultHandle, cursorBrush, visualTransformation and
 * interactionSource to the constructor and sets the rest as properties. update copies the values
 * onto an existing node and tells it whether value or decorationBox changed. equals and hashCode
 * cover all eight values, so two elements built from the same inputs compare equal.
 */
package unnamed

class TextFieldElement(
    val value: FieldValue,
    val interactionSource: Orientation,
    val cursorBrush: Boolean,
    val visualTransformation: EffectSpec?,
    val onTextLayout: Boolean,
    keyboardOptions: Lambda3Handler,
    val interactionSource2: Lambda3,
    val decorationBox: Boolean,
) : ModifierNodeElement<ScrollState>() {

    /**
     * The incoming Lambda3Handler is kept under the Lambda3 type that the node property uses.
     */
    val keyboardOptions: Lambda3 = keyboardOptions

    override fun create(): ScrollState {
        return ScrollState(
            defaultHandle,
            cursorBrush,
            visualTransformation,
            interactionSource,
        ).also {
            it.value = value
            it.onTextLayout = onTextLayout
            it.keyboardOptions = keyboardOptions
            it.interactionSource2 = interactionSource2
            it.decorationBox = decorationBox
        }
    }

    override fun update(node: ScrollState) {
        // Becomes true only when value or decorationBox actually changed; it is passed as the last
        // argument to updateNode.
        var reason = false
        if (node.value != value) {
            node.value = value
            reason = true
        }
        if (node.decorationBox != decorationBox) {
            node.decorationBox = decorationBox
            reason = true
        }
        // These three are assigned every time without affecting the change flag.
        node.keyboardOptions = keyboardOptions
        node.interactionSource2 = interactionSource2
        node.onTextLayout = onTextLayout

        // The four constructor-level values are passed on each update along with the change flag.
        node.updateNode(
            defaultHandle,
            cursorBrush,
            visualTransformation,
            interactionSource,
            reason,
        )
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, with a null visualTransformation counted as 0, so equal
        // elements always give equal hashes.
        var result = value.hashCode()
        result = 31 * result + interactionSource.hashCode()
        result = 31 * result + cursorBrush.hashCode()
        result = 31 * result + (visualTransformation?.hashCode() ?: 0)
        result = 31 * result + onTextLayout.hashCode()
        result = 31 * result + keyboardOptions.hashCode()
        result = 31 * result + interactionSource2.hashCode()
        result = 31 * result + decorationBox.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // An exact class check, so an instance of a subclass is never equal to this element.
        if (this::class != other::class) return false

        other as TextFieldElement

        if (value != other.value) return false
        if (interactionSource != other.interactionSource) return false
        if (cursorBrush != other.cursorBrush) return false
        if (visualTransformation != other.visualTransformation) return false
        if (onTextLayout != other.onTextLayout) return false
        if (keyboardOptions != other.keyboardOptions) return false
        if (interactionSource2 != other.interactionSource2) return false
        if (decorationBox != other.decorationBox) return false

        return true
    }

    companion object {
        @JvmField
        val defaultHandle = IoDispatcher(10.toByte())
    }
}
