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

/**
 * Composable pieces of the settings screen. Each function brackets its body in a restart group and
 * registers a block at the end so the composer can rerun it alone.
 */
public abstract class SettingsComponents {

    /**
     * Used for the settings container's clip, background and outer clip, so all three edges share
     * one 16-unit radius.
     */
    public static final Shape containerShape = ShapeDefaults.roundedCorners(16.0f);

    /**
     * Clickable header row: download icon, a title and description column that takes the remaining
     * width, and a trailing chevron. A tap anywhere on the row invokes callback.
     */
    public static final void showPageHeader(Function0 callback, Modifier modifier3, Composer composer, int i) {
        // callback must not be null; getClass() throws before any group is opened.
        callback.getClass();
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startReplaceableGroup(790164248);
        int i2 = i;
        // Bits 1-3 describe callback. When the caller left them unset, the composer decides: 4
        // means changed, 2 means unchanged.
        if ((i & 6) == 0) {
            i2 |= composer2.changedInstance(callback) ? 4 : 2;
        }
        // The modifier slot is fixed at 48, so bit 16 is always set and skipping hinges on
        // callback's bits and bit 0: (flag & 19) == 18.
        int flag = i2 | 48;
        Modifier resultModifier;
        if (composer2.shouldExecute(flag & 1, (flag & 19) != 18)) {
            Modifier modifierCompanion = Modifier.Companion;
            Modifier then = StateFlowFactory.clip(Modifiers.fillWidth(modifierCompanion, 1.0f), ShapeDefaults.roundedCorners(12.0f));
            Modifier then2 = ComposeShims.paddingSymmetric(ObjectUtils.clickable(ComposeShims.background(then, ComposeShims.colorCopyAlpha(Color2.surfaceColor, 0.08f), ObjectUtils.defaultShape), false, null, null, callback, 15), 16.0f, 12.0f);
            RowPolicy rowPolicy = RowLayout.rowPolicy(AwaitFetch.horizontalArrangement, Palette2.centerVertically, composer2, 48);
            int i3 = Long.hashCode(composer2.compositionKey);
            Ref ref = composer2.newRef();
            Modifier resolvedModifier = LayoutFlags.materialize(composer2, then2);
            // Node setup order: start reusable, create or reuse the node, then set policy, ref,
            // hash and modifier. Children follow, and end(true) closes the node.
            composer2.startReusable();
            if (composer2.getInserting()) {
                composer2.createNode(Keys.materializerKey);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, Palette2.policyKey, rowPolicy);
            Updater.set(composer2, Palette2.refKey, ref);
            Updater.set(composer2, Palette2.hashKey, i3);
            Updater.sync(composer2);
            Updater.set(composer2, Palette2.modifierKey, resolvedModifier);

            // When the body runs, the companion modifier is what the restart block receives. The
            // caller's modifier3 is handed back only when the body is skipped.
            resultModifier = modifierCompanion;
            SpeedIconButton.show(ComposeUiHelpers.buildDownloadForOfflineIcon(), null, Modifiers.size(modifierCompanion, 28.0f), Color2.surfaceColor, composer2, 3504, 0);
            Spacer.show(composer2, Modifiers.width(resultModifier, 12.0f));
            WeightModifier then3 = new WeightModifier(1.0f, true);
            Policy columnPolicy = Wrapper.columnPolicy(AwaitFetch.verticalArrangement, Palette2.startAlignment, composer2, 0);
            int i4 = Long.hashCode(composer2.compositionKey);
            Ref ref2 = composer2.newRef();
            Modifier resolvedModifier2 = LayoutFlags.materialize(composer2, then3);
            composer2.startReusable();
            if (composer2.getInserting()) {
                composer2.createNode(Keys.materializerKey);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, Palette2.policyKey, columnPolicy);
            Updater.set(composer2, Palette2.refKey, ref2);
            ChannelUtils.setInt(i4, composer2, Palette2.hashKey, composer2);
            Updater.set(composer2, Palette2.modifierKey, resolvedModifier2);
            TextItem.show(StringResources_androidKt.stringResource(R.string.dl_page_title, composer2, 0), null, Color2.surfaceColor, ResultKt.sp(16), null, FontWeight.normalWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 1597824, 0, 262058);
            TextItem.show(StringResources_androidKt.stringResource(R.string.dl_entry_desc, composer2, 0), null, ColorDefaults.secondaryTextColor, ResultKt.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 24576, 0, 262122);
            // Closes the text column; the end(true) after the chevron closes the row.
            composer2.endNode();
            SpeedIconButton.show(DownloadIcons.chevron(), null, null, ComposeShims.colorCopyAlpha(Color2.surfaceColor, 0.6f), composer2, 3120, 4);
            composer2.endNode();
        } else {
            composer2.skipToGroupEnd();
            resultModifier = modifier3;
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Reruns with the caller's original i, not the derived flags.
            endRestartGroup.block = new ContentLambda((byte) 1, i, callback, resultModifier);
        }
    }

