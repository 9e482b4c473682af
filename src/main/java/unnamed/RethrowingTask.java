/*
 * Runnable that runs its task body and never returns normally. After a successful execute it
 * throws a SentinelException. Whatever is thrown, the sentinel included, goes through the catch
 * and is rethrown unchanged.
 */
package unnamed;

public final class RethrowingTask extends RunnableTask {
   public final TaskBody task;

   public RethrowingTask(TaskBody task) {
      this.task = task;
   }

   @Override
   public final void run() {
      try {
         this.task.execute();
         throw new SentinelException((byte) 7);
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   // rethrows any throwable, checked ones included, without declaring it
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased, so this throws the caught object itself, without wrapping it.
      throw (T) thrown;
   }
}
