package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A header click (kind 26, the episode page's streams header): flips the expanded state. */
public final class ToggleClick implements Function0 {
    public final MutableState state;
    public final byte kind;

    public ToggleClick(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
        return Unit.INSTANCE;
    }
}
