package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The VPN panel's Paste: the last import's outcome is cleared and the (empty) paste field opens. */
public final class PasteAction implements Function0 {
    public final MutableState importState;
    public final MutableState pasteState;
    public final byte kind;

    public PasteAction(MutableState importState, MutableState pasteState, byte kind) {
        this.importState = importState;
        this.pasteState = pasteState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.importState.setValue(null);
        this.pasteState.setValue("");
        return Unit.INSTANCE;
    }
}
