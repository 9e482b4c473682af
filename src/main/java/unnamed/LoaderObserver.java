/*
 * Observes a Loader's data for one lifecycle owner and drives the loader from its own active
 * state: becoming active starts loading, and becoming inactive marks the loader stopped. The
 * constructor makes this object the loader's only listener. A pending owner and observer pair can
 * be re-attached through dispatchPending until removeObserver clears it.
 */
package unnamed;

public final class LoaderObserver extends ObserverBase {
    public final Loader loader;
    public LifecycleOwner pendingRequest;
    public LoaderResponse pendingResponse;

    public LoaderObserver(Loader loader) {
        this.loader = loader;
        // Only one listener is allowed per loader, so a second observer for the same loader fails
        // with an illegal-state error instead of replacing the first.
        if (loader.listener != null) {
            Assertions.illegalState("There is already a listener registered");
            throw null;
        }
        loader.listener = this;
    }

    @Override
    public final void onActive() {
        Loader loader = this.loader;
        loader.started = true;
        loader.reset = false;
        loader.abandoned = false;
        // Leftover semaphore permits are drained before loading starts.
        loader.semaphore.drainPermits();
        loader.onStartLoading();
    }

    @Override
    public final void onInactive() {
        this.loader.started = false;
    }

    public final void dispatchPending() {
        LifecycleOwner owner = this.pendingRequest;
        LoaderResponse observer = this.pendingResponse;
        if (owner == null || observer == null) {
            return;
        }
        // re-register the observer so it receives the current value again
        super.removeObserver(observer);
        observe(owner, observer);
    }

    @Override
    public final void removeObserver(DataObserver observer) {
        super.removeObserver(observer);
        this.pendingRequest = null;
        this.pendingResponse = null;
    }

    @Override
    public final String toString() {
        // Produces, for example, LoaderInfo{1b6d3586 #0 : MyLoader{4554617c}}, where both hex
        // values are identity hash codes.
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #0 : ");
        Loader loader = this.loader;
        Class loaderClass = loader.getClass();
        sb.append(loaderClass.getSimpleName());
        sb.append("{");
        sb.append(Integer.toHexString(System.identityHashCode(loader)));
        sb.append("}}");
        return sb.toString();
    }
}
