/*
 * No-argument action that applies one fixed change to a captured MutableState, chosen by actionId:
 * setting false, true, null or a fixed enum or FieldKey value, toggling a Boolean, trimming a
 * FieldKey entry, invoking a stored Function0, or wrapping a stored Function1 in
 * LazyListIntervalContent. Id 26 returns that new content object, while every other id returns
 * Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.text.StringsKt;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.runtime.MutableState;

public final class StateActionRunner implements Function0 {
    public final byte actionId;
    public final MutableState state;

    public StateActionRunner(MutableState state, byte actionId) {
        this.actionId = actionId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte id = this.actionId;
        FieldKey block = FieldKey.Rename;
        FieldKey guideBlock = FieldKey.Guide;
        Unit result = Unit.INSTANCE;
        MutableState s = this.state;

        switch (id) {
            case 0:
                s.setValue(false);
                return result;
            case 1:
                s.setValue(true);
                return result;
            case 2:
                s.setValue(null);
                return result;
            case 3:
                s.setValue(null);
                return result;
            case 4:
                s.setValue(false);
                return result;
            case 5:
                s.setValue(null);
                return result;
            case 6:
                s.setValue(null);
                return result;
            case 7:
                s.setValue(false);
                return result;
            case 8:
                s.setValue(true);
                return result;
            case 9:
                // The state must hold a Boolean: true becomes false and false becomes true, while
                // null throws on unboxing.
                s.setValue(!(Boolean) s.getValue());
                return result;
            case 10:
                s.setValue(null);
                return result;
            case 11:
                s.setValue(block);
                return result;
            case 12:
                // Reads the Rename entry through PlaylistEditorComposables, trims leading and
                // trailing whitespace and writes it back; "  News " becomes "News".
                PlaylistEditorComposables.putField(
                        s, block,
                        StringsKt.trim((CharSequence) PlaylistEditorComposables.getField(s, block)).toString()
                );
                return result;
            case 13:
                s.setValue(null);
                return result;
            case 14:
                s.setValue(guideBlock);
                return result;
            case 15:
                // The same trimming as id 12, applied to the Guide entry.
                PlaylistEditorComposables.putField(
                        s, guideBlock,
                        StringsKt.trim((CharSequence) PlaylistEditorComposables.getField(s, guideBlock)).toString()
                );
                return result;
            case 16:
                ((Function0) s.getValue()).invoke();
                return result;
            case 17:
                s.setValue(false);
                return result;
            case 18:
                s.setValue(true);
                return result;
            case 19:
                s.setValue(PinEntryStep.NEW_PIN_ENTER);
                return result;
            case 20:
                s.setValue(!(Boolean) s.getValue());
                return result;
            case 21:
                s.setValue(SelectionStage.SET_ENTER);
                return result;
            case 22:
                s.setValue(SelectionStage.REMOVE_CONFIRM);
                return result;
            case 23:
                s.setValue(SelectionStage.CHOICE);
                return result;
            case 24:
                s.setValue(true);
                return result;
            case 25:
                s.setValue(false);
                return result;
            case 26:
                // A fresh LazyListIntervalContent is built on every call, and nothing is stored
                // back into the state.
                return new LazyListIntervalContent((Function1) s.getValue());
            case 27:
                s.setValue(false);
                return result;
            case 28:
                s.setValue(true);
                return result;
            // Any unlisted id, such as 29 or a negative byte, sets the state to true.
            default:
                s.setValue(true);
                return result;
        }
    }
}
