/*
 * Holds the suspended locals of AsyncProcessor.process between resumptions: the source, four cj6
 * values and two objects. On resume it stores the result and calls process again with null
 * arguments. It passes itself, so the saved fields drive the next step.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AsyncProcessContinuation extends ContinuationImpl {

    public Object result;



    public int state;
    public ProgressFlowTarget source;
    public cj6 channelA;
    public cj6 channelB;
    public Object first;
    public Object second;
    public cj6 channelC;
    public cj6 channelD;
    public final AsyncProcessor owner;

    public AsyncProcessContinuation(AsyncProcessor vODToggle, ContinuationImpl continuation) {

        super(continuation);
        owner = vODToggle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;


        // Sets the sign bit of state before re-entering process, which is how Kotlin suspend
        // functions tell a resumed call from a fresh one.
        state |= Integer.MIN_VALUE;
        return owner.process(null, null, null, null, this);
    }
}
