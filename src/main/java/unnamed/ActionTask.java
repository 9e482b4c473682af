package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Starts one of four launches on the view model's scope, with mode picking the entry and its tag.
 * Both constructors fill the same fields and differ only in argument order.
 */
public final class ActionTask implements Function0 {
    public final byte mode;
    public final SettingsViewModel scope;
    public final Function1 inputProvider;
    public final MutableFlag state;
    public final Function0 action;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Modes 0 and 1 clear state before launching. Modes 2 and 3 leave it as is and
                // hand it to the StateAction instead.
                this.state.setValue(null);
                // The provider's result is cast to String, so a value of any other type throws
                // here before anything is launched.
                Collections2.launch(Collections2.viewModelScope(this.scope), null, null, new FrameRateSyncTask(new ActionEntry(this.action, (byte)11), this.scope, (String)this.inputProvider.invoke(0), null, (byte)21, false), 3);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(null);
                Collections2.launch(Collections2.viewModelScope(this.scope), null, null, new FrameRateSyncTask(new ActionEntry(this.action, (byte)10), this.scope, (String)this.inputProvider.invoke(0), null, (byte)21, false), 3);
                return Unit.INSTANCE;
            case 2:
                Collections2.launch(Collections2.viewModelScope(this.scope), null, null, new FrameRateSyncTask(new StateAction(this.action, this.state, (byte)4), this.scope, (String)this.inputProvider.invoke(0), null, (byte)20), 3);
                return Unit.INSTANCE;
            default:
                Collections2.launch(Collections2.viewModelScope(this.scope), null, null, new FrameRateSyncTask(new StateAction(this.action, this.state, (byte)5), this.scope, (String)this.inputProvider.invoke(0), null, (byte)19), 3);
                return Unit.INSTANCE;
        }
    }

    public ActionTask(SettingsViewModel scope, Function1 inputProvider, Function0 action, MutableFlag state, byte mode) {
        super();
        this.mode = mode;
        this.scope = scope;
        this.inputProvider = inputProvider;
        this.action = action;
        this.state = state;
    }

    public ActionTask(SettingsViewModel scope, Function1 inputProvider, MutableFlag state, Function0 action, byte mode) {
        super();
        this.mode = mode;
        this.scope = scope;
        this.inputProvider = inputProvider;
        this.state = state;
        this.action = action;
    }
}
