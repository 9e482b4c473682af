/*
 * Disposable handle that cancels a scheduled task on dispose. It passes false, so a run already in
 * progress is not interrupted.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledFutureHandle implements DisposableHandle {
   public final ScheduledFuture future;

   public ScheduledFutureHandle(ScheduledFuture future) {
      this.future = future;
   }

   @Override
   public final void dispose() {
      this.future.cancel(false);
   }

   @Override
   public final String toString() {
      // The label reads DisposableFutureHandle, not this class's name.
      StringBuilder builder = new StringBuilder("DisposableFutureHandle[");
      builder.append(this.future);
      builder.append(']');
      return builder.toString();
   }
}
