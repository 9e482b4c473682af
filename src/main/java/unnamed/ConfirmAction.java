package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A form's remembered confirm action (PassphraseButtons' submit, kind 11): runs the action it was given. */
public final class ConfirmAction implements Function0 {
    public final Function0 action;
    public final byte kind;

    public ConfirmAction(Function0 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
