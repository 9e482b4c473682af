/*
 * Resumes a suspended owner.emit call: invokeSuspend stores the result, sets label's top bit to
 * mark a resumption, and calls emit again with null and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation7 extends ContinuationImpl {

    public Object result;
    public int label;
    public final FlowCollector owner;

    public EmitContinuation7(FlowCollector emitTarget, Continuation continuation) {
        super(continuation);
        this.owner = emitTarget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
