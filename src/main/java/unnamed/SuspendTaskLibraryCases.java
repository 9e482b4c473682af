/*
 * Runs three suspend bodies, chosen by mode. Mode 7 runs a blocking call that the coroutine's job
 * can interrupt. Mode 9 hands a lifecycle entry to its registry, or cancels the scope when the
 * lifecycle state is below INITIALIZED. Mode 15 launches a suspend block undispatched into a job
 * and then blocks until that job has finished. create copies mode and argument into a new instance
 * and keeps the scope as receiver; invoke calls create, then invokeSuspend. Any other mode throws
 * IllegalStateException, and sneakyThrow rethrows every failure unchanged.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

/**
 * Modes 7, 9 and 15 of SuspendTask, moved out of it: library bodies (R8 merged them with the app's).
 * 7 is kotlinx-coroutines' runInterruptible (InterruptibleKt.runInterruptibleInExpectedContext with its
 * ThreadState: BlockingCall, BlockingState and CursorUtil are invented names), 9 is lifecycle's
 * LifecycleCoroutineScopeImpl.register coroutine (LifecycleEntry, LifecycleHandle, LifecycleOwnerImpl,
 * LifecycleState), 15 is room-runtime's runBlockingUninterruptible (RunBlockingUninterruptible_androidKt:
 * the undispatched bridge job, then runBlocking until it completes). The real library classes are built.
 */
public final class SuspendTaskLibraryCases extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte mode;
    /**
     * The BlockingCall, LifecycleEntry or Function2 that the mode works on, fixed at construction.
     */
    public final Object argument;
    /**
     * The scope handed to create, read by each body for its coroutine context.
     */
    public Object receiver;

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        Object argument = this.argument;
        switch (this.mode) {
            case 7: {
                SuspendTaskLibraryCases task = new SuspendTaskLibraryCases((byte)7, continuation, (BlockingCall)argument);
                task.receiver = receiver;
                return task;
            }
            case 9: {
                SuspendTaskLibraryCases task = new SuspendTaskLibraryCases((byte)9, continuation, (LifecycleEntry)argument);
                task.receiver = receiver;
                return task;
            }
            case 15: {
                SuspendTaskLibraryCases task = new SuspendTaskLibraryCases((byte)15, continuation, (Function2)argument);
                task.receiver = receiver;
                return task;
            }
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 7:
                // Modes 7 and 15 return the body's value, while mode 9 runs its body and returns
                // Unit.
                return ((SuspendTaskLibraryCases)this.create((CoroutineScope2)object, (Continuation)object2)).invokeSuspend(unit);
            case 9:
                ((SuspendTaskLibraryCases)this.create((CoroutineScope2)object, (Continuation)object2)).invokeSuspend(unit);
                return unit;
            case 15:
                return ((SuspendTaskLibraryCases)this.create((CoroutineScope2)object, (Continuation)object2)).invokeSuspend(unit);
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            switch (this.mode) {
                case 7: {
                    CoroutineScope2 scope = (CoroutineScope2)this.receiver;
                    ResultKt.throwOnFailure(object);
                    CoroutineContext context = scope.getContext();
                    BlockingCall call = (BlockingCall)this.argument;
                    try {
                        // Lets the InterruptedException handler below compile.
                        if (false) {
                            throw (InterruptedException)null;
                        }
                        BlockingState state = new BlockingState();
                        // Registers the state on the context's job so that the job's completion
                        // can reach this blocking thread; the returned handle is stored on the
                        // state, where release can reach it.
                        state.cancelHandle = CursorUtil.invokeOnCompletion(CursorUtil.getJob(context), true, state);
                        while (true) {
                            Unsafe unsafe = UnsafeHolder.UNSAFE;
                            long offset = BlockingState.STATE_OFFSET;
                            int current = unsafe.getIntVolatile(state, offset);
                            // State values 0, 2 and 3 let the call run, and any other value goes
                            // to throwInvalidState; at 0 the compare-and-swap is retried until it
                            // succeeds.
                            if (current != 0) {
                                if (current != 2 && current != 3) {
                                    BlockingState.throwInvalidState(current);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(state, offset, current, 0)) {
                                continue;
                            }
                            try {
                                // The call's own result becomes the body's result; release runs
                                // afterwards whether the call returns or throws.
                                return call.invoke();
                            } finally {
                                state.release();
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupt during the blocking call leaves as a CancellationException
                        // whose cause is the InterruptedException.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(e);
                    }
                }
                case 9: {
                    ResultKt.throwOnFailure(object);
                    CoroutineScope2 scope = (CoroutineScope2)this.receiver;
                    LifecycleEntry entry = (LifecycleEntry)this.argument;
                    LifecycleHandle registry = entry.registry;
                    // Only a state at or above INITIALIZED passes the entry to its registry;
                    // otherwise the scope's job is cancelled with no cause.
                    if (((LifecycleOwnerImpl)registry).currentState.compareTo(LifecycleState.INITIALIZED) >= 0) {
                        registry.dispatch(entry);
                    } else {
                        CursorUtil.cancelJob(scope.getContext(), null);
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    ResultKt.throwOnFailure(object);
                    // The context element under Key.INSTANCE is cast to the dispatcher that both
                    // the launch and runBlocking below use.
                    ContextElement element = ((CoroutineScope2)this.receiver).getContext().get(Key.INSTANCE);
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher)element;
                    // This job receives the outcome of the argument block through JobBridgeTask
                    // and is what the loop below waits on.
                    DeferredJob deferred = CoroutineContexts.newJob();
                    // UNDISPATCHED starts the bridge on the current thread and runs it there until
                    // its first suspension, before any blocking begins.
                    Collections2.launchUndispatched(DispatcherHolder.dispatcher, dispatcher, CoroutineStart.UNDISPATCHED, new JobBridgeTask(deferred, (Function2)this.argument, null, (byte)0));
                    // Keep waiting through interrupts until the job has finished.
                    while (!deferred.isCompleted()) {
                        try {
                            if (false) {
                                throw (InterruptedException)null;
                            }
                            // runBlocking waits on the job through AwaitTask and returns its value
                            // as soon as it completes; an interrupt only restarts the wait.
                            return Blocking.runBlocking(dispatcher, new AwaitTask((byte)1, null, deferred));
                        } catch (InterruptedException e) {
                            continue;
                        }
                    }
                    // Reached when the job is already complete at the loop check, so its value is
                    // read without blocking.
                    return deferred.getCompleted();
                }
                default:
                    throw new IllegalStateException();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as InterruptedException pass out unwrapped, even though
            // invokeSuspend declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Leaves receiver unset; only create fills it before a body runs.
     */
    public SuspendTaskLibraryCases(byte b, Continuation continuation, Object object) {
        super(2, continuation);
        this.mode = b;
        this.argument = object;
    }

    /**
     * The cast to T is erased at run time, so any Throwable is thrown as it is; the
     * RuntimeException return type lets callers write throw sneakyThrow(…).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
