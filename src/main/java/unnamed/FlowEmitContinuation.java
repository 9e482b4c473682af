/*
 * Resumable frame for a suspended emit. On resumption it stores the incoming result, sets the sign
 * bit of label so the callee sees a re-entry, and calls emit(null, this) again on the saved
 * collector.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final FlowCollector emitter;

    public FlowEmitContinuation(FlowCollector emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
