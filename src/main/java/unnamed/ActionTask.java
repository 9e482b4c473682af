/*
 * Builds a no-argument callback that, when invoked, launches a FrameRateSyncTask coroutine in the
 * view model's scope. The task receives the string that inputProvider returns for 0, plus a
 * wrapped action. The mode byte picks the wrapper: modes 0 and 1 clear the state first and wrap
 * the action in an ActionEntry, while the other modes hand both action and state to a StateAction.
 * The two constructors set the same fields and differ only in parameter order.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionTask implements Function0 {
    public final byte mode;
    public final SettingsViewModel scope;
    public final Function1 inputProvider;
    public final MutableState state;
    public final Function0 action;

    @Override
    public final Object invoke() {
        // Mode values other than 0, 1 and 2 all take the default branch, which uses StateAction
        // tag 5 and task tag 19.
        switch (this.mode) {
            case 0:
                // The state is set to null before the launch call returns, so readers see it
                // cleared before the coroutine body starts.
                this.state.setValue(null);
                // The inputProvider lookup runs here, on the caller's thread, so the launched task
                // gets the value as it stood at click time.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FrameRateSyncTask(new ActionEntry(this.action, (byte)11), this.scope, (String)this.inputProvider.invoke(0), null, (byte)21, false));
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(null);
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FrameRateSyncTask(new ActionEntry(this.action, (byte)10), this.scope, (String)this.inputProvider.invoke(0), null, (byte)21, false));
                return Unit.INSTANCE;
            case 2:
                // This branch does not clear the state; the state is passed to the StateAction
                // instead.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FrameRateSyncTask(new StateAction(this.action, this.state, (byte)4), this.scope, (String)this.inputProvider.invoke(0), null, (byte)20));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FrameRateSyncTask(new StateAction(this.action, this.state, (byte)5), this.scope, (String)this.inputProvider.invoke(0), null, (byte)19));
                return Unit.INSTANCE;
        }
    }

    public ActionTask(SettingsViewModel scope, Function1 inputProvider, Function0 action, MutableState state, byte mode) {
        super();
        this.mode = mode;
        this.scope = scope;
        this.inputProvider = inputProvider;
        this.action = action;
        this.state = state;
    }

    /**
     * Assigns the same five fields as the constructor above; only the order of state and action in
     * the parameter list differs.
     */
    public ActionTask(SettingsViewModel scope, Function1 inputProvider, MutableState state, Function0 action, byte mode) {
        super();
        this.mode = mode;
        this.scope = scope;
        this.inputProvider = inputProvider;
        this.state = state;
        this.action = action;
    }
}
