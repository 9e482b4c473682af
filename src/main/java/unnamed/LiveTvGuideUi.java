/*
 * Hand-written Compose code for the Live TV guide. BackdropFade, ChannelItem, ChannelRow,
 * DateHeader, ChannelDetails, TimelineStrip and SideEffectHandler each open a restart group, pack
 * their arguments into three-bit change slots, run or skip the body through shouldExecute, and
 * give endRestartGroup's scope a restart object holding their arguments. ChannelRow draws one
 * guide row: a focusable tile with ChannelItem inside, and a programme strip from
 * ProgramRowContent. That strip uses the same window DateHeader and TimelineStrip draw, which
 * starts a quarter hour back, rounded down to the half hour. Remembered values are matched by slot
 * order, so the remember calls in each group must keep their order.
 */
package unnamed;

import androidx.compose.ui.input.key.KeyInputModifierKt;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.fonts.Font;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.autofill.AutofillManager;
import androidx.versionedparcelable.ParcelImpl;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONObject;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.animation.CrossfadeKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function3;

/**
 * The app's Live TV / EPG guide composables (channel rows and items, backdrop, channel details, date header, timeline
 * strip, guide clock, resume effect) and the channel metadata list, moved out of the MiscHelpers grab-bag (whose other
 * bodies are library copies).
 */
public final class LiveTvGuideUi {
    /**
     * Only static members are used, and the private constructor keeps the class from being
     * instantiated elsewhere.
     */
    private LiveTvGuideUi() {
    }

    /**
     * Returns a one-element list describing the channel. For a source type not handled here it
     * throws NoWhenBranchMatchedException.
     */
    public static final List createMetadataList(AddonPlaybackRequest channel, MetadataInfo metadata, String category) {
        // description and name are read up front. The stream, YouTube and direct branches use
        // description, while the internal branch puts category in its place.
        String description = channel.description;
        String categoryName = channel.name;
        ChannelSource statusMessage = channel.source;
        // The branches test the source's runtime class in order: StreamSource, then
        // InternalSource, then YouTubeChannelId or DirectSourceKey together.
        boolean isStream = statusMessage instanceof StreamSource;
        String noImage = null;
        ChannelDetailsModel detailedItem;
        if (isStream) {
            // Without metadata, a stream keeps its channel name as title and gets a null image.
            if (metadata != null) {
                String liveDetailsCategoryName = metadata.title;
                // For streams, a metadata title replaces the channel name unless isBlank holds for
                // it.
                if (liveDetailsCategoryName != null) {
                    // Example: a metadata title of "  " is blank and is dropped, so a channel
                    // named "Arte" keeps its name; a title "Arte HD" would replace it as the
                    // item's title.
                    if (StringsKt.isBlank(liveDetailsCategoryName)) {
                        liveDetailsCategoryName = null;
                    }
                    if (liveDetailsCategoryName != null) {
                        categoryName = liveDetailsCategoryName;
                    }
                }
            }
            // For streams, the image comes from metadata.imageUrl(), or is null without metadata,
            // whatever backdrop the channel itself has.
            String providerName = metadata != null ? metadata.imageUrl() : noImage;
            detailedItem = new ChannelDetailsModel(categoryName, null, null, description, providerName, null, null);
        } else if (statusMessage instanceof InternalSource) {
            // Internal sources show category as the description, or an empty string when category
            // is null.
            detailedItem = new ChannelDetailsModel(categoryName, null, null, category == null ? "" : category, null, null, null);
        } else {
            if (!(statusMessage instanceof YouTubeChannelId) && !(statusMessage instanceof DirectSourceKey)) {
                throw new NoWhenBranchMatchedException();
            }
            // YouTube and direct sources use the channel's backdropUrl as the image and keep the
            // channel's description.
            detailedItem = new ChannelDetailsModel(categoryName, null, null, description, channel.backdropUrl, null, null);
        }
        return CollectionsKt.listOf(detailedItem);
    }

