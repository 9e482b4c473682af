package unnamed;

public final class SuspendContinuation2 extends Continuation2 {
    public String key;
    public final AppPreferences owner;
    public Object result;
    public int labelState;

    public SuspendContinuation2(AppPreferences appPreferences, Continuation2 suspendFunction2) {
        super(suspendFunction2);
        this.owner = appPreferences;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells refreshDeviceRegistration that this continuation is being
        // resumed, not starting a fresh call.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.refreshDeviceRegistration(this);
    }
}
