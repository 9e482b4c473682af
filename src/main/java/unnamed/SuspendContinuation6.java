/*
 * Continuation frame for a suspend state machine. On resume it stores the result, sets the sign
 * bit of label, then calls stateMachine.resume with this frame and returns what that returns.
 */
package unnamed;

public final class SuspendContinuation6 extends Continuation2 {
    public Mutex2 context;
    public Object result;
    public int label;
    public final StateMachine stateMachine;

    public SuspendContinuation6(StateMachine stateMachine, Continuation2 continuation) {
        super(continuation);
        this.stateMachine = stateMachine;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.resume(this);
    }
}