    /**
     * Keeps the wall-clock time of the first composition in a MutableLongState, plus a TickerCoroutine built once
     * around it; returns elapsedMillis.f(). The two remembered values are read in a fixed order,
     * so inserting another remembered read between them shifts what each one returns.
     */
    public static final long rememberTickerValue(Composer composer) {
        // rememberedValue and updateRememberedValue walk the current group's slots in order; each
        // rememberedValue call consumes one slot.
        ComposerImpl c = (ComposerImpl) composer;
        Object obj = c.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (obj == empty) {
            // The clock is read only when the slot is empty, at first composition. Later
            // compositions get the stored state, whose value changes only through writes to that
            // state.
            long currentTimeMillis = System.currentTimeMillis();
            obj = SnapshotLongStateKt.mutableLongStateOf(currentTimeMillis);
            c.updateRememberedValue(obj);
        }
        MutableLongState elapsedMillis = (MutableLongState) obj;
        Object obj2 = c.rememberedValue();
        if (obj2 == empty) {
            // The TickerCoroutine is built once around elapsedMillis and then reused, so
            // LaunchedEffect receives the same Function2 on every composition.
            obj2 = new TickerCoroutine((byte) 1, elapsedMillis);
            c.updateRememberedValue(obj2);
        }
        // Keyed on Unit.INSTANCE, the effect starts once when it enters the composition.
        // Recomposition does not restart it, and it is cancelled when it leaves.
        EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) obj2, c, 0);
        // Reading the state during composition records the caller's scope as a reader, so each
        // write to elapsedMillis recomposes the caller.
        return elapsedMillis.getLongValue();
    }

    /**
     * Draws imageUrl crossfaded over 800 ms with fast-out-slow-in easing, under a black vertical
     * gradient, inside a Box that fills the available space.
     */
    public static final void BackdropFade(String imageUrl, Modifier modifier, Composer composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(122483612);
        // imageUrl gets 4 or 2 in its two-bit slot. 0x30 is always set for modifier, so only
        // imageUrl and the caller's bits affect skipping.
        int flags = (c.changed(imageUrl) ? 4 : 2) | changed | 0x30;
        Modifier resultModifier;
        // The body is skipped only when bit 0 is clear and bits 1 and 4 are both set. Mask 0x13
        // covers bits 0, 1 and 4, and 18 is bits 1 and 4.
        if (c.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            // The fill modifier is built once and reused for the outer Box, the Crossfade and the
            // gradient layer, so all three cover the same area.
            Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // TopStart alignment with propagateMinConstraints false means children keep their own
            // measured sizes inside the box.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(c.getCompositeKeyHashCode());
            CompositionLocalMap localMap = c.getCurrentCompositionLocalMap();
            // materializeModifier resolves composed modifiers in this composer's context before
            // the node receives them.
            Modifier materialized = ComposedModifierKt.materializeModifier(c, fillModifier);
            ComposeUiNode.Companion.getClass();
            // From startReusableNode to the last updaterSet, this is the inline layout-node setup.
            // It creates the node on first composition or reuses the existing one, then sets the
            // measure policy, composition locals, key hash and modifier; endNode closes the node.
            c.startReusableNode();
            if (c.getInserting()) {
                c.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                c.useNode();
            }
            ComposeShims.updaterSet(c, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            ComposeShims.updaterSet(c, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer hashKey = compositeKeyHash;
            ComposeShims.updaterSet(c, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashKey);
            ComposeShims.updaterReconcile(c, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(c, ComposeUiNode.Companion.getSetModifier(), materialized);
            // flags & 0xe forwards imageUrl's bits to Crossfade in the same slot.
            CrossfadeKt.Crossfade(imageUrl, fillModifier, AnimationSpecKt.tween(800, 0, EasingKt.getFastOutSlowInEasing()), "backdropFade", LiveTvGuideLambdas.backdropFade, c, flags & 0xe | 0x6db0, 0);
            // vertical gradient stops over the backdrop image
            Pair[] stops = new Pair[4];
            // The gradient Box is composed after the Crossfade inside the same Box, so it is drawn
            // over the image.
            Float stop0 = 0.0F;
            long black = ComposeShims.colorBlack();
            long color0 = ComposeShims.colorCopyAlpha(black, 1.0F);
            Color boxed0 = ComposeShims.colorBox(color0);
            stops[0] = new Pair(stop0, boxed0);
            Float stop1 = 0.45F;
            long color1 = ComposeShims.colorCopyAlpha(black, 0.85F);
            Color boxed1 = ComposeShims.colorBox(color1);
            stops[1] = new Pair(stop1, boxed1);
            Float stop2 = 0.65F;
            long color2 = ComposeShims.colorCopyAlpha(black, 0.4F);
            Color boxed2 = ComposeShims.colorBox(color2);
            stops[2] = new Pair(stop2, boxed2);
            Float stop3 = 1.0F;
            long transparent = ComposeShims.colorTransparent();
            Color boxed3 = ComposeShims.colorBox(transparent);
            stops[3] = new Pair(stop3, boxed3);
            // The stops run 0, 0.45, 0.65 and 1, with alpha 1, 0.85 and 0.4 and then transparent at
            // the end.
            BoxKt.Box(BackgroundKt.background(fillModifier, ComposeShims.verticalGradient(stops), RectangleShapeKt.getRectangleShape(), 1.0F), c, 0);
            c.endNode();
            resultModifier = Modifier.Companion;
        } else {
            // On a skip, the slot table keeps the previous output and the restart is given the
            // caller's modifier.
            c.skipToGroupEnd();
            resultModifier = modifier;
        }
        // endRestartGroup returns a scope only when this group can be recomposed on its own; the
        // scope then keeps the restart built below.
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // In the composed branch the restart receives Modifier.Companion instead of the caller's modifier.
            scope.updateScope(new BackdropFadeRestart((byte) 4, changed, imageUrl, resultModifier));
        }
    }

    /**
     * The image URL falls back from backdropUrl to channel.backdropUrl, then to channel.logoUrl;
     * returns whether any was found. BackdropContent still gets the original backdropUrl, which
     * may be null.
     */
    public static final boolean ChannelBackdrop(AddonPlaybackRequest channel, String backdropUrl, Modifier modifier, Composer composer, int i) {
        String imageUrl;
        // Example: backdropUrl null, channel.backdropUrl null and logoUrl "logo.png" give
        // "logo.png" and a result of true. With a null channel every step stays null and the
        // method returns false.
        if (backdropUrl == null) {
            if (channel != null) {
                imageUrl = channel.backdropUrl;
            } else {
                imageUrl = null;
            }
            if (imageUrl == null) {
                if (channel != null) {
                    imageUrl = channel.logoUrl;
                } else {
                    imageUrl = null;
                }
            }
        } else {
            imageUrl = backdropUrl;
        }
        // No restart group is opened here, so ChannelBackdrop recomposes together with its caller.
        // Crossfade animates over 400 ms between values of imageUrl, and BackdropContent draws
        // each value it receives through BackdropFade, drawing nothing for null.
        // rememberComposableLambda keeps one lambda instance across compositions.
        CrossfadeKt.Crossfade(imageUrl, modifier, AnimationSpecKt.tween(400, 0, EasingKt.getFastOutSlowInEasing()), "channelBackdrop", (Function3) ComposableLambdaKt.rememberComposableLambda(2127760549, true, new BackdropContent(backdropUrl, (byte) 0), composer, 54), composer, 28080, 0);
        return imageUrl != null;
    }

    /**
     * Renders a channel either as a text label when there is no usable logo, or as a logo alone,
     * stacked over the name, or beside it. defaults bit 0x10 means stacked = false, 0x20 means
     * showName = true, and 0x40 means labelMaxWidth = NaN.
     */
    public static final void ChannelItem(AddonPlaybackRequest channel, boolean isFocused, boolean isCompact, long fontSize, boolean stacked, boolean showName, float labelMaxWidth, Composer composer, int changed, int defaults) {
        // The four node-setter functions are fetched once and shared by the stacked column and the
        // side-by-side row below.
        Function2 modifierKey = ComposeUiNode.Companion.getSetModifier();
        Function2 compositeHashKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 localMapKey = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 measurePolicyKey = ComposeUiNode.Companion.getSetMeasurePolicy();
        // source is read before the group starts. It sends internal sources to the text path and
        // supplies the stream flag for the logo.
        ChannelSource source = channel.source;
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(598343549);
        int flags;
        // Each parameter has a three-bit slot from bit 1 up: channel 1-3, isFocused 4-6, isCompact
        // 7-9, fontSize 10-12, stacked 13-15, showName 16-18, labelMaxWidth 19-21. A slot's low
        // two bits read 01 for same and 10 for different. When the caller's word already fills a
        // slot, the comparison is not made here.
        if ((changed & 6) == 0) {
            flags = (c.changed(channel) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= c.changed(isFocused) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= c.changed(isCompact) ? 256 : 128;
        }
        // fontSize's slot is set to "same" without a comparison. The defaults block below replaces
        // fontSize, so the argument cannot change what is drawn and stays out of the skip test.
        if ((changed & 0xc00) == 0) {
            flags |= 0x400;
        }
        // A defaulted parameter's two bits are forced to 11 (0x6000 for stacked), so its argument
        // does not influence skipping.
        int stackedDefault = defaults & 0x10;
        if (stackedDefault != 0) {
            flags |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            flags |= c.changed(stacked) ? 16384 : 8192;
        }
        int showNameDefault = defaults & 0x20;
        if (showNameDefault != 0) {
            flags |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            flags |= c.changed(showName) ? 131072 : 65536;
        }
        int maxWidthDefault = defaults & 0x40;
        if (maxWidthDefault != 0) {
            flags |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            flags |= c.changed(labelMaxWidth) ? 1048576 : 524288;
        }
        ScopeUpdateScope scope;
        ChannelLabelRestart restart;
        // Mask 0x92493 covers bit 0 and the high bit of each parameter slot. 599186 is 0x92492,
        // the same bits without bit 0.
        if (c.shouldExecute((flags & 0x92493) != 599186, flags & 1)) {
            // startDefaults and endDefaults bracket default resolution. On a rerun (bit 0 of
            // changed set) with valid defaults, the group is skipped and the parameters stay as
            // passed; for a restart, those are the values resolved last time.
            c.startDefaults();
            if ((changed & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
            } else {
                // Except on the skipToGroupEnd() path, fontSize is overwritten with 12.sp when compact
                // and 15.sp otherwise, so the argument is not what gets rendered.
                fontSize = TextUnitKt.getSp(isCompact ? 12 : 15);
                if (stackedDefault != 0) {
                    stacked = false;
                }
                if (showNameDefault != 0) {
                    showName = true;
                }
                if (maxWidthDefault != 0) {
                    labelMaxWidth = Float.NaN;
                }
            }
            c.endDefaults();
            long textColor;
            // Focused tiles get black text on ChannelRow's focusedTileColor fill; unfocused ones
            // use textPrimary.
            if (isFocused) {
                textColor = ComposeShims.colorBlack();
            } else {
                textColor = LiveColors.textPrimary;
            }
            String logoUrl = channel.logoUrl;
            boolean logoChanged = c.changed(logoUrl);
            Object logoState = c.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // logoFailed is recreated as false whenever logoUrl changes, so a new URL gets a fresh
            // attempt after an earlier failure.
            if (logoChanged || logoState == empty) {
                logoState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(logoState);
            }
            // logoFailed is shared by the text-path test below and by the error callbacks of all
            // three logo variants.
            MutableState logoFailed = (MutableState) logoState;
            Modifier baseModifier = Modifier.Companion;
            // Falls back to text for a null logo URL, one for which isBlank holds, an internal
            // source, or a failed logo load.
            if (logoUrl == null || StringsKt.isBlank(logoUrl) || source instanceof InternalSource || (Boolean) logoFailed.getValue()) {
                c.startReplaceGroup(1139057849);
                String channelName = channel.name;
                long smallSize = TextUnitKt.getSp(9);
                FontWeight weight = FontWeight.Companion.getSemiBold();
                LiveWidgets.label(channelName, textColor, fontSize, ComposeShims.paddingSymmetric(baseModifier, 8.0F, 0.0F), smallSize, 2, weight, 1.1F, null, c, 14380032, 256);
                c.endReplaceGroup();
                // This path ends the restart group itself and returns early with an opcode-0
                // restart, so none of the logo groups below start.
                scope = c.endRestartGroup();
                if (scope != null) {
                    restart = new ChannelLabelRestart(channel, isFocused, isCompact, fontSize, stacked, showName, labelMaxWidth, changed, defaults, (byte) 0);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            c.startReplaceGroup(1121229253);
            c.endReplaceGroup();
            // isStream is passed to every logo call and keys the remembered ActionDispatcher,
            // which is rebuilt only when the source switches between stream and non-stream.
            boolean isStream = source instanceof StreamSource;
            boolean streamChanged = c.changed(isStream);
            Object logoModifierFactory = c.rememberedValue();
            if (streamChanged || logoModifierFactory == empty) {
                logoModifierFactory = new ActionDispatcher((byte) 4, isStream);
                c.updateRememberedValue(logoModifierFactory);
            }
            // applyLogoModifier turns each variant's base modifier into the modifier given to the
            // logo.
            Function1 applyLogoModifier = (Function1) logoModifierFactory;
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Layout choice: stacked wins over showName. With stacked false, showName false draws
            // the logo alone, and showName true draws logo and name side by side.
            if (stacked) {
                c.startReplaceGroup(1139644152);
                // The column fills the tile with 4 of padding and centres its children on both
                // axes.
                Modifier padded = ComposeShims.paddingAll(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 4.0F);
                Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), horizontalAlignment, c, 54);
                int compositeKeyHash = Long.hashCode(c.getCompositeKeyHashCode());
                CompositionLocalMap localMap = c.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(c, padded);
                ComposeUiNode.Companion.getClass();
                c.startReusableNode();
                if (c.getInserting()) {
                    c.createNode(nodeFactory);
                } else {
                    c.useNode();
                }
                ComposeShims.updaterSet(c, measurePolicyKey, columnPolicy);
                ComposeShims.updaterSet(c, localMapKey, localMap);
                ComposeShims.updaterSet(c, compositeHashKey, compositeKeyHash);
                ComposeShims.updaterReconcile(c, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ComposeShims.updaterSet(c, modifierKey, materialized);
                // Stacked layout: the logo takes 62% of the height above a single-line name at
                // size 10.
                Modifier logoModifier = (Modifier) applyLogoModifier.invoke(SizeKt.fillMaxHeight(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, false), 0.62F));
                // The error callback is keyed on the logoFailed state object, which is replaced
                // only when logoUrl changes. A failed load sets it true, and the next composition
                // takes the text path.
                boolean stateChanged = c.changed(logoFailed);
                Object onError = c.rememberedValue();
                if (stateChanged || onError == empty) {
                    onError = new ToggleLambda(logoFailed, (byte) 0);
                    c.updateRememberedValue(onError);
                }
                // LiveWidgets.logo receives the URL, the stream flag, the error callback and the
                // logo modifier. A failure it reports is read by the text-path test on the next
                // composition.
                LiveWidgets.logo(0, c, (Function0) onError, logoModifier, logoUrl, isStream);
                LiveWidgets.label(channel.name, textColor, TextUnitKt.getSp(10), null, TextUnitKt.getSp(7), 1, FontWeight.Companion.getMedium(), 0.0F, ComposeShims.TextAlign(3), c, 1794432, 136);
                c.endNode();
                c.endReplaceGroup();
            } else if (!showName) {
                c.startReplaceGroup(1140220070);
                // Logo only, padded by 6 and filling the height.
                Modifier logoModifier = (Modifier) applyLogoModifier.invoke(ComposeShims.paddingAll(SizeKt.fillMaxHeight(baseModifier, 1.0F), 6.0F));
                boolean stateChanged = c.changed(logoFailed);
                Object onError = c.rememberedValue();
                if (stateChanged || onError == empty) {
                    onError = new ToggleLambda(logoFailed, (byte) 0);
                    c.updateRememberedValue(onError);
                }
                LiveWidgets.logo(0, c, (Function0) onError, logoModifier, logoUrl, isStream);
                c.endReplaceGroup();
            } else {
                c.startReplaceGroup(1140371257);
                // Row variant: fills the tile with 8 of padding on both axes and centres its
                // children vertically.
                Modifier padded = ComposeShims.paddingSymmetric(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 8.0F, 8.0F);
                Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, c, 48);
                int compositeKeyHash = Long.hashCode(c.getCompositeKeyHashCode());
                CompositionLocalMap localMap = c.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(c, padded);
                ComposeUiNode.Companion.getClass();
                c.startReusableNode();
                if (c.getInserting()) {
                    c.createNode(nodeFactory);
                } else {
                    c.useNode();
                }
                ComposeShims.updaterSet(c, measurePolicyKey, rowPolicy);
                ComposeShims.updaterSet(c, localMapKey, localMap);
                ComposeShims.updaterSet(c, compositeHashKey, compositeKeyHash);
                ComposeShims.updaterReconcile(c, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ComposeShims.updaterSet(c, modifierKey, materialized);
                // labelMaxWidth reaches widthIn on the logo. Its default, NaN, is the value
                // Compose uses for an unspecified Dp.
                Modifier logoModifier = (Modifier) applyLogoModifier.invoke(SizeKt.fillMaxHeight(ComposeShims.widthIn(baseModifier, labelMaxWidth), 1.0F));
                boolean stateChanged = c.changed(logoFailed);
                Object onError = c.rememberedValue();
                if (stateChanged || onError == empty) {
                    onError = new ToggleLambda(logoFailed, (byte) 0);
                    c.updateRememberedValue(onError);
                }
                LiveWidgets.logo(0, c, (Function0) onError, logoModifier, logoUrl, isStream);
                // An 8-wide gap between the logo and the name.
                SpacerKt.Spacer(ComposeShims.width(baseModifier, 8.0F), c, 6);
                // The name uses fontSize, two lines and SemiBold like the text path, so a tile
                // keeps the same name style with or without its logo.
                LiveWidgets.label(channel.name, textColor, fontSize, null, TextUnitKt.getSp(9), 2, FontWeight.Companion.getSemiBold(), 1.1F, null, c, 14376960, 264);
                c.endNode();
                c.endReplaceGroup();
            }
        } else {
            // Skip path: the previous output stays, and the restart below gets the arguments
            // unchanged.
            c.skipToGroupEnd();
        }
        scope = c.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The skip path and the three logo variants all share this opcode-1 restart; only the text
        // path builds its own.
        restart = new ChannelLabelRestart(channel, isFocused, isCompact, fontSize, stacked, showName, labelMaxWidth, changed, defaults, (byte) 1);
        scope.updateScope(restart);
    }

    /**
     * defaults bits 0x4000, 0x8000 and 0x10000 select labelMaxWidth = NaN, visibleMinutes = 120
     * and showName = true. Parameters are split across two flag words: flags covers channel
     * through onSelect, and flags2 covers onFocus onward.
     */
    public static final void ChannelRow(AddonPlaybackRequest channel, List programs, long timeOrigin, boolean isFavorite, String appName, float logoWidth, float rowHeight, Function0 onClick, Function0 onSelect,
            Function0 onFocus, Modifier modifier, Modifier programModifier, Function1 onKeyEvent, float labelMaxWidth, int visibleMinutes, boolean showName, Composer composer, int changed, int defaults) {
        // getClass() on each of the three callbacks throws NullPointerException at entry if it is
        // null, before any group is opened.
        onClick.getClass();
        onSelect.getClass();
        onFocus.getClass();
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(-2057642573);
        // First-word slots: channel 1-3, programs 4-6 (compared by instance), timeOrigin 7-9,
        // isFavorite 10-12, appName 13-15, logoWidth 16-18, rowHeight 19-21, a constant true
        // 22-24, onClick 25-27, onSelect 28-30. Except for appName, the comparisons are made even
        // when the caller's word already fills a slot, and both are ORed together.
        int baseFlags = (c.changed(channel) ? 4 : 2) | changed | (c.changedInstance(programs) ? 32 : 16) | (c.changed(timeOrigin) ? 256 : 128);
        int favoriteFlags = baseFlags | (c.changed(isFavorite) ? 2048 : 1024);
        // These constants are slot values reused for the second word: 8192 is "same" at bits
        // 13-15, 131072 is "different" at 16-18, and 524288 is "same" at 19-21.
        int unchangedBit13 = 8192;
        int appNameFlags = (changed & 0x6000) == 0 ? favoriteFlags | (c.changed(appName) ? 16384 : 8192) : favoriteFlags;
        boolean logoWidthChanged = c.changed(logoWidth);
        int changedBit17 = 131072;
        int logoWidthFlags = appNameFlags | (logoWidthChanged ? 131072 : 65536);
        boolean rowHeightChanged = c.changed(rowHeight);
        int unchangedBit19 = 524288;
        int flags = logoWidthFlags | (rowHeightChanged ? 1048576 : 524288) | (c.changed(true) ? 8388608 : 4194304) | (c.changedInstance(onClick) ? 67108864 : 33554432)
                | (c.changedInstance(onSelect) ? 536870912 : 268435456);
        // Second-word slots: onFocus 1-3; modifier 4-6, fixed at 0x30 (both low bits set, as for a
        // defaulted parameter); programModifier 7-9; onKeyEvent 10-12; labelMaxWidth 13-15;
        // visibleMinutes 16-18; showName 19-21.
        int secondFlags = (c.changedInstance(onFocus) ? 4 : 2) | 0x30 | (c.changed(programModifier) ? 256 : 128) | (c.changedInstance(onKeyEvent) ? 2048 : 1024);
        int labelWidthDefault = defaults & 0x4000;
        int flagsWithWidth;
        if (labelWidthDefault != 0) {
            flagsWithWidth = secondFlags | 0x6000;
        } else {
            flagsWithWidth = secondFlags | (c.changed(labelMaxWidth) ? 16384 : unchangedBit13);
        }
        int visibleMinutesDefault = defaults & 0x8000;
        int flagsWithMinutes;
        if (visibleMinutesDefault != 0) {
            flagsWithMinutes = flagsWithWidth | 0x30000;
        } else {
            // The test is written negated: an unchanged visibleMinutes gives 65536 (same) and a
            // changed one gives 131072 (different), as in the other slots.
            flagsWithMinutes = flagsWithWidth | (!c.changed(visibleMinutes) ? 65536 : changedBit17);
        }
        int showNameDefault = defaults & 0x10000;
        int flags2;
        if (showNameDefault != 0) {
            flags2 = flagsWithMinutes | 0x180000;
        } else {
            flags2 = flagsWithMinutes | (c.changed(showName) ? 1048576 : unchangedBit19);
        }
        Modifier restartModifier;
        int restartMinutes;
        // The body is skipped only when both words match their masks minus bit 0: 306783378 is
        // 0x12492492 and 599186 is 0x92492.
        if (c.shouldExecute((flags & 0x12492493) != 306783378 || (0x92493 & flags2) != 599186, flags & 1)) {
            if (labelWidthDefault != 0) {
                labelMaxWidth = Float.NaN;
            }
            // Example: a call whose defaults word has 0x8000 set gets 120 here, whatever
            // visibleMinutes holds.
            int minutes = visibleMinutesDefault != 0 ? 120 : visibleMinutes;
            showName = showNameDefault != 0 ? true : showName;
            boolean isRtl;
            // Layout direction decides whether ChannelKeyLambda swaps left and right before the
            // caller's key handler sees them.
            if (c.consume(CompositionLocalsKt.getLocalLayoutDirection()) == LayoutDirection.Rtl) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            // Label of the long-click semantics action: remove for favourites, add otherwise.
            String actionLabel = StringResources_androidKt.stringResource(
                    isFavorite ? com.norteren.doevstream.R.string.live_favorite_remove
                    : com.norteren.doevstream.R.string.live_favorite_add, c, 0);
            String stateDescription;
            // Only favourites get a state description. The empty string for the others makes
            // CapturingLambda leave stateDescription unset.
            if (isFavorite) {
                stateDescription = ComposeShims.stringResourceInGroup(-1709525601, com.norteren.doevstream.R.string.live_favorite_state, c, 0);
            } else {
                c.startReplaceGroup(-1455637781);
                c.endReplaceGroup();
                // An empty string rather than null, because CapturingLambda tests it with
                // isNotEmpty and the semantics block is keyed on it.
                stateDescription = "";
            }
            Modifier baseModifier = Modifier.Companion;
            // The row fills the width at rowHeight with 3 of vertical padding and centres its
            // children vertically.
            Modifier rowModifier = ComposeShims.paddingSymmetric(ComposeShims.height(SizeKt.fillMaxWidth(baseModifier, 1.0F), rowHeight), 0.0F, 3.0F);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, c, 48);
            int compositeKeyHash = Long.hashCode(c.getCompositeKeyHashCode());
            CompositionLocalMap localMap = c.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(c, rowModifier);
            ComposeUiNode.Companion.getClass();
            c.startReusableNode();
            boolean inserting = c.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                c.createNode(nodeFactory);
            } else {
                c.useNode();
            }
            Function2 measurePolicyKey = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeShims.updaterSet(c, measurePolicyKey, rowPolicy);
            Function2 localMapKey = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeShims.updaterSet(c, localMapKey, localMap);
            Integer hashKey = compositeKeyHash;
            Function2 compositeHashKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeShims.updaterSet(c, compositeHashKey, hashKey);
            ComposeShims.updaterReconcile(c, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 modifierKey = ComposeUiNode.Companion.getSetModifier();
            ComposeShims.updaterSet(c, modifierKey, materialized);
            Object rememberedSource = c.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Created through storeInteractionSource when the slot is empty and reused afterwards.
            // The same source feeds the focus state and combinedClickable, so tile focus drives
            // the tile's colour, border and focus effect.
            MutableInteractionSource interactionSource = (MutableInteractionSource) (rememberedSource == empty ? ComposeShims.storeInteractionSource(c) : rememberedSource);
            // Reads of this State below record the row as a reader, so a change of focus
            // recomposes the row.
            State focused = FocusInteractionKt.collectIsFocusedAsState(interactionSource, c, 6);
            // Tile width is logoWidth minus 8. When focused, the fill color switches and a border
            // of width 2 in white is added; unfocused uses width 0 with transparent.
            Modifier tileModifier = ComposeShims.border(ComposeShims.background(ClipKt.clip(SizeKt.fillMaxHeight(ComposeShims.width(baseModifier, logoWidth - 8.0F), 1.0F), ComposeShims.roundedCornerShape(10.0F)),
                    ((Boolean) focused.getValue()).booleanValue() ? LiveColors.focusedTileColor : LiveColors.tileColor, RectangleShapeKt.getRectangleShape()),
                    ((Boolean) focused.getValue()).booleanValue() ? 2.0F : 0.0F,
                    ((Boolean) focused.getValue()).booleanValue() ? ComposeShims.colorWhite() : ComposeShims.colorTransparent(), ComposeShims.roundedCornerShape(10.0F));
            // The key handler is rebuilt when isRtl changes or onKeyEvent's slot bits equal 2048
            // under mask 0x1c00.
            boolean keyHandlerChanged = c.changed(isRtl) | (flags2 & 0x1c00) == 2048;
            Object keyHandler = c.rememberedValue();
            if (keyHandlerChanged || keyHandler == empty) {
                // Example: with isRtl true, DirectionLeft reaches onKeyEvent as a
                // KEYCODE_DPAD_RIGHT event. With onKeyEvent null, the handler returns false and
                // the key is not consumed.
                keyHandler = new ChannelKeyLambda(onKeyEvent, isRtl);
                c.updateRememberedValue(keyHandler);
            }
            // The key handler is attached to the tile modifier, so it sees keys dispatched while
            // the tile or something inside it has focus.
            Modifier keyModifier = KeyInputModifierKt.onKeyEvent(tileModifier, (Function1) keyHandler);
            // channelFlags is channel's slot; a value of 4 means the channel differs from the last
            // composition, which rebuilds the semantics block.
            int channelFlags = flags & 0xe;
            boolean semanticsChanged = channelFlags == 4 | c.changed(actionLabel) | c.changed(stateDescription);
            Object semantics = c.rememberedValue();
            if (semanticsChanged || semantics == empty) {
                semantics = new CapturingLambda(channel, actionLabel, stateDescription, (byte) 19);
                c.updateRememberedValue(semantics);
            }
            // combinedClickable gets the shared interaction source and onClick in both of its
            // callback positions. The semantics block beneath it gives the long-click action the
            // favourite label.
            Modifier clickModifier = ComposeShims.combinedClickable(SemanticsModifierKt.semantics(keyModifier, false, (Function1) semantics), interactionSource, null, onClick, onClick);
            ((Boolean) focused.getValue()).getClass();
            Modifier boxModifier = clickModifier.then(baseModifier);
            // The inner Box centres the channel item, and the favourite star is aligned inside it
            // at the top end.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxKeyHash = Long.hashCode(c.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = c.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(c, boxModifier);
            c.startReusableNode();
            if (c.getInserting()) {
                c.createNode(nodeFactory);
            } else {
                c.useNode();
            }
            ComposeShims.updaterSet(c, measurePolicyKey, boxPolicy);
            ComposeShims.updaterSet(c, localMapKey, boxLocalMap);
            ComposeShims.updaterSet(c, compositeHashKey, boxKeyHash); ComposeShims.updaterReconcile(c, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(c, modifierKey, boxMaterialized);
            Boolean focusValue = (Boolean) focused.getValue();
            focusValue.getClass();
            // The focus effect is rebuilt when the focused State object changes or when onFocus's
            // slot reads 4 (different).
            boolean effectChanged = c.changed(focused) | (flags2 & 0xe) == 4;
            Object focusEffect = c.rememberedValue();
            if (effectChanged || focusEffect == empty) {
                focusEffect = new FocusChangeEffect(onFocus, focused, null, (byte) 2);
                c.updateRememberedValue(focusEffect);
            }
            // Keyed on the current focus value, the effect restarts each time the tile gains or
            // loses focus.
            EffectsKt.LaunchedEffect(focusValue, (Function2) focusEffect, c, 0);
            // isFocused goes to ChannelItem, where it picks the text colour.
            boolean isFocused = (Boolean) focused.getValue();
            // Rows shorter than 60 use the compact item layout.
            boolean isCompact = Float.compare(rowHeight, 60.0F) < 0;
            // restartModifier is Modifier.Companion on this path; the star's align modifier is
            // built from it as well.
            restartModifier = baseModifier;
            // The shifts move slots into ChannelItem's layout. showName moves from bits 19 to 21
            // down to 16 to 18 via >> 3, labelMaxWidth moves from 13 to 15 up to 19 to 21 via <<
            // 6, and channel keeps bits 1 to 3. defaults 24 includes 0x10, so stacked takes its
            // default.
            ChannelItem(channel, isFocused, isCompact, 0L, false, showName, labelMaxWidth, c, flags2 >> 3 & 0x70000 | channelFlags | flags2 << 6 & 0x380000, 24);
            // Favourites get a 16.sp star in favoriteColor at the tile's top end, with 4 of
            // padding.
            if (isFavorite) {
                c.startReplaceGroup(-700596170);
                long starColor = LiveColors.favoriteColor;
                long starSize = TextUnitKt.getSp(16);
                Alignment topEnd = Alignment.Companion.getTopEnd();
                ComposeShims.Text("\u2605", ComposeShims.paddingAll(BoxScopeInstance.INSTANCE.align(restartModifier, topEnd), 4.0F), starColor, starSize, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, 262120, c, 0, 0);
            } else {
                c.startReplaceGroup(-713186107);
            }
            c.endReplaceGroup();
            c.endNode();
            // An 8-wide gap between the tile and the programme strip, which takes the remaining
            // width through weight 1.
            SpacerKt.Spacer(ComposeShims.width(restartModifier, 8.0F), c, 6);
            // restartMinutes takes the resolved minutes, so a restart after a defaulted call
            // carries 120 along with the original defaults bits.
            BoxKt.Box(SizeKt.fillMaxHeight(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 1.0F), null, false,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1530535187, true, new ProgramRowContent(timeOrigin, restartMinutes = minutes, programs, onFocus, channel, appName, programModifier, onSelect, rowHeight), c, 54), c, 3072, 6);
            c.endNode();
        } else {
            // Skip path: the restart gets the caller's modifier and visibleMinutes.
            c.skipToGroupEnd();
            restartModifier = modifier;
            restartMinutes = visibleMinutes;
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // The restart gets the original changed and defaults words, together with the values
            // chosen on whichever path was taken.
            scope.updateScope(new ChannelRowRestart(channel, programs, timeOrigin, isFavorite, appName, logoWidth, rowHeight, onClick, onSelect, onFocus, restartModifier, programModifier, onKeyEvent, labelMaxWidth, restartMinutes, showName, changed, defaults));
        }
    }

    /**
     * Header row of height 28: a date label in a column contentPadding wide, then time slots.
     * defaults 0x10 makes isLive false, and 0x20 makes visibleMinutes 120.
     */
    public static final void DateHeader(long date, float contentPadding, Modifier modifier, boolean isLive, int visibleMinutes, Composer composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(-415264110);
        int flags;
        // Slots: date 1-3, contentPadding 4-6, a constant true 7-9, modifier 10-12, isLive 13-15,
        // visibleMinutes 16-18. Each is compared only when the caller's word leaves its slot
        // empty.
        if ((changed & 6) == 0) {
            flags = (c.changed(date) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= c.changed(contentPadding) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= c.changed(true) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= c.changed(modifier) ? 2048 : 1024;
        }
        int isLiveDefault = defaults & 0x10;
        if (isLiveDefault != 0) {
            flags |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            flags |= c.changed(isLive) ? 16384 : 8192;
        }
        int minutesDefault = defaults & 0x20;
        if (minutesDefault != 0) {
            flags |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            flags |= c.changed(visibleMinutes) ? 131072 : 65536;
        }
        // Mask 0x12493 checks bit 0 and the lowest bit of each slot. That bit is set for same (01)
        // and defaulted (11) and clear for different; 74898 is 0x12492. Example: if only date
        // changed, its slot reads 10, bit 1 is clear, the test differs and the body runs.
        if (c.shouldExecute((0x12493 & flags) != 74898, flags & 1)) {
            // A defaulted isLive becomes false and a defaulted visibleMinutes becomes 120. The
            // reassigned parameters are what the restart receives.
            isLive = isLiveDefault != 0 ? false : isLive;
            if (minutesDefault != 0) {
                visibleMinutes = 120;
            }
            // start 15 minutes back, rounded down to the half hour
            long timeMs = date - 900000L;
            // Example: 10:20 becomes 10:05 and then 10:00; 10:50 becomes 10:35 and then 10:30. The
            // modulo works on epoch milliseconds, so slots align to UTC half hours, which differ
            // from local ones in zones with a non-half-hour offset.
            long slotStart = timeMs - timeMs % 1800000L;
            Object rememberedFormat = c.rememberedValue();
            if (rememberedFormat == Composer.Companion.getEmpty()) {
                // Style 3 is DateFormat.SHORT. The format is remembered without a key, so it keeps
                // the default locale in effect at first composition.
                rememberedFormat = DateFormat.getTimeInstance(3);
                c.updateRememberedValue(rememberedFormat);
            }
            DateFormat format = (DateFormat) rememberedFormat;
            // The configuration's first locale drives the pattern and the SimpleDateFormat of the
            // live label.
            Locale locale = ((Configuration) c.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).getLocales().get(0);
            // The header row fills the width of the caller's modifier at a height of 28 and
            // centres its children vertically.
            Modifier rowModifier = ComposeShims.height(SizeKt.fillMaxWidth(modifier, 1.0F), 28.0F);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, c, 48);
            int compositeKeyHash = Long.hashCode(c.getCompositeKeyHashCode());
            CompositionLocalMap localMap = c.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(c, rowModifier);
            ComposeUiNode.Companion.getClass();
            c.startReusableNode();
            if (c.getInserting()) {
                c.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                c.useNode();
            }
            ComposeShims.updaterSet(c, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            ComposeShims.updaterSet(c, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer hashKey = compositeKeyHash;
            ComposeShims.updaterSet(c, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashKey);
            ComposeShims.updaterReconcile(c, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(c, ComposeUiNode.Companion.getSetModifier(), materialized);
            String dateLabel;
            if (isLive) {
                c.startReplaceGroup(-1826308078);
                c.endReplaceGroup();
                locale.getClass();
                // A contentPadding of at least 140 adds the weekday to the pattern; narrower
                // headers show only month and day.
                int wide = Float.compare(contentPadding, 140.0F) >= 0 ? 1 : 0;
                // getBestDateTimePattern turns the skeleton into the locale's own field order and
                // punctuation.
                dateLabel = new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale,
                        wide != 0 ? "EEEMMMd" : "MMMd"), locale).format(new Date(date));
                dateLabel.getClass();
            } else {
                c.startReplaceGroup(-1826305533);
                // Style 2 is DateFormat.MEDIUM, using the default locale rather than the
                // configuration locale read above.
                dateLabel = StringResources_androidKt.stringResource(com.norteren.doevstream.R.string.live_today, c, 0) + " \u00b7 "
                        + DateFormat.getDateInstance(2).format(new Date(date));
                c.endReplaceGroup();
            }
            long secondaryText = LiveColors.textSecondary;
            long textSize = TextUnitKt.getSp(12);
            ComposeShims.Text(dateLabel, ComposeShims.paddingDp(ComposeShims.width(Modifier.Companion, contentPadding), 0.0F, 0.0F, 8.0F, 0.0F), secondaryText, textSize, null, null, null, 0L, null, null, 0L,
                    2, false, 1, 0, null, null, 241640, c, 0, 0);
            // TimeSlotsContent gets the same slotStart and format. With visibleMinutes 120 it lays
            // out 120 / 30 = 4 equal labels, and below 60 it still draws one.
            BoxKt.Box(SizeKt.fillMaxHeight(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 1.0F), null, false, (Function3) ComposableLambdaKt.rememberComposableLambda(1661739596, true, new TimeSlotsContent(visibleMinutes, format, slotStart), c, 54), c,
                    3072, 6);
            c.endNode();
        } else {
            c.skipToGroupEnd();
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DateHeaderRestart(date, contentPadding, modifier, isLive, visibleMinutes, changed, defaults));
        }
    }

    /**
     * Details panel for the focused channel: a text column weighted 1.25 on the left, and a 16:9
     * framed image weighted 1 on the right, aligned to the end.
     */
    public static final void ChannelDetails(AddonPlaybackRequest channel, ChannelDetailsModel program, String appName, boolean appInstalled, Modifier modifier, Composer composer, int changed) {
        Function2 modifierKey = ComposeUiNode.Companion.getSetModifier();
        Function2 compositeHashKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 localMapKey = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 measurePolicyKey = ComposeUiNode.Companion.getSetMeasurePolicy();
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(1670921868);
        // Slots: channel 1-3, program 4-6, appName 7-9, appInstalled 10-12 and modifier 16-18.
        // appName and appInstalled are compared only when the caller's word leaves them empty.
        int baseFlags = (c.changed(channel) ? 4 : 2) | changed | (c.changed(program) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            baseFlags |= c.changed(appName) ? 256 : 128;
        }
        int flags = ((changed & 0xc00) == 0 ? baseFlags | (c.changed(appInstalled) ? 2048 : 1024) : baseFlags) | (c.changed(modifier) ? 131072 : 65536);
        if (c.shouldExecute((0x12493 & flags) != 74898, flags & 1)) {
            // The outer row fills the width of the caller's modifier and centres both panes
            // vertically.
            Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, c, 48);
            int compositeKeyHash = Long.hashCode(c.getCompositeKeyHashCode());
            CompositionLocalMap localMap = c.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(c, rowModifier);
            ComposeUiNode.Companion.getClass();
            c.startReusableNode();
            boolean inserting = c.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                c.createNode(nodeFactory);
            } else {
                c.useNode();
            }
            ComposeShims.updaterSet(c, measurePolicyKey, rowPolicy);
            ComposeShims.updaterSet(c, localMapKey, localMap);
            ComposeShims.updaterSet(c, compositeHashKey, compositeKeyHash); ComposeShims.updaterReconcile(c, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(c, modifierKey, materialized);
            Modifier baseModifier = Modifier.Companion;
            Modifier textColumnModifier = ComposeShims.paddingDp(RowScopeInstance.INSTANCE.weight(baseModifier, 1.25F, true), 0.0F, 0.0F, 20.0F, 0.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), c, 0);
            int columnKeyHash = Long.hashCode(c.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = c.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(c, textColumnModifier);
            c.startReusableNode();
            if (c.getInserting()) {
                c.createNode(nodeFactory);
            } else {
                c.useNode();
            }
            ComposeShims.updaterSet(c, measurePolicyKey, columnPolicy);
            ComposeShims.updaterSet(c, localMapKey, columnLocalMap);
            ComposeShims.updaterSet(c, compositeHashKey, columnKeyHash); ComposeShims.updaterReconcile(c, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(c, modifierKey, columnMaterialized);
            c.startReplaceGroup(1445675388);
            // With no channel or no program, the text column stays empty; each else branch only
            // closes the replace group opened above.
            if (channel != null) {
                ChannelSource source = channel.source;
                if (program != null) {
                    // Header row: the live badge and the channel name, 10 apart.
                    MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(ComposeShims.spacedBy(10.0F), verticalAlignment, c, 54);
                    int headerKeyHash = Long.hashCode(c.getCompositeKeyHashCode());
                    CompositionLocalMap headerLocalMap = c.getCurrentCompositionLocalMap();
                    Modifier headerMaterialized = ComposedModifierKt.materializeModifier(c, baseModifier);
                    c.startReusableNode();
                    if (c.getInserting()) {
                        c.createNode(nodeFactory);
                    } else {
                        c.useNode();
                    }
                    ComposeShims.updaterSet(c, measurePolicyKey, headerPolicy);
                    ComposeShims.updaterSet(c, localMapKey, headerLocalMap);
                    ComposeShims.updaterSet(c, compositeHashKey, headerKeyHash); ComposeShims.updaterReconcile(c, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposeShims.updaterSet(c, modifierKey, headerMaterialized);
                    // isInternalSource also picks the opens-in schedule line and the not-installed
                    // hint further down.
                    boolean isInternalSource = source instanceof InternalSource;
                    // The live badge appears only for channels that are neither internal nor
                    // premium.
                    if (!isInternalSource && !channel.isPremium()) {
                        c.startReplaceGroup(-2119770110);
                        String liveLabel = StringResources_androidKt.stringResource(com.norteren.doevstream.R.string.live_live, c, 0);
                        long white = ComposeShims.colorWhite();
                        long badgeTextSize = TextUnitKt.getSp(12);
                        FontWeight badgeWeight = FontWeight.Companion.getSemiBold();
                        ComposeShims.Text(liveLabel, ComposeShims.paddingSymmetric(ComposeShims.background(ClipKt.clip(baseModifier, ComposeShims.roundedCornerShape(4.0F)), LiveColors.liveBadgeColor, RectangleShapeKt.getRectangleShape()), 6.0F, 2.0F), white, badgeTextSize, null, badgeWeight, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, 262056, c, 0, 0);
                    } else {
                        c.startReplaceGroup(-2140246540);
                    }
                    c.endReplaceGroup();
                    ComposeShims.Text(channel.name, null, LiveColors.textSecondary, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                            null, 245738, c, 0, 0);
                    c.endNode(); SpacerKt.Spacer(ComposeShims.height(baseModifier, 3.0F), c, 6);
                    // Programme title: one line, 20.sp, SemiBold.
                    LiveWidgets.label(program.title, LiveColors.textPrimary, TextUnitKt.getSp(20), null, TextUnitKt.getSp(13), 1, FontWeight.Companion.getSemiBold(), 0.0F, null, c, 1572912, 392);
                    SpacerKt.Spacer(ComposeShims.height(baseModifier, 4.0F), c, 6);
                    String scheduleLine;
                    if (program.hasSchedule()) {
                        c.startReplaceGroup(1446721916);
                        c.endReplaceGroup();
                        DateFormat timeInstance = DateFormat.getTimeInstance(3);
                        Long start = program.startTime;
                        // hasSchedule() must guarantee both times, because a null startTime or
                        // endTime throws NullPointerException here.
                        start.getClass();
                        long startMillis = start;
                        String startStr = timeInstance.format(new Date(startMillis));
                        Long end = program.endTime;
                        end.getClass();
                        long endMillis = end;
                        scheduleLine = startStr + " \u2013 " + timeInstance.format(new Date(endMillis));
                    } else if (isInternalSource && appName != null) {
                        c.startReplaceGroup(1293601473);
                        scheduleLine = StringResources_androidKt.stringResource(com.norteren.doevstream.R.string.live_opens_in, new Object[]{appName}, c, 0);
                        c.endReplaceGroup();
                    } else {
                        c.startReplaceGroup(1293603591);
                        scheduleLine = StringResources_androidKt.stringResource(com.norteren.doevstream.R.string.live_now, c, 0) + " \u00b7 "
                                + StringResources_androidKt.stringResource(com.norteren.doevstream.R.string.live_no_schedule, c, 0);
                        c.endReplaceGroup();
                    }
                    // Example: schedule "20:00 – 21:00", category "Sport" and subcategory null
                    // give "20:00 – 21:00 · Sport". With both category and subcategory null, the
                    // second part is the empty string and is dropped below.
                    Iterable lines = CollectionsKt.listOf(new String[]{scheduleLine,
                            CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{program.category, program.subcategory}), " \u00b7 ", "", "", -1, "...", null)});
                    // Parts for which isBlank holds are dropped, so no stray separators appear when
                    // the schedule or category is empty.
                    ArrayList nonBlank = new ArrayList<>();
                    for (Object line : lines) {
                        if (!StringsKt.isBlank((String) line)) {
                            nonBlank.add(line);
                        }
                    }
                    String nonBlankLines = CollectionsKt.joinToString(nonBlank, " \u00b7 ", "", "", -1, "...", null);
                    long secondaryText = LiveColors.textSecondary;
                    ComposeShims.Text(nonBlankLines, null, secondaryText, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, 245738,
                            c, 0, 0);
                    int groupKey;
                    int hintRes;
                    String hint;
                    // Hint priority: the not-installed message for an internal source whose app is
                    // missing, then the program description for non-premium channels, otherwise
                    // the premium hint. Nothing is shown when isBlank holds for the hint.
                    if (isInternalSource && !appInstalled) {
                        groupKey = 1293618817;
                        hintRes = com.norteren.doevstream.R.string.live_app_not_installed;
                        hint = ComposeShims.stringResourceInGroup(groupKey, hintRes, c, 0);
                    } else if (!channel.isPremium()) {
                        c.startReplaceGroup(1293623965);
                        c.endReplaceGroup();
                        // For non-premium channels, the hint is the programme's own description.
                        hint = program.description;
                    } else {
                        groupKey = 1293621532;
                        hintRes = com.norteren.doevstream.R.string.live_premium_hint;
                        hint = ComposeShims.stringResourceInGroup(groupKey, hintRes, c, 0);
                    }
                    if (!StringsKt.isBlank(hint)) {
                        c.startReplaceGroup(1447705670); SpacerKt.Spacer(ComposeShims.height(baseModifier, 3.0F), c, 6);
                        ComposeShims.Text(hint, null, ComposeShims.colorCopyAlpha(LiveColors.textPrimary, 0.85F), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 2, false,
                                1, 0, null, null, 241642, c, 0, 0);
                    } else {
                        c.startReplaceGroup(1425380400);
                    }
                    c.endReplaceGroup();
                    SpacerKt.Spacer(ComposeShims.height(baseModifier, 3.0F), c, 6);
                    // The last line names channel.providerName through live_provided_by.
                    ComposeShims.Text(StringResources_androidKt.stringResource(com.norteren.doevstream.R.string.live_provided_by, new Object[]{channel.providerName}, c, 0), null, secondaryText,
                            TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, 245738, c, 0,
                            0);
                    c.endReplaceGroup();
                } else {
                    c.endReplaceGroup();
                }
            } else {
                c.endReplaceGroup();
            }
            c.endNode();
            String imageUrl;
            // Missing program image URLs, and those for which isBlank holds, become null and share
            // the fallback path.
            if (program == null || (imageUrl = program.imageUrl) == null || StringsKt.isBlank(imageUrl)) {
                imageUrl = null;
            }
            boolean imageChanged = c.changed(imageUrl);
            Object dismissedState = c.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // dismissed resets to false when imageUrl changes, so a new image is tried again after
            // an earlier failure.
            if (imageChanged || dismissedState == empty) {
                dismissedState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(dismissedState);
            }
            MutableState dismissed = (MutableState) dismissedState;
            // The image pane takes weight 1 and full height, and aligns its frame to the centre
            // end.
            Modifier imageBoxModifier = SizeKt.fillMaxHeight(RowScopeInstance.INSTANCE.weight(baseModifier, 1.0F, true), 1.0F);
            MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterEnd(), false);
            int outerKeyHash = Long.hashCode(c.getCompositeKeyHashCode());
            CompositionLocalMap outerLocalMap = c.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier(c, imageBoxModifier);
            ComposeUiNode.Companion.getClass();
            c.startReusableNode();
            if (c.getInserting()) {
                c.createNode(nodeFactory);
            } else {
                c.useNode();
            }
            ComposeShims.updaterSet(c, measurePolicyKey, outerPolicy);
            ComposeShims.updaterSet(c, localMapKey, outerLocalMap);
            ComposeShims.updaterSet(c, compositeHashKey, outerKeyHash); ComposeShims.updaterReconcile(c, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(c, modifierKey, outerMaterialized);
            // 1.7777778 is 16 / 9, the aspect ratio of the framed preview.
            Modifier framedModifier = ClipKt.clip(AspectRatioKt.aspectRatio(baseModifier, 1.7777778F, false), ComposeShims.roundedCornerShape(12.0F));
            Color[] gradientColors = new Color[2];
            // The frame's two-colour linear gradient lies behind the image and stays visible when
            // no image is drawn.
            long topColor = ColorKt.Color(4280953397L);
            gradientColors[0] = ComposeShims.colorBox(topColor);
            long bottomColor = ColorKt.Color(4279571740L);
            gradientColors[1] = ComposeShims.colorBox(bottomColor);
            List colorList = CollectionsKt.listOf(gradientColors);
            Modifier backgroundModifier = BackgroundKt.background(framedModifier, ComposeShims.linearGradient(colorList), RectangleShapeKt.getRectangleShape(), 1.0F);
            MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int innerKeyHash = Long.hashCode(c.getCompositeKeyHashCode());
            CompositionLocalMap innerLocalMap = c.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(c, backgroundModifier);
            c.startReusableNode();
            if (c.getInserting()) {
                c.createNode(nodeFactory);
            } else {
                c.useNode();
            }
            ComposeShims.updaterSet(c, measurePolicyKey, innerPolicy);
            ComposeShims.updaterSet(c, localMapKey, innerLocalMap);
            ComposeShims.updaterSet(c, compositeHashKey, innerKeyHash); ComposeShims.updaterReconcile(c, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(c, modifierKey, innerMaterialized);
            // An image equal to the channel's own logo is drawn by the logo renderer with padding
            // 14 instead of filling the frame.
            if (imageUrl != null && !(Boolean) dismissed.getValue() && imageUrl.equals(channel != null ? channel.logoUrl : null)) {
                c.startReplaceGroup(725423376);
                // channel is non-null here: with a null channel the comparison above is
                // equals(null), which is false for a non-null imageUrl.
                boolean isStream = channel.source instanceof StreamSource;
                Modifier logoModifier = ComposeShims.paddingAll(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 14.0F);
                boolean stateChanged = c.changed(dismissed);
                Object onError = c.rememberedValue();
                if (stateChanged || onError == empty) {
                    // A failed logo load sets dismissed, so the next composition falls through to
                    // the text fallback for this URL.
                    onError = new ToggleLambda(dismissed, (byte) 1);
                    c.updateRememberedValue(onError);
                }
                LiveWidgets.logo(0, c, (Function0) onError, logoModifier, imageUrl, isStream);
                c.endReplaceGroup();
            } else if (imageUrl != null && !(Boolean) dismissed.getValue()) {
                c.startReplaceGroup(725648591);
                Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                boolean stateChanged = c.changed(dismissed);
                Object onError = c.rememberedValue();
                if (stateChanged || onError == empty) {
                    // AsyncImage's error callback sets dismissed, and the pane shows the text
                    // fallback until imageUrl changes.
                    onError = new ImageErrorLambda(dismissed, (byte) 12);
                    c.updateRememberedValue(onError);
                }
                // Crop fills the 16:9 frame and cuts off whatever does not fit.
                ComposeShims.AsyncImage(imageUrl, null, fillModifier, (Function1) onError, ContentScale.Companion.getCrop(), c, 0);
                c.endReplaceGroup();
            } else {
                if (channel != null) {
                    c.startReplaceGroup(725867823);
                    // The last fallback text prefers appName over the channel name.
                    String title = appName == null ? channel.name : appName;
                    long titleColor = LiveColors.textPrimary;
                    long titleSize = TextUnitKt.getSp(16);
                    FontWeight titleWeight = FontWeight.Companion.getSemiBold();
                    ComposeShims.Text(title, ComposeShims.paddingAll(baseModifier, 12.0F), titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 2, 0, null, null,
                            245672, c, 0, 0);
                } else {
                    c.startReplaceGroup(701824998);
                }
                c.endReplaceGroup();
            }
            // Closes the inner frame Box, the image Box and the outer Row, in that order.
            c.endNode(); c.endNode(); c.endNode();
        } else {
            c.skipToGroupEnd();
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // Invocation receives the five arguments and the caller's changed word for the
            // restart.
            scope.updateScope(new Invocation(channel, program, appName, appInstalled, modifier, changed));
        }
    }

    /**
     * Draws the guide's now line in a Box built on the caller's modifier. TimelineStripContent
     * works out the line's position from startTime, slotWidth and the window length.
     */
    public static final void TimelineStrip(long startTime, float slotWidth, Modifier modifier, int visibleMinutes, Composer composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(-738268321);
        // Slots: startTime 1-3, slotWidth 4-6, modifier 7-9 and visibleMinutes 10-12.
        int baseFlags = changed | (c.changed(startTime) ? 4 : 2) | (c.changed(slotWidth) ? 32 : 16) | (c.changed(modifier) ? 256 : 128);
        int minutesDefault = defaults & 8;
        int flags;
        // A defaulted visibleMinutes marks its slot 11, so the argument stays out of the skip
        // test.
        if (minutesDefault != 0) {
            flags = baseFlags | 0xc00;
        } else {
            flags = baseFlags | (c.changed(visibleMinutes) ? 2048 : 1024);
        }
        // Mask 0x493 checks bit 0 and the lowest bit of the four slots; 1170 is 0x492, meaning
        // every slot is same.
        if (c.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
            if (minutesDefault != 0) {
                // Example: startTime 10:20 on a half-hour-aligned clock gives a window starting at
                // 10:00. With 120 minutes, the line sits 20 / 120, about a sixth, of the way
                // across the area to the right of slotWidth.
                visibleMinutes = 120;
            }
            // flags >> 6 & 0xe moves modifier's bits 7 to 9 into slot 1 for Box; 0xc00 is ORed
            // in as fixed bits. visibleMinutes defaults to 120 under defaults bit 8.
            BoxKt.Box(modifier, null, false, (Function3) ComposableLambdaKt.rememberComposableLambda(882345141, true, new TimelineStripContent(visibleMinutes, startTime, slotWidth), c, 54), c, flags >> 6 & 0xe | 0xc00, 6);
        } else {
            c.skipToGroupEnd();
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // ColorLambda receives the four arguments and the changed and defaults words for the
            // restart.
            scope.updateScope(new ColorLambda(startTime, slotWidth, modifier, visibleMinutes, changed, defaults));
        }
    }

    /**
     * Keeps a lifecycle observer registered on owner while this composable is in the composition.
     * The second parameter, named channel, is the handler that gets every lifecycle event.
     */
    public static final void SideEffectHandler(LifecycleOwner owner, Function1 channel, Function0 onResumed, Composer composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(-1868327245);
        // Slots: owner 1-3, channel 4-6 and onResumed 7-9, each compared by instance.
        int flags = (c.changedInstance(owner) ? 4 : 2) | changed | (c.changedInstance(channel) ? 32 : 16) | (c.changedInstance(onResumed) ? 256 : 128);
        boolean onResumedUnchanged = true;
        // Mask 0x93 checks bit 0 and the lowest bit of the three slots; 146 is 0x92, meaning all
        // three are same.
        if (c.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            // effect is rebuilt when channel's slot reads 32, c.changedInstance(owner) holds, or onResumed's
            // slot reads 256.
            boolean effectChanged = (flags & 0x70) == 32 | c.changedInstance(owner) | ((flags & 0x380) != 256 ? false : onResumedUnchanged);
            Object effect = c.rememberedValue();
            if (effectChanged || effect == Composer.Companion.getEmpty()) {
                effect = new CapturingLambda(owner, channel, onResumed, (byte) 0);
                c.updateRememberedValue(effect);
            }
            // Keyed on owner: a new owner disposes the previous effect, which removes its
            // observer, and runs the new one, which adds a fresh observer.
            EffectsKt.DisposableEffect(owner, (Function1) effect, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SideEffectRestart(owner, channel, onResumed, changed, (byte) 0));
        }
    }
}
