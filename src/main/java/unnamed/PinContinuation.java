/*
 * Carries the suspended state of ProfilePinViewModel.setPin_gIAlu_s between suspensions: the pin,
 * the last value it was resumed with, and the label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PinContinuation extends ContinuationImpl {
    public String pin;
    public Object result;
    public int label;
    public final ProfilePinViewModel this$0;

    public PinContinuation(ProfilePinViewModel profilePinViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = profilePinViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object outcome;
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        outcome = this.this$0.setPin_gIAlu_s(null, this);
        // The suspension marker is passed back unchanged; any finished value is wrapped in
        // ResultBox.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new ResultBox(outcome);
    }
}
