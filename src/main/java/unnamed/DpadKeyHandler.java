package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import android.view.KeyEvent;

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
        KeyEvent keyEvent = ((KeyInput) obj).event;
        keyEvent.getClass();
        // Only events whose action is 2 are handled. All others return false.
        if (SerializationErrors.actionOf(keyEvent) == 2) {
            long key = KeyCodes.toKey(keyEvent.getKeyCode());
            boolean isPrimary = KeyMask.matches(key, KeyMask.PRIMARY);
            boolean handled = true;
            if (isPrimary) {
                this.$onPrimaryKey.invoke();
            } else if (KeyMask.matches(key, KeyMask.SECONDARY)) {
                this.$onSecondaryKey.invoke();
            } else if (!KeyMask.matches(key, KeyMask.PREVIOUS) && !KeyMask.matches(key, KeyMask.NEXT)) {
                handled = false;
            } else {
                boolean matches = KeyMask.matches(KeyCodes.toKey(keyEvent.getKeyCode()), KeyMask.NEXT);
                boolean z = this.$reverseDirection;
                int i = this.$currentIndex;
                // NEXT moves forward and PREVIOUS moves back; reverseDirection swaps them.
                int i2 = matches != z ? i + 1 : i - 1;
                // An out-of-range move still reports the key as handled. Any exception from
                // focusing is swallowed.
                if (i2 >= 0 && i2 < this.$items.size()) {
                    List list = this.$targets;
                    try {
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
