/*
 * Provides two shared continuations told apart by a kind byte. Kind 0 rejects every use with an
 * IllegalStateException, while any other kind reports an empty coroutine context and ignores
 * resumed results.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CompletedContinuation implements Continuation {
    public static final CompletedContinuation COMPLETED = new CompletedContinuation((byte) 0);
    public static final CompletedContinuation RESUMED = new CompletedContinuation((byte) 1);
    public final byte kind;

    public CompletedContinuation(byte kind) {
        this.kind = kind;
    }

    private final void discardResult(Object value) {}

    private final void discardValue(Object value) {}

    @Override
    public final CoroutineContext getContext() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete".toString());
            default:
                return EmptyCoroutineContext.INSTANCE;
        }
    }

    @Override
    public final void resumeWith(Object result) {
        // Only kind 0 throws here; any other kind accepts the result and drops it, so resuming it
        // again has no effect.
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete".toString());
        }
    }

    @Override
    public String toString() {
        // Kind 0 describes itself with the same message its other methods throw; other kinds use
        // the default Object string.
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