    /**
     * Settings section. With z the content sits in a plain full-width column. Otherwise it gets a
     * spacer, an uppercase heading and a rounded container. A confirmation dialog shows while the
     * remembered flag is true.
     */
    public static final void showSettings(boolean z, SessionViewModel sessionViewModel, Composer composer, int i) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startReplaceableGroup(-1307180921);
        // The view-model slot is forced to 16, so skipping depends only on z's bits from the
        // caller and bit 0: (i2 & 19) == 18.
        int i2 = i | 16;
        SessionViewModel resultViewModel;
        if (composer2.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            composer2.startDefaults();
            SessionViewModel mainViewModelInstance;
            // With bit 0 clear or stale defaults, the view model comes from the current
            // ViewModelStoreOwner and sessionViewModel is not used. Only otherwise is the passed
            // instance kept.
            if ((i & 1) == 0 || composer2.getDefaultsInvalid()) {
                ViewModelStoreOwner current = LocalKeys.readLocal(composer2);
                // Without an owner no view model can be resolved; the failure is reported and
                // nothing more is composed.
                if (current == null) {
                    Assertions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationParams creationParams = Updater.creationParams(ViewModelStores.storeOf(current), composer2);
                CreationExtras extras = ViewModelStores.defaultsOf(current);
                mainViewModelInstance = (SessionViewModel) ViewModelResolver.resolve(Reflection.factory.kotlinClass(SessionViewModel.class), current, null, creationParams, extras, composer2);
            } else {
                composer2.skipToGroupEnd();
                mainViewModelInstance = sessionViewModel;
            }
            composer2.endDefaults();
            Context context = (Context) composer2.consume(AndroidLocals.LocalContext);

            MutableStateFlow mutableStateFlow2 = mainViewModelInstance.stateA;
            // Each flow is read as state seeded with its current value, so the first frame does
            // not wait for an emission.
            State mutableValue = SnapshotStateKt.collectAsState(mutableStateFlow2, mutableStateFlow2.getValue(), EmptyCoroutineContext.INSTANCE, composer2, 0, 0);
            MutableStateFlow mutableStateFlow = mainViewModelInstance.stateB;
            State mutableValue2 = SnapshotStateKt.collectAsState(mutableStateFlow, mutableStateFlow.getValue(), EmptyCoroutineContext.INSTANCE, composer2, 0, 0);
            MutableStateFlow mutableStateFlow3 = mainViewModelInstance.stateD;
            State mutableValue3 = SnapshotStateKt.collectAsState(mutableStateFlow3, mutableStateFlow3.getValue(), EmptyCoroutineContext.INSTANCE, composer2, 0, 0);
            // The dialog flag is remembered once and starts false; every later read goes through
            // the same MutableValue.
            Object value = composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (value == empty) {
                value = ObjectUtilsHolder.mutableOf(Boolean.FALSE);
                composer2.updateRememberedValue(value);
            }
            MutableState setShowAllDeletedDialog = (MutableState) value;
            boolean invalid = composer2.changedInstance(mainViewModelInstance);
            Object value2 = composer2.rememberedValue();
            // Rebuilt whenever the view-model instance changes, so the job never holds an older
            // instance.
            if (invalid || value2 == empty) {
                value2 = new AppStartupJob((byte) 2, null, mainViewModelInstance);
                composer2.updateRememberedValue(value2);
            }
            EffectUtils.launchedEffect(composer2, (Function2) value2, Unit.INSTANCE);
            String allDeletedMessage = StringResources_androidKt.stringResource(R.string.dl_settings_deleted_all, composer2, 0);
            ItemHost itemHost = (ItemHost) composer2.consume(ItemHostLocals.itemHostKey);

            // Built once and invoked by whichever layout branch runs, with the same view model, z
            // and states.
            ComposableContent settingsContent = ComposableLambdaKt.rememberComposableLambda(-591401254, true, new SettingsContent(mainViewModelInstance, z, mutableValue, mutableValue2, mutableValue3, setShowAllDeletedDialog), composer2, 54);
            Modifier companion = Modifier.Companion;
            if (z) {
                // The two layout branches use different group keys, so the composer never matches
                // one branch's slots against the other's.
                composer2.startReplaceableGroup(243444705);
                Modifier fillMaxSize = Modifiers.fillWidth(companion, 1.0f);
                Policy columnPolicy = Wrapper.columnPolicy(AwaitFetch.verticalArrangement, Palette2.startAlignment, composer2, 0);
                int i3 = Long.hashCode(composer2.compositionKey);
                Ref ref = composer2.newRef();
                Modifier resolvedModifier = LayoutFlags.materialize(composer2, fillMaxSize);
                composer2.startReusable();
                if (composer2.getInserting()) {
                    composer2.createNode(Keys.materializerKey);
                } else {
                    composer2.useNode();
                }
                Updater.set(composer2, Palette2.policyKey, columnPolicy);
                Updater.set(composer2, Palette2.refKey, ref);
                ChannelUtils.setInt(i3, composer2, Palette2.hashKey, composer2);
                Updater.set(composer2, Palette2.modifierKey, resolvedModifier);
                settingsContent.invoke(composer2, 6);
                composer2.endNode();
                composer2.endReplaceGroup();
            } else {
                ChannelUtils.spacer(24.0f, 243526328, composer2, composer2, companion);
                // Locale.ROOT keeps the uppercased heading independent of the device locale.
                String titleText = StringResources_androidKt.stringResource(R.string.dl_settings_title, composer2, 0).toUpperCase(Locale.ROOT);
                titleText.getClass();
                TextItem.show(titleText, AwaitFetch.paddingStart(companion, 16.0f, 0.0f, 0.0f, 8.0f, 6), ColorDefaults.headlineColor, ResultKt.sp(13), null, FontWeight.mediumWeight, null, ResultKt.em(0.5d), null, null, 0L, 0, false, 0, 0, null, null, composer2, 102260784, 0, 261800);
                Shape settingsContainerShape = containerShape;
                // With an ItemHost the container is styled through it. Without one it falls back
                // to a fixed background colour in the same shape.
                Modifier clip = ItemHostLocals.padded(ItemHostLocals.clipWith(StateFlowFactory.clip(Modifiers.fillWidth(companion, 1.0f), settingsContainerShape).chain(itemHost != null ? FeedCollector.itemSpec(companion, itemHost, TypographyStyles.titleStyle) : ComposeShims.background(companion, ColorKt.Color(3423209994L), settingsContainerShape)), settingsContainerShape));
                BoxPolicy boxPolicy = ColorUtils.alignBox(Palette2.contentAlignment, false);
                int i5 = Long.hashCode(composer2.compositionKey);
                Ref ref2 = composer2.newRef();
                Modifier resolvedModifier2 = LayoutFlags.materialize(composer2, clip);
                Key constructor = Keys.materializerKey;
                composer2.startReusable();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                Updater.set(composer2, Palette2.policyKey, boxPolicy);
                Updater.set(composer2, Palette2.refKey, ref2);
                ChannelUtils.setInt(i5, composer2, Palette2.hashKey, composer2);
                Updater.set(composer2, Palette2.modifierKey, resolvedModifier2);
                Policy columnPolicy2 = Wrapper.columnPolicy(AwaitFetch.verticalArrangement, Palette2.startAlignment, composer2, 0);
                int i6 = Long.hashCode(composer2.compositionKey);
                Ref ref3 = composer2.newRef();
                Modifier resolvedModifier3 = LayoutFlags.materialize(composer2, companion);
                composer2.startReusable();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                Updater.set(composer2, Palette2.policyKey, columnPolicy2);
                Updater.set(composer2, Palette2.refKey, ref3);
                ChannelUtils.setInt(i6, composer2, Palette2.hashKey, composer2);
                Updater.set(composer2, Palette2.modifierKey, resolvedModifier3);
                // The content sits in a column inside the box. The three ends below close the
                // column, the box and the branch group, in that order.
                settingsContent.invoke(composer2, 6);
                composer2.endNode();
                composer2.endNode();
                composer2.endReplaceGroup();
            }
            // The else branch opens an empty group under its own key, so each pass opens exactly
            // one group for the shared end(false) below.
            if ((Boolean) setShowAllDeletedDialog.getValue()) {
                composer2.startReplaceableGroup(244187620);
                Object value3 = composer2.rememberedValue();
                if (value3 == empty) {
                    // The dismiss callback is remembered once; it needs only the dialog flag,
                    // which is itself remembered.
                    value3 = new DeleteAction(setShowAllDeletedDialog, (byte) 18);
                    composer2.updateRememberedValue(value3);
                }
                Function0 onDismiss = (Function0) value3;
                resultViewModel = mainViewModelInstance;
                ComposableContent composableLambda = ComposableLambdaKt.rememberComposableLambda(-196946031, true, new ComposableLambda2(mainViewModelInstance, context, allDeletedMessage, setShowAllDeletedDialog, (byte) 3), composer2, 54);
                ComposableContent composableLambda2 = ComposableLambdaKt.rememberComposableLambda(-1700044337, true, new ScreenContentLambda2(setShowAllDeletedDialog, (byte) 6), composer2, 54);
                TypeRegistry.dialog(onDismiss, composableLambda, null, composableLambda2, Icons.confirmIcon, Icons.dismissIcon, null, 0L, 0L, 0L, 0L, null, composer2, 1772598, 16276);
            } else {
                resultViewModel = mainViewModelInstance;
                composer2.startReplaceableGroup(237702203);
            }
            composer2.endReplaceGroup();
        } else {
            composer2.skipToGroupEnd();
            resultViewModel = sessionViewModel;
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved view model, not the argument, goes to the restart block, so a rerun
            // reuses that instance.
            endRestartGroup.block = new OpCodesLambda(z, resultViewModel, i);
        }
    }

