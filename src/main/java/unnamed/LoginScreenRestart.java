package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The restart lambdas of the phone sign-in screen (LoginScreenKt.PhoneLoginScreen) and sign-up
 * form (PhoneSignupScreen.PhoneSignupForm, the first commit's g80 kind 13, that is ComposableLambda2's case 13):
 * recompose the screen with its arguments.
 */
public final class LoginScreenRestart implements Function2 {
    public final AuthViewModel3 viewModel;
    public final Function0 onBack;
    public final Function0 onSwitch;
    public final Function1 onResult;
    public final Function0 onForgotPassword;
    public final int changed;
    public final boolean signUp;

    public LoginScreenRestart(AuthViewModel3 viewModel, Function0 onBack, Function0 onSignUp, Function1 onAuthenticated, Function0 onForgotPassword, int changed) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onSwitch = onSignUp;
        this.onResult = onAuthenticated;
        this.onForgotPassword = onForgotPassword;
        this.changed = changed;
        this.signUp = false;
    }

    public LoginScreenRestart(AuthViewModel3 viewModel, Function0 onBack, Function0 onNext, Function1 onResult, int changed, byte kind) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onSwitch = onNext;
        this.onResult = onResult;
        this.onForgotPassword = null;
        this.changed = changed;
        this.signUp = true;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        if (this.signUp) {
            // The sign-up form's restart is ComposableLambda2's case 13 of the first commit, moved here: as there, the
            // caller's changed flags are not kept.
            AuthViewModel3 authViewModel32 = this.viewModel;
            Function0 callback8 = this.onBack;
            Function0 callback9 = this.onSwitch;
            Function1 lambda16 = this.onResult;
            Composer composer14 = (Composer) composer;
            ((Integer) changedArg).getClass();
            PhoneSignupScreen.PhoneSignupForm(authViewModel32, callback8, callback9, lambda16, composer14, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LoginScreenKt.PhoneLoginScreen(this.viewModel, this.onBack, this.onSwitch, this.onResult, this.onForgotPassword, (Composer) composer, flags);
        return Unit.INSTANCE;
    }
}
