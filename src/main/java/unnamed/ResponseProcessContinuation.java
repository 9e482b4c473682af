/*
 * Continuation for ResponseProcessor.process that keeps three strings across suspension. On resume
 * it saves the result, sets the sign bit of label to signal re-entry, and calls process with null
 * arguments and itself so the saved state drives the next step.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResponseProcessContinuation extends ContinuationImpl {

    public Object result;



    public int label;
    public final ResponseProcessor owner;
    public String first;
    public String second;
    public String third;

    public ResponseProcessContinuation(ResponseProcessor vODToggle, Continuation continuation) {

        super(continuation);
        owner = vODToggle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;



        label |= Integer.MIN_VALUE;
        return owner.process(null, null, null, this);
    }
}
