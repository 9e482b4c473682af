/*
 * Four composable item bodies share one Function3 class, chosen by the kind byte. Each casts
 * first, second and third to what its kind captured, and the invoke arguments to the scope,
 * composer and flags that Compose passes. Kinds 4 and 5 are lazy-list items: a legal group's
 * entry, and a contents panel whose rows each get a remembered click action. Kind 8 forwards to
 * TvAuthScreenKt.pairingContent, and any other kind draws two VPN mode buttons in a flow row.
 * Kinds 4, 5 and default first decide whether the body may be skipped, then either draw or skip to
 * the group end.
 */
package unnamed;

import com.norteren.doevstream.MainActivity;
import com.norteren.doevstream.R;
import com.norteren.doevstream.tablet.ui.auth.TvAuthScreenKt;
import com.norteren.doevstream.tablet.ui.auth.TvPairingViewModel;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.BufferedChannelKt;
import kotlinx.coroutines.selects.SelectInstance;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.Shape;
import androidx.activity.result.ActivityResultLauncher;
import io.github.jan.supabase.auth.status.SessionStatus;
import dev.chrisbanes.haze.HazeChildKt;
import dev.chrisbanes.haze.HazeState;
import dev.chrisbanes.haze.HazeStyle;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/**
 * Kinds 4, 5, 8 and the default of ComposableBlock, moved out of it so the rest builds: the legal documents'
 * entry and contents list (4, 5), the TV sign-in's QR card (8, the qrCard lambda that the built TvAuthScreen writes
 * inline) and the VPN mode buttons (default), over pieces that no file holds.
 */
