/*
 * Cancellation exception that keeps a non-serialized handle to the scope that caused it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TransientCancellationException extends CancellationException implements ThrowableProvider {
   public final transient ScopeHandle cause;

   public TransientCancellationException(String message, ScopeHandle cause) {
      super(message);
      this.cause = cause;
   }

   @Override
   public final Throwable getThrowable() {
      String message = this.getMessage();
      // Returns a new copy with the same message and handle, chained to this exception as its
      // cause; a null message is passed on as an empty one.
      Throwable copy = new TransientCancellationException(message == null ? "" : message, this.cause);
      copy.initCause(this);
      return copy;
   }
}
