/*
 * Holds the suspended state of ProfilePinViewModel.reauthenticateWithGoogle. On resume it stores
 * the result, sets the top bit of label and calls the method again with a null argument and
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReauthenticateContinuation extends ContinuationImpl {
    public final ProfilePinViewModel this$0;
    
    public Object result;
    
    public int label;
    
    public ReauthenticateContinuation(ProfilePinViewModel $receiver, Continuation completion) {
        super(completion);
        this.this$0 = $receiver;
    }
    
    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= 0x80000000;
        return this.this$0.reauthenticateWithGoogle(null, this);
    }
}
