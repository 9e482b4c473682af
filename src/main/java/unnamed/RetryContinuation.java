/*
 * Holds the resumption state of a suspended retry call on owner. result keeps the value the call
 * resumed with, and label holds the point to continue from. Each resumption sets the sign bit of
 * label and calls retry again, passing this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FragmentComponentBuilderImpl owner;

    public RetryContinuation(FragmentComponentBuilderImpl b, Continuation continuation) {
        super(continuation);
        this.owner = b;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return owner.retry(0L, null, null, null, null, this);
    }
}
