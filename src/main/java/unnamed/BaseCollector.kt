/*
 * Keeps a collector's target, handler and swappable state, marks isCollecting around a suspend
 * action run in its own scope, and offers a static helper that runs a group's listeners in index
 * order.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

abstract class BaseCollector(
    val target: CollectorTarget,
    val handler: (Any?, Any?) -> Any?,
    var state: CollectorState,
) {
    var isCollecting: Boolean = false

    val buffer: EventBuffer = EventBuffer(5)

    fun updateState(state: CollectorState) {
        this.state = state
    }

    suspend fun collectWith(action: suspend (BaseCollector) -> Unit) {
        isCollecting = true
        // coroutineScope returns only after every coroutine the action launches has finished, so
        // the flag clears after them too.
        coroutineScope { action(this@BaseCollector) }
        isCollecting = false
    }

    companion object {
        @JvmStatic
        fun dispatchAll(group: ListenerGroup) {
            val listeners = group.listeners
            for (i in 0 until listeners.size) {
                listeners[i].run()
            }
        }
    }
}
