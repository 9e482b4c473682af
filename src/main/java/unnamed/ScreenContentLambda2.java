/*
 * Provides one two-argument callback whose kind byte picks among many small Compose pieces for
 * settings, dialog and TV screens, all bound to one MutableState. Most kinds treat the arguments
 * as a Composer and a changed-flags int, skip when allowed, remember a click handler on first
 * composition and then emit a button, toggle or icon driven by the state. Kind 0 lays out a full
 * settings screen and nests kind 3 inside it. Kind 9 instead takes two IntBounds and writes a
 * packed offset into the state, and kinds 13 to 16 and 19 to 21 hand off to other code.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.SnapshotStateKt;
import com.norteren.doevstream.R;
import com.norteren.doevstream.tablet.ui.TvSearchScreenKt;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class ScreenContentLambda2 implements Function2 {
    /**
     * Selects the branch in invoke. It is fixed at construction, so a given instance always
     * produces the same piece.
     */
    public final byte kind;
    /**
     * Every branch reads, writes or passes on this state, but its value type depends on kind: a
     * Boolean for toggles and flags, a Function2 for kind 2, a UiState for kind 8, and a
     * PackedOffset written by kind 9.
     */
    public final MutableState state;

    public ScreenContentLambda2(MutableState mutableValue, byte kind) {
        this.kind = kind;
        this.state = mutableValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        // Node factory used by kinds 0 and 8 when a layout node must be created rather than
        // reused.
        Function0 blockUpdates = ComposeUiNode.Companion.getConstructor();
        Modifier modifier2 = Modifier.Companion;
        // rememberedValue returns this sentinel when the slot holds nothing yet. Each remember
        // block below compares against it, so its value is created on first composition only and
        // the same instance is handed back afterwards.
        Object emptyMarker = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        MutableState mutableValue = this.state;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // (flags & 3) != 2 is passed as whether inputs changed, and flags & 1 as the force
                // bit. When shouldExecute returns false, the whole group is skipped and the
                // previous output is kept.
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == emptyMarker) {
                        // Local flag that starts false and survives recompositions. Together with
                        // the shared state, it decides whether the dialog branch shows.
                        remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        composerImpl.updateRememberedValue(remembered);
                    }
                    MutableState shownState = (MutableState) remembered;
                    // Box that fills all available space, aligns content to the top start and does
                    // not propagate minimum constraints.
                    Modifier spacing = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier3 = ComposedModifierKt.materializeModifier(composerImpl, spacing);
                    // Opens a reusable layout node, created while the composer is inserting and
                    // reused otherwise. The updaters that follow then apply the measure policy,
                    // composition locals, key hash and modifier to it before its children run.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(blockUpdates);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
                    ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                    Integer keyHash = hashCode;
                    ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
                    ComposeShims.updaterReconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetModifier(), modifier3);
                    // The background is emitted first, so the branch content that follows stacks
                    // above it in the box.
                    ScreenBackground.content(null, composerImpl, 0);
                    // The dialog branch needs both the shared flag and the local shownState to be
                    // true. For example, shared true with local false still shows the full
                    // settings screen.
                    if (((Boolean) mutableValue.getValue()).booleanValue() && ((Boolean) shownState.getValue()).booleanValue()) {
                        // The two branches use distinct replace-group keys, so switching between
                        // them replaces the slot contents instead of trying to reuse the other
                        // branch's.
                        composerImpl.startReplaceGroup(1079641617);
                        Object onDismiss = composerImpl.rememberedValue();
                        if (onDismiss == emptyMarker) {
                            // Dismiss handler built over the local shownState and remembered once,
                            // so the overlay receives the same instance on each recomposition.
                            onDismiss = new StateCallback(shownState, (byte) 3);
                            composerImpl.updateRememberedValue(onDismiss);
                        }
                        SettingsComposables.overlay(false, (Function0) onDismiss, composerImpl, 48, 1);
                        UpdateDialog.content(null, null, composerImpl, 0, 3);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(1079842869);
                        String updateLabel = StringResources_androidKt.stringResource(R.string.update_check, composerImpl, 0);
                        // Slot content for the settings screen, remembered under a fixed key and
                        // bound to both the shared and the local state.
                        ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(1631579695, true, new ComposeLambda4(mutableValue, shownState, (byte) 3), composerImpl, 54);
                        ComposableLambda composableLambda2 = SettingsComposables.leadingContent;
                        // Nests this class with kind 3, so the settings screen shows the status
                        // indicator driven by the same shared state.
                        ComposableLambda composableLambda3 = ComposableLambdaKt.rememberComposableLambda(-724182351, true, new ScreenContentLambda2(mutableValue, (byte) 3), composerImpl, 54);
                        Object onVersionClick = composerImpl.rememberedValue();
                        if (onVersionClick == emptyMarker) {
                            onVersionClick = new LazyInitializer((byte) 11);
                            composerImpl.updateRememberedValue(onVersionClick);
                        }
                        // Passes fixed version and edition strings along with the localized update
                        // label. The version click handler is created once and then reused.
                        SettingsScreenRoot.settingsScreen(null, composableLambda, composableLambda2, composableLambda3, "1.3.3", updateLabel, (Function0) onVersionClick, "full", composerImpl, 114847152, 1);
                        // Tour steps are rebuilt only when the shared Boolean changed since the
                        // last composition, or when nothing is cached yet.
                        boolean changed = composerImpl.changed(((Boolean) mutableValue.getValue()).booleanValue());
                        Object tourSteps = composerImpl.rememberedValue();
                        if (changed || tourSteps == emptyMarker) {
                            boolean booleanValue = ((Boolean) mutableValue.getValue()).booleanValue();
                            List steps = CollectionsKt.listOf(new TourStep[]{new TourStep(R.string.tp_pset_title, R.string.tp_pset_body, 12, null), new TourStep(R.string.tp_set_account_title, R.string.tp_pset_account_body, 8, "p_set_account"), new TourStep(R.string.tp_pset_tour_title, R.string.tp_pset_tour_body, 12, null)});
                            // When the state is false, one VPN tour step is prepended, giving four
                            // steps. When it is true, only the three settings steps remain.
                            tourSteps = CollectionsKt.plus(booleanValue ? CollectionsKt.emptyList() : CollectionsKt.listOf(new TourStep(R.string.tour_vpn_title, R.string.tour_vpn_body_touch, 12, null)), steps);
                            composerImpl.updateRememberedValue(tourSteps);
                        }
                        // Renders the tour section under the string key for the phone device type,
                        // using the cached or freshly built steps.
                        HomeScreenContent.renderSection("ph_settings", DeviceType.PHONE, (List) tourSteps, false, 0, null, composerImpl, 54, 56);
                        composerImpl.endReplaceGroup();
                    }
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Kinds 1, 5 and 6 share this shape: a StateCallback over the shared state,
                    // differing only in its byte, is remembered once and drives a text button with
                    // a fixed label.
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == emptyMarker) {
                        remembered = new StateCallback(mutableValue, (byte) 1);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Notice.textButton((Function0) remembered, null, false, null, null, null, NoticeLabels.buttonLabel, composerImpl, 805306374, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == emptyMarker) {
                        // Here the state holds composable content itself. It is wrapped in a
                        // semantics modifier whose block is remembered once. Because the state is
                        // read during composition, storing a new Function2 recomposes this branch
                        // with that content.
                        remembered = new SemanticsBlock((byte) 5);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ResourceResolver.provide(SemanticsModifierKt.semantics(modifier2, false, (Function1) remembered), (Function2) mutableValue.getValue(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The indicator receives the negation of the state, so a true state passes
                    // false.
                    StatusIndicator.show(!((Boolean) mutableValue.getValue()).booleanValue(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Draws the shared check icon as checked or not from the Boolean state; kind 7
                    // renders the same.
                    CheckIcon.shared.draw(((Boolean) mutableValue.getValue()).booleanValue(), null, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == emptyMarker) {
                        remembered = new StateCallback(mutableValue, (byte) 15);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Notice.textButton((Function0) remembered, null, false, null, null, null, SettingsComposables.buttonContent, composerImpl, 805306374, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == emptyMarker) {
                        remembered = new StateCallback(mutableValue, (byte) 19);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Notice.textButton((Function0) remembered, null, false, null, null, null, DialogLabels.buttonLabel, composerImpl, 805306374, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    CheckIcon.shared.draw(((Boolean) mutableValue.getValue()).booleanValue(), null, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Column holding a body text and an optional detail line, stacked from the top
                    // and aligned to the start.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
                    int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier3 = ComposedModifierKt.materializeModifier(composerImpl, modifier2);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(blockUpdates);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                    Integer keyHash = hashCode;
                    ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
                    ComposeShims.updaterReconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetModifier(), modifier3);
                    // Confirmation body text drawn in the default colour at 70 percent alpha.
                    ComposeShims.Text(StringResources_androidKt.stringResource(R.string.profile_delete_confirm_body, composerImpl, 0), null, ComposeShims.colorCopyAlpha(Color2.defaultColor, 0.7F), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262138, composerImpl, 384, 0);
                    // The state holds a UiState here. Its detail line appears only when non-null,
                    // after an 8-unit spacer, in the hint colour at 13 sp.
                    String str = ((UiState) mutableValue.getValue()).detail;
                    if (str != null) {
                        StringBuilders.spacer(8.0F, 1917702842, composerImpl, composerImpl, modifier2);
                        ComposeShims.Text(str, null, ColorDefaults.hint, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composerImpl, 24576, 0);
                    } else {
                        composerImpl.startReplaceGroup(1911260143);
                    }
                    composerImpl.endReplaceGroup();
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                // Here the arguments are two IntBounds instead of a Composer, and the result is
                // stored in the state rather than drawn.
                IntBounds bounds = (IntBounds) obj;
                IntBounds other = (IntBounds) obj2;
                int otherLeft = other.left;
                int otherBottom = other.bottom;
                int otherRight = other.right;
                int otherTop = other.top;
                int right = bounds.right;
                int top = bounds.top;
                int bottom = bounds.bottom;
                int left = bounds.left;
                // Position of the overlap's centre as a fraction of the other bounds' size
                float f = 1.0F;
                float f2;
                // Horizontal fraction: 0 when other starts at or past the right edge of bounds, 1
                // when it ends at or before the left edge of bounds, and 0 for zero width. The
                // midpoint is an int sum halved with truncation before the float division.
                if (otherLeft < right) {
                    if (otherRight <= left) {
                        f2 = 1.0F;
                    } else if (other.width() != 0) {
                        int max = Math.max(left, otherLeft);
                        // Example: bounds 0 to 100 and other 50 to 150 give max 50 and min 100.
                        // Then (150) / 2 = 75, and 75 minus 50 is 25, which over width 100 gives
                        // 0.25.
                        f2 = (float) ((Math.min(bounds.right, otherRight) + max) / 2 - otherLeft) / other.width();
                    } else {
                        f2 = 0.0F;
                    }
                } else {
                    f2 = 0.0F;
                }
                // The vertical fraction follows the same rule, except that other lying wholly
                // above bounds falls through and keeps the initial 1.
                if (otherTop < bottom) {
                    if (otherBottom > top) {
                        if (other.height() != 0) {
                            int max = Math.max(top, otherTop);
                            // Example: bounds 0 to 50 and other 0 to 100 give (50 + 0) / 2 = 25,
                            // and 25 over height 100 is 0.25. Combined with the horizontal case,
                            // the stored offset is (0.25, 0.25).
                            f = (float) ((Math.min(bottom, otherBottom) + max) / 2 - otherTop) / other.height();
                        } else {
                            f = 0.0F;
                        }
                    }
                } else {
                    f = 0.0F;
                }
                // Both fractions go into one long, and storing it recomposes every reader of the
                // state.
                long packed = UnitConversions.packFloats(f2, f);
                mutableValue.setValue(new PackedOffset(packed));
                return unit;
            }
            case 10: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    boolean booleanValue = ((Boolean) mutableValue.getValue()).booleanValue();
                    Object remembered = composerImpl.rememberedValue();
                    // This runner is remembered once, unlike kinds 11, 12, 17 and 18, which
                    // rebuild their handler when the state instance changes.
                    if (remembered == emptyMarker) {
                        remembered = new StateActionRunner(mutableValue, (byte) 20);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Toggles.toggle(booleanValue, (Function0) remembered, null, 0L, composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((flags & 3) != 2, 1 & flags)) {
                    boolean booleanValue = ((Boolean) mutableValue.getValue()).booleanValue();
                    // changedInstance rebuilds the handler when a different MutableState is passed
                    // in; otherwise the cached handler would stay bound to the old state object.
                    boolean changed = composerImpl.changedInstance(mutableValue);
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == emptyMarker) {
                        remembered = new StateActionLambda(mutableValue, (byte) 3);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Toggles.toggle(booleanValue, (Function0) remembered, null, 0L, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    boolean booleanValue = ((Boolean) mutableValue.getValue()).booleanValue();
                    boolean changed = composerImpl.changedInstance(mutableValue);
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == emptyMarker) {
                        remembered = new StateActionLambda(mutableValue, (byte) 5);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Toggles.toggle(booleanValue, (Function0) remembered, null, 0L, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 13:
            case 14:
            case 15:
            case 16:
                // These kinds build a SettingsDialogContent with the same state and kind and
                // return its result, passing both arguments through unchanged.
                return new SettingsDialogContent(mutableValue, kind).invoke(obj, obj2);
            case 17: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    boolean booleanValue = ((Boolean) mutableValue.getValue()).booleanValue();
                    boolean changed = composerImpl.changedInstance(mutableValue);
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == emptyMarker) {
                        remembered = new ToggleLambda(mutableValue, (byte) 11);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Toggles.toggle(booleanValue, (Function0) remembered, null, 0L, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    boolean booleanValue = ((Boolean) mutableValue.getValue()).booleanValue();
                    boolean changed = composerImpl.changedInstance(mutableValue);
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == emptyMarker) {
                        remembered = new ToggleLambda(mutableValue, (byte) 10);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Toggles.toggle(booleanValue, (Function0) remembered, null, 0L, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 19:
                // Kind 19 delegates a composable body. Kinds 20 and 21 instead take two Integer
                // arguments, not a Composer, and delegate to the TV home and TV search screens.
                return TvHomeScreenKt.stateContent(mutableValue, (Composer) obj, (Integer) obj2);
            case 20:
                return TvHomeScreenKt.indexedItem(mutableValue, (Integer) obj, (Integer) obj2);
            case 21:
                return TvSearchScreenKt.indexedItem(mutableValue, (Integer) obj, (Integer) obj2);
            case 22: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == emptyMarker) {
                        // Kind 22 and the default branch differ only in the handler class passed
                        // to the same icon button.
                        remembered = new StateHandler(mutableValue, (byte) 27);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    IconButtons.iconButton((Function0) remembered, null, null, composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Reached for kind 23 and any other byte value not listed above.
            default: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == emptyMarker) {
                        remembered = new StateListener(mutableValue, (byte) 0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    IconButtons.iconButton((Function0) remembered, null, null, composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
