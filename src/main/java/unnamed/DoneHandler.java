package unnamed;

import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The keyboard's Done action on the last field of a phone auth form: the keyboard is closed (focus
 * cleared), then the sign-in form signs in; the sign-up form signs up only when its checks passed
 * (canSubmit, the state of its submit button).
 */
public final class DoneHandler implements Function1 {
    public final FocusManager focusManager;
    public final AuthViewModel3 viewModel;
    public final boolean signUp;
    public final boolean canSubmit;

    public DoneHandler(FocusManager focusManager, AuthViewModel3 viewModel, byte kind) {
        this.focusManager = focusManager;
        this.viewModel = viewModel;
        this.signUp = false;
        this.canSubmit = true;
    }

    public DoneHandler(FocusManager focusManager, boolean canSubmit, AuthViewModel3 viewModel) {
        this.focusManager = focusManager;
        this.viewModel = viewModel;
        this.signUp = true;
        this.canSubmit = canSubmit;
    }

    @Override
    public final Object invoke(Object keyboardActionScope) {
        this.focusManager.clearFocus(false);
        if (!this.signUp) {
            this.viewModel.login();
        } else if (this.canSubmit) {
            this.viewModel.signup();
        }
        return Unit.INSTANCE;
    }
}
