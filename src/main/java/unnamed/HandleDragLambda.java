package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The seek bar handle's focus callback (kind 0): the handle is enlarged while it has the focus. */
public final class HandleDragLambda implements Function1 {
    public final MutableState sizeState;
    public final byte kind;

    public HandleDragLambda(MutableState sizeState, byte kind) {
        this.sizeState = sizeState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object focusState) {
        if (((FocusState) focusState).getHasFocus()) {
            this.sizeState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
