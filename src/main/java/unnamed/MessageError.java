/*
 * Base error whose getMessage returns exactly the string given at construction. That string is
 * kept in its own field and also passed to AppException.
 */
package unnamed;

public abstract class MessageError extends AppException {
    public final String message;

    public MessageError(String str) {
        super(str);
        this.message = str;
    }

    @Override // unnamed.AppException, java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
