/*
 * Runs one of three non-suspending coroutine bodies, chosen by kind, on the object held in target.
 * Kind 1 runs a guarded DiskLruCache step, kind 5 creates a text classifier and stores it on a
 * ClassifierTask, and kind 7 resets an AuthApiImpl to AuthState.INITIAL. invoke first gets a fresh
 * instance from create, which keeps kind and target and attaches the new continuation, then runs
 * invokeSuspend on it with Unit.
 */
package unnamed;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kinds 1, 5 and 7 of AppStartupJob, moved out of it: library coroutine bodies (1 OkHttp's
 * DiskLruCache clean-up, 5 compose-foundation's text classifier creation for selection, 7
 * supabase-kt Auth's reset to its initial state).
 */
public final class AppStartupJobLibraryKinds extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Every switch sends any kind other than 1 or 5 to the default body, and create rebuilds such
     * an instance as kind 7.
     */
    public final byte kind;
    public final Object target;

    public AppStartupJobLibraryKinds(byte b, Continuation continuation, Object obj) {
        super(2, continuation);
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 1:
                return ((AppStartupJobLibraryKinds) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((AppStartupJobLibraryKinds) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            // Unlike kinds 1 and 5, the default case discards the body's result and returns Unit.
            default:
                ((AppStartupJobLibraryKinds) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 1:
                // The cast checks the target's type when each run starts, so a mismatched target
                // fails here.
                return new AppStartupJobLibraryKinds((byte) 1, continuation, (DiskLruCache) this.target);
            case 5:
                return new AppStartupJobLibraryKinds((byte) 5, continuation, (ClassifierTask) this.target);
            default:
                return new AppStartupJobLibraryKinds((byte) 7, continuation, (AuthApi) this.target);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 1:
                // Rethrows the failure if the coroutine was resumed with one.
                ResultKt.throwOnFailure(obj);
                DiskLruCache diskLruCache = (DiskLruCache) this.target;
                synchronized (diskLruCache.s) {
                    // The body runs only when x is set and y is clear; otherwise it returns Unit
                    // untouched.
                    if (diskLruCache.x && !diskLruCache.y) {
                        try {
                            diskLruCache.C();
                        } catch (IOException unused) {
                            diskLruCache.z = true;
                        }
                        try {
                            // G runs only once u reaches 2000, for example at 2000 but not at
                            // 1999.
                            if (diskLruCache.u >= 2000) {
                                diskLruCache.G();
                            }
                        } catch (IOException unused2) {
                            diskLruCache.A = true;
                            da0 sink = new da0(0);
                            diskLruCache.v = new ef6(sink);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(obj);
                ClassifierTask classifierTask = (ClassifierTask) this.target;
                // The assignment stores the classifier on the task and also returns it as the
                // coroutine's result.
                return classifierTask.classifier = ApiCompat.createTextClassifier(classifierTask.context, classifierTask.config);
            default:
                ResultKt.throwOnFailure(obj);
                AuthApi authApi = (AuthApi) this.target;
                // The target must be an AuthApiImpl; any other AuthApi throws ClassCastException.
                AuthApiImpl authApiImpl = (AuthApiImpl) authApi;
                authApiImpl.reset();
                authApiImpl.setState(AuthState.INITIAL);
                return Unit.INSTANCE;
        }
    }
}
