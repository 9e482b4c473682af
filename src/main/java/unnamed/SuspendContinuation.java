/*
 * Keeps the state of a suspended SerialKindType.await call, including a receiver, and calls await
 * again with itself on resumption.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public FlowReceiver receiver;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return SerialKindType.await(null, this);
    }

    public SuspendContinuation(Continuation completion) {
        super(completion);
    }
}
