/*
 * Emits a column of option rows, each 48 dp high, full width and clickable. The label is drawn in
 * the accent colour and semibold when it equals the current value, and in the normal style
 * otherwise. Each row's click action is remembered in its own slot and built from the select
 * callback, the option key and the dialog's visibility state. When the composer reports nothing
 * changed, the whole body is skipped.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The body of SettingsScreens.expandableList's dialog: ComposableLambda2's case 10 of the first commit, moved here.
 * One row an option (key, label); the current one in the accent colour; a tap hands the key on and hides the dialog.
 */
public final class OptionDialogBody implements Function2 {
    public final List options;
    public final String value;
    public final Function1 onSelect;
    public final MutableState showDialog;

    public OptionDialogBody(List options, String value, Function1 onSelect, MutableState showDialog) {
        this.options = options;
        this.value = value;
        this.onSelect = onSelect;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Modifier modifier2 = Modifier.Companion;
        Object emptyMarker = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        List list2 = this.options;
        MutableState selectionState = this.showDialog;
        String selectedValue = this.value;
        Function1 onSelectOption = this.onSelect;
        Composer composer11 = (Composer) firstArg;
        int intValue6 = ((Integer) secondArg).intValue();
        // Bits 0-1 equal to 2 mean the inputs are unchanged. For example, flags 2 give mustRun
        // false and changedBit 0, so the body may skip, while flags 3 give mustRun true.
        // shouldExecute weighs both against its own state.
        boolean mustRun6 = (intValue6 & 3) != 2;
        int changedBit = intValue6 & 1;
        ComposerImpl composerImpl6 = (ComposerImpl) composer11;
        if (composerImpl6.shouldExecute(mustRun6, changedBit)) {
            // Top arrangement and start alignment stack the rows from the top, left-aligned, in a
            // column that has only the plain Modifier.
            MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl6, 0);
            long listKeyHash = composerImpl6.getCompositeKeyHashCode();
            int hashCode5 = Long.hashCode(listKeyHash);
            CompositionLocalMap listLocals = composerImpl6.getCurrentCompositionLocalMap();
            Modifier listMaterialized = ComposedModifierKt.materializeModifier(composerImpl6, modifier2);
            // Opens the column's layout node. It is created on first insertion and reused on later
            // passes, and the updaters below then push the measure policy, locals, key hash and
            // modifier onto it.
            composerImpl6.startReusableNode();
            if (composerImpl6.getInserting()) {
                composerImpl6.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl6.useNode();
            }
            ComposeShims.updaterSet(composerImpl6, ComposeUiNode.Companion.getSetMeasurePolicy(), listPolicy);
            ComposeShims.updaterSet(composerImpl6, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), listLocals);
            ComposeShims.updaterSet(composerImpl6, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode5));
            ComposeShims.updaterReconcile(composerImpl6, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composerImpl6, ComposeUiNode.Companion.getSetModifier(), listMaterialized);
            // The rows from the loop sit in one replace group. end(false) closes it before
            // end(true) closes the column.
            composerImpl6.startReplaceGroup(-1174034638);
            // Each entry is a key and label pair. An empty list gives an empty column.
            Iterator it = ((Iterable) list2).iterator();
            while (it.hasNext()) {
                Pair option = (Pair) it.next();
                String optionKey = (String) option.getFirst();
                String optionLabel = (String) option.getSecond();
                // Selection compares the label with value, not the key. If two options share a
                // label both draw as selected, and a value matching no label highlights none.
                boolean selected = Intrinsics.areEqual(optionLabel, selectedValue);
                Modifier rowModifier = ComposeShims.height(SizeKt.fillMaxWidth(modifier2, 1.0f), 48.0f);
                // The per-option click lambda is rebuilt when the callback or the option
                // key changes. selectionState is not a key.
                boolean optionChanged = composerImpl6.changed(onSelectOption) | composerImpl6.changed(optionKey);
                // On first composition the slot holds the empty marker, so the action is built
                // then, and again whenever the callback or this option's key changes.
                Object onSelect = composerImpl6.rememberedValue();
                if (optionChanged || onSelect == emptyMarker) {
                    // The action closes over this option's key, so each row reports its own key
                    // rather than its label.
                    onSelect = new MultiActionAppLambda(onSelectOption, optionKey, selectionState, (byte) 21);
                    composerImpl6.updateRememberedValue(onSelect);
                }
                // Clickable is applied before the 8 dp horizontal padding, so the tap area covers
                // the whole 48 dp row, padding included.
                Modifier rowPadded = ComposeShims.paddingSymmetric(ComposeShims.clickable(rowModifier, (Function0) onSelect), 8.0f, 0.0f);
                // Row content starts at the left and is centred vertically within the 48 dp
                // height.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composerImpl6, 48);
                int hashCode6 = Long.hashCode(composerImpl6.getCompositeKeyHashCode());
                CompositionLocalMap rowLocals = composerImpl6.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl6, rowPadded);
                composerImpl6.startReusableNode();
                if (composerImpl6.getInserting()) {
                    composerImpl6.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composerImpl6.useNode();
                }
                ComposeShims.updaterSet(composerImpl6, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                ComposeShims.updaterSet(composerImpl6, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals);
                ComposeShims.updaterSet(composerImpl6, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode6));
                ComposeShims.updaterReconcile(composerImpl6, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ComposeShims.updaterSet(composerImpl6, ComposeUiNode.Companion.getSetModifier(), rowMaterialized);
                // Text is 15 sp. The selected option uses the accent colour and semibold, and all
                // others use the primary text colour and normal weight.
                ComposeShims.Text(optionLabel, null, selected ? ColorDefaults.accent : ColorDefaults.primaryText, TextUnitKt.getSp(15), null, selected ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262058, composerImpl6, 24576, 0);
                // Closes this option's row node. Each pass of the loop opens and closes
                // exactly one.
                composerImpl6.endNode();
            }
            composerImpl6.endReplaceGroup();
            composerImpl6.endNode();
        } else {
            // Nothing the body reads has changed, so the column and its rows are kept as they
            // were.
            composerImpl6.skipToGroupEnd();
        }
        return unit;
    }
}