    /**
     * Two-line entry. With z, the title and subtitle stack in a column at least 56 high. Otherwise
     * they share a row, the title taking the remaining width.
     */
    public static final void showEntryRow(boolean z, String str, String str2, Composer composer, int i) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startReplaceableGroup(-492312);
        // Three-bit slot per argument: z bits 1-3 (4 or 2), str bits 4-6 (32 or 16), str2 bits 7-9
        // (256 or 128).
        int i2 = i | (composer2.changed(z) ? 4 : 2) | (composer2.changed(str) ? 32 : 16) | (composer2.changed(str2) ? 256 : 128);
        // 147 = 1 + 2 + 16 + 128 picks bit 0 and each unchanged bit. 146 means all three arguments
        // are unchanged and bit 0 is clear, so the body is skipped.
        if (composer2.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            Modifier companion = Modifier.Companion;
            Key constructor = Keys.materializerKey;
            if (z) {
                composer2.startReplaceableGroup(-473106464);
                Modifier padded = ComposeShims.paddingSymmetric(Modifiers.minHeight(Modifiers.fillWidth(companion, 1.0f), 56.0f, 0.0f, 2), 16.0f, 8.0f);
                Policy columnPolicy = Wrapper.columnPolicy(AwaitFetch.verticalArrangement, Palette2.startAlignment, composer2, 0);
                int i3 = Long.hashCode(composer2.compositionKey);
                Ref ref = composer2.newRef();
                Modifier resolvedModifier = LayoutFlags.materialize(composer2, padded);
                composer2.startReusable();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                Updater.set(composer2, Palette2.policyKey, columnPolicy);
                Updater.set(composer2, Palette2.refKey, ref);
                Updater.set(composer2, Palette2.hashKey, i3);
                Updater.sync(composer2);
                Updater.set(composer2, Palette2.modifierKey, resolvedModifier);
                // (i2 >> 3) & 14 moves str's slot from bits 4-6 down to bits 1-3, TextItem's
                // first-argument slot; str2 below shifts by 6 for the same reason.
                TextItem.show(str, null, ColorDefaults.primaryTextColor, ResultKt.sp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, ((i2 >> 3) & 14) | 24576, 0, 262122);
                TextItem.show(str2, null, ColorDefaults.secondaryTextColor, ResultKt.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, ((i2 >> 6) & 14) | 24576, 0, 262122);
                composer2.endNode();
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceableGroup(-473098276);
                Modifier padded2 = ComposeShims.paddingSymmetric(Modifiers.minHeight(Modifiers.fillWidth(companion, 1.0f), 56.0f, 0.0f, 2), 16.0f, 0.0f);
                RowPolicy rowPolicy = RowLayout.rowPolicy(AwaitFetch.horizontalArrangement, Palette2.centerVertically, composer2, 48);
                int i4 = Long.hashCode(composer2.compositionKey);
                Ref ref2 = composer2.newRef();
                Modifier resolvedModifier2 = LayoutFlags.materialize(composer2, padded2);
                composer2.startReusable();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                Updater.set(composer2, Palette2.policyKey, rowPolicy);
                Updater.set(composer2, Palette2.refKey, ref2);
                Updater.set(composer2, Palette2.hashKey, i4);
                Updater.sync(composer2);
                Updater.set(composer2, Palette2.modifierKey, resolvedModifier2);
                TextItem.show(str, new WeightModifier(1.0f, true), ColorDefaults.primaryTextColor, ResultKt.sp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, ((i2 >> 3) & 14) | 24576, 0, 262120);
                TextItem.show(str2, null, ColorDefaults.secondaryTextColor, ResultKt.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, ((i2 >> 6) & 14) | 24576, 0, 262122);
                composer2.endNode();
                composer2.endReplaceGroup();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ToggleInfoLambda(z, str, str2, i, (byte) 1);
        }
    }

