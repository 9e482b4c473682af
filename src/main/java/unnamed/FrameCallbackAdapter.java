/*
 * Choreographer frame callback that acts by kind: kind 0 runs the wrapped runnable, and any other
 * kind passes gt4.a and the frame time to the wrapped ok0's C method.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final byte kind;
    public final Runnable target;

    public FrameCallbackAdapter(Runnable runnable, byte b) {
        this.kind = b;
        this.target = runnable;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        switch (this.kind) {
            case 0:
                ((d8) this.target).run();
                break;
            default:
                ok0 continuation = (ok0) this.target;
                pj1 dispatcher = nu1.a;
                // j is the frame time in nanoseconds that Choreographer supplies.
                continuation.C(gt4.a, j);
                break;
        }
    }
}
