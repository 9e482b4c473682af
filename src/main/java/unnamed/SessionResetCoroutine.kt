/*
 * Label 0 logs a session-not-found error and clears the manager's session; any other label passes
 * the manager to CursorUtil.clear.
 */
package unnamed

class SessionResetCoroutine(private val manager: AuthApiImpl, private val label: Byte) {
    suspend fun run() {
        when (label.toInt()) {
            0 -> {
                manager.queue.error("Received session not found api error. Clearing session...")
                manager.clearSession()
            }
            else -> { // 1
                CursorUtil.clear(manager)
            }
        }
    }
}