    /**
     * Row with a title, a subtitle and a switch. A tap on the row runs a callback built from
     * onCheckedChange and z.
     */
    public static final void showInfoRow(String str, String str2, boolean z, ValueCallback onCheckedChange, Composer composer, int i) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startReplaceableGroup(955709839);
        // Slots: str 4 or 2, str2 32 or 16, z 256 or 128, onCheckedChange 2048 or 1024. 1170 means
        // all four are unchanged.
        int i2 = i | (composer2.changed(str) ? 4 : 2) | (composer2.changed(str2) ? 32 : 16) | (composer2.changed(z) ? 256 : 128) | (composer2.changedInstance(onCheckedChange) ? 2048 : 1024);
        if (composer2.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            Modifier rowModifier = Modifiers.minHeight(Modifiers.fillWidth(Modifier.Companion, 1.0f), 64.0f, 0.0f, 2);
            // the click callback is recreated when the listener or the checked state changed
            int invalid = ((i2 & 7168) == 2048 ? 1 : 0) | ((i2 & 896) == 256 ? 1 : 0);
            // 7168 isolates bits 10-12 and 896 bits 7-9; 2048 and 256 are their changed markers.
            Object value = composer2.rememberedValue();
            if (invalid != 0 || value == Composer.Companion.getEmpty()) {
                value = new InfoRowCallback(onCheckedChange, z, (byte) 0);
                composer2.updateRememberedValue(value);
            }
            Modifier clickable = ComposeShims.paddingSymmetric(ObjectUtils.clickable(rowModifier, false, null, null, (Function0) value, 15), 16.0f, 8.0f);
            RowPolicy rowPolicy = RowLayout.rowPolicy(AwaitFetch.horizontalArrangement, Palette2.centerVertically, composer2, 48);
            int i3 = Long.hashCode(composer2.compositionKey);
            Ref ref = composer2.newRef();
            Modifier resolvedModifier = LayoutFlags.materialize(composer2, clickable);

            composer2.startReusable();
            if (composer2.getInserting()) {
                composer2.createNode(Keys.materializerKey);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, Palette2.policyKey, rowPolicy);
            Updater.set(composer2, Palette2.refKey, ref);
            Updater.set(composer2, Palette2.hashKey, i3);
            Updater.sync(composer2);
            Updater.set(composer2, Palette2.modifierKey, resolvedModifier);

            WeightModifier weight = new WeightModifier(1.0f, true);
            Policy columnPolicy = Wrapper.columnPolicy(AwaitFetch.verticalArrangement, Palette2.startAlignment, composer2, 0);
            int i4 = Long.hashCode(composer2.compositionKey);
            Ref ref2 = composer2.newRef();
            Modifier resolvedModifier2 = LayoutFlags.materialize(composer2, weight);
            composer2.startReusable();
            if (composer2.getInserting()) {
                composer2.createNode(Keys.materializerKey);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, Palette2.policyKey, columnPolicy);
            Updater.set(composer2, Palette2.refKey, ref2);
            ChannelUtils.setInt(i4, composer2, Palette2.hashKey, composer2);
            Updater.set(composer2, Palette2.modifierKey, resolvedModifier2);
            // str is argument 0 here, so its bits pass unshifted; str2 shifts down by 3.
            TextItem.show(str, null, ColorDefaults.primaryTextColor, ResultKt.sp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, (i2 & 14) | 24576, 0, 262122);
            TextItem.show(str2, null, ColorDefaults.secondaryTextColor, ResultKt.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, ((i2 >> 3) & 14) | 24576, 0, 262122);
            composer2.endNode();
            long checkedTrackColor = ColorKt.Color(4293200148L);
            // (i2 >> 6) & 126 moves z (bits 7-9) and onCheckedChange (bits 10-12) down into the
            // switch's first two slots, bits 1-6.
            ToggleSwitch.show(z, onCheckedChange, null, false, SwitchStyles.colors(Color2.surfaceColor, checkedTrackColor, 0L, 0L, composer2, 65532), composer2, (i2 >> 6) & 126, 92);
            composer2.endNode();
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new InfoRowLambda(str, str2, z, onCheckedChange, i);
        }
    }
}
