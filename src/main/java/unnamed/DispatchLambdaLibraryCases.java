/*
 * Runs one of two bodies chosen by kind, reading the four Object fields as positional arguments
 * whose types depend on it. Kind 0 passes the second, third and fourth values to the first value's
 * CallbackHost.dispatch. Every other kind moves a WorkManager work item to the foreground: it
 * looks up the spec, shifts a queued worker into the foreground map under the processor lock and
 * starts the foreground service, then sends SystemForegroundService an ACTION_NOTIFY intent that
 * carries the notification.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkSpec;
import java.util.UUID;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 and the default of DispatchLambda, moved out of it: library bodies. 0 is compose-ui's Dialog side effect
 * (AndroidDialog_androidKt$Dialog$2$1: DialogWrapper.updateParameters(onDismissRequest, properties, layoutDirection));
 * the default is WorkManager's WorkForegroundUpdater.setForegroundAsync body (its Processor.startForeground inlined).
 */
public final class DispatchLambdaLibraryCases implements Function0 {
    public final byte kind;
    /**
     * Kind 0 reads first to fourth as CallbackHost, Function0 callback, DispatchTarget and
     * LayoutDirection; the other kinds read them as ForegroundUpdater, work UUID, ForegroundNotice
     * and the Context that receives the notify intent.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchLambdaLibraryCases(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((CallbackHost) this.first).dispatch((Function0) this.second, (DispatchTarget) this.third, (LayoutDirection) this.fourth);
                return Unit.INSTANCE;
            default:
                ForegroundUpdater updater = (ForegroundUpdater) this.first;
                UUID workId = (UUID) this.second;
                ForegroundNotice notice = (ForegroundNotice) this.third;
                Context targetContext = (Context) this.fourth;
                // The UUID's string form is the key both for the spec lookup and for the
                // processor's two worker maps.
                String workSpecId = workId.toString();
                WorkSpec workSpec = updater.specs.getWorkSpec(workSpecId);
                // A spec that can't be found, or that WorkStates.isFinished reports as finished,
                // goes to Assertions.failState, and nothing is moved or notified.
                if (workSpec == null || WorkStates.isFinished(workSpec.b)) {
                    Assertions.failState("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                } else {
                    WorkProcessor processor = updater.processor;
                    synchronized (processor.lock) {
                        WorkLogger.get().info(WorkProcessor.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                        // A null here means no worker is queued under that id, for example one an
                        // earlier call already moved. In that case only the notify intent below
                        // goes out.
                        QueuedWorker worker = (QueuedWorker) processor.enqueuedWorkers.remove(workSpecId);
                        if (worker != null) {
                            // The wake lock is created and acquired on the first move only; later
                            // moves find the field set and reuse the held lock.
                            if (processor.wakeLock == null) {
                                PowerManager.WakeLock wakeLock = WakeLockFactory.newWakeLock(processor.context, "ProcessorForegroundLck");
                                processor.wakeLock = wakeLock;
                                wakeLock.acquire();
                            }
                            processor.foregroundWorkers.put(workSpecId, worker);
                            Intent foregroundIntent = ForegroundDispatcher.startIntent(processor.context, WorkSpecIds.idOf(worker.workSpec), notice);
                            processor.context.startForegroundService(foregroundIntent);
                        }
                    }
                    // The notify intent takes its id and generation from the spec looked up above,
                    // not from the worker.
                    WorkSpec2 specId = WorkSpecIds.idOf(workSpec);
                    String tag = ForegroundDispatcher.TAG;
                    Intent intent = new Intent(targetContext, (Class<?>) SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", notice.notificationId);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", notice.serviceType);
                    intent.putExtra("KEY_NOTIFICATION", notice.notification);
                    intent.putExtra("KEY_WORKSPEC_ID", specId.workSpecId);
                    intent.putExtra("KEY_GENERATION", specId.generation);
                    targetContext.startService(intent);
                }
                return null;
        }
    }
}
