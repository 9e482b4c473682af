/*
 * Runs one of three session-loading steps chosen by kind, casting payload to the type that step
 * needs. A wrong pairing of kind and payload fails with a ClassCastException.
 */
package unnamed

import kotlinx.coroutines.flow.buffer

class SessionLoadCoroutine(
    private val kind: Byte,
    private val payload: Any
) {

    suspend fun execute(): Any? {
        when (kind.toInt()) {
            0 -> {
                val node = payload as SuspendHandler
                // Updates are collected only after the launcher's deferred completes, and the
                // collect suspends for as long as the flow keeps emitting.
                node.launcher.deferred.await()
                node.currentState().updates.buffer(-1).collect(StateCollector(node, 2))
            }
            1 -> {
                val node = payload as SuspendHandler
                // A final status is returned as is, without connecting again. A connect failure is
                // returned as an ErrorResult instead of being thrown.
                if (node.statusHolder.value() is FinalState) {
                    return node.statusHolder.value()
                }
                try {
                    node.connect()
                } catch (e: Throwable) {
                    return ErrorResult(e, -1)
                }
                return node.finish(false)
            }
            else -> {
                val node = payload as AuthApiImpl
                val module = node.config
                val logger = node.log
                val level = LogLevel.INFO
                if (logger.output.isEnabled(level)) logger.output.log(level, logger.tag, null, "Loading session from storage...")
                val loaded = node.loadFromStorage(module.storage, true)
                if (loaded) {
                    val level2 = LogLevel.INFO
                    if (logger.output.isEnabled(level2)) logger.output.log(level2, logger.tag, null, "Successfully loaded session from storage!")
                } else {
                    val level3 = LogLevel.INFO
                    if (logger.output.isEnabled(level3)) logger.output.log(level3, logger.tag, null, "No session found in storage.")
                }
                // Auto refresh starts whether or not a stored session was found.
                if (module.autoRefresh) startAutoRefresh(node)
            }
        }
        return Unit
    }
}
