package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The keyboard's Next action of a phone auth field: moves the focus to the next field's requester
 * (kind 1: sign-in e-mail to password; kinds 2 and 3: sign-up e-mail to password, password to
 * confirmation).
 */
public final class FocusNextHandler implements Function1 {
    public final FocusRequester next;
    public final byte kind;

    public FocusNextHandler(FocusRequester next, byte kind) {
        this.next = next;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object keyboardActionScope) {
        ComposeShims.requestFocus(this.next);
        return Unit.INSTANCE;
    }
}
