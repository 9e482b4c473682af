/*
 * Holds the suspended state of ProgressRepository.saveProgress: the L$, J$ and Z$ fields keep its
 * locals across suspension, and label records where execution resumes.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SaveProgressContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public String L$2;
    public Integer L$3;
    public Integer L$4;
    public String L$5;
    public Failure L$6;
    public long J$0;
    public long J$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final ProgressRepository this$0;

    public SaveProgressContinuation(ProgressRepository progressRemote, Continuation continuation) {
        super(continuation);
        this.this$0 = progressRemote;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells saveProgress that it is being resumed with this object. It
        // then restores its state from these fields, so the other arguments are only placeholders.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.saveProgress(null, null, null, null, null, 0L, 0L, false, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
