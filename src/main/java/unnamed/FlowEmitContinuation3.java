/*
 * Saves suspension state for FieldSelectingCollector.emit; on resumption it stores the delivered
 * value, marks stateFlags and calls emit again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation3 extends ContinuationImpl {
    public final FieldSelectingCollector collector;
    public int stateFlags;
    public Object value;

    public FlowEmitContinuation3(FieldSelectingCollector fieldSelectingCollector, Continuation continuation) {
        super(continuation);
        this.collector = fieldSelectingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the top bit of stateFlags before re-entering emit; value holds the result that emit
        // reads on resumption.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
