/*
 * Holds the saved state of a suspended ContextFlowCollector.emit call and re-enters emit with the
 * resumed value when the coroutine continues.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final ContextFlowCollector owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks the next emit call as a resume rather than a fresh call.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }

    public CollectContinuation(ContextFlowCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
