/*
 * Continuation that, when resumed, stores the result and calls the collector's emit again with a
 * null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation4 extends ContinuationImpl {
    public final FlowCollector emitter;
    public Object result;
    public int label;

    public EmitContinuation4(FlowCollector flowCollector2, Continuation continuation) {
        super(continuation);
        this.emitter = flowCollector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so the callee reads its saved
        // label instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
