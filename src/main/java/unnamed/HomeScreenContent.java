/*
 * Compose UI for a guided tour shown in dialogs. renderSection checks TourPrefs state for one
 * section and launches a ScreenPrefetchJob that is handed the pendingKeys state. Once that state
 * holds a non-empty list and the section matches TourPrefs.pendingKey, it calls renderItemList,
 * which opens a dialog through renderWithAnimationScale; renderGatedSection opens the intro prompt
 * the same way unless promptAnswered is set. renderDetailPanel draws a card sized per DeviceType
 * with a row of renderItemRow chips. Every function opens a restart group, builds its changed
 * bits, asks shouldExecute, and finally registers a restart lambda that reruns it with the same
 * arguments.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.animation.AnimationModifierKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.SecureFlagPolicy;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import kotlin.collections.CollectionsKt;

/**
 * Holds only static composables and constants; being abstract, it is not instantiated directly.
 */
public abstract class HomeScreenContent {

    /**
     * The defaultFlags parameters of renderSection and renderDetailPanel shadow this constant, so
     * inside those methods the name means the caller's bits.
     */
    public static final int defaultFlags = 0;

    /**
     * Fill colour passed to the background of the card in renderDetailPanel.
     */
    public static final long surfaceColor = ColorKt.Color(4061666082L);
    /**
     * Fill of an enabled chip that does not have focus in renderItemRow.
     */
    public static final long outlineColor = ColorKt.Color(4293200148L);
    /**
     * Black passed through ComposeShims.colorCopyAlpha with 0.4.
     */
    public static final long dimmedColor = ComposeShims.colorCopyAlpha(ComposeShims.colorBlack(), 0.4F);

