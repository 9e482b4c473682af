/*
 * Handles D-pad key-down events for a row of focusable items. Up and down run the two supplied
 * callbacks. Left and right move focus to the neighbouring entry of the focus-requester list, and
 * reverseDirection swaps them. The returned Boolean tells the caller whether the event was
 * handled.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import android.view.KeyEvent;
import androidx.compose.ui.input.key.Key_androidKt;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DpadKeyHandler implements Function1 {
    public final Function0 $onPrimaryKey;
    public final Function0 $onSecondaryKey;
    public final boolean $reverseDirection;
    public final int $currentIndex;
    public final List $items;
    public final List $targets;

    public DpadKeyHandler(Function0 callback, Function0 callback2, boolean z, int i, List list, List list2) {
        this.$onPrimaryKey = callback;
        this.$onSecondaryKey = callback2;
        this.$reverseDirection = z;
        this.$currentIndex = i;
        this.$items = list;
        this.$targets = list2;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
        // getClass throws a NullPointerException here if the native event is missing, before its
        // type is read.
        keyEvent.getClass();
        // Only key-down events (type 2) are handled. All others return false.
        if (ComposeShims.keyEventType(keyEvent) == 2) {
            long key = Key_androidKt.Key(keyEvent.getKeyCode());
            boolean isPrimary = key == ComposeShims.keyDirectionUp;
            boolean handled = true;
            if (isPrimary) {
                this.$onPrimaryKey.invoke();
            } else if (key == ComposeShims.keyDirectionDown) {
                this.$onSecondaryKey.invoke();
            } else if (key != ComposeShims.keyDirectionLeft && key != ComposeShims.keyDirectionRight) {
                handled = false;
            } else {
                boolean matches = Key_androidKt.Key(keyEvent.getKeyCode()) == ComposeShims.keyDirectionRight;
                boolean z = this.$reverseDirection;
                int i = this.$currentIndex;
                // Right moves forward and left moves back; reverseDirection (right-to-left) swaps them.
                int i2 = matches != z ? i + 1 : i - 1;
                // Example: at currentIndex 0 with left pressed and reverseDirection false, the
                // target is -1, so focus stays put, yet the event still counts as handled. The
                // bound comes from items while the index is used on targets, so both lists must
                // line up entry for entry.
                if (i2 >= 0 && i2 < this.$items.size()) {
                    List list = this.$targets;
                    try {
                        // Any Throwable from the focus request is swallowed, so a failed move
                        // still reports the key as handled.
                        ComposeShims.requestFocus((FocusRequester) list.get(i2));
                    } catch (Throwable unused) {
                    }
                }
            }
            return handled;
        }
        return Boolean.FALSE;
    }
}
