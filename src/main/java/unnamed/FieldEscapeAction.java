/*
 * Moves the focus when the user escapes a text field of the playlist editor. The field mode in the
 * first state picks a focus requester from the map. The fourth state's processing flag decides
 * which modes keep the focus on their own field. In every other case the fallback requester gets
 * the focus.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The playlist editor's escape from a field (moved out of DispatchLambda case 6, which is out of the build). */
public final class FieldEscapeAction implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public FieldEscapeAction(Object first, Object second, Object third, Object fourth, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
                FieldKey currentMode = (FieldKey) ((MutableState) this.first).getValue();
                Map createInput = (Map) this.second;
                FocusRequester fallback = (FocusRequester) this.third;
                MutableState isProcessing = (MutableState) this.fourth;
                try {
                    // Example: with mode Rename the Rename requester gets the focus even while
                    // processing is false. With mode Name, its own requester gets the focus only
                    // while processing is true; otherwise the fallback does.
                    if (currentMode != null && ((Boolean) isProcessing.getValue() || currentMode == FieldKey.Rename || currentMode == FieldKey.SyncPass || currentMode == FieldKey.SyncConfirm || currentMode == FieldKey.Guide)) {
                        Object target = createInput.get(currentMode);
                        // This throws when the map has no requester for the mode, and the catch
                        // below then leaves the focus where it was.
                        target.getClass();
                        ComposeShims.requestFocus((FocusRequester) target);
                    } else {
                        ComposeShims.requestFocus(fallback);
                    }
                } catch (Throwable th) {
                    // failures here are ignored
                }
                return Unit.INSTANCE;
    }
}
