/*
 * Timed job that carries a factory lambda and a parent job, starting the parent on construction
 * and finishing it when run. withFactory returns a new job with the same timestamp, scheduler and
 * parent, and a factory combined by SchedulerUtil.createFactory. run does nothing once completed.
 * Otherwise it reschedules if its timestamp differs from the parent's, finishes the parent, marks
 * itself completed and calls onComplete while holding SchedulerUtil.LOCK.
 */
package unnamed;

public final class TimedFactoryJob extends TimedJob {
    public final Lambda1 factory;
    public final TimedJob parentJob;

    public TimedFactoryJob(long j, Scheduler scheduler, Lambda1 lambda1, TimedJob timedJob) {
        super(j, scheduler);
        this.factory = lambda1;
        this.parentJob = timedJob;
        timedJob.start();
    }

    @Override // unnamed.TimedJob
    public final Lambda1 getFactory() {
        return this.factory;
    }

    @Override // unnamed.TimedJob
    public final TimedJob withFactory(Lambda1 lambda1) {
        return new TimedFactoryJob(this.timestamp, this.scheduler, SchedulerUtil.createFactory(lambda1, this.factory, true), this.parentJob);
    }

    @Override // unnamed.TimedJob
    public final boolean isFactoryJob() {
        return true;
    }

    @Override // unnamed.TimedJob
    public final void run() {
        TimedJob timedJob = this.parentJob;
        if (this.completed) {
            return;
        }
        if (this.timestamp != timedJob.getTimestamp()) {
            reschedule();
        }
        timedJob.finish();
        this.completed = true;
        synchronized (SchedulerUtil.LOCK) {
            onComplete();
        }
    }
}
