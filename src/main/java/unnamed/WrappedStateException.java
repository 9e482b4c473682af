/*
 * An IllegalStateException carrying its own message and cause. When bit 0x2 of flags is set, the
 * throwable is dropped, so flags 2 gives a null cause.
 */
package unnamed;

public final class WrappedStateException extends IllegalStateException {
    public final Throwable cause;
    public final String message;
    
    public WrappedStateException(final String message, final int flags, final Throwable throwable) {
        final Throwable cause = ((flags & 0x2) != 0x0) ? null : throwable;
        this.cause = cause;
        this.message = message;
    }
    
    @Override
    public final Throwable getCause() {
        return this.cause;
    }
    
    @Override
    public final String getMessage() {
        return this.message;
    }
}
