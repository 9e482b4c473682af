/*
 * A flow collector whose behaviour is chosen by kind, with target and data cast to the state that
 * kind needs. Kind 2 drops the first value, 3 forwards values until a predicate fails, and 4
 * stores the first matching value. Kind 5 tracks outstanding presses, and any other kind routes
 * interactions to a ripple node. Kinds 3 and 4 end collection by throwing AbortFlowException
 * carrying this collector.
 */
package unnamed

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FlowAdapter(val target: Any?, val data: Any?, val kind: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            2.toByte() -> {
                val counter = target as IntRef
                val count = counter.value
                // the first value is skipped, every later one is passed on
                if (count >= 1) {
                    val collector = data as FlowCollector<Any?>
                    collector.emit(value)
                } else {
                    counter.value = count + 1
                }
            }

            3.toByte() -> {
                val predicate = target as SuspendPredicate
                val ok = predicate.invoke(value) as Boolean
                if (!ok) {
                    // The failing value is not forwarded; the throw stops the upstream flow.
                    throw AbortFlowException(this)
                }
                val collector = data as FlowCollector<Any?>
                collector.emit(value)
            }

            4.toByte() -> {
                val predicate = target as suspend (Any?) -> Any?
                val ok = predicate(value) as Boolean
                // The value is stored before the throw, so only the first match is kept.
                if (ok) {
                    (data as ObjectRef).value = value
                    throw AbortFlowException(this)
                }
            }

            5.toByte() -> {
                val interaction = value as Interaction
                val list = target as ArrayList<Any?>
                // Starts are added, and a release or cancel removes its start. For example, start
                // A, start B, release A leaves [B], so true is set.
                when (interaction) {
                    is PressInteractionStart -> list.add(interaction)
                    is PressInteractionRelease -> list.remove(interaction.press)
                    is PressInteractionCancel -> list.remove(interaction.press)
                }
                (data as MutableValue).setValue(!list.isEmpty())
            }

            else -> {
                val interaction = value as Interaction
                val node = target as RippleNode
                if (interaction is PressInteraction) {
                    if (node.isSized) {
                        node.addRipple(interaction)
                    } else {
                        // A press that arrives before the node is sized is queued in pending
                        // instead of drawn.
                        node.pending.add(interaction)
                    }
                } else {
                    val scope = data as CoroutineScope
                    var layer = node.stateLayer
                    // The state layer is made lazily on the first non-press interaction, and the
                    // draw is invalidated when it is made.
                    if (layer == null) {
                        layer = StateLayer(node.bounded, node.rippleAlpha)
                        NodeUtils.invalidateDraw(node)
                        node.stateLayer = layer
                    }
                    layer.update(interaction, scope)
                }
            }
        }
    }
}
