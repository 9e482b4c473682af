/*
 * Continuation for BufferProcessor.process that keeps the resumed result and the state label, plus
 * the first object and ByteBuffer carried across a suspension.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class SuspendingContinuation3 extends Continuation2 {
    public Object result;
    public int label;
    public Object first;
    public ByteBuffer buffer;
    public final BufferProcessor owner;

    public SuspendingContinuation3(BufferProcessor owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling process again with a null first argument and this continuation.
        return this.owner.process(null, this);
    }
}
