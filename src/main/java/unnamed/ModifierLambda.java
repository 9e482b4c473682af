package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The player controls' track button (kind 29): opens the track menu held in its state. */
public final class ModifierLambda implements Function0 {
    public final MutableState state;
    public final byte kind;

    public ModifierLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
