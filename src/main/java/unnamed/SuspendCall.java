/*
 * Suspension state for AuthService.authenticate: on resume it stores the result, sets the sign bit
 * of label, then re-enters authenticate with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendCall extends ContinuationImpl {
    public Object result;
    public int label;
    public LoginRequest data;

    public final AuthService owner;

    public SuspendCall(AuthService owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.authenticate(this);
    }
}
