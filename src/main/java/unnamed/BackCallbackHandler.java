/*
 * Holds the action to run when back is invoked and a lazily built CallbackHolder whose queue
 * receives every callback this class registers. setClipboardText ties a callback to an owner's
 * lifecycle and to the given marker, so that callback can be switched and detached through either
 * one. registerOnBackInvokedDispatcher adds two dispatcher-backed entries to the same queue. Both
 * methods reach the queue through getCallbackHolder, so the holder is built on whichever of them
 * runs first.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackHandler {
    public final Runnable onBackInvoked;
    public final LazyValue lazyState;

    public BackCallbackHandler(Runnable runnable) {
        this.onBackInvoked = runnable;
        // The deferred action gets this handler and becomes lazyState's initializer;
        // getCallbackHolder casts its produced value to CallbackHolder, so the initializer must
        // yield one.
        DeferredAction initializer = new DeferredAction(this, (byte) 26);
        this.lazyState = new LazyValue(initializer);
    }

    public final void setClipboardText(hh4 owner, BufferedMarker bufferedMarker) {
        bufferedMarker.getClass();
        xg4 lifecycle = owner.getLifecycle();
        // An owner whose lifecycle is already DESTROYED gets nothing: no callback is queued and no
        // observer is added.
        if (((jh4) lifecycle).i == wg4.DESTROYED) {
            return;
        }
        BackCallback backCallback = new BackCallback(owner, bufferedMarker);
        QueueCallback queueCallback = new QueueCallback(bufferedMarker, backCallback);
        bufferedMarker.callbacks.add(queueCallback);
        // The callback is queued disabled; the observer built below gets it together with this
        // handler and the lifecycle.
        queueCallback.setEnabled(false);
        CallbackQueues.register(getCallbackHolder().queue, queueCallback);
        LifecycleObserver2 lifecycleObserver2 = new LifecycleObserver2(queueCallback, this, lifecycle);
        lifecycle.a(lifecycleObserver2);
        // Wrapping observer removal in a closeable stored on the marker lets the marker's
        // cancellables detach this observer from the lifecycle later.
        AutoCloseable closeable = () -> lifecycle.b(lifecycleObserver2);
        bufferedMarker.cancellables.add(closeable);
    }

    public final CallbackHolder getCallbackHolder() {
        return (CallbackHolder) this.lazyState.getValue();
    }

    public final void registerOnBackInvokedDispatcher(OnBackInvokedDispatcher dispatcher) {
        // Both entries wrap the same dispatcher, one with 0 and one with 1000000, and are enqueued
        // with 1 and 0 respectively, in this order.
        getCallbackHolder().queue.enqueue(new DispatcherCallback(dispatcher, 0), 1);
        getCallbackHolder().queue.enqueue(new DispatcherCallback(dispatcher, 1000000), 0);
    }
}
