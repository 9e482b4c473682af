/*
 * Builds one row of the playback-speed list for a given index: its label, whether it is the
 * current speed, its focus target and three remembered click handlers, then draws it with
 * PlaybackUi.titleWithSubtitle. The scope's and index's change flags decide both whether the body
 * is skipped and whether the handlers are rebuilt.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The player's playback-speed list: one row a speed (the content of its items(count) list), moved
 * out of CategoryGridContent (its kind 1), where the categories grid is kind 0.
 */
public final class PlaybackSpeedRow implements Function4 {
    /**
     * The current speed; a row is marked selected only when its speed's float value equals this
     * exactly.
     */
    public final float scale;
    /**
     * A list of FocusTarget values, read by the same index as the speed list.
     */
    public final Object items;
    /**
     * A Function0 given unchanged to every row.
     */
    public final Object action;
    /**
     * A Function1 wrapped per row in a SelectHandler together with that row's index.
     */
    public final Object onSelect;

    public PlaybackSpeedRow(float scale, Object items, Object action, Object onSelect) {
        this.scale = scale;
        this.items = items;
        this.action = action;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        Unit result = Unit.INSTANCE;
        Object EMPTY = Composer.Companion.getEmpty();
        Object callback = this.onSelect;
        float scale = this.scale;
        Object action = this.action;
        Object items = this.items;
        int flags = (int) (Integer) arg3;
        List whichItems = (List) items;
        Function0 specialHandler = (Function0) action;
        Function1 itemSelectedCallback = (Function1) callback;
        GridItem scope = (GridItem) arg0;
        int index = (Integer) arg1;
        Composer composer = (Composer) arg2;

        // Throws at once if the scope is null.
        scope.getClass();

        // Compose change flags: bits 0xE track the scope, bits 0x70 the index
        int modifiedFlags = flags;

        // When the caller sends no stability bits for the scope, the composer compares it itself:
        // 4 means changed and 2 means unchanged.
        if ((flags & 6) == 0) {
            boolean changed = ((ComposerImpl) composer).changed(scope);
            modifiedFlags = flags | (changed ? 4 : 2);
        }
        // Works the same way for the index: 32 means changed and 16 means unchanged.
        if ((modifiedFlags & 0x30) == 0) {
            boolean changed = ((ComposerImpl) composer).changed(index);
            modifiedFlags |= changed ? 32 : 16;
        }
        // 0x93 masks bits 0x80, 0x10, 0x02 and 0x01. The body is skipped only when the result is
        // 0x92, that is when the scope is unchanged (2), the index is unchanged (16), bit 0x80 is
        // set and bit 1 is clear. With incoming flags of 0, bit 0x80 stays clear, so the body
        // runs.
        boolean shouldRun = (modifiedFlags & 0x93) != 146;
        ComposerImpl impl2 = (ComposerImpl) composer;
        if (impl2.shouldExecute(shouldRun, modifiedFlags & 1)) {
            List speeds = PlaybackUi.playbackSpeeds;
            // The label is the speed element's string form followed by a multiplication sign.
            String speedLabel = speeds.get(index) + "\u00d7";
            Number speed = (Number) speeds.get(index);
            boolean isSelected = speed.floatValue() == scale;
            FocusTarget whichItem = (FocusTarget) whichItems.get(index);
            ComposerImpl impl3 = (ComposerImpl) composer;

            boolean isScopeUnchanged = (0xE & modifiedFlags) == 4;
            boolean isWhichItemMatch = impl3.changedInstance(whichItems);
            boolean isIndexEqual = (modifiedFlags & 0x70) == 0x20;
            boolean clickHandlerComposeKey = isScopeUnchanged | isWhichItemMatch | isIndexEqual;
            // Remembered values are read from consecutive slots, so these three remember blocks
            // must keep their order on every pass.
            Object clickRemembered = impl3.rememberedValue();

            Function0 clickHandler;

            // The stepper is rebuilt when the scope changed, the items list is a different
            // instance, or the index changed; otherwise the stored one is reused.
            if (clickHandlerComposeKey || clickRemembered == EMPTY) {
                ListIndexStepper stepper = new ListIndexStepper(scope, whichItems, index, (byte) 4);
                impl3.updateRememberedValue(stepper);
                clickHandler = stepper;
            } else {
                clickHandler = (Function0) clickRemembered;
            }

            boolean longPressComposeKey = ((0xE & modifiedFlags) == 4)
                                        | impl3.changedInstance(whichItems)
                                        | ((modifiedFlags & 0x70) == 0x20);
            Object longPressRemembered = impl3.rememberedValue();
            Function0 longPressHandler;

            if (longPressComposeKey || longPressRemembered == EMPTY) {
                ListIndexStepper stepper2 = new ListIndexStepper(scope, whichItems, index, (byte) 5);
                impl3.updateRememberedValue(stepper2);
                longPressHandler = stepper2;
            } else {
                longPressHandler = (Function0) longPressRemembered;
            }

            // The select handler depends only on the callback and the index, so a change in scope
            // or items does not rebuild it.
            boolean itemClickKey = impl3.changed(itemSelectedCallback) | ((modifiedFlags & 0x70) == 0x20);
            Object itemClickRemembered = impl3.rememberedValue();
            Function0 itemClickHandler;

            if (itemClickKey || itemClickRemembered == EMPTY) {
                SelectHandler selectHandler = new SelectHandler(itemSelectedCallback, index, (byte) 2);
                impl3.updateRememberedValue(selectHandler);
                itemClickHandler = selectHandler;
            } else {
                itemClickHandler = (Function0) itemClickRemembered;
            }

            // Passes 0xc00 as the changed flags and 2 as the default mask, so the second argument,
            // given as null here, takes its default.
            PlaybackUi.titleWithSubtitle(speedLabel, null, isSelected, false, whichItem,
                    clickHandler, longPressHandler, specialHandler, itemClickHandler, impl3, 0xc00, 2);

            return result;
        }

        ((ComposerImpl) composer).skipToGroupEnd();
        return result;
    }
}
