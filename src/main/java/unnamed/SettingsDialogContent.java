/*
 * This is a shared composable body, taking a Composer and changed flags, whose branch is picked by
 * the captured kind byte. The single captured value is cast to whatever type that branch needs.
 * Each branch draws only when shouldExecute allows it, and otherwise skips to the end of its
 * group. Kinds 13 and 16 each remember a StateActionLambda over their state: 13 builds it with 27,
 * which writes false, and 16 builds it with 29, which writes true.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import com.norteren.doevstream.R;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import com.norteren.doevstream.tablet.ui.auth.AccountDeleteState;

/**
 * The phone settings' dialog and list bodies (ScreenContentLambda2's kinds 13 to 16, moved here): 13 the clear-history
 * dialog's dismiss button, 14 the delete-account dialog's text (with the deletion's error), 15 the devices list,
 * 16 the storage rows (clear watch history, clear cache).
 */
public final class SettingsDialogContent implements Function2 {
    /**
     * This picks the branch in invoke. Any value other than 13 to 16 makes invoke return Unit
     * without touching the composer.
     */
    public final byte kind;
    /**
     * This is kept as Object and cast in invoke. It is a MutableState for kinds 13 and 16, a State
     * of AccountDeleteState for 14, and a State of a List of DeviceInfo for 15.
     */
    public final Object state;

    public SettingsDialogContent(Object mutableValue, byte kind) {
        this.kind = kind;
        this.state = mutableValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Modifier modifier2 = Modifier.Companion;
        Object emptyMarker = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        // This cast runs before the switch for every kind, so the captured value must be a State
        // even when the branch reads nothing.
        State mutableValue = (State) this.state;
        switch (kind) {
            case 13: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When the low two flag bits equal 2, false is passed as the active hint and the
                // composer may skip the body. Flags of 0, 1 or 3 pass true.
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // On first composition the slot holds the empty marker, so the callback is
                    // created and stored. Later compositions get the same instance back.
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == emptyMarker) {
                        // Kind 27 makes StateActionLambda write false to the state, which closes
                        // the dialog.
                        remembered = new StateActionLambda((MutableState) mutableValue, (byte) 27);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // Only the click action and the shared Cancel label are passed. The nulls and
                    // false in between are left for the button's own defaults.
                    ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, SettingsLambdas.cancelLabel, composerImpl, 805306374, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // This is an inline Column. Its measure policy stacks children from the top,
                    // aligned to the start.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
                    int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier3 = ComposedModifierKt.materializeModifier(composerImpl, modifier2);
                    // A reusable layout node is opened. A new one is created while inserting;
                    // otherwise the existing node is reused. endNode at the bottom closes it.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composerImpl.useNode();
                    }
                    // The measure policy, composition locals, key hash and materialized modifier
                    // are written onto the node before its children are emitted.
                    ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                    Integer keyHash = hashCode;
                    ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
                    ComposeShims.updaterReconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetModifier(), modifier3);
                    // The warning is drawn in the primary text color at 0.7 alpha.
                    ComposeShims.Text(StringResources_androidKt.stringResource(R.string.settings_delete_account_warning, composerImpl, 0), null, ComposeShims.colorCopyAlpha(ColorDefaults.primaryText, 0.7F), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262138, composerImpl, 384, 0);
                    // An Error state adds an 8 dp spacer and its message in the accent color at 13
                    // sp. Any other state adds nothing below the warning.
                    if ((AccountDeleteState) mutableValue.getValue() instanceof AccountDeleteState.Error) {
                        composerImpl.startReplaceGroup(1804220144); SpacerKt.Spacer(ComposeShims.height(modifier2, 8.0F), composerImpl, 6);
                        // Casting the value to Error is backed by the instanceof check just above.
                        AccountDeleteState deleteState = (AccountDeleteState) mutableValue.getValue();
                        ComposeShims.Text(((AccountDeleteState.Error) deleteState).getMessage(), null, ColorDefaults.accent, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composerImpl, 24576, 0);
                    } else {
                        // Both branches open a replace group with different keys, so the single
                        // endReplaceGroup below pairs with either one.
                        composerImpl.startReplaceGroup(1795292640);
                    }
                    // The replace group must be closed before endNode, or group and node nesting
                    // would no longer match.
                    composerImpl.endReplaceGroup();
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // This is the zero-based position of the current device; it only decides
                    // whether a divider comes first.
                    int i = 0;
                    // The list is read from the state on each composition, so added or removed
                    // devices show on the next recomposition.
                    for (Object next : (List) mutableValue.getValue()) {
                        int i2 = i + 1;
                        // This is only true after the int counter wraps past its maximum.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        DeviceInfo deviceInfo = (DeviceInfo) next;
                        // A divider goes before every item except the first. Three devices give
                        // two dividers, and an empty list draws nothing.
                        if (i > 0) {
                            // The divider and no-divider cases use separate replace-group keys;
                            // the endReplaceGroup below closes whichever was opened.
                            composerImpl.startReplaceGroup(-728779938);
                            SettingsScreens.divider(composerImpl, 0);
                        } else {
                            composerImpl.startReplaceGroup(-1156178830);
                        }
                        composerImpl.endReplaceGroup();
                        // Every device gets its row, the first included, after any divider.
                        SettingsScreens.deviceItem(deviceInfo, composerImpl, 0);
                        i = i2;
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Both labels are resolved during composition through stringResource.
                    String clearHistory = StringResources_androidKt.stringResource(R.string.settings_clear_history, composerImpl, 0);
                    String removeAllHistory = StringResources_androidKt.stringResource(R.string.settings_remove_all_history, composerImpl, 0);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == emptyMarker) {
                        // Kind 29 makes the remembered callback write true to the state, which
                        // opens the clear-history dialog.
                        remembered = new StateActionLambda((MutableState) mutableValue, (byte) 29);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    SettingsScreens.labeledItem(clearHistory, removeAllHistory, (Function0) remembered, composerImpl, 384, 0);
                    // One divider separates the two storage rows.
                    SettingsScreens.divider(composerImpl, 0);
                    // Unlike the history item above, the cache item is given a null callback.
                    SettingsScreens.labeledItem(StringResources_androidKt.stringResource(R.string.settings_clear_cache, composerImpl, 0), StringResources_androidKt.stringResource(R.string.settings_free_storage, composerImpl, 0), null, composerImpl, 0, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Kinds outside 13 to 16 draw nothing and leave the composer untouched.
            default:
                return unit;
        }
    }
}
