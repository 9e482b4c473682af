/*
 * Suspension frame for YouTubeLiveStatusChecker.refreshLiveStatus that keeps the probe state, the
 * probe job and three int counters between steps. invokeSuspend saves the incoming result, marks
 * label with the sign bit and re-enters refreshLiveStatus with this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LiveStatusContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public int index;
    public final YouTubeLiveStatusChecker owner;
    public ProbeState state;
    public ProbeJob job;
    public int count;

    public int step;

    public LiveStatusContinuation(YouTubeLiveStatusChecker vODToggle, ContinuationImpl continuation) {

        super(continuation);
        owner = vODToggle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {


        result = obj;

        label |= Integer.MIN_VALUE;
        return owner.refreshLiveStatus(this);
    }
}
