package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets a remembered flag of the settings screen: kinds 4 and 7 open a row's option dialog (true), kinds 3, 6 and 9
 * close a dialog (false), kinds 5 and 8 flip a section's expanded flag.
 */
public final class ExpandCollapse implements Function0 {
    public final MutableState state;
    public final byte kind;

    public ExpandCollapse(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.state;
        switch (this.kind) {
            case 4:
            case 7:
                state.setValue(Boolean.TRUE);
                break;
            case 5:
            case 8:
                state.setValue(!((Boolean) state.getValue()));
                break;
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
