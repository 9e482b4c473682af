/*
 * Holds one thread's animation scheduling state: a frame timer, a callback list and a pending
 * list, frame and post-frame tasks built around this scheduler, a running flag, a time scale and a
 * frame clock.
 */
package unnamed;

import java.util.ArrayList;

public final class AnimationScheduler {
    public static final ThreadLocal instance = new ThreadLocal();
    public FrameTimer frameTimer;
    public final CallbackList callbacks = new CallbackList(0);
    public final ArrayList pendingCallbacks = new ArrayList();
    public final ChangeRunnable frameRunnable = new ChangeRunnable(this, (byte) 3);
    public final PostFrameTask postFrameRunnable = new PostFrameTask(this, (byte) 3);
    public boolean running = false;
    public float timeScale = 1.0f;
    public final MultiTypeHolder frameClock;

    public AnimationScheduler(MultiTypeHolder multiTypeHolder) {
        this.frameClock = multiTypeHolder;
    }

    /**
     * Creates the calling thread's scheduler on first use; later calls on that thread return the
     * same object.
     */
    public static AnimationScheduler getInstance() {
        ThreadLocal threadLocal = instance;
        if (threadLocal.get() == null) {
            threadLocal.set(new AnimationScheduler(new MultiTypeHolder((byte) 1)));
        }
        return (AnimationScheduler) threadLocal.get();
    }
}
