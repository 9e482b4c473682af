/*
 * A flow collector whose kind picks its job. Kind 0 takes Boolean values and launches a
 * "reconnect" ConnectionAction on the manager's scope when the value turns from false to true.
 * Kind 1 re-emits downstream the holder's source name for an ActiveState value, and null for any
 * other value.
 */
package unnamed

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class ConnectionProfileCollector(val target: Any?, val data: Any?, val kind: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0.toByte() -> {
                val isActive = value as Boolean
                val previous = target as Ref.BooleanRef
                if (isActive && !previous.value) {
                    val manager = data as ConnectionManager
                    manager.scope.launch(block = ConnectionAction(manager, "reconnect", null, 0.toByte()))
                }
                // The stored value changes after the check, so a run of true values launches one
                // reconnect, not one per value.
                previous.value = isActive
            }

            1.toByte() -> {
                val collector = target as FlowCollector<Any?>
                val name: String? = if (value is ActiveState) (data as ProfileListHolder).source.invoke() else null
                collector.emit(name)
            }

        }
    }
}
