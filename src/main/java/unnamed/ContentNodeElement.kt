/*
 * Carries the five settings of a ContentNode: create builds a new node from them and update writes
 * them onto an existing one. equals and hashCode both cover these same settings.
 */
package unnamed

private class ContentNodeElement(
    private val showBadge:              Boolean,
    private val painter:             LoginUseCase?,
    private val enabled:           Boolean,
    private val colors:      IRateLimiter,
    private val interactionSource: DiscoverStreamCallback
) : NodeBase<ContentNode>() {
    override fun create() : ContentNode {
        return ContentNode(showBadge, painter, enabled, colors, interactionSource)
    }

    override fun update(node: ContentNode) {
        // Semantics are invalidated only when the badge flag actually changes, so an update with
        // the same flag leaves them untouched.
        if (node.showBadge != showBadge) {
            node.showBadge = showBadge
            node.invalidateSemantics()
        }
        node.state = interactionSource
        // Passing node.onClick back in lets the node keep the click handler it already has. The
        // null and false arguments are the same for every element.
        node.configure(painter, null, false, enabled, null, colors, node.onClick)
    }

    // Two fixed components take part in the hash: an absent value (0) and false
    override fun hashCode():              Int = 31 * (
        31 * (
                31 * (
                        31 * (
                                31 * (
                                        31 * showBadge.hashCode() + (painter?.hashCode() ?: 0)
                                        )
                                ) + false.hashCode()
                        ) + enabled.hashCode()
                ) + colors.value.hashCode()
        ) + interactionSource.hashCode()

    override fun equals(other: Any?)  : Boolean = when {
        this === other -> true
        // Null or any other type is never equal. interactionSource must be the very same object,
        // not merely an equal one.
        other !is ContentNodeElement -> false
        else -> showBadge      == other.showBadge      &&
                painter     == other.painter     &&
                enabled == other.enabled &&
                colors == other.colors &&
                interactionSource === other.interactionSource
    }
}
