package unnamed

import android.util.Log
import com.norteren.doevstream.core.network.model.MetaPreview
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Runs every step in order. A step that accepts adds a [StepResult]
 * and its output becomes the value handed back.
 */
internal fun applySteps(
    steps: List<PipelineStep>,
    results: ArrayList<StepResult>,
): suspend (Any?) -> Any? = { initial ->
    var current = initial
    for (step in steps) {
        if (step.shouldApply()) {
            results.add(StepResult())
            current = step.apply()
        }
    }
    current
}

/**
 * Emits the value of [block] and re-emits it whenever a change is signalled
 * and the new value differs from the last one.
 */
internal fun observeChanges(block: () -> Any?): Flow<Any?> = flow {
    val tracker = ChangeTracker(14, false)
    tracker.owner = DefaultObserverRegistry()
    val changes = Channel<Any?>(1)
    try {
        var last = tracker.read(changes, block)
        emit(last)
        while (true) {
            changes.receive()
            val next = tracker.read(changes, block)
            // A signal whose new value equals the last emitted one emits nothing.
            if (next != last) {
                emit(next)
                last = next
            }
        }
    } finally {
        (tracker.owner as ObserverRegistry?)?.unregister(changes)
        // With no registry left this fails with an error instead of disposing twice.
        val registry = tracker.owner as ObserverRegistry?
            ?: error("Called dispose on a manager that has been disposed of")
        registry.dispose()
        // Clearing the owner makes any later dispose reach the error above.
        tracker.owner = null
    }
}
