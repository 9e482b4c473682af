/*
 * Holds the paused state of a FlowCollector's emit: a value, a collector, an index and the resume
 * label. Resuming calls emit on the owning collector again, with this object as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation8 extends ContinuationImpl {
    public Object value;
    public int label;
    public FlowCollector collector;
    public int index;
    public final FlowCollector owner;

    public EmitContinuation8(FlowCollector emitter, Continuation b) {
        super(b);
        this.owner = emitter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit marks the label as a resumed call before emit runs again with a null value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