public final class ComposableBlockRows implements Function3 {
    /**
     * These are set once. What first, second and third mean depends on kind, so the caller must
     * pass values that match the kind it gives.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposableBlockRows(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Each kind is a separate composable lambda sharing this class; the captured values differ per kind.
    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        byte kind = this.kind;
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Modifier baseModifier = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        // Only kinds 4, 5 and 8 have their own branch. Every other kind runs default, which throws
        // ClassCastException if the captured values are not a Modifier, a VpnController and a
        // MutableState.
        switch (kind) {
            case 4: {
                final LegalGroup legalGroup = (LegalGroup)obj3;
                final LegalContents legalContents = (LegalContents)obj2;
                final Function1 function1Like = (Function1)obj;
                final LazyItemScope addonFlowBlock2 = (LazyItemScope)firstArg;
                final Composer composer4 = (Composer)secondArg;
                final int intValue4 = (int)thirdArg;
                // getClass throws on a null scope, so a missing receiver fails here.
                addonFlowBlock2.getClass();
                boolean active4 = true;
                // Skipping is allowed only when the flags equal 0x10 under mask 0x11, that is, bit
                // 0x10 is set and force bit 1 is clear. shouldExecute still runs the body whenever
                // the composer cannot skip.
                if ((intValue4 & 0x11) == 0x10) {
                    active4 = false;
                }
                final ComposerImpl composerImpl4 = (ComposerImpl)composer4;
                if (composerImpl4.shouldExecute(active4, intValue4 & 0x1)) {
                    IptvUtils.legalEntry(legalGroup, legalContents, null, function1Like, false, null, composerImpl4, 0x6180, 32);
                    // A 16dp spacer follows each entry inside the same item, which keeps
                    // consecutive entries 16dp apart.
                    SpacerKt.Spacer(ComposeShims.height(baseModifier, 16.0f), composerImpl4, 6);
                }
                else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                final LegalContents legalContents = (LegalContents)obj3;
                final CoroutineScope coroutineScope2 = (CoroutineScope)obj2;
                final LazyListState scrollTarget = (LazyListState)obj;
                final LazyItemScope addonFlowBlock3 = (LazyItemScope)firstArg;
                final Composer composer5 = (Composer)secondArg;
                final int intValue5 = (int)thirdArg;
                addonFlowBlock3.getClass();
                boolean active5 = true;
                if ((intValue5 & 0x11) == 0x10) {
                    active5 = false;
                }
                final ComposerImpl composerImpl5 = (ComposerImpl)composer5;
                if (composerImpl5.shouldExecute(active5, intValue5 & 0x1)) {
                    // The panel spans the full width and is filled with
                    // ColorDefaults.panelBackground inside 14dp rounded corners. Its 8dp vertical
                    // padding comes after the background, so the padding lies inside the fill.
                    final Modifier panel = ComposeShims.paddingSymmetric(ComposeShims.background(SizeKt.fillMaxWidth(baseModifier, 1.0f), ColorDefaults.panelBackground, ComposeShims.roundedCornerShape(14.0f)), 0.0f, 8.0f);
                    // This block is the expanded form of a Column. The measure policy, key hash,
                    // composition locals and materialized modifier are all gathered before the
                    // node starts, then pushed into it in order.
                    final MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl5, 0);
                    final int hashCode = Long.hashCode(composerImpl5.getCompositeKeyHashCode());
                    final CompositionLocalMap locals = composerImpl5.getCurrentCompositionLocalMap();
                    final Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl5, panel);
                    ComposeUiNode.Companion.getClass();
                    // The node is created only while the composer is inserting, which is on first
                    // composition; later compositions reuse the existing node, and the setters
                    // below write into it.
                    composerImpl5.startReusableNode();
                    if (composerImpl5.getInserting()) {
                        composerImpl5.createNode(nodeFactory);
                    }
                    else {
                        composerImpl5.useNode();
                    }
                    ComposeShims.updaterSet(composerImpl5, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    ComposeShims.updaterSet(composerImpl5, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                    final Integer keyHash = hashCode;
                    ComposeShims.updaterSet(composerImpl5, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
                    ComposeShims.updaterReconcile(composerImpl5, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposeShims.updaterSet(composerImpl5, ComposeUiNode.Companion.getSetModifier(), materialized);
                    final String header = StringResources_androidKt.stringResource(R.string.legal_contents, composerImpl5, 0);
                    final long headerColor = ColorDefaults.headerText;
                    final long headerSize = TextUnitKt.getSp(13);
                    final FontWeight headerWeight = Density2.headerWeight;
                    ComposeShims.Text(header, ComposeShims.paddingSymmetric(baseModifier, 16.0f, 6.0f), headerColor, headerSize, null, headerWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262056, composerImpl5, 0, 0);
                    // The section rows sit in their own replace group, so a different number of
                    // sections replaces this group's contents instead of shifting the slots that
                    // follow.
                    composerImpl5.startReplaceGroup(581915038);
                    int index = 0;
                    for (final Object section : legalContents.sections) {
                        final int nextIndex = index + 1;
                        // The index turns negative only after wrapping past Int.MAX_VALUE, and
                        // this check keeps a wrapped index from reaching a click action.
                        if (index < 0) {
                            throw new ArithmeticException("Index overflow has happened.");
                        }
                        final String title = ((LegalSection)section).title;
                        final long color = Color2.accent;
                        final long size = TextUnitKt.getSp(15);
                        final Modifier rowModifier = SizeKt.fillMaxWidth(baseModifier, 1.0f);
                        // A row's action is rebuilt on first composition, or when the coroutine
                        // scope instance, the list state or the row index changes; otherwise the
                        // remembered one is reused. Example: with scope and state unchanged, the
                        // third section keeps index 2, so its ClickAction(scope, state, 2, kind 2)
                        // stays the same object across recompositions.
                        final boolean changed = composerImpl5.changedInstance(coroutineScope2) | composerImpl5.changed(scrollTarget) | composerImpl5.changed(index);
                        Object clickAction = composerImpl5.rememberedValue();
                        if (changed || clickAction == empty) {
                            clickAction = new ClickAction(coroutineScope2, scrollTarget, index, (byte) 2);
                            composerImpl5.updateRememberedValue(clickAction);
                        }
                        // Each section title is a full-width clickable row in Color2.accent at
                        // 15sp, padded 16dp by 9dp inside its clickable area.
                        ComposeShims.Text(title, ComposeShims.paddingSymmetric(ComposeShims.clickable(rowModifier, (Function0)clickAction), 16.0f, 9.0f), color, size, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262120, composerImpl5, 0, 0);
                        index = nextIndex;
                    }
                    composerImpl5.endReplaceGroup();
                    // endNode closes the column, so the header and every section row become its
                    // children.
                    composerImpl5.endNode();
                    // This spacer sits outside the column, 8dp below the panel.
                    SpacerKt.Spacer(ComposeShims.height(baseModifier, 8.0f), composerImpl5, 6);
                }
                else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
            }
            // The captured State, HazeState and TvPairingViewModel go to pairingContent along with
            // this call's modifier, composer and flags, and its result is returned unchanged.
            case 8: {
                return TvAuthScreenKt.pairingContent((State)obj3, (HazeState)obj2, (TvPairingViewModel)obj, (Modifier)firstArg, (Composer)secondArg, (Integer)thirdArg);
            }
            default: {
                final Modifier modifier = (Modifier)obj3;
                final VpnController vpnController = (VpnController)obj2;
                final State vpnState = (MutableState)obj;
                final FlowRowScope rowBlock = (FlowRowScope)firstArg;
                final Composer composer10 = (Composer)secondArg;
                final int intValue10 = (int)thirdArg;
                rowBlock.getClass();
                boolean active10 = true;
                if ((intValue10 & 0x11) == 0x10) {
                    active10 = false;
                }
                final int skipBit = intValue10 & 0x1;
                final ComposerImpl composerImpl10 = (ComposerImpl)composer10;
                if (composerImpl10.shouldExecute(active10, skipBit)) {
                    final String appLabel = StringResources_androidKt.stringResource(R.string.vpn_mode_app, composerImpl10, 0);
                    // Reading the state's value inside this body subscribes the body to it, so a
                    // mode change recomposes both buttons.
                    final boolean appOnly = ((VpnState)vpnState.getValue()).mode == VpnMode.APP_ONLY;
                    // Each button's action is remembered in its own slot, read in call order, and
                    // rebuilt only when the controller instance changes. The app button gets
                    // VpnModeAction kind 6 and the device button gets kind 7.
                    final boolean controllerChanged = composerImpl10.changedInstance(vpnController);
                    Object appAction = composerImpl10.rememberedValue();
                    if (controllerChanged || appAction == empty) {
                        appAction = new VpnModeAction(vpnController, (byte) 6);
                        composerImpl10.updateRememberedValue(appAction);
                    }
                    // The app button shows as selected only while the mode is APP_ONLY. Both
                    // buttons share the captured modifier and the same fixed flag words.
                    PlaylistEditorComposables.SectionButton(0, 8, composerImpl10, (Function0)appAction, modifier, appLabel, appOnly, false);
                    final String deviceLabel = StringResources_androidKt.stringResource(R.string.vpn_mode_device, composerImpl10, 0);
                    // WHOLE_DEVICE selects the device button; with any other mode neither button
                    // is selected.
                    final boolean wholeDevice = ((VpnState)vpnState.getValue()).mode == VpnMode.WHOLE_DEVICE;
                    final boolean controllerChanged2 = composerImpl10.changedInstance(vpnController);
                    Object deviceAction = composerImpl10.rememberedValue();
                    if (controllerChanged2 || deviceAction == empty) {
                        deviceAction = new VpnModeAction(vpnController, (byte) 7);
                        composerImpl10.updateRememberedValue(deviceAction);
                    }
                    PlaylistEditorComposables.SectionButton(0, 8, composerImpl10, (Function0)deviceAction, modifier, deviceLabel, wholeDevice, false);
                }
                else {
                    // On a skip, both buttons stay as they were last drawn.
                    composerImpl10.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
