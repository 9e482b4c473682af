/*
 * Resumable frame for Invoker.invoke: it stores the result, flags state with its sign bit and
 * re-enters invoke with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation2 extends ContinuationImpl {



    public int state;

    public Object result;



    public final Invoker owner;

    public ResultContinuation2(Invoker hORHandler, Continuation continuation) {

        super(continuation);
        owner = hORHandler;

    }

    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;

        state |= Integer.MIN_VALUE;
        Object outcome = owner.invoke(null, this);
        // A suspension marker is passed on untouched; any real outcome is wrapped by
        // ComposeShims.resultBox before it is returned.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return ComposeShims.resultBox(outcome);


    }


}
