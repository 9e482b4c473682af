/*
 * Collects upstream values in one of two modes fixed by kind, with the shared Ref holding that
 * mode's state between emissions. In kind 0 the Ref holds the running job: each new value cancels
 * and joins it, then launches an undispatched block for the value in the stored scope, so only the
 * latest value's work keeps running. In kind 1 each value is an IntArray of versions, compared
 * with the previous array to emit the changed key names. The untyped fields mean each constructor
 * must be paired with the branch its kind selects.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ChangedKeyFlow : FlowCollector<Any?> {
    val kind: Byte
    val previous: Ref.ObjectRef<Any?>
    val downstream: FlowCollector<Any?>
    val scopeOrKeys: Any?
    val ownerOrKeyIds: Any?

    constructor(
        previous: Ref.ObjectRef<Any?>,
        scope: CoroutineScope,
        owner: TransformLatestFlow,
        downstream: FlowCollector<Any?>,
    ) {
        kind = 0
        this.previous = previous
        this.scopeOrKeys = scope
        this.ownerOrKeyIds = owner
        this.downstream = downstream
    }

    constructor(
        previous: Ref.ObjectRef<Any?>,
        downstream: FlowCollector<Any?>,
        keys: Array<String>,
        keyIds: IntArray,
    ) {
        kind = 1
        this.previous = previous
        this.downstream = downstream
        this.scopeOrKeys = keys
        this.ownerOrKeyIds = keyIds
    }

    // Emits the keys whose version changed since the last call; all keys on the first call.
    suspend fun test(versions: IntArray) {
        val keys = scopeOrKeys as Array<String>

        if (previous.element == null) {
            downstream.emit(keys.toSet())
        } else {
            val keyIds = ownerOrKeyIds as IntArray
            val changed = ArrayList<String>()
            keys.forEachIndexed { index, key ->
                val old = checkNotNull(previous.element) as IntArray
                val id = keyIds[index]
                // Example: keyIds [2, 0], old [5, 1, 7] and versions [5, 1, 8] add only the first
                // key, whose slot 2 went from 7 to 8.
                if (old[id] != versions[id]) {
                    changed.add(key)
                }
            }
            if (changed.isNotEmpty()) {
                downstream.emit(changed.toSet())
            }
        }
        // The new array is stored even when nothing changed, so the next call compares against it.
        previous.element = versions
    }

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // Cancel the job started for the previous value before starting one for this value.
                val job = previous.element as Job?
                if (job != null) {
                    job.cancel(ChildCancelledException("Child of the scoped flow was cancelled"))
                    // Joining lets the old block finish cancelling before the new one starts.
                    job.join()
                }
                previous.element = (scopeOrKeys as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = TransformLatestBlock(ownerOrKeyIds as TransformLatestFlow, downstream, value),
                )
            }
            else -> test(value as IntArray)
        }
    }
}
