/*
 * Continuation frame for PointerDensityScope.awaitFor: invokeSuspend saves the result, sets the
 * sign bit of label to flag a resumption and re-enters awaitFor with this frame.
 */
package unnamed;

public final class SuspendResumeContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final PointerDensityScope scope;

    public SuspendResumeContinuation(PointerDensityScope pointerDensityScope, Continuation2 continuation) {
        super(continuation);
        this.scope = pointerDensityScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.scope.awaitFor(0L, null, this);
    }
}
