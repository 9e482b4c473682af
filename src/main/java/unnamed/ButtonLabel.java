package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import com.norteren.doevstream.R;
import com.norteren.doevstream.tablet.ui.auth.AuthUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The label of a phone auth form's submit button: a spinner while the request runs, otherwise
 * "Sign in" (kind 6) or "Create account" (kind 11).
 */
public final class ButtonLabel implements Function3 {
    public final State state;
    public final byte kind;

    public ButtonLabel(State state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        if (((Integer) changed & 17) == 16 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            int label = this.kind == 6 ? R.string.auth_sign_in : R.string.auth_create_account;
            AuthFormSlots.SubmitLabel(((AuthUiState) this.state.getValue()).isLoading(), label, composer2, 0);
        }
        return Unit.INSTANCE;
    }
}
