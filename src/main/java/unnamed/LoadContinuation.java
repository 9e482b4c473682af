/*
 * Continuation for a suspending FeedCollector.collect call. On resumption it stores the result,
 * sets the top bit of label to mark the call as resumed, and re-enters collect with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public AuthApi source;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FeedCollector.collect(null, null, this);
    }

    public LoadContinuation(Continuation completion) {
        super(completion);
    }
}
