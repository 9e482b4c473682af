/*
 * A coroutine body that runs one of two jobs, chosen by a kind byte. Calling it builds a fresh
 * copy bound to the same target and runs that copy once. Kind 2 starts a job in the session view
 * model's scope, and any other kind refreshes the settings view model's source.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Kinds 2 and 8 of AppStartupJob, moved out of it: app bodies whose launch sites and members no
 * file holds (2 the downloads view model's StateMachineContinuation 26, 8 a settings source
 * refresh).
 */
public final class AppStartupJobAppKinds extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Only 2 is checked; every other value runs the kind 8 body.
     */
    public final byte kind;
    public final Object target;

    public AppStartupJobAppKinds(byte b, Continuation continuation, Object obj) {
        super(2, continuation);
        this.kind = b;
        this.target = obj;
    }

    /**
     * Both branches do the same thing: run a fresh copy from create and return Unit, never a
     * suspension marker.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 2:
                ((AppStartupJobAppKinds) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((AppStartupJobAppKinds) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 2:
                return new AppStartupJobAppKinds((byte) 2, continuation, (SessionViewModel) this.target);
            // Any kind other than 2 comes back as 8, so the target must then be a
            // SettingsViewModel or the cast fails.
            default:
                return new AppStartupJobAppKinds((byte) 8, continuation, (SettingsViewModel) this.target);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 2:
                ResultKt.throwOnFailure(obj);
                SessionViewModel sessionViewModel = (SessionViewModel) this.target;
                // The launched job runs in the view model's own scope, so this body returns at
                // once without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(sessionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateMachineContinuation((byte) 26, null, sessionViewModel));
                return Unit.INSTANCE;
            default:
                // A failed resume result is rethrown here before the refresh.
                ResultKt.throwOnFailure(obj);
                ((SettingsViewModel) this.target).source.refresh();
                return Unit.INSTANCE;
        }
    }
}
