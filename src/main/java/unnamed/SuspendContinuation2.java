/*
 * Resumption object for AppPreferences.refreshDeviceRegistration, holding the owner, a key, the
 * last result and a label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation2 extends ContinuationImpl {
    public String key;
    public final AppPreferences owner;
    public Object result;
    public int labelState;

    public SuspendContinuation2(AppPreferences appPreferences, Continuation suspendFunction2) {
        super(suspendFunction2);
        this.owner = appPreferences;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On resume it stores the incoming result, sets the highest bit of labelState and then
        // re-enters refreshDeviceRegistration with this same continuation.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.refreshDeviceRegistration(this);
    }
}
