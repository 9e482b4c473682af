package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A phone auth field's value change into the view model: kinds 0 and 2 the e-mail, 1 and 3 the
 * password (sign-in, sign-up), 4 the sign-up's password confirmation.
 */
public final class FieldInputHandler implements Function1 {
    public final AuthViewModel3 viewModel;
    public final byte kind;

    public FieldInputHandler(AuthViewModel3 viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        switch (this.kind) {
            case 0:
            case 2:
                this.viewModel.onEmailChange(text);
                break;
            case 1:
            case 3:
                this.viewModel.onPasswordChange(text);
                break;
            default:
                this.viewModel.onConfirmPasswordChange(text);
                break;
        }
        return Unit.INSTANCE;
    }
}
