/*
 * Cancellation exception: byte 1 picks the coroutine-scope message, and any other byte picks the
 * rememberCoroutineScope message.
 */
package unnamed;

public final class CompositionScopeLeftException extends OptimizedCancellationException {

    public CompositionScopeLeftException(byte b) {
        super(b == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition", (byte) 0);
    }
}
