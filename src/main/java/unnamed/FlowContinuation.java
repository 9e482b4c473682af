/*
 * Keeps the locals of FlowHelper.collectInto across suspension points. On resume, invokeSuspend
 * stores the result, sets the sign bit of resumeState to mark a resumption, and calls collectInto
 * again with this object so that it can restore its fields and go on.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public CacheEntryRequest source;
    public HostScope collector;
    public Object value;
    public FlowValueHolder stateHolder;
    public StoreHolder store;
    public FlowValueHolder cache;
    public int index;
    public Object result;
    public int resumeState;
    public OwnerHolder owner;

    public FlowContinuation(ContinuationImpl continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= 0x80000000;
        return FlowHelper.collectInto(null, null, this);
    }
}
