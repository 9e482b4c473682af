package unnamed;

import com.norteren.doevstream.R;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function4;

public final class CategoryGridContent implements Function4 {
    public final float scale;
    public final Object items;
    public final Object action;
    public final Effect onSelect;
    public final byte kind;

    public CategoryGridContent(float scale, Object items, Object action, Effect onSelect, byte kind) {
        this.kind = kind;
        this.scale = scale;
        this.items = items;
        this.action = action;
        this.onSelect = onSelect;
    }

    /**
     * One content lambda for two composables. Kind 0 renders the categories grid; any other kind
     * renders one playback-speed row. The items, action and onSelect fields are cast to different
     * types per kind.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        Unit result = Unit.INSTANCE;
        Object EMPTY = Composer.Companion.getEmpty();
        byte kind = this.kind;
        Effect callback = this.onSelect;
        float scale = this.scale;
        Object action = this.action;
        Object items = this.items;

        // arg3 holds the Compose change flags. Only the non-zero kind reads them.
        int flags = (int) (Integer) arg3;
        if (kind == 0) {
            ModifierBinding binding = (ModifierBinding) items;
            MutableState stateValue = (MutableState) action;
            Function2 onSelected = (Function2) callback;
            Scope scope = (Scope) arg0;
            AddonUpdate update = (AddonUpdate) arg1;
            Composer composer = (Composer) arg2;

            // getClass serves as a null check: a null scope or update throws NullPointerException
            // here.
            scope.getClass();
            update.getClass();

            CategoriesState catState = (CategoriesState) stateValue.getValue();
            ComposerImpl impl = (ComposerImpl) composer;

            // Loading, empty and content each open a group with its own key. This keeps Compose
            // from reusing one state's slots for another, so the keys must stay distinct.
            if (catState.loading) {
                impl.startReplaceGroup(1780014510);

                GridColumns res = new GridColumns(3);
                MessageStyle msgStyle = new MessageStyle(16.0F, scale, 16.0F, 88.0F);
                BorderStroke stroke = new BorderStroke(8.0F, new SpacingAlignment((byte) 1));
                BorderStroke stroke2 = new BorderStroke(8.0F, new SpacingAlignment((byte) 1));
                FillModifier color = ContentColor.DEFAULT;

                Object clickHandlerObj = impl.rememberedValue();
                Object clickHandler;

                // This handler captures nothing, so it is created once and then reused from the
                // remembered slot.
                if (clickHandlerObj == EMPTY) {
                    clickHandler = new ClickHandler((byte) 17);
                    impl.updateRememberedValue(clickHandler);
                } else {
                    clickHandler = clickHandlerObj;
                }

                MethodAccessor.Card(res, color, null, msgStyle, stroke2, stroke, null, false, null,
                        (Function1) clickHandler, impl, 1769520, 6, 916);

                impl.endReplaceGroup();
                return result;

            } else if (catState.items.isEmpty()) {
                impl.startReplaceGroup(1780664487);

                String message = StringResources_androidKt.stringResource(R.string.categories_empty, impl, 0);
                DownloadsScreenUpdate.EmptyState(message, null, null, impl, 0, 6);

                impl.endReplaceGroup();
                return result;

            } else {
                impl.startReplaceGroup(1780844194);

                GridColumns res2 = new GridColumns(3);
                MessageStyle msgStyle2 = new MessageStyle(16.0F, scale, 16.0F, 88.0F);
                BorderStroke stroke3 = new BorderStroke(8.0F, new SpacingAlignment((byte) 1));
                BorderStroke stroke4 = new BorderStroke(8.0F, new SpacingAlignment((byte) 1));

                Modifier base = ContentColor.DEFAULT;
                Modifier initial = Modifier.Companion;

                Modifier applied;
                if (binding != null) {
                    applied = ContinuationUtils.applyModifier(initial, binding);
                } else {
                    applied = initial;
                }

                Modifier combined = base.then(applied);

                // Both changed() calls run unconditionally before the test, so the slot sequence
                // is the same every recomposition.
                boolean key1 = impl.changed(stateValue);
                boolean key2 = impl.changed(onSelected);
                Object handlerObj = impl.rememberedValue();
                Object handler;

                // Rebuilt when the state holder or callback instance changes, so clicks always
                // reach the current ones.
                if (key1 || key2 || handlerObj == EMPTY) {
                    CategoryClickHandler catHandler = new CategoryClickHandler(
                            stateValue, onSelected, (byte) 0);
                    impl.updateRememberedValue(catHandler);
                    handler = catHandler;
                } else {
                    handler = handlerObj;
                }

                MethodAccessor.Card(res2, combined, null, msgStyle2, stroke4, stroke3, null, false, null,
                        (Function1) handler, impl, 1769472, 0, 916);

                impl.endReplaceGroup();
                return result;
            }

        } else {
            List whichItems = (List) items;
            Function0 specialHandler = (Function0) action;
            Function1 itemSelectedCallback = (Function1) callback;
            GridItem scope = (GridItem) arg0;
            int index = (Integer) arg1;
            Composer composer = (Composer) arg2;

            scope.getClass();

            // Compose change flags: bits 0xE track the scope, bits 0x70 the index
            int modifiedFlags = flags;

            // When the caller gave no scope info, compare here. 4 marks it changed, 2 unchanged.
            if ((flags & 6) == 0) {
                boolean changed = ((ComposerImpl) composer).changed(scope);
                modifiedFlags = flags | (changed ? 4 : 2);
            }
            // Same for the index in bits 0x30: 32 marks it changed, 16 unchanged.
            if ((modifiedFlags & 0x30) == 0) {
                boolean changed = ((ComposerImpl) composer).changed(index);
                modifiedFlags |= changed ? 32 : 16;
            }
            // The body may be skipped only when the masked bits equal 146 (0x92): scope unchanged
            // (2), index unchanged (16), bit 0x80 set and bit 0 clear.
            boolean shouldRun = (modifiedFlags & 0x93) != 146;
            ComposerImpl impl2 = (ComposerImpl) composer;
            // When skipped, skipToGroupEnd below reuses the previous output.
            if (impl2.shouldExecute(shouldRun, modifiedFlags & 1)) {
                List speeds = PlaybackUi.playbackSpeeds;
                // Appends a multiplication sign, e.g. 1.5 gives "1.5×". The index must be valid
                // for both playbackSpeeds and whichItems.
                String speedLabel = speeds.get(index) + "\u00d7";
                Number speed = (Number) speeds.get(index);
                // Exact float comparison: a row counts as selected only when its speed equals
                // scale exactly.
                boolean isSelected = speed.floatValue() == scale;
                FocusTarget whichItem = (FocusTarget) whichItems.get(index);
                ComposerImpl impl3 = (ComposerImpl) composer;

                // True when the scope is flagged changed (4).
                boolean isScopeUnchanged = (0xE & modifiedFlags) == 4;
                boolean isWhichItemMatch = impl3.changedInstance(whichItems);
                boolean isIndexEqual = (modifiedFlags & 0x70) == 0x20;
                // Non-short-circuit | keeps changedInstance called every time, holding the slot
                // order fixed.
                boolean clickHandlerComposeKey = isScopeUnchanged | isWhichItemMatch | isIndexEqual;
                Object clickRemembered = impl3.rememberedValue();

                Function0 clickHandler;

                // The three handlers each take the next remembered slot in turn, so their order
                // must not change.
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
                    // Byte 5 distinguishes this stepper from the click stepper built with 4.
                    ListIndexStepper stepper2 = new ListIndexStepper(scope, whichItems, index, (byte) 5);
                    impl3.updateRememberedValue(stepper2);
                    longPressHandler = stepper2;
                } else {
                    longPressHandler = (Function0) longPressRemembered;
                }

                // The select handler depends only on the callback and the index.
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

                PlaybackUi.titleWithSubtitle(speedLabel, null, isSelected, false, whichItem,
                        clickHandler, longPressHandler, specialHandler, itemClickHandler, impl3, 0xc00, 2);

                return result;
            }

            ((ComposerImpl) composer).skipToGroupEnd();
            return result;
        }
    }
}
