/*
 * Starts a text input session for an attached node. It resolves the node's session and owner, and
 * refuses when the owner already holds an entry under defaultInputFactory. Otherwise it hands the
 * block to awaitTextInput, which never returns normally.
 */
package unnamed

object TextInputSessions {

    @JvmField
    val defaultInputFactory = TraversalKey(KeyProvider(0x10.toByte()), 1.toByte())

    @JvmStatic
    suspend fun SerializationUtil(
        textFieldNode: LegalTextLoader,
        textInputSession: StartupTask,
    ) {
        if (textFieldNode.node.isAttached) {
            val session = ComposableLambdas.sessionOf(textFieldNode)
            val owner = ComposableLambdas.ownerNodeOf(textFieldNode).chain as NodeContainer
            // Only one session may be active for the node's owner.
            if (StateFlowFactory.lookup(owner, defaultInputFactory) == null) {
                awaitTextInput(session, textInputSession)
            } else {
                ErrorHelpers.throwError()
            }
        } else {
            // Calling this for a node that is not attached always fails with this message.
            ErrorReporter.raiseError("establishTextInputSession called from an unattached node")
        }
    }

    @JvmStatic
    suspend fun awaitTextInput(session: InputSession, block: Lambda2): Nothing {
        (session as Composer).startInputSession(block)
    }
}
