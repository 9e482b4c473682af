package unnamed;

import android.content.Context;
import android.util.Log;

import dagger.hilt.android.EntryPointAccessors;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The IPTV warm-up that FlavorIptv.WarmUpAfterFirstFrame launches in the app scope (mode 8 of the
 * SuspendTask grab-bag, moved out of it): starts the EPG snapshot loader's background load.
 */
public final class IptvWarmupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object argument;
    public Object receiver;

    public IptvWarmupTask(Continuation continuation, Context argument) {
        super(2, continuation);
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        IptvWarmupTask task = new IptvWarmupTask(continuation, (Context)this.argument);
        task.receiver = receiver;
        return task;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit unit = Unit.INSTANCE;
        ((IptvWarmupTask)this.create(object, (Continuation)object2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(object);
        Context context = (Context)this.argument;
        Object result;
        // Any Throwable from obtaining the loader or from detectLowMemory is only
        // logged by class name. It always returns Unit.
        try {
            ((EpgSnapshotLoader)((SingletonComponentImpl)(WarmupEntryPoint)EntryPointAccessors.fromApplication(context, WarmupEntryPoint.class)).epgSnapshotLoaderProvider.get()).detectLowMemory(context);
            result = unit;
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure)result).exception : null;
        if (error != null) {
            Log.w("IptvWarmup", LogRedactor.redact("warm-up not started: ".concat(error.getClass().getSimpleName())));
        }
        return unit;
    }
}
