/*
 * Suspension frame that keeps data, length, offset, position and target alive across suspension.
 * invokeSuspend records the resumed value and re-enters SuspendDispatcher.dispatch with this
 * frame.
 */
package unnamed;

public final class SuspendContinuation5 extends Continuation2 {
    public byte[] data;
    public int length;
    public int offset;
    public int position;
    public CacheEntryRequest target;
    public Object result;
    public int label;

    public SuspendContinuation5(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return SuspendDispatcher.dispatch(null, 0, this);
    }
}
