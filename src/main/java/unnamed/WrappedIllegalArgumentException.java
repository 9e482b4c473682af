/*
 * IllegalArgumentException that carries the throwable that caused it along with its message.
 */
package unnamed;

public final class WrappedIllegalArgumentException extends IllegalArgumentException {
    public WrappedIllegalArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
