/*
 * Coroutine frame that wraps the caller's continuation and hands results back to it, either
 * directly or through its dispatcher with cancellation checks.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public class CallerFrameContinuation extends SuspendLambdaBase implements StackFrame {
    public final Continuation completion;

    public CallerFrameContinuation(Continuation continuation, CoroutineContext coroutineContext) {
        super(coroutineContext, true, true);
        this.completion = continuation;
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final StackFrame getCallerFrame() {
        // Returns the wrapped continuation as the next frame up when it is a StackFrame, and ends
        // the chain with null otherwise.
        Continuation continuation = this.completion;
        if (continuation instanceof StackFrame) {
            return (StackFrame) continuation;
        }
        return null;
    }

    @Override
    public void resumeCancellably(Object result) {
        // Unlike resumeWithResult, resumes through the intercepted continuation, so the result is
        // dispatched and cancellation is honoured.
        CoroutineContexts.resumeCancellableWith(ContinuationUtils.intercepted(this.completion), ChannelUtils.toResult(result));
    }

    @Override
    public void resumeWithResult(Object result) {
        this.completion.resumeWith(ChannelUtils.toResult(result));
    }

    public void onCompletionHook() {
    }
}
