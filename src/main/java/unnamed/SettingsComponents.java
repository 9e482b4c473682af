/*
 * Compose UI for a settings area: a clickable header row with a download icon, the settings
 * screen, a label/value row and a row with a switch. Each function follows the same composer
 * protocol: open a restart group, fold argument change states into a bit mask, skip the body when
 * the mask shows nothing changed, otherwise emit layout nodes by hand, then register a restart
 * object built from the same arguments. showSettings resolves a SessionViewModel through Hilt and
 * collects three of its state flows. It hands these and a remembered dialog flag to one shared
 * content lambda, placed either in a plain column or in a rounded card.
 */
package unnamed;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.StringResources_androidKt;
import android.content.Context;

import com.norteren.doevstream.R;

import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DownloadForOfflineKt;
import androidx.compose.material.icons.filled.ChevronRightKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import com.norteren.doevstream.tablet.ui.theme.TvGlassKt;
import dev.chrisbanes.haze.HazeChildKt;
import dev.chrisbanes.haze.HazeState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class SettingsComponents {

    /**
     * Rounded shape with radius 16, used by the card in showSettings for both clips and for the
     * fallback background. The glass effect, the colour and the content therefore share one
     * outline.
     */
    public static final Shape containerShape = ComposeShims.roundedCornerShape(16.0f);

    /**
     * Draws a full-width row that calls callback when tapped. It holds a 28-size icon, a column
     * taking the free width with a title and a smaller description in the secondary text colour,
     * and a chevron at 60% white. Parameter i carries the caller's change bits, and i & 1 is
     * handed to shouldExecute.
     */
    public static final void showPageHeader(Function0 callback, Modifier modifier3, Composer composer, int i) {
        // A null callback fails here with NullPointerException before the restart group is opened.
        callback.getClass();
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(790164248);
        int i2 = i;
        // The callback's state is checked here only when the caller left its bits at 0. It becomes
        // 4 when the instance differs from the last pass and 2 when it is the same.
        if ((i & 6) == 0) {
            i2 |= composer2.changedInstance(callback) ? 4 : 2;
        }
        // 48 sets both low bits of the second argument's slot, so only the callback and bit 0
        // decide skipping.
        int flag = i2 | 48;
        Modifier resultModifier;
        // Mask 19 keeps bits 0, 1 and 16. An unchanged callback gives 2|48 = 50, and 50 & 19 = 18,
        // so the body is skipped. A changed one gives 4|48 = 52, and 52 & 19 = 16, so the row is
        // emitted again.
        if (composer2.shouldExecute((flag & 19) != 18, flag & 1)) {
            Modifier modifierCompanion = Modifier.Companion;
            Modifier then = ClipKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), ComposeShims.roundedCornerShape(12.0f));
            // The clip comes first, then an 8% white fill, then the click handler, then padding of
            // 16 and 12. The fill and the clickable area both cover the whole rounded shape
            // including the padding; the padding only insets the children.
            Modifier then2 = ComposeShims.paddingSymmetric(ComposeShims.clickable(ComposeShims.background(then, ComposeShims.colorCopyAlpha(ComposeShims.colorWhite(), 0.08f), RectangleShapeKt.getRectangleShape()), callback), 16.0f, 12.0f);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer2, 48);
            int i3 = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap ref = composer2.getCurrentCompositionLocalMap();
            Modifier resolvedModifier = ComposedModifierKt.materializeModifier(composer2, then2);
            // Node setup order: start reusable, create or reuse the node, then set policy, ref,
            // hash and modifier. Children follow, and endNode() closes the node.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer2.useNode();
            }
            ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), ref);
            ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), i3);
            ComposeShims.updaterReconcile(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetModifier(), resolvedModifier);

            resultModifier = modifierCompanion;
            ComposeShims.Icon(DownloadForOfflineKt.getDownloadForOffline(Icons.Filled.INSTANCE), null, ComposeShims.size(modifierCompanion, 28.0f), ComposeShims.colorWhite(), composer2, 3504);
            SpacerKt.Spacer(ComposeShims.width(resultModifier, 12.0f), composer2, 6);
            // Weight 1 with fill set gives the text column all width left after the icon, spacer
            // and chevron, which pins the chevron to the end.
            Modifier then3 = new LayoutWeightElement(1.0f, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
            int i4 = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap ref2 = composer2.getCurrentCompositionLocalMap();
            Modifier resolvedModifier2 = ComposedModifierKt.materializeModifier(composer2, then3);
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer2.useNode();
            }
            ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), ref2);
            ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), i4);
            ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetModifier(), resolvedModifier2);
            ComposeShims.Text(StringResources_androidKt.stringResource(R.string.dl_page_title, composer2, 0), null, ComposeShims.colorWhite(), TextUnitKt.getSp(16), null, FontWeight.Companion.getNormal(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262058, composer2, 1597824, 0);
            ComposeShims.Text(StringResources_androidKt.stringResource(R.string.dl_entry_desc, composer2, 0), null, ColorDefaults.secondaryText, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composer2, 24576, 0);
            // Closes the text column; the endNode() after the chevron closes the row.
            composer2.endNode();
            ComposeShims.Icon(ChevronRightKt.getChevronRight(Icons.Filled.INSTANCE), null, Modifier.Companion, ComposeShims.colorCopyAlpha(ComposeShims.colorWhite(), 0.6f), composer2, 3120);
            composer2.endNode();
        } else {
            // On a skipped pass nothing is emitted, and the caller's modifier is handed on
            // unchanged to the restart object.
            composer2.skipToGroupEnd();
            resultModifier = modifier3;
        }
        // Null when the group read no state and needs no restart hook. The restart object receives
        // the callback, the modifier and the caller's original mask i, not the widened flag.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PageHeaderRestart(callback, resultModifier, i));
        }
    }

    /**
     * Shows the settings screen, with z picking the layout. When true, the shared content goes
     * straight into a full-width column. When false, a 24-high spacer and an upper-cased section
     * title come first, and the content sits in a clipped card. A confirmation dialog is drawn
     * while the remembered dialog flag is true.
     */
    public static final void showSettings(boolean z, SessionViewModel sessionViewModel, Composer composer, int i) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-1307180921);
        // Only z's slot comes from the caller, since z is never checked with changed(); 16 marks
        // the view model slot as unchanged. With z reported unchanged (2) and bit 0 clear, 2|16 =
        // 18 and the whole screen is skipped.
        int i2 = i | 16;
        SessionViewModel resultViewModel;
        if (composer2.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            composer2.startDefaults();
            SessionViewModel mainViewModelInstance;
            // The view model is looked up when bit 0 of i is clear or the earlier defaults were
            // invalidated. Otherwise the view model argument is kept.
            if ((i & 1) == 0 || composer2.getDefaultsInvalid()) {
                ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer2, 6);
                // Without an owner no view model can be resolved; it fails with an
                // IllegalStateException and nothing more is composed.
                if (current == null) {
                    Intrinsics.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // Hilt's factory and the owner's default creation extras let viewModel return the
                // instance held in the owner's store, creating it on first use, so later passes
                // get the same object.
                ViewModelProvider.Factory creationParams = HiltViewModelKt.createHiltViewModelFactory(current, composer2, 0);
                CreationExtras extras = ComposeShims.defaultCreationExtras(current);
                mainViewModelInstance = (SessionViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SessionViewModel.class), current, null, creationParams, extras, composer2, 0, 0);
            } else {
                // Defaults were already settled, so skipping the defaults block leaves the
                // caller's view model in use.
                composer2.skipToGroupEnd();
                mainViewModelInstance = sessionViewModel;
            }
            composer2.endDefaults();
            // Captured for the delete-all confirm content built below.
            Context context = (Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());

            MutableStateFlow mutableStateFlow2 = mainViewModelInstance.getStateA();
            // Each flow is collected starting from its current value, so the first frame already
            // shows it. A later emission updates the State and recomposes whatever read it.
            State mutableValue = SnapshotStateKt.collectAsState(mutableStateFlow2, mutableStateFlow2.getValue(), EmptyCoroutineContext.INSTANCE, composer2, 0, 0);
            MutableStateFlow mutableStateFlow = mainViewModelInstance.getStateB();
            State mutableValue2 = SnapshotStateKt.collectAsState(mutableStateFlow, mutableStateFlow.getValue(), EmptyCoroutineContext.INSTANCE, composer2, 0, 0);
            MutableStateFlow mutableStateFlow3 = mainViewModelInstance.getStateD();
            State mutableValue3 = SnapshotStateKt.collectAsState(mutableStateFlow3, mutableStateFlow3.getValue(), EmptyCoroutineContext.INSTANCE, composer2, 0, 0);
            // The dialog flag is remembered once and starts false; every later read goes through
            // the same MutableState.
            Object value = composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (value == empty) {
                value = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(value);
            }
            MutableState setShowAllDeletedDialog = (MutableState) value;
            // changedInstance compares the view model by identity. A new instance rebuilds the
            // storage job; the same one reuses the remembered function.
            boolean invalid = composer2.changedInstance(mainViewModelInstance);
            Object value2 = composer2.rememberedValue();
            if (invalid || value2 == empty) {
                value2 = SettingsParts.storageUsageJob(mainViewModelInstance);
                composer2.updateRememberedValue(value2);
            }
            // Keyed on Unit, the effect starts once when this call enters composition and is
            // cancelled when it leaves. A job rebuilt for a new view model does not restart it.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) value2, composer2, 6);
            // Resolved during composition, where string resources can be read, and handed to the
            // confirm content as a plain String.
            String allDeletedMessage = StringResources_androidKt.stringResource(R.string.dl_settings_deleted_all, composer2, 0);
            // Null when no haze state is provided above this screen; the card then falls back to
            // the plain colour.
            HazeState itemHost = (HazeState) composer2.consume(TvGlassKt.getLocalHazeState());

            // One remembered lambda holds the content both layouts share. It captures the view
            // model, z, the three collected states and the dialog flag.
            ComposableLambda settingsContent = ComposableLambdaKt.rememberComposableLambda(-591401254, true, SettingsParts.content(mainViewModelInstance, z, mutableValue, mutableValue2, mutableValue3, setShowAllDeletedDialog), composer2, 54);
            Modifier companion = Modifier.Companion;
            if (z) {
                // Distinct replace-group keys for the two layouts mean that toggling z discards
                // one layout's nodes and creates the other's, rather than reusing a column as a
                // box.
                composer2.startReplaceGroup(243444705);
                Modifier fillMaxSize = SizeKt.fillMaxWidth(companion, 1.0f);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
                int i3 = Long.hashCode(composer2.getCompositeKeyHashCode());
                CompositionLocalMap ref = composer2.getCurrentCompositionLocalMap();
                Modifier resolvedModifier = ComposedModifierKt.materializeModifier(composer2, fillMaxSize);
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer2.useNode();
                }
                ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), ref);
                ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), i3);
                ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetModifier(), resolvedModifier);
                settingsContent.invoke(composer2, 6);
                composer2.endNode();
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(243526328); SpacerKt.Spacer(ComposeShims.height(companion, 24.0f), composer2, 6);
                // Upper-cased with Locale.ROOT so the result does not depend on the device locale,
                // whose casing rules can differ, as in Turkish.
                String titleText = StringResources_androidKt.stringResource(R.string.dl_settings_title, composer2, 0).toUpperCase(Locale.ROOT);
                titleText.getClass();
                ComposeShims.Text(titleText, ComposeShims.paddingDp(companion, 16.0f, 0.0f, 0.0f, 8.0f), ColorDefaults.sectionLabel, TextUnitKt.getSp(13), null, FontWeight.Companion.getMedium(), null, TextUnitKt.getEm(0.5d), null, null, 0L, 0, false, 0, 0, null, null, 261800, composer2, 102260784, 0);
                Shape settingsContainerShape = containerShape;
                // With a haze state the container is frosted glass (haze effect). Without one it
                // falls back to a fixed background colour in the same shape.
                Modifier clip = ClipKt.clip(ClipKt.clip(SizeKt.fillMaxWidth(companion, 1.0f), settingsContainerShape).then(itemHost != null ? HazeChildKt.hazeEffect(companion, itemHost, TypographyStyles.titleStyle, null) : ComposeShims.background(companion, ColorKt.Color(3423209994L), settingsContainerShape)), settingsContainerShape);
                // The outer box carries the clip and the glass or colour layer, and the column
                // inside it lays out the content. The two endNode calls below close the column,
                // then the box.
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int i5 = Long.hashCode(composer2.getCompositeKeyHashCode());
                CompositionLocalMap ref2 = composer2.getCurrentCompositionLocalMap();
                Modifier resolvedModifier2 = ComposedModifierKt.materializeModifier(composer2, clip);
                // One constructor reference serves both the box and the column node.
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
                ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), ref2);
                ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), i5);
                ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetModifier(), resolvedModifier2);
                MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
                int i6 = Long.hashCode(composer2.getCompositeKeyHashCode());
                CompositionLocalMap ref3 = composer2.getCurrentCompositionLocalMap();
                Modifier resolvedModifier3 = ComposedModifierKt.materializeModifier(composer2, companion);
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy2);
                ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), ref3);
                ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), i6);
                ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetModifier(), resolvedModifier3);
                settingsContent.invoke(composer2, 6);
                composer2.endNode();
                composer2.endNode();
                composer2.endReplaceGroup();
            }
            // The else branch opens an empty group under its own key, so each pass opens exactly
            // one group for the shared endReplaceGroup() below.
            if ((Boolean) setShowAllDeletedDialog.getValue()) {
                composer2.startReplaceGroup(244187620);
                // The dismiss action is created once from the dialog flag and reused on later
                // passes. The flag's MutableState is the same object on each pass, so the stored
                // action stays valid.
                Object value3 = composer2.rememberedValue();
                if (value3 == empty) {
                    value3 = new HideDialogAction(setShowAllDeletedDialog);
                    composer2.updateRememberedValue(value3);
                }
                Function0 onDismiss = (Function0) value3;
                // The model in use, whether resolved or passed, is what the restart object
                // receives.
                resultViewModel = mainViewModelInstance;
                // Confirm content gets the view model, the context and the deleted-all message.
                // The dismiss button gets only the flag, and the title and text are fixed lambdas
                // from SettingsParts.
                ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(-196946031, true, SettingsParts.deleteAllConfirm(mainViewModelInstance, context, allDeletedMessage, setShowAllDeletedDialog), composer2, 54);
                ComposableLambda composableLambda2 = ComposableLambdaKt.rememberComposableLambda(-1700044337, true, SettingsParts.dismissButton(setShowAllDeletedDialog), composer2, 54);
                ComposeShims.AlertDialog(onDismiss, (Function2) composableLambda, null, (Function2) composableLambda2, null, SettingsParts.title, SettingsParts.text, null, 0L, 0L, 0L, 0L, 0.0f, null, composer2, 1772598, 0, 16276);
            } else {
                resultViewModel = mainViewModelInstance;
                composer2.startReplaceGroup(237702203);
            }
            composer2.endReplaceGroup();
        } else {
            composer2.skipToGroupEnd();
            resultViewModel = sessionViewModel;
        }
        // On restart, OpCodesLambda passes back the same z, the model used on this pass and the
        // caller's original mask i.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new OpCodesLambda(z, resultViewModel, i));
        }
    }

    /**
     * Draws a label and a value. When z is true, str sits above str2 in a column at least 56 high.
     * When false, they sit side by side in a row, str weighted to take the spare width so str2
     * sits at the end.
     */
    public static final void showEntryRow(boolean z, String str, String str2, Composer composer, int i) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-492312);
        // All three arguments are checked here and ORed into the caller's bits. z, str and str2
        // get 4, 32 and 256 when changed, and 2, 16 and 128 when unchanged.
        int i2 = i | (composer2.changed(z) ? 4 : 2) | (composer2.changed(str) ? 32 : 16) | (composer2.changed(str2) ? 256 : 128);
        // 147 = 1+2+16+128, so 146 results and the row is skipped only when all three are
        // unchanged and bit 0 is clear. A changed str turns 16 into 32, giving 162 & 147 = 130,
        // and the row is emitted.
        if (composer2.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            Modifier companion = Modifier.Companion;
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (z) {
                // Separate group keys per layout, so flipping z replaces the column with a row
                // instead of reusing its node.
                composer2.startReplaceGroup(-473106464);
                // Padding is 16 and 8 here. The row layout uses 16 and 0 and centres its children
                // vertically instead.
                Modifier padded = ComposeShims.paddingSymmetric(ComposeShims.heightInMin(SizeKt.fillMaxWidth(companion, 1.0f), 56.0f), 16.0f, 8.0f);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
                int i3 = Long.hashCode(composer2.getCompositeKeyHashCode());
                CompositionLocalMap ref = composer2.getCurrentCompositionLocalMap();
                Modifier resolvedModifier = ComposedModifierKt.materializeModifier(composer2, padded);
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), ref);
                ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), i3);
                ComposeShims.updaterReconcile(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetModifier(), resolvedModifier);
                // (i2 >> 3) & 14 moves str's slot (bits 4 to 6) into Text's first slot (bits 1 to
                // 3). A changed str gives 32 >> 3 = 4; an unchanged one gives 16 >> 3 = 2.
                ComposeShims.Text(str, null, ColorDefaults.primaryText, TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composer2, ((i2 >> 3) & 14) | 24576, 0);
                // str2's slot sits three bits higher, so it shifts by 6: 256 >> 6 = 4, and 128 >>
                // 6 = 2.
                ComposeShims.Text(str2, null, ColorDefaults.secondaryText, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composer2, ((i2 >> 6) & 14) | 24576, 0);
                composer2.endNode();
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-473098276);
                Modifier padded2 = ComposeShims.paddingSymmetric(ComposeShims.heightInMin(SizeKt.fillMaxWidth(companion, 1.0f), 56.0f), 16.0f, 0.0f);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer2, 48);
                int i4 = Long.hashCode(composer2.getCompositeKeyHashCode());
                CompositionLocalMap ref2 = composer2.getCurrentCompositionLocalMap();
                Modifier resolvedModifier2 = ComposedModifierKt.materializeModifier(composer2, padded2);
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), ref2);
                ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), i4);
                ComposeShims.updaterReconcile(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetModifier(), resolvedModifier2);
                // The weight makes str take all width left over, pushing str2 to the row's end.
                ComposeShims.Text(str, new LayoutWeightElement(1.0f, true), ColorDefaults.primaryText, TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262120, composer2, ((i2 >> 3) & 14) | 24576, 0);
                ComposeShims.Text(str2, null, ColorDefaults.secondaryText, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composer2, ((i2 >> 6) & 14) | 24576, 0);
                composer2.endNode();
                composer2.endReplaceGroup();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart object gets the three arguments and the caller's original mask i.
            endRestartGroup.updateScope(new ToggleInfoLambda(z, str, str2, i));
        }
    }

    /**
     * Draws a row at least 64 high: a weighted column with str above str2, then a Switch showing
     * z, with a fixed track colour when checked. Tapping the row runs a callback built from
     * onCheckedChange and z; toggling the switch calls onCheckedChange directly.
     */
    public static final void showInfoRow(String str, String str2, boolean z, Function1 onCheckedChange, Composer composer, int i) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(955709839);
        // All four arguments are checked: 4, 32, 256 and 2048 mean changed, and 2, 16, 128 and
        // 1024 mean unchanged. 1171 keeps bit 0 and each slot's low bit. So 1170 results, and the
        // row is skipped, only when all four are unchanged and bit 0 is clear.
        int i2 = i | (composer2.changed(str) ? 4 : 2) | (composer2.changed(str2) ? 32 : 16) | (composer2.changed(z) ? 256 : 128) | (composer2.changedInstance(onCheckedChange) ? 2048 : 1024);
        if (composer2.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            Modifier rowModifier = ComposeShims.heightInMin(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 64.0f);
            // the click callback is recreated when the listener or the checked state changed
            int invalid = ((i2 & 7168) == 2048 ? 1 : 0) | ((i2 & 896) == 256 ? 1 : 0);
            // 7168 and 896 cut out the three-bit slots of onCheckedChange and z; 2048 and 256 in
            // those slots mean the argument was reported changed. str and str2 play no part.
            Object value = composer2.rememberedValue();
            if (invalid != 0 || value == Composer.Companion.getEmpty()) {
                value = new InfoRowCallback(onCheckedChange, z);
                composer2.updateRememberedValue(value);
            }
            // The click handler sits before the padding, so taps on the padded margin also reach
            // it.
            Modifier clickable = ComposeShims.paddingSymmetric(ComposeShims.clickable(rowModifier, (Function0) value), 16.0f, 8.0f);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer2, 48);
            int i3 = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap ref = composer2.getCurrentCompositionLocalMap();
            Modifier resolvedModifier = ComposedModifierKt.materializeModifier(composer2, clickable);

            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer2.useNode();
            }
            ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), ref);
            ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), i3);
            ComposeShims.updaterReconcile(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetModifier(), resolvedModifier);

            // Weight 1 makes the text column take all the width the switch leaves, keeping the
            // switch at the end.
            Modifier weight = new LayoutWeightElement(1.0f, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
            int i4 = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap ref2 = composer2.getCurrentCompositionLocalMap();
            Modifier resolvedModifier2 = ComposedModifierKt.materializeModifier(composer2, weight);
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer2.useNode();
            }
            ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), ref2);
            ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), i4);
            ComposeShims.updaterSet(composer2, ComposeUiNode.Companion.getSetModifier(), resolvedModifier2);
            // str already occupies the first slot, so i2 & 14 passes its bits straight to Text;
            // str2 needs a shift of 3.
            ComposeShims.Text(str, null, ColorDefaults.primaryText, TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composer2, (i2 & 14) | 24576, 0);
            ComposeShims.Text(str2, null, ColorDefaults.secondaryText, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composer2, ((i2 >> 3) & 14) | 24576, 0);
            composer2.endNode();
            long checkedTrackColor = ColorKt.Color(4293200148L);
            // (i2 >> 6) & 126 moves the slots of z and onCheckedChange (bits 7 to 12) into
            // Switch's first two slots. A changed z gives 256 >> 6 = 4, and a changed listener
            // gives 2048 >> 6 = 32.
            SwitchKt.Switch(z, onCheckedChange, null, null, false, ComposeShims.switchColors(ComposeShims.colorWhite(), checkedTrackColor, composer2, 0), null, composer2, (i2 >> 6) & 126, 92);
            // Closes the row; the endNode after the texts closed the column.
            composer2.endNode();
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new InfoRowLambda(str, str2, z, onCheckedChange, i));
        }
    }
}
