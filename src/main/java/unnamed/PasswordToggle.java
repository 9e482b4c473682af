package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The trailing icon of a phone password field (kind 11 sign-in, 17 and 18 the sign-up's two
 * fields): the eye button that shows or hides that field's password.
 */
public final class PasswordToggle implements Function2 {
    public final MutableState visible;
    public final byte kind;

    public PasswordToggle(MutableState visible, byte kind) {
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        if (((Integer) changed & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            AuthFormSlots.PasswordVisibilityToggle(this.visible, composer2, 0);
        }
        return Unit.INSTANCE;
    }
}
