package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The phone sign-up's legal document dialog state: opening a consent link stores its document
 * (Function1, kind 7), dismissing the dialog clears it (Function0, kind 12).
 */
public final class LegalDialogState implements Function0, Function1 {
    public final MutableState dialogState;
    public final byte kind;

    public LegalDialogState(MutableState dialogState, byte kind) {
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.dialogState.setValue(null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object document) {
        this.dialogState.setValue((LegalDoc) document);
        return Unit.INSTANCE;
    }
}
