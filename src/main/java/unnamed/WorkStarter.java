/*
 * Scheduler that starts a work spec by building a StartWorkRunnable from the stored schedulers,
 * processor and database, then handing it to the executor. The call returns as soon as the
 * runnable is queued.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkStarter implements Scheduler {

   public final Executor executor;
   public final List schedulers;
   public final Processor processor;
   public final WorkDatabase database;

   public WorkStarter(Executor executor, List schedulers, Processor processor, WorkDatabase database) {
      this.executor = executor;
      this.schedulers = schedulers;
      this.processor = processor;
      this.database = database;
   }

   @Override
   public final void startWork(WorkSpec2 workSpec, boolean startNow) {
      // Each call builds a fresh runnable, so two calls with the same spec queue two runnables.
      StartWorkRunnable runnable = new StartWorkRunnable(this.schedulers, workSpec, this.processor, this.database,  (byte) 3);
      this.executor.execute(runnable);
   }
}
