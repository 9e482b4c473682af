/*
 * Resumes a suspended owner.resolve call: invokeSuspend stores the result, sets label's top bit to
 * mark a resumption, and calls resolve again with null and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation2 extends ContinuationImpl {
    public String tag;
    public Object result;
    public int label;
    public final ScopeProvider2 owner;

    public RetryContinuation2(ScopeProvider2 scopeProvider2, Continuation continuation2) {
        super(continuation2);
        this.owner = scopeProvider2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, this);
    }
}
