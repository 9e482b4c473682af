/*
 * Cancellation handler that tries to hand the state to a waiting context instead of dropping it;
 * isCancellable reports false.
 */
package unnamed;

public final class ResumeOnCancellation extends AbstractResumable {
    public final Object state;
    public final Waiter waiter;
    public final Context2 continuation;
    public final CompletingJob node;

    public ResumeOnCancellation(CompletingJob node, Waiter waiter, Context2 continuation, Object state) {
        this.node = node;
        this.waiter = waiter;
        this.continuation = continuation;
        this.state = state;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        Context2 continuation = this.continuation;
        Context2 next = CompletingJob.extractContext(continuation);
        CompletingJob node = this.node;
        Waiter waiter = this.waiter;
        Object state = this.state;
        // If no context can be taken from the continuation, or tryResume refuses, the waiter's
        // delegate is cancelled with ClosedMarker(2) and extraction is tried once more. Only when
        // that also fails is the node resumed with resultFor(waiter, state).
        if (next == null || !node.tryResume(waiter, next, state)) {
            waiter.delegate.cancel(new ClosedMarker(2), 2);
            // Look once more after closing
            Context2 nextAgain = CompletingJob.extractContext(continuation);
            if (nextAgain == null || !node.tryResume(waiter, nextAgain, state)) {
                node.resume(node.resultFor(waiter, state));
            }
        }
    }
}
