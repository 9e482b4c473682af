/*
 * Serves as the resumption frame for a suspended emit on the held collector. On resume it stores
 * the result and calls emit again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation5 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector this$0;

    public EmitContinuation5(FlowCollector emitCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = emitCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit follows the coroutine convention that marks a resumed call rather
        // than a fresh one, and the null value means emit must recover its state from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
