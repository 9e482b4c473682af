/*
 * Choreographer frame callback that runs a block with the frame time and resumes a pending
 * continuation with the outcome. A throw from the block is caught and passed on as a
 * FailureResult, so the continuation is resumed whether the block succeeds or fails.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameCallbackResumer implements Choreographer.FrameCallback {
    public final PendingContinuation continuation;
    public final Lambda1 block;

    public FrameCallbackResumer(PendingContinuation continuation, Collector collector, Lambda1 lambda1) {
        this.continuation = continuation;
        this.block = lambda1;
    }

    @Override public void doFrame(long frameTimeNanos) {
        Object result;
        Lambda1 lambda1 = this.block;
        try {
            result = lambda1.invoke(frameTimeNanos);
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        this.continuation.resumeWith(result);
    }
}
