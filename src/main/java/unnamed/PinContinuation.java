package unnamed;

public final class PinContinuation extends Continuation2 {
    public String pin;
    public Object result;
    public int label;
    public final ProfilePinViewModel this$0;

    public PinContinuation(ProfilePinViewModel profilePinViewModel, Continuation2 continuation) {
        super(continuation);
        this.this$0 = profilePinViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object outcome;
        this.result = value;
        // The sign bit marks this frame as resuming, so the owning suspend method reuses it rather
        // than starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        outcome = this.this$0.setPin_gIAlu_s(null, this);
        // COROUTINE_SUSPENDED has to pass through unboxed so the caller waits; only a finished
        // result is wrapped.
        return outcome == CoroutineSingletons2.COROUTINE_SUSPENDED ? outcome : new ResultBox(outcome);
    }
}