    // Shows the tour dialog for a section once its pending keys are loaded
    public static final void renderSection(
        String sectionKey,
        DeviceType deviceType,
        List items,
        boolean isExpanded,
        int tourDuration,
        Function0 onComplete,
        Composer composer,
        int changed,
        int defaultFlags
    ) {
        // Sentinel that rememberedValue returns for a slot never written; each remember block
        // below compares against it to build its value on first composition.
        Object empty = Composer.Companion.getEmpty();
        ComposerImpl impl = (ComposerImpl) composer;
        // Opens the restart group; every exit path must call endRestartGroup exactly once, which
        // is why both early returns close it themselves.
        impl.startRestartGroup(-2086942505);

        // Each parameter owns three bits of changed starting at bit 1 (sectionKey bits 1-3, items
        // bits 7-9); 4 is ORed in when the composer reports a new value and 2 when it does not.
        // sectionKey is compared only when the caller left its bits at 0, while deviceType is
        // never compared and keeps whatever the caller passed.
        int changed2 = ((changed & 6) == 0 ? (impl.changed(sectionKey) ? 4 : 2) | changed : changed)
            | (impl.changedInstance(items) ? 256 : 128);

        // Bit 0x8 of defaultFlags means isExpanded was omitted: its slot is marked static (0xc00)
        // and the value becomes true inside the executing branch.
        int cFlags2 = defaultFlags & 8;
        int changed3;
        if (cFlags2 != 0) {
            changed3 = changed2 | 0xc00;
        } else {
            changed3 = changed2 | (impl.changed(isExpanded) ? 2048 : 1024);
        }

        // Bit 0x10 means tourDuration was omitted, giving 1500 below; otherwise it is compared
        // only when the caller's bits 13-15 are 0.
        int i4 = defaultFlags & 0x10;
        if (i4 != 0) {
            changed3 |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            changed3 |= impl.changed(tourDuration) ? 16384 : 8192;
        }
        // onComplete's slot (bits 16-18) is forced to static, so it never causes re-execution on
        // its own.
        int changed4 = changed3 | 0x30000;

        ScopeUpdateScope scope;
        Function0 onComplete2;
        // 0x12493 selects bit 0 and the low bit of all six slots, and the body is skipped only
        // when those six are set (unchanged or static) and bit 0 is clear. For example, if only
        // items changed, bits 7-9 hold 4, bit 7 is clear, the masked value differs from 74898 and
        // the body runs.
        if (impl.shouldExecute((0x12493 & changed4) != 74898, changed4 & 1)) {
            if (cFlags2 != 0) {
                isExpanded = true;
            }
            if (i4 != 0) {
                tourDuration = 1500;
            }
            // Remember slots are read in a fixed order on every run, so adding, removing or
            // reordering any rememberedValue or changed call in this branch shifts every later
            // slot.
            Object rememberedValue = impl.rememberedValue();
            if (rememberedValue == empty) {
                rememberedValue = new CallbackLambda((byte) 16);
                impl.updateRememberedValue(rememberedValue);
            }
            // The callback carried on from here is this remembered CallbackLambda, not the
            // onComplete argument; the argument is passed through only when the body is skipped.
            onComplete2 = (Function0) rememberedValue;
            Context context2 = (Context) impl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // TourPrefs.initialize runs once per placement of this call; Unit is stored only to
            // mark the slot as used.
            if (impl.rememberedValue() == empty) {
                TourPrefs.initialize(context2);
                impl.updateRememberedValue(Unit.INSTANCE);
            }
            // Collecting TourPrefs.state makes this function recompose whenever the state emits,
            // which re-evaluates showSectionTour.
            State tourState = SnapshotStateKt.collectAsState(TourPrefs.state, null, impl, 0, 1);

            // keyBits is sectionKey's slot. A value of 4 means the key is marked changed, which
            // rebuilds every remember keyed on it below; here it resets pendingKeys to a fresh
            // state holding null.
            int keyBits = changed4 & 0xe;
            boolean changed7 = keyBits == 4;
            Object rememberedValue3 = impl.rememberedValue();
            if (changed7 || rememberedValue3 == empty) {
                rememberedValue3 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(rememberedValue3);
            }
            MutableState pendingKeys = (MutableState) rememberedValue3;

            boolean showSectionTour;
            if (isExpanded) {
                TourState state = (TourState) tourState.getValue();
                // All three must hold: tour mode on, this key absent from the seen set, and at
                // least one item, so an empty items list shows no tour here.
                showSectionTour = state.tourMode && !state.seen.contains(sectionKey) && !items.isEmpty();
            } else {
                showSectionTour = false;
            }

            Object rememberedValue4 = impl.rememberedValue();
            if (keyBits == 4 || rememberedValue4 == empty) {
                rememberedValue4 = new PendingKeyRelease(sectionKey, (byte) 12);
                impl.updateRememberedValue(rememberedValue4);
            }
            // Keyed on sectionKey, so the effect is disposed and restarted when the key changes,
            // and disposed when this call leaves composition.
            EffectsKt.DisposableEffect(sectionKey, (Function1) rememberedValue4, impl, 0);

            Boolean showKey = showSectionTour;
            // Non-short-circuit | keeps every changed call running on each pass, because each call
            // occupies a slot; with || a true earlier term would skip later calls and misalign the
            // slots. (changed4 & 0xe000) == 16384 means tourDuration's slot holds 4, that is, it
            // changed.
            boolean z = (changed4 & 0xe000) == 16384
                | (impl.changed(showSectionTour) | keyBits == 4 | impl.changedInstance(items))
                | impl.changed(pendingKeys);
            Object rememberedValue5 = impl.rememberedValue();
            if (z || rememberedValue5 == empty) {
                rememberedValue5 = new ScreenPrefetchJob(
                    showSectionTour, sectionKey, items, tourDuration, pendingKeys, null
                );
                impl.updateRememberedValue(rememberedValue5);
            }
            // Keyed on the visibility flag and sectionKey, so a change to either cancels the
            // running job and starts the remembered one. Changes to items or tourDuration only
            // rebuild the lambda without restarting the effect.
            EffectsKt.LaunchedEffect(showKey, sectionKey, (Function2) rememberedValue5, impl, 0);

            // Reading pendingKeys during composition subscribes this scope, so a later write to
            // the state recomposes the function and can let it pass the checks below.
            List currentKeys = (List) pendingKeys.getValue();
            // Nothing is shown when the tour does not apply or no keys are pending. The restart
            // group is still closed and a restart lambda registered, so later state changes can
            // recompose this call.
            if (!showSectionTour || currentKeys == null || currentKeys.isEmpty()) {
                scope = impl.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new RenderRestart(sectionKey, deviceType, items, isExpanded, tourDuration,
                        onComplete2, changed, defaultFlags, (byte) 1));
                }
                return;
            }
            // Only the section that is currently pending shows its tour
            if (!Intrinsics.areEqual(TourPrefs.pendingKey, sectionKey)) {
                scope = impl.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new RenderRestart(sectionKey, deviceType, items, isExpanded, tourDuration,
                        onComplete2, changed, defaultFlags, (byte) 2));
                }
                return;
            }

            // The dismiss and action callbacks differ only by their mode byte (0 and 1), and both
            // rebuild when sectionKey or the pendingKeys state object changes.
            boolean changed11 = keyBits == 4 | impl.changed(pendingKeys);
            Object result15 = impl.rememberedValue();
            if (changed11 || result15 == empty) {
                result15 = new TourLambda(sectionKey, onComplete2, pendingKeys, (byte) 0);
                impl.updateRememberedValue(result15);
            }
            Function0 onDismiss = (Function0) result15;

            boolean changed14 = keyBits == 4 | impl.changed(pendingKeys);
            Object rememberedValue6 = impl.rememberedValue();
            if (changed14 || rememberedValue6 == empty) {
                rememberedValue6 = new TourLambda(sectionKey, onComplete2, pendingKeys, (byte) 1);
                impl.updateRememberedValue(rememberedValue6);
            }
            Function0 onAction = (Function0) rememberedValue6;

            Object rememberedValue8 = impl.rememberedValue();
            if (keyBits == 4 || rememberedValue8 == empty) {
                // The focus callback depends only on sectionKey, so it rebuilds only when keyBits
                // reports a change.
                rememberedValue8 = new TourShownLambda(sectionKey, (byte) 2);
                impl.updateRememberedValue(rememberedValue8);
            }

            // The final 6 marks renderItemList's deviceType slot as static, so deviceType is not
            // compared there; renderItemList compares its other four arguments itself.
            renderItemList(
                deviceType,
                currentKeys,
                onDismiss,
                onAction,
                (Function0) rememberedValue8,
                impl,
                6
            );
        } else {
            // On a skipped pass the composer keeps the previous output, and the restart lambda
            // carries the original onComplete.
            impl.skipToGroupEnd();
            onComplete2 = onComplete;
        }

        scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Registers how to rerun this call with the same arguments and bits when state it read is
        // invalidated.
        scope.updateScope(new RenderRestart(sectionKey, deviceType, items, isExpanded, tourDuration, onComplete2,
            changed, defaultFlags, (byte) 0));
    }

    // Tour card with optional header, title, body text and a row of items
    public static final void renderDetailPanel(
        DeviceType deviceType,
        String sectionKey,
        String title,
        String subtitle,
        List items,
        Modifier modifier,
        Function0 onLeading,
        Function0 onTrailing,
        Object content,
        Composer composer,
        int changed,
        int defaultFlags
    ) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1062009032);

        // Slots are deviceType 1-3, sectionKey 4-6, title 7-9, subtitle 10-12, items 13-15,
        // modifier 16-18, onLeading 19-21, onTrailing 22-24 and content 25-27. deviceType is
        // compared by ordinal, so the same constant always counts as unchanged.
        int changed2 = (impl.changed(deviceType.ordinal()) ? 4 : 2) | changed
            | (impl.changed(sectionKey) ? 32 : 16)
            | (impl.changed(title) ? 256 : 128);
        int changed3 = ((changed & 0xc00) == 0 ? changed2 | (impl.changed(subtitle) ? 2048 : 1024) : changed2)
            | (impl.changedInstance(items) ? 16384 : 8192)
            | (impl.changed(modifier) ? 131072 : 65536);

        // defaultFlags bits 0x40, 0x80 and 0x100 mark onLeading, onTrailing and content as
        // omitted; their slots are then set static and the values replaced inside the executing
        // branch.
        int cFlags1 = defaultFlags & 0x40;
        Function0 onLeadingTmp;
        if (cFlags1 != 0) {
            changed3 |= 0x180000;
            onLeadingTmp = onLeading;
        } else if ((0x180000 & changed) == 0) {
            onLeadingTmp = onLeading;
            changed3 |= impl.changedInstance(onLeading) ? 1048576 : 524288;
        } else {
            onLeadingTmp = onLeading;
        }

        int cFlags2 = defaultFlags & 0x80;
        int changed4;
        Function0 onTrailingTmp;
        if (cFlags2 != 0) {
            changed4 = changed3 | 0xc00000;
            onTrailingTmp = onTrailing;
        } else {
            onTrailingTmp = onTrailing;
            changed4 = changed3 | (impl.changedInstance(onTrailing) ? 8388608 : 4194304);
        }

        int cFlags3 = defaultFlags & 0x100;
        int changed5;
        Object composable;
        if (cFlags3 != 0) {
            changed5 = changed4 | 0x6000000;
            composable = content;
        } else {
            composable = content;
            changed5 = changed4 | (impl.changedInstance(content) ? 67108864 : 33554432);
        }

        // 0x2492493 takes bit 0 and the low bit of all nine slots. For example, if only title
        // changed, its slot holds 4, bit 7 is clear and the card is recomposed.
        if (impl.shouldExecute((changed5 & 0x2492493) != 38347922, changed5 & 1)) {
            // Starts at the tablet title size; TV raises it to 24 and any other type lowers it to
            // 17.
            int t19 = 19;
            Object marker1294440232 = Composer.Companion.getEmpty();

            // Optional callbacks fallback
            if (cFlags1 != 0) {
                // Defaults are remembered once and never rebuilt, so an omitted callback keeps the
                // same ClickLambda instance across recompositions.
                Object checkNotNullParameter2 = impl.rememberedValue();
                if (checkNotNullParameter2 == marker1294440232) {
                    checkNotNullParameter2 = new ClickLambda((byte) 19);
                    impl.updateRememberedValue(checkNotNullParameter2);
                }
                onLeadingTmp = (Function0) checkNotNullParameter2;
            }
            if (cFlags2 != 0) {
                Object checkNotNullParameter4 = impl.rememberedValue();
                if (checkNotNullParameter4 == marker1294440232) {
                    checkNotNullParameter4 = new ClickLambda((byte) 20);
                    impl.updateRememberedValue(checkNotNullParameter4);
                }
                onTrailingTmp = (Function0) checkNotNullParameter4;
            }
            if (cFlags3 != 0) {
                // An omitted content becomes Unit, which then serves as the LaunchedEffect key
                // below.
                composable = Unit.INSTANCE;
            }

            boolean ttv = deviceType == DeviceType.TV;
            DeviceType tablet = DeviceType.TABLET;
            if (ttv) {
                t19 = 24;
            } else if (deviceType != tablet) {
                t19 = 17;
            }
            // Sizes by device for TV, tablet and anything else: title 24, 19 or 17 sp; body 20, 16
            // or 15 sp; card width 500, 420 or 320.
            long titleSpSize = TextUnitKt.getSp(t19);
            long subtitleSpSize;
            if (ttv) {
                subtitleSpSize = TextUnitKt.getSp(20);
            } else if (deviceType == tablet) {
                subtitleSpSize = TextUnitKt.getSp(16);
            } else {
                subtitleSpSize = TextUnitKt.getSp(15);
            }
            float maxWidth;
            if (ttv) {
                maxWidth = 500.0F;
            } else if (deviceType == tablet) {
                maxWidth = 420.0F;
            } else {
                maxWidth = 320.0F;
            }

            float f2 = 18.0F;
            RoundedCornerShape shape = ComposeShims.roundedCornerShape(18.0F);
            // The value depends on the current Density, so impl.changed(borderSizePx) below
            // rebuilds the draw lambda when density changes.
            float borderSizePx = ComposeShims.toPx((Density) impl.consume(CompositionLocalsKt.getLocalDensity()), 12.0F);

            Object modifier2 = impl.rememberedValue();
            // The focus requester is created once via storeFocusRequester and reused on later
            // passes; the LaunchLambda and every enabled item in the row share it.
            FocusRequester focusHandle = (FocusRequester) (modifier2 == marker1294440232
                ? ComposeShims.storeFocusRequester(impl)
                : modifier2);

            boolean ttvChanged = impl.changed(ttv);
            Object result29 = impl.rememberedValue();
            // LaunchLambda is rebuilt when the device flips between TV and non-TV, but the effect
            // restarts only when content changes, since content is its only key.
            if (ttvChanged || result29 == marker1294440232) {
                result29 = new LaunchLambda(ttv, focusHandle, null);
                impl.updateRememberedValue(result29);
            }
            EffectsKt.LaunchedEffect(composable, (Function2) result29, impl, 0);

            Modifier sized = ComposeShims.width(ComposeShims.widthIn(modifier, maxWidth), maxWidth);
            // The draw lambda rebuilds when onTrailing (slot value 8388608) or onLeading (1048576)
            // is marked changed, or when borderSizePx differs. Omitted callbacks have static
            // slots, so these tests are false for them.
            boolean changed29 = (changed5 & 0x1c00000) == 8388608
                | (changed5 & 0x380000) == 1048576
                | impl.changed(borderSizePx);
            Object rememberedValue2 = impl.rememberedValue();
            if (changed29 || rememberedValue2 == marker1294440232) {
                rememberedValue2 = new ChangeLambda(onTrailingTmp, onLeadingTmp, borderSizePx, (byte) 3);
                impl.updateRememberedValue(rememberedValue2);
            }

            Modifier modifier3 = ComposeShims.background(
                DrawModifierKt.drawBehind(sized, (Function1) rememberedValue2),
                surfaceColor,
                shape
            );

            // The border gradient runs from white at 0.28 alpha to white at 0.06, 1 unit wide, and
            // follows the same 18-unit rounded shape as the fill.
            Color[] colors = new Color[2];
            long primary = ComposeShims.colorWhite();
            long topColor = ComposeShims.colorCopyAlpha(primary, 0.28F);
            colors[0] = ComposeShims.colorBox(topColor);
            long bottomColor = ComposeShims.colorCopyAlpha(primary, 0.06F);
            colors[1] = ComposeShims.colorBox(bottomColor);

            Modifier modifier4 = ComposeShims.border(
                modifier3,
                1.0F,
                ComposeShims.linearGradient(CollectionsKt.listOf(colors)),
                shape
            );

            // spring(dampingRatio 0.85, stiffness 420) drives animateContentSize, so a change in
            // text length resizes the card smoothly instead of jumping.
            SpringSpec cContent = AnimationSpecKt.spring(0.85F, 420.0F, null);

            // Padding is 26 and 22 on TV and 18 and 16 elsewhere, applied inside the animated
            // size.
            Modifier modifier6 = ComposeShims.paddingSymmetric(
                AnimationModifierKt.animateContentSize(modifier4, cContent, null),
                ttv ? 26.0F : f2,
                ttv ? 22.0F : 16.0F
            );

            // NoOpDraw.INSTANCE is remembered once and added as a second drawBehind after the
            // padding.
            Object tmp151 = impl.rememberedValue();
            if (tmp151 == marker1294440232) {
                tmp151 = NoOpDraw.INSTANCE;
                impl.updateRememberedValue(tmp151);
            }

            Modifier modifier7 = DrawModifierKt.drawBehind(modifier6, (Function1) tmp151);

            // A column with top arrangement and start alignment holds the optional subtitle, the
            // heading, the body and the action row.
            MeasurePolicy columnMeasurePolicy1 = ColumnKt.columnMeasurePolicy(
                Arrangement.INSTANCE.getTop(),
                Alignment.Companion.getStart(),
                impl,
                0
            );

            // The key hash, current locals and materialized modifier are read before
            // startReusableNode. The node is created when inserting and reused otherwise, then
            // each property is set through the updater. This column node stays open until the
            // second endNode at the end of the branch.
            int hash209 = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap1 = impl.getCurrentCompositionLocalMap();
            Modifier composeUiNode1 = ComposedModifierKt.materializeModifier(impl, modifier7);

            impl.startReusableNode();
            boolean inserting = impl.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }

            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeShims.updaterSet(impl, setMeasurePolicy, columnMeasurePolicy1);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeShims.updaterSet(impl, setLocalMap, compositionLocalMap1);
            Integer value = hash209;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeShims.updaterSet(impl, setKeyHash, value);
            ComposeShims.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeShims.updaterSet(impl, setModifier, composeUiNode1);

            Modifier modifier72 = Modifier.Companion;

            // Optional subtitle text above title
            if (subtitle != null) {
                // Different group keys for the two branches keep the subtitle's slots apart from
                // the no-subtitle case; endReplaceGroup closes whichever one was opened.
                impl.startReplaceGroup(-789712504);
                // changed5 >> 9 & 0xe moves subtitle's bits 10-12 down to bits 1-3, Text's first
                // slot, so Text can skip when subtitle is unchanged. The subtitle is drawn at 0.6
                // alpha, 15 sp on TV and 12 sp elsewhere.
                ComposeShims.Text(
                    subtitle,
                    null,
                    ComposeShims.colorCopyAlpha(primary, 0.6F),
                    ttv ? TextUnitKt.getSp(15) : TextUnitKt.getSp(12),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0, 0, null,
                    null, 262122,
                    impl,
                    changed5 >> 9 & 0xe | 0x180,
                    0
                );
                SpacerKt.Spacer(ComposeShims.height(modifier72, 4.0F), impl, 6);
            } else {
                impl.startReplaceGroup(-809119868);
            }
            impl.endReplaceGroup();

            // sectionKey, not title, is drawn as the bold heading, with its bits 4-6 shifted by 3
            // into Text's first slot. Line height is 1.2 times the size; for example, 24 sp on TV
            // gives 28.8 sp.
            FontWeight bold = FontWeight.Companion.getBold();
            ComposeShims.Text(
                sectionKey,
                null,
                primary,
                titleSpSize,
                null,
                bold,
                null,
                0L,
                null,
                null,
                ComposeShims.textUnitTimes(titleSpSize, 1.2F),
                0,
                false,
                0, 0, null,
                null, 260010,
                impl,
                changed5 >> 3 & 0xe | 0x180180,
                0
            );
            SpacerKt.Spacer(ComposeShims.height(modifier72, ttv ? 10.0F : 8.0F), impl, 6);

            // title is the body text at 0.92 alpha, with its bits 7-9 shifted by 6. Line height is
            // 1.35 times the size; for example, 20 sp on TV gives 27 sp.
            long bodyColor = ComposeShims.colorCopyAlpha(primary, 0.92F);
            ComposeShims.Text(
                title,
                null,
                bodyColor,
                subtitleSpSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                ComposeShims.textUnitTimes(subtitleSpSize, 1.35F),
                0,
                false, 0, 0, null,
                null, 260074,
                impl,
                changed5 >> 6 & 0xe | 0x180,
                0
            );
            SpacerKt.Spacer(ComposeShims.height(modifier72, ttv ? 20.0F : 14.0F), impl, 6);

            Alignment.Horizontal horizontal = Alignment.Companion.getCenterHorizontally();
            // The row is centred horizontally in the column, and its items are centred vertically
            // and spaced 10 apart on TV and 6 elsewhere.
            Modifier rowModifier = ColumnScopeInstance.INSTANCE.align(Modifier.Companion, horizontal);
            float rowSpacing = !ttv ? 6.0F : 10.0F;
            MeasurePolicy remembered = RowKt.rowMeasurePolicy(
                ComposeShims.spacedBy(rowSpacing),
                Alignment.Companion.getCenterVertically(),
                impl,
                48
            );

            // The row is a second node nested inside the still-open column node, emitted with the
            // same steps.
            int rowHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap = impl.getCurrentCompositionLocalMap();
            Modifier composeUiNode = ComposedModifierKt.materializeModifier(impl, rowModifier);

            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }

            ComposeShims.updaterSet(impl, setMeasurePolicy, remembered);
            ComposeShims.updaterSet(impl, setLocalMap, compositionLocalMap);
            ComposeShims.updaterSet(impl, setKeyHash, rowHash); ComposeShims.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(impl, setModifier, composeUiNode);
            // The replace group brackets the loop, so a change in the number of items stays
            // contained in it.
            impl.startReplaceGroup(668498152);

            // Each TourAction becomes one chip, with the ttv flag passed as displayImage. Only
            // enabled items receive focusRequester(focusHandle), the requester LaunchLambda holds;
            // an empty list yields an empty row.
            for (TourAction item : (List<TourAction>) items) {
                renderItemRow(
                    item,
                    ttv,
                    item.isEnabled() ? FocusRequesterModifierKt.focusRequester(modifier72, focusHandle) : modifier72,
                    impl,
                    0
                );
            }

            // Closes the loop group, then the row node, then the column node, in reverse order of
            // opening; dropping any of these unbalances the composer.
            impl.endReplaceGroup(); impl.endNode(); impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup212 = impl.endRestartGroup();
        if (endRestartGroup212 != null) {
            // The restart lambda gets the resolved callbacks and content together with the
            // original changed and defaultFlags bits.
            endRestartGroup212.updateScope(new DetailLambda(deviceType, sectionKey, title, subtitle, items, modifier,
                onLeadingTmp, onTrailingTmp, composable, changed, defaultFlags));
        }
    }

    // Row for list items
    public static final void renderItemRow(TourAction item, boolean displayImage, Modifier modifier,
            Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1516561959);

        // Slots are item 1-3, displayImage 4-6 and modifier 7-9. All three are compared every
        // time, and the results are ORed into the caller's bits rather than replacing them.
        int changed_ = changed
            | (impl.changed(item) ? 4 : 2)
            | (impl.changed(displayImage) ? 32 : 16)
            | (impl.changed(modifier) ? 256 : 128);

        // 0x93 takes bit 0 and the low bits of the three slots; 146 means all three are unchanged
        // and no run is forced.
        if (impl.shouldExecute((changed_ & 0x93) != 146, changed_ & 1)) {
            Object rememberedValue = impl.rememberedValue();
            // The interaction source is created once and shared by the clickable and the focus
            // observer, so focus on the clickable shows up in rememberFlag.
            MutableInteractionSource interactions = (MutableInteractionSource) (rememberedValue == Composer.Companion.getEmpty()
                ? ComposeShims.storeInteractionSource(impl)
                : rememberedValue);

            State rememberFlag = FocusInteractionKt.collectIsFocusedAsState(interactions, impl, 6);

            RoundedCornerShape defaultShape = RoundedCornerShapeKt.getCircleShape();

            // Fill by state: white when enabled and focused; outlineColor when enabled but not
            // focused; white at 0.22 alpha when disabled and focused; transparent when disabled
            // and not focused. The label is black only in the enabled-and-focused case and white
            // otherwise, so it stays readable on the white fill.
            long color9 = item.isEnabled() && ((Boolean) rememberFlag.getValue()).booleanValue()
                ? ComposeShims.colorWhite()
                : item.isEnabled()
                    ? outlineColor
                    : ((Boolean) rememberFlag.getValue()).booleanValue()
                        ? ComposeShims.colorCopyAlpha(ComposeShims.colorWhite(), 0.22F)
                        : ComposeShims.colorTransparent();
            long color12 = item.isEnabled() && ((Boolean) rememberFlag.getValue()).booleanValue()
                ? ComposeShims.colorBlack()
                : ComposeShims.colorWhite();

            Modifier background = ComposeShims.background(modifier, color9, defaultShape);
            boolean focused = (Boolean) rememberFlag.getValue();
            Modifier emptyModifier = Modifier.Companion;

            // Focused unselected items get a white outline
            Modifier clickableByItem = ComposeShims.clickableWithInteraction(
                background.then(focused && !item.isEnabled()
                    ? ComposeShims.border(emptyModifier, 2.0F, ComposeShims.colorWhite(), defaultShape)
                    : emptyModifier),
                interactions,
                null,
                item.onClick()
            );

            // Padding is 18 by 10 when displayImage is set (the TV case from renderDetailPanel)
            // and 12 by 7 otherwise. The label is 17 sp or 14 sp to match, bold for enabled items
            // and medium otherwise.
            Modifier itemModifier = ComposeShims.paddingSymmetric(
                clickableByItem,
                displayImage ? 18.0F : 12.0F,
                displayImage ? 10.0F : 7.0F
            );

            // A top-start Box wraps the single label; it is emitted with the same node steps as
            // the card's column and closed by endNode below.
            MeasurePolicy defaultShapes = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);

            int compoundKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap1 = impl.getCurrentCompositionLocalMap();
            Modifier composeUiNode1 = ComposedModifierKt.materializeModifier(impl, itemModifier);

            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                impl.useNode();
            }

            ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetMeasurePolicy(), defaultShapes);
            ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalMap1);
            Integer hashValue = compoundKeyHash;
            ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashValue);
            ComposeShims.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetModifier(), composeUiNode1);

            ComposeShims.Text(
                item.label(),
                null,
                color12,
                TextUnitKt.getSp(displayImage ? 17 : 14),
                null,
                item.isEnabled() ? FontWeight.Companion.getBold() : FontWeight.Companion.getMedium(),
                null,
                0L,
                null,
                null,
                0L,
                0,
                false, 0, 0, null,
                null, 262058,
                impl,
                0,
                0
            );
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ItemRowRestart(item, displayImage, modifier, changed, (byte) 6));
        }
    }

    // Dialog wrapper that passes the system animation setting to its content
    public static final void renderWithAnimationScale(
        Function0 items,
        Function3 content,
        Composer composer,
        int changed)
    {
        // Slots are items 1-3 (the dismiss callback) and content 4-6; each is compared only if the
        // caller left its slot at 0.
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-444968168);
        int changed2;
        if ((changed & 6) == 0) {
            changed2 = (impl.changedInstance(items) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        int changed3 = (changed & 0x30) == 0 ? changed2 | (impl.changedInstance(content) ? 32 : 16) : changed2;

        // 0x13 checks bit 0 and the low bits of the two slots; 18 means both are unchanged.
        if (impl.shouldExecute((changed3 & 0x13) != 18, changed3 & 1)) {
            Context cContext = (Context) impl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedValue = impl.rememberedValue();

            // The global animator_duration_scale is read once per placement and defaults to 1.0
            // when unset. Animations count as disabled only for exactly 0, so 0.5 keeps them on;
            // because the result is remembered, a later change to the setting is not picked up
            // here.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                float f = Settings.Global.getFloat(cContext.getContentResolver(), "animator_duration_scale", 1.0F);
                rememberedValue = f == 0.0F;
                impl.updateRememberedValue(rememberedValue);
            }

            boolean animationsDisabled = (Boolean) rememberedValue;
            // Context, configuration, resources and lifecycle owner are read from the calling
            // composition and handed to ScaleContent along with the flag.
            Configuration jdisableCache1 = (Configuration) impl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            Resources cResources = (Resources) impl.consume(AndroidCompositionLocals_androidKt.getLocalResources());
            LifecycleOwner owner = (LifecycleOwner) impl.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());

            // items becomes the dialog's dismiss request, and changed3 & 0xe passes its bits
            // straight through. The properties allow dismissal by back press but not by clicking
            // outside.
            AndroidDialog_androidKt.Dialog(
                items,
                new DialogProperties(true, false, SecureFlagPolicy.Inherit, false, false, ""),
                (Function2) ComposableLambdaKt.rememberComposableLambda(
                    -964591953, true,
                    new ScaleContent(cContext, jdisableCache1, cResources, owner, content, animationsDisabled),
                    impl
                , 54),
                impl,
                changed3 & 0xe | 0x1b0,
                0
            );
        } else {
            impl.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScaleLambda(items, content, changed, (byte) 1));
        }
    }

    // Shows the intro dialog unless the tour is already finished
    public static final void renderGatedSection(
        DeviceType deviceType,
        boolean flag,
        Composer composer,
        int changed)
    {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(423599022);

        // 0x30 marks flag's slot static. deviceType is never compared, so the body is skipped only
        // when the caller sets the low bit of bits 1-3 and leaves bit 0 clear.
        int changed2 = changed | 0x30;

        if (impl.shouldExecute((changed2 & 0x13) != 18, changed2 & 1)) {
            Context context4 = (Context) impl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedValue5 = impl.rememberedValue();
            Object marker1768911562 = Composer.Companion.getEmpty();
            if (rememberedValue5 == marker1768911562) {
                TourPrefs.initialize(context4);
                impl.updateRememberedValue(Unit.INSTANCE);
            }

            // Once promptAnswered is true, nothing is drawn: the restart group is closed, a
            // restart lambda is registered and the method returns. A later state change can still
            // recompose it, because collectAsState subscribed this scope.
            if (((TourState) SnapshotStateKt.collectAsState(TourPrefs.state, null, impl, 0, 1).getValue()).promptAnswered) {
                ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new GateRestart(deviceType, changed, (byte) 22));
                    return;
                }
                return;
            }

            // The dismiss handler is a ClickLambda remembered once; the dialog body is
            // TourPromptContent built for deviceType.
            Object rememberedValue6 = impl.rememberedValue();
            if (rememberedValue6 == marker1768911562) {
                rememberedValue6 = new ClickLambda((byte) 18);
                impl.updateRememberedValue(rememberedValue6);
            }

            // The final 54 sets both slots of renderWithAnimationScale to static, so it compares
            // neither argument.
            renderWithAnimationScale(
                (Function0) rememberedValue6,
                ComposableLambdaKt.rememberComposableLambda(-447829102, true, new TourPromptContent(deviceType, (byte) 0), impl, 54),
                impl,
                54
            );
            flag = true;
        } else {
            impl.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new GateRestart(deviceType, changed, (byte) 7));
        }
    }

    /**
     * The last int parameter is used as the changed bitmask. Its slots are deviceType 1-3, keysRef
     * 4-6, onKeyDown 7-9, onKeyUp 10-12 and onFocus 13-15, each compared only when the caller left
     * it at 0.
     */
    public static final void renderItemList(
        DeviceType deviceType,
        List keysRef,
        Function0 onKeyDown,
        Function0 onKeyUp,
        Function0 onFocus,
        Composer composer,
        int selectedIndex1)
    {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(162691144);

        int droppedByType;
        if ((selectedIndex1 & 6) == 0) {
            droppedByType = (impl.changed(deviceType.ordinal()) ? 4 : 2) | selectedIndex1;
        } else {
            droppedByType = selectedIndex1;
        }
        if ((selectedIndex1 & 0x30) == 0) {
            droppedByType |= impl.changedInstance(keysRef) ? 32 : 16;
        }
        if ((selectedIndex1 & 0x180) == 0) {
            droppedByType |= impl.changedInstance(onKeyDown) ? 256 : 128;
        }
        if ((selectedIndex1 & 0xc00) == 0) {
            droppedByType |= impl.changedInstance(onKeyUp) ? 2048 : 1024;
        }
        int total3 = (selectedIndex1 & 0x6000) == 0
            ? droppedByType | (impl.changedInstance(onFocus) ? 16384 : 8192)
            : droppedByType;

        // The body is skipped only when bit 0 is clear and the low bits of all five slots are set
        // (masked value 9362).
        if (impl.shouldExecute((total3 & 0x2493) != 9362, total3 & 1)) {
            // A changed onFocus (slot value 16384) rebuilds the KeyEffectLambda. The
            // LaunchedEffect is keyed on Unit, though, so it runs once when this call enters
            // composition and the new lambda does not restart it.
            boolean changed3 = (0xe000 & total3) == 16384;
            Object rememberedValue = impl.rememberedValue();
            if (changed3 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new KeyEffectLambda(onFocus, null, (byte) 1);
                impl.updateRememberedValue(rememberedValue);
            }
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) rememberedValue, impl, 6);

            // onKeyDown serves as the dialog's dismiss request and is also given to
            // ItemListContent along with keysRef, deviceType and onKeyUp. total3 >> 6 & 0xe moves
            // onKeyDown's bits 7-9 into the first slot, and 0x30 marks the content lambda static.
            renderWithAnimationScale(
                onKeyDown,
                ComposableLambdaKt.rememberComposableLambda(
                    -438527516, true,
                    new ItemListContent(keysRef, deviceType, onKeyUp, onKeyDown, (byte) 0),
                    impl
                , 54),
                impl,
                total3 >> 6 & 0xe | 0x30
            );
        } else {
            impl.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ItemListRestart(deviceType, keysRef, onKeyDown, onKeyUp, onFocus,
                selectedIndex1, (byte) 5));
        }
    }
}
