/*
 * Holds the saved state of a suspended AddonFlowCollector.collect call. When resumed,
 * invokeSuspend records the result, sets the sign bit of label and re-enters collect, passing null
 * and this object so the call continues from the fields saved here.
 */
package unnamed;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CollectContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public CollectTarget target;
    public Serializable state;
    public int index;
    public final AddonFlowCollector owner;

    public CollectContinuation2(AddonFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
