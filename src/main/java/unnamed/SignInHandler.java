package unnamed;

import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A phone auth form's button: the keyboard is closed (focus cleared), then kind 1 signs in, kind 2
 * signs up, and kinds 0 and 3 mark the Google sign-in as started (the Google buttons).
 */
public final class SignInHandler implements Function0 {
    public final FocusManager focusManager;
    public final AuthViewModel3 viewModel;
    public final byte kind;

    public SignInHandler(FocusManager focusManager, AuthViewModel3 viewModel, byte kind) {
        this.focusManager = focusManager;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.focusManager.clearFocus(false);
        switch (this.kind) {
            case 1:
                this.viewModel.login();
                break;
            case 2:
                this.viewModel.signup();
                break;
            default:
                this.viewModel.onGoogleStarted();
                break;
        }
        return Unit.INSTANCE;
    }
}
