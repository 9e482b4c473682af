/*
 * A continuation frame for FlowOperations.resumeCollect. On resume it stores the value, sets the
 * top bit of state and re-enters resumeCollect, passing only itself.
 */
package unnamed;

public final class ResumeContinuation2 extends Continuation2 {
    public SharedFlowLike flow;
    public Object result;
    public int state;

    public ResumeContinuation2(ParentContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return FlowOperations.resumeCollect(null, null, null, null, this);
    }
}
