/*
 * Renders the live TV screen with Jetpack Compose: a source list at the left, a channel guide or
 * an affiliate card at the right, a player or channel preview behind them and a channel overlay
 * over everything. renderLiveSection is the entry point: without an enabled free tab it calls
 * renderLiveScreen directly, otherwise it shows paged content under a tabRow. renderLiveScreen
 * collects the view model's flows into State and keeps screen-local state in remembered
 * MutableState slots. It hands children callbacks and effect blocks that capture those same state
 * objects, so they share state with the composition. Each composable computes per-parameter change
 * bits into dirty, runs or skips its body, then registers a restart block built from its arguments
 * and the caller's flags.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.content.Context;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.norteren.doevstream.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.layout.OnPlacedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The class has no fields and only static methods; screen state lives in composer slots, in the
 * view model's flows and, for the tab layout, in a saveable state holder.
 */
public final class LiveTvScreenUi {

    /**
     * Decides which ids metahubImageUrl turns into an image path and which ids stripLineColumn
     * cuts at the first colon.
     */
    public static final boolean isImdbId(String id) {
        // A null id throws NullPointerException here, before any pattern work starts.
        id.getClass();
        // find with only a start anchor accepts any id that begins with tt and a digit, such as
        // "tt123abc". "tt" alone and the empty string give false.
        Pattern pattern = Pattern.compile("^tt[0-9]+");
        pattern.getClass();
        // The pattern is compiled again on every call, and find needs only a prefix match, so
        // characters after the leading digits never change the result.
        return pattern.matcher(id).find();
    }

    /**
     * Returns null for ids that isImdbId rejects. type is not checked, and an id such as
     * "tt123:1:2" passes the check and goes into the path whole.
     */
    public static final String metahubImageUrl(String type, String id) {
        // Only id is checked for null; a null type is concatenated into the path as the text
        // "null".
        id.getClass();
        if (isImdbId(id)) {
            // Example: type "movie" and id "tt1" give a path ending in "/movie/medium/tt1/img" on
            // the image host.
            return "https://images.metahub.space/" + type + "/medium/" + id + "/img";
        }
        return null;
    }

    /**
     * Shows the affiliate's title and description above a LazyColumn whose content block captures
     * the affiliate, the current context and onClose. renderLiveScreen draws it in place of the
     * guide when the affiliates pseudo-source is selected and args carries an affiliate.
     */
    public static final void affiliateCard(AffiliateInfo affiliate, Function0 onClose, Composer rawComposer, int flags) {
        affiliate.getClass();
        onClose.getClass();
        // The cast assumes the composer passed in is a ComposerImpl; any other Composer
        // implementation throws ClassCastException here.
        ComposerImpl composer = (ComposerImpl) rawComposer;
        // The group opened here is closed by endRestartGroup on both the run and the skip path, so
        // the composer sees one balanced group per call.
        composer.startRestartGroup(251045391);
        int dirty;
        // Each parameter owns three bits of flags starting at bit 1, so the masks are 6, 0x30,
        // 0x180 and so on. When the caller left a slot at zero, the composer is asked, and the
        // slot gets 4 for changed or 2 for unchanged. A non-zero slot from the caller is used as
        // given.
        if ((flags & 6) == 0) {
            dirty = (composer.changed(affiliate) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            // changed(true) compares against the value stored by the previous composition, so
            // after the first pass this slot reads unchanged (16) and never forces the body to run
            // on its own.
            dirty |= composer.changed(true) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changedInstance(onClose) ? 256 : 128;
        }
        // The slots are affiliate, a constant true and onClose. 0x93 keeps bit 0 and the low state
        // bit of each slot. 146 (2 | 16 | 128) means all three read unchanged, the only case that
        // skips.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // consume subscribes this scope to LocalContext, and the same context is checked again
            // with changedInstance before the content block is reused.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The column fills the parent and starts 8 below its top; title, spacer, description,
            // spacer and list are its children in that order.
            Modifier padded = ComposeShims.paddingDp(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // The key hash, the current composition locals and the materialized modifier are
            // gathered before the node opens, then written into it by the updaters right after it
            // is created or reused.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            // startReusableNode opens the column node that the endNode at the end of this branch
            // closes; everything emitted in between becomes a child of this column.
            composer.startReusableNode();
            // getInserting is true when this group is new, on the first pass or after the group
            // was replaced; a node is then created, otherwise the existing node is reused and only
            // the updaters change it.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            // The values go into the node through the ComposeUiNode setters in a fixed order:
            // measure policy, locals, key hash, then the modifier after the reconcile step.
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHash = hashCode;
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            ComposeShims.Text(affiliate.title, null, LiveColors.textPrimary, TextUnitKt.getSp(22), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262058,
                    composer, 1573248, 0);
            Modifier empty = Modifier.Companion;
            // A 4 spacer separates title and description, and the 16 spacer below separates the
            // description from the list.
            SpacerKt.Spacer(ComposeShims.height(empty, 4.0F), composer, 6);
            ComposeShims.Text(affiliate.description, null, LiveColors.textSecondary, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122,
                    composer, 384, 0);
            SpacerKt.Spacer(ComposeShims.height(empty, 16.0F), composer, 6);
            // spacedBy(16) becomes the list's vertical arrangement, the only layout argument this
            // LazyColumn call sets besides its content.
            Arrangement.HorizontalOrVertical spacing = ComposeShims.spacedBy(16.0F);
            // (dirty & 0xe) == 4 and (dirty & 0x380) == 256 mean affiliate or onClose changed. A
            // new context also rebuilds the list content.
            boolean invalid = (dirty & 0xe) == 4 | (dirty & 0x70) == 32 | composer.changedInstance(context) | (dirty & 0x380) == 256;
            // rememberedValue returns what the previous composition stored at this slot, or the
            // Empty marker on the first pass; an invalid input and Empty both lead to a new block.
            Object contentSlot = composer.rememberedValue();
            if (invalid || contentSlot == Composer.Companion.getEmpty()) {
                // Storing the block keeps the same instance across recompositions while the inputs
                // are unchanged, so LazyColumn is not handed a new content lambda on each pass.
                contentSlot = new x5(affiliate, context, onClose, (byte) 20);
                composer.updateRememberedValue(contentSlot);
            }
            // In the 495 defaults mask bits 0 to 3 and 5 to 8 are set, so every argument before
            // the content block except spacing, at index 4, takes its default.
            LazyDslKt.LazyColumn(null, null, null, false, spacing, null, null, false, null, (Function1) contentSlot, composer, 24576, 495);
            // Closes the column node; it must pair with the startReusableNode above, or later
            // siblings would be attached inside this column.
            composer.endNode();
        } else {
            // On the skip path the output of the previous composition of this group is kept as it
            // was.
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own; the block registered on
        // it gets the same affiliate, onClose and the caller's flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The caller's flags, not dirty, go into the block, so a restart runs the change
            // checks again instead of reusing the bits from this pass.
            scope.updateScope(new gp((byte) 7, flags, affiliate, onClose));
        }
    }

    /**
     * Builds the whole live screen. It collects the view model's flows, remembers local UI state
     * and starts effects. It then emits a root box holding, in drawing order: the player or a
     * preview, an optional scrim, the padded row with the source list and content column, and the
     * channel overlay while it is open. Callbacks and effect blocks capture the remembered
     * MutableState objects, so they and the composition work on the same state objects.
     */
    public static final void renderLiveScreen(float topPadding, int flags, Composer rawComposer, FocusRequester tabFocus, Function0 onNavigateUp,
            Function1 onPlayChannel, LiveScreenArgs args, LiveTvViewModel viewModel, Modifier modifier) {
        // The alignments, the arrangement and the four ComposeUiNode setters are fetched once and
        // reused for every layout node this method emits.
        Alignment.Horizontal alignStart = Alignment.Companion.getStart();
        Arrangement.Vertical arrangementTop = Arrangement.INSTANCE.getTop();
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Alignment topStart = Alignment.Companion.getTopStart();
        ComposerImpl composer = (ComposerImpl) rawComposer;
        composer.startRestartGroup(1484093209);
        int dirty;
        // Slot order in flags is viewModel, a constant true, tabFocus, onNavigateUp,
        // onPlayChannel, args, modifier, topPadding. This is not the Java parameter order, and
        // every mask in this method depends on it.
        if ((flags & 6) == 0) {
            // changedInstance compares viewModel and the lambdas by reference; changed compares
            // tabFocus, args, modifier and topPadding by equality.
            dirty = (composer.changedInstance(viewModel) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(true) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changed(tabFocus) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changedInstance(onNavigateUp) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changedInstance(onPlayChannel) ? 16384 : 8192;
        }
        if ((flags & 0x30000) == 0) {
            dirty |= composer.changed(args) ? 131072 : 65536;
        }
        if ((flags & 0x180000) == 0) {
            dirty |= composer.changed(modifier) ? 1048576 : 524288;
        }
        if ((flags & 0xc00000) == 0) {
            dirty |= composer.changed(topPadding) ? 8388608 : 4194304;
        }
        // Skipped only when bit 0 is clear and all eight slots read unchanged, that is when dirty
        // & 0x492493 equals 0x492492. One changed slot (state 4) clears its low bit and forces
        // execution.
        if (composer.shouldExecute((dirty & 0x492493) != 4793490, dirty & 1)) {
            // The context feeds the catalog effect block and, in the guide branch, the leanback
            // feature check and the package lookup.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // isTv goes to both focusFrame calls, the one for the source pane and the one for the
            // content column.
            boolean isTv = TvWidgets.isTelevision(composer);
            // Each collectAsState turns a flow into State; reading its value later in this body
            // makes this scope recompose when that flow emits a different value.
            State sourcesState = SnapshotStateKt.collectAsState(viewModel.sources, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            State selectedSourceState = SnapshotStateKt.collectAsState(viewModel.getSelectedSourceKey(), EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            State selectedGroupState = SnapshotStateKt.collectAsState(viewModel.getSelectedGroupKey(), EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            State channelsState = SnapshotStateKt.collectAsState(viewModel.getChannels(), EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            State loadingState = SnapshotStateKt.collectAsState(viewModel.getLoading(), EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            State extrasState = SnapshotStateKt.collectAsState(viewModel.channelExtras, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            State playbackState = SnapshotStateKt.collectAsState(viewModel.playbackState(), EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            State lastChannelState = SnapshotStateKt.collectAsState(viewModel.getLastChannel(), EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            // The programmes map is looked up by epgId, for the preview title and for the header's
            // guide.
            State programsState = SnapshotStateKt.collectAsState(viewModel.guide.programs, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            State catalogKeyState = SnapshotStateKt.collectAsState(viewModel.catalogKey, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            // now comes from a ticker in LiveTvGuideUi; it feeds the date header, the channel list
            // block and the timeline, and is one of the list block's change checks.
            long now = LiveTvGuideUi.rememberTickerValue(composer);
            // Every rememberedValue/updateRememberedValue pair below reads and writes the next
            // slot of this group in call order. Adding, removing or reordering one, or putting one
            // under a condition, shifts every later slot. Later calls would then read back objects
            // stored by a different call.
            Object overlayOpenSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (overlayOpenSlot == empty) {
                // With structuralEqualityPolicy, setting a value equal to the current one does not
                // invalidate readers.
                overlayOpenSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(overlayOpenSlot);
            }
            MutableState overlayOpenState = (MutableState) overlayOpenSlot;
            Object overlayItemsSlot = composer.rememberedValue();
            if (overlayItemsSlot == empty) {
                // The overlay items start as an empty list; the overlay reads them only while
                // overlayOpenState is true.
                overlayItemsSlot = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(overlayItemsSlot);
            }
            MutableState overlayItemsState = (MutableState) overlayItemsSlot;
            Object sourceListFocusedSlot = composer.rememberedValue();
            if (sourceListFocusedSlot == empty) {
                sourceListFocusedSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(sourceListFocusedSlot);
            }
            MutableState sourceListFocusedState = (MutableState) sourceListFocusedSlot;
            Object contentFocusedSlot = composer.rememberedValue();
            if (contentFocusedSlot == empty) {
                contentFocusedSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(contentFocusedSlot);
            }
            MutableState contentFocusedState = (MutableState) contentFocusedSlot;
            Object selectedChannelIdSlot = composer.rememberedValue();
            if (selectedChannelIdSlot == empty) {
                selectedChannelIdSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(selectedChannelIdSlot);
            }
            MutableState selectedChannelIdState = (MutableState) selectedChannelIdSlot;
            Object focusRequestersSlot = composer.rememberedValue();
            if (focusRequestersSlot == empty) {
                // The map from key to FocusRequester is created once and captured by the entry
                // click, move-right, scroll-effect and list content blocks.
                focusRequestersSlot = new SnapshotStateMap();
                composer.updateRememberedValue(focusRequestersSlot);
            }
            SnapshotStateMap focusRequesters = (SnapshotStateMap) focusRequestersSlot;
            // The list state starts at item 0 with offset 0; the guide LazyColumn uses it, and it
            // is an input of the scroll-reset and scroll-effect blocks.
            LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
            String catalogKey = (String) catalogKeyState.getValue();
            // The block is rebuilt when the catalog State object, the context or the view model
            // changes, but LaunchedEffect restarts the coroutine only when catalogKey itself
            // changes.
            boolean catalogInvalid = composer.changed(catalogKeyState) | composer.changedInstance(context) | composer.changedInstance(viewModel);
            Object catalogEffectSlot = composer.rememberedValue();
            if (catalogInvalid || catalogEffectSlot == empty) {
                go4 catalogEffect = new go4(catalogKeyState, context, viewModel, null, (byte) 0);
                composer.updateRememberedValue(catalogEffect);
                catalogEffectSlot = catalogEffect;
            }
            // LaunchedEffect cancels the running coroutine and starts the current block whenever
            // the key differs from the previous composition; leaving composition cancels it too.
            EffectsKt.LaunchedEffect(catalogKey, (Function2) catalogEffectSlot, composer, 0);
            // The lifecycle of the current LocalLifecycleOwner is the key of the DisposableEffect
            // below.
            Lifecycle lifecycle = ((LifecycleOwner) composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle();
            Object lifecycleMarkerSlot = composer.rememberedValue();
            if (lifecycleMarkerSlot == empty) {
                lifecycleMarkerSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(lifecycleMarkerSlot);
            }
            MutableState lifecycleMarkerState = (MutableState) lifecycleMarkerSlot;
            Object selectHolderSlot = composer.rememberedValue();
            if (selectHolderSlot == empty) {
                // The placeholder in element 0 is replaced by the select callback later in this
                // same body, before any effect runs, since effects start only after composition is
                // applied.
                selectHolderSlot = new Function1[]{new jm4((byte) 6)};
                composer.updateRememberedValue(selectHolderSlot);
            }
            // Holder for the channel-select callback, refreshed on every recomposition.
            Function1[] channelSelectHolder = (Function1[]) selectHolderSlot;
            // playerVisible is read for the playback controller and, through rememberUpdatedState,
            // by the block given to the DisposableEffect.
            State playerVisibleState = SnapshotStateKt.collectAsState(viewModel.playerVisible, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            Boolean playerVisibleValue = (Boolean) playerVisibleState.getValue();
            // Fails fast when the playerVisible flow holds null. playerVisibleLatest below always
            // holds the newest value.
            playerVisibleValue.getClass();
            // rememberUpdatedState keeps one State whose value is replaced each composition, so a
            // block created earlier reads the newest playerVisible value.
            State playerVisibleLatest = SnapshotStateKt.rememberUpdatedState(playerVisibleValue, composer, 0);
            // hidePlayer comes from a composition local; the unboxing on the next line throws if
            // that local provides null.
            Boolean hidePlayer = (Boolean) composer.consume(PlayerLocals.hidePlayer);
            boolean hidePlayerValue = hidePlayer;
            // activeChannel is non-null only while playback is a PlaybackActive; any other
            // playback state passes null to the controller.
            PlaybackState playback = (PlaybackState) playbackState.getValue();
            PlaybackActive active;
            if (playback instanceof PlaybackActive) {
                active = (PlaybackActive) playback;
            } else {
                active = null;
            }
            LiveChannel activeChannel;
            if (active != null) {
                activeChannel = active.channel;
            } else {
                activeChannel = null;
            }
            // isPlaying repeats the PlaybackActive test on a fresh read of the playback state.
            boolean isPlaying = (PlaybackState) playbackState.getValue() instanceof PlaybackActive;
            boolean playerVisible = (Boolean) playerVisibleState.getValue();
            boolean channelsChanged = composer.changed(channelsState);
            Object playbackStartedSlot = composer.rememberedValue();
            // The started callback captures the overlay items and the channels State and is
            // rebuilt only when that State object changes.
            if (channelsChanged || playbackStartedSlot == empty) {
                playbackStartedSlot = new xn4(overlayItemsState, channelsState, (byte) 0);
                composer.updateRememberedValue(playbackStartedSlot);
            }
            Function0 onPlaybackStarted = (Function0) playbackStartedSlot;
            // Only viewModel's three bits are forwarded as the controller's first slot; its other
            // arguments are left at zero, so the controller compares them itself.
            int viewModelFlags = dirty & 0xe;
            LivePlayback.playbackController(viewModel, activeChannel, isPlaying, playerVisible, onPlaybackStarted, composer, viewModelFlags);
            Object hideTransitionSlot = composer.rememberedValue();
            if (hideTransitionSlot == empty) {
                hideTransitionSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(hideTransitionSlot);
            }
            MutableState hideTransitionState = (MutableState) hideTransitionSlot;
            // changed(hidePlayerValue) rebuilds the block when the local flips, and the
            // LaunchedEffect below is keyed on the same Boolean, so that flip also restarts it.
            boolean hidePlayerChanged = composer.changed(hidePlayerValue);
            Object hideEffectSlot = composer.rememberedValue();
            if (hidePlayerChanged || hideEffectSlot == empty) {
                hideEffectSlot = new am3(hidePlayerValue, overlayOpenState, hideTransitionState, null, (byte) 2);
                composer.updateRememberedValue(hideEffectSlot);
            }
            EffectsKt.LaunchedEffect(hidePlayer, (Function2) hideEffectSlot, composer, 0);
            // The block is rebuilt when the updated-state object, the view model, the holder array
            // or the lifecycle changes.
            boolean lifecycleInvalid = composer.changed(playerVisibleLatest) | composer.changedInstance(viewModel) | composer.changedInstance(channelSelectHolder)
                    | composer.changedInstance(lifecycle);
            Object lifecycleEffectSlot = composer.rememberedValue();
            if (lifecycleInvalid || lifecycleEffectSlot == empty) {
                lifecycleEffectSlot = new sx1(lifecycle, viewModel, playerVisibleLatest, lifecycleMarkerState, overlayOpenState, channelSelectHolder, (byte) 4);
                composer.updateRememberedValue(lifecycleEffectSlot);
            }
            // DisposableEffect disposes the previous run and runs again only when the lifecycle
            // key changes; a rebuilt block alone does not rerun it.
            EffectsKt.DisposableEffect(lifecycle, (Function1) lifecycleEffectSlot, composer, 0);
            List sources = (List) sourcesState.getValue();
            String selectedSourceKey = readString(selectedSourceState);
            AffiliateInfo affiliate = args.affiliate;
            // changed compares sources, the selected key and affiliate by equality, so a new but
            // equal sources list keeps the cached entries.
            boolean entriesInvalid = composer.changed(sources) | composer.changed(selectedSourceKey) | composer.changed(affiliate);
            Object entriesSlot = composer.rememberedValue();
            // Entries list every source as a top-level row. Only the selected source is expanded,
            // into one row per group. When args.affiliate is set, an "affiliates" pseudo-source
            // comes last. Example: sources A and B, B selected with groups g1 and g2, plus an
            // affiliate, give A, B, B/g1, B/g2, affiliates.
            if (entriesInvalid || entriesSlot == empty) {
                // The sources and the key are read again inside the block; they hold the same
                // values as sources and selectedSourceKey read just above.
                Iterable sourceList = (List) sourcesState.getValue();
                String currentKey = readString(selectedSourceState);
                sourceList.getClass();
                // The selected source key must be non-null whenever entries are rebuilt; getClass
                // throws otherwise.
                currentKey.getClass();
                // The builder yields a read-only list, which stays the remembered entries until
                // one of the three inputs changes.
                List builder = CollectionsKt.createListBuilder();
                for (LiveSource source : (Iterable<LiveSource>) sourceList) {
                    // A top-level entry has a null groupKey and the source title as its label.
                    builder.add(new SourceEntry(source, null, source.title));
                    // Group rows are added only under the source whose key equals the current key;
                    // when no source matches, no group rows appear.
                    if (Intrinsics.areEqual(source.key, currentKey)) {
                        for (LiveGroup group : (List<LiveGroup>) source.groups) {
                            builder.add(new SourceEntry(source, group.key, group.title));
                        }
                    }
                }
                if (affiliate != null) {
                    String affiliateTitle = affiliate.title;
                    // "affiliates" is the key that affiliatesSelected compares against below; the
                    // two must stay equal.
                    builder.add(new SourceEntry(new LiveSource("affiliates", SourceKind.Affiliates, affiliateTitle, null, null, 56), null, affiliateTitle));
                }
                // Stored so later compositions reuse the same list instance, which the key and
                // click blocks below check with changedInstance.
                entriesSlot = CollectionsKt.build(builder);
                composer.updateRememberedValue(entriesSlot);
            }
            List entries = (List) entriesSlot;
            // Finds the first entry whose source key and group key both equal the selection; a
            // null selected group matches the top-level row of the selected source.
            Iterator iterator = entries.iterator();
            int exactIndex = 0;
            int sourceIndex;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // sourceIndex is set to -1 on each pass, so the fallback search below starts from
                // not found.
                sourceIndex = -1;
                if (!hasNext) {
                    // -1 marks that no exact match exists; it becomes null just below.
                    exactIndex = -1;
                    break;
                }
                SourceEntry entry = (SourceEntry) iterator.next();
                if (Intrinsics.areEqual(entry.source.key, readString(selectedSourceState)) && Intrinsics.areEqual(entry.groupKey, (String) selectedGroupState.getValue())) {
                    break;
                }
                exactIndex++;
            }
            Integer exactMatch = exactIndex;
            if (exactIndex < 0) {
                exactMatch = null;
            }
            int selectedEntryIndex;
            // Without an exact source-and-group match, the index falls back to the selected
            // source's top row, then to 0. Example: B selected with an unlisted group g3 selects
            // B's row. An unknown source selects row 0.
            if (exactMatch == null) {
                int position = 0;
                for (SourceEntry entry : (List<SourceEntry>) entries) {
                    if (Intrinsics.areEqual(entry.source.key, readString(selectedSourceState))) {
                        sourceIndex = position;
                        break;
                    }
                    position++;
                }
                // coerceAtLeast turns the not-found -1 into 0, the first row.
                selectedEntryIndex = RangesKt.coerceAtLeast(sourceIndex, 0);
            } else {
                selectedEntryIndex = exactMatch;
            }
            // With the pseudo-source selected but args.affiliate null, the guide branch is drawn
            // instead of the card.
            boolean affiliatesSelected = Intrinsics.areEqual(readString(selectedSourceState), "affiliates");
            boolean viewModelChanged = composer.changedInstance(viewModel);
            // playFlags holds slot 4, onPlayChannel; it is reused in the list content block's
            // check.
            int playFlags = 0xe000 & dirty;
            // playFlags == 16384 means slot 4, onPlayChannel, reported changed.
            boolean selectInvalid = viewModelChanged | playFlags == 16384 | composer.changed(channelsState);
            Object selectSlot = composer.rememberedValue();
            if (selectInvalid || selectSlot == empty) {
                // The select callback captures the view model, onPlayChannel, the channels State,
                // the overlay items and the overlay flag.
                ui selectCallback = new ui(viewModel, onPlayChannel, channelsState, overlayItemsState, overlayOpenState, (byte) 5);
                composer.updateRememberedValue(selectCallback);
                selectSlot = selectCallback;
            }
            // Element 0 of the holder given to the lifecycle effect above is replaced on every
            // recomposition. That effect reads the current callback through the shared array, even
            // though it was created earlier.
            channelSelectHolder[0] = (Function1) selectSlot;
            // The start block is rebuilt only for a new view model.
            boolean viewModelChanged2 = composer.changedInstance(viewModel);
            Object startEffectSlot = composer.rememberedValue();
            if (viewModelChanged2 || startEffectSlot == empty) {
                startEffectSlot = new km4(viewModel, null, (byte) 1);
                composer.updateRememberedValue(startEffectSlot);
            }
            Function2 startEffect = (Function2) startEffectSlot;
            Unit unit = Unit.INSTANCE;
            // Keyed on Unit, this effect starts once when the screen enters composition and is not
            // restarted by later changes; a new view model only swaps the stored block.
            EffectsKt.LaunchedEffect(unit, startEffect, composer, 0);
            Object channelsReadySlot = composer.rememberedValue();
            if (channelsReadySlot == empty) {
                channelsReadySlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(channelsReadySlot);
            }
            MutableState channelsReadyState = (MutableState) channelsReadySlot;
            // hasChannels is boxed because LaunchedEffect takes its key as an Object.
            Boolean hasChannels = !readList(channelsState).isEmpty();
            boolean channelsEffectInvalid = composer.changed(channelsState) | composer.changedInstance(viewModel);
            Object channelsEffectSlot = composer.rememberedValue();
            if (channelsEffectInvalid || channelsEffectSlot == empty) {
                // The block captures the view model, the ready flag, the channels, the overlay
                // flag, the selected channel id and the overlay items.
                channelsEffectSlot = new jr1(viewModel, channelsReadyState, channelsState, overlayOpenState, selectedChannelIdState, overlayItemsState, null, (byte) 7);
                composer.updateRememberedValue(channelsEffectSlot);
            }
            // The key is whether the list is non-empty, not the list itself. The effect restarts
            // only when channels go from none to some or back. Its remembered block is still
            // rebuilt whenever channelsState or viewModel changes.
            EffectsKt.LaunchedEffect(hasChannels, (Function2) channelsEffectSlot, composer, 0);
            String currentSourceKey = readString(selectedSourceState);
            String currentGroupKey = (String) selectedGroupState.getValue();
            boolean listStateChanged = composer.changed(listState);
            Object resetScrollSlot = composer.rememberedValue();
            if (listStateChanged || resetScrollSlot == empty) {
                resetScrollSlot = new bm3(listState, null, (byte) 2);
                composer.updateRememberedValue(resetScrollSlot);
            }
            // Keyed on the selected source and group keys, so a change to either one restarts it.
            EffectsKt.LaunchedEffect(currentSourceKey, currentGroupKey, (Function2) resetScrollSlot, composer, 0);
            // The scope is created once and stored, so the entry click and move-right blocks
            // launch into the same scope across recompositions.
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == empty) {
                scopeSlot = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope scope = (CoroutineScope) scopeSlot;
            // Assigned only in the guide branch, and only when a package name exists. Left null,
            // it makes the player count as available.
            Boolean installed = null;
            // The pending scroll key starts as null; its State is captured by the scroll effect
            // and the overlay dismiss block.
            Object pendingScrollSlot = composer.rememberedValue();
            if (pendingScrollSlot == empty) {
                pendingScrollSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(pendingScrollSlot);
            }
            MutableState pendingScrollKeyState = (MutableState) pendingScrollSlot;
            String pendingScrollKey = (String) pendingScrollKeyState.getValue();
            List channelsList = readList(channelsState);
            boolean scrollInvalid = composer.changed(channelsState) | composer.changed(listState);
            Object scrollEffectSlot = composer.rememberedValue();
            if (scrollInvalid || scrollEffectSlot == empty) {
                scrollEffectSlot = new ko4(pendingScrollKeyState, channelsState, listState, focusRequesters, null);
                composer.updateRememberedValue(scrollEffectSlot);
            }
            // Keyed on the pending scroll key and the channel list, so a new list restarts it even
            // when the key stays the same.
            EffectsKt.LaunchedEffect(pendingScrollKey, channelsList, (Function2) scrollEffectSlot, composer, 0);
            // Back from the content pane is handled only while it has focus and no overlay is
            // open. The source-list handler below is gated the same way.
            boolean contentBackEnabled = (Boolean) contentFocusedState.getValue() && !readBoolean(overlayOpenState);
            int tabFocusFlags = dirty & 0x380;
            int tabFocusChanged = tabFocusFlags == 256 ? 1 : 0;
            Object contentBackSlot = composer.rememberedValue();
            // Rebuilt only when slot 2 (tabFocus) reports changed, 256 after masking with 0x380.
            if (tabFocusChanged != 0 || contentBackSlot == empty) {
                contentBackSlot = new un4(tabFocus, (byte) 1);
                composer.updateRememberedValue(contentBackSlot);
            }
            // A disabled BackHandler does not take the back press and leaves it to other handlers;
            // the enabled flag is evaluated again each composition.
            BackHandlerKt.BackHandler(contentBackEnabled, (Function0) contentBackSlot, composer, 0, 0);
            boolean sourceBackEnabled = (Boolean) sourceListFocusedState.getValue() && !readBoolean(overlayOpenState);
            int navigateUpFlags = dirty & 0x1c00;
            int navigateUpChanged = navigateUpFlags == 2048 ? 1 : 0;
            Object sourceBackSlot = composer.rememberedValue();
            if (navigateUpChanged != 0 || sourceBackSlot == empty) {
                // The source-list back block captures onNavigateUp and is rebuilt only when slot 3
                // reports changed, 2048 under 0x1c00.
                sourceBackSlot = new m31(onNavigateUp, (byte) 2);
                composer.updateRememberedValue(sourceBackSlot);
            }
            BackHandlerKt.BackHandler(sourceBackEnabled, (Function0) sourceBackSlot, composer, 0, 0);
            // The caller's modifier applies only to this root box; every inner node starts from an
            // empty modifier.
            Modifier rootSize = SizeKt.fillMaxSize(modifier, 1.0F);
            Modifier rootModifier = ComposeShims.background(rootSize, ColorKt.Color(4278848014L), RectangleShapeKt.getRectangleShape());
            // A top-start box stacks its children in emission order, so later children draw over
            // earlier ones.
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int rootHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            // Root node; its children are, in order, the player or preview, the scrim group, the
            // input box and the overlay group.
            composer.startReusableNode(); boolean insertRoot = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (insertRoot) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, setPolicy, rootPolicy);
            ComposeShims.updaterSet(composer, setLocalMap, rootLocals);
            ComposeShims.updaterSet(composer, setKeyHash, rootHash); ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer, setModifier, rootMaterialized);
            boolean showPlayer;
            // The player shows only while playback is active, no overlay is open and the
            // hidePlayer local is false.
            if ((PlaybackState) playbackState.getValue() instanceof PlaybackActive && !readBoolean(overlayOpenState) && !hidePlayerValue) {
                showPlayer = true;
            } else {
                showPlayer = false;
            }
            Modifier emptyModifier = Modifier.Companion;
            boolean hasPreview;
            // Each branch has its own replace group key, so switching between player, preview and
            // nothing discards the other branch's slots instead of reusing them.
            if (showPlayer) {
                composer.startReplaceGroup(-450682673);
                // The player surface fills the root box.
                LiveWidgets.playerSurface(viewModel.player(), SizeKt.fillMaxSize(emptyModifier, 1.0F), true, composer, 432, 0);
                composer.endReplaceGroup();
                hasPreview = true;
            } else if (!readBoolean(overlayOpenState)) {
                composer.startReplaceGroup(-450497045);
                Iterator channelIterator = readList(channelsState).iterator();
                Object match;
                do {
                    if (!channelIterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = channelIterator.next();
                } while (!Intrinsics.areEqual(((LiveChannel) match).getId(), (String) selectedChannelIdState.getValue()));
                LiveChannel channel = (LiveChannel) match;
                // The preview channel falls back from the selected id to the last played channel,
                // then to the first channel in the list.
                if (channel == null) {
                    channel = (LiveChannel) lastChannelState.getValue();
                    if (channel == null) {
                        channel = (LiveChannel) CollectionsKt.firstOrNull(readList(channelsState));
                    }
                }
                ChannelSource channelSource;
                if (channel != null) {
                    channelSource = channel.source;
                } else {
                    channelSource = null;
                }
                EpgSource epgSource;
                if (channelSource instanceof EpgSource) {
                    epgSource = (EpgSource) channelSource;
                } else {
                    epgSource = null;
                }
                ProgramGuide guide;
                String programTitle;
                // Only EPG-backed channels look up a programme. A channel whose epgId has no guide
                // entry gets a null title.
                if (epgSource != null && (guide = (ProgramGuide) ((Map) programsState.getValue()).get(epgSource.epgId)) != null) {
                    programTitle = guide.title();
                } else {
                    programTitle = null;
                }
                // Channels from an ExternalSource are previewed as no channel. hasPreview takes
                // whatever the preview returns.
                hasPreview = LivePlayerViews.playerPreview(channel == null || channel.source instanceof ExternalSource ? null : channel, programTitle,
                        SizeKt.fillMaxSize(emptyModifier, 1.0F), composer, 384);
                composer.endReplaceGroup();
            } else {
                // The empty group keeps the group structure alike across the branches while the
                // overlay is open, and hasPreview is false there.
                composer.startReplaceGroup(-450531491);
                composer.endReplaceGroup();
                hasPreview = false;
            }
            // The scrim covers a player or a preview; showPlayer picks the player scrim colour,
            // otherwise the idle one.
            if (hasPreview) {
                composer.startReplaceGroup(1925144731);
                Modifier scrimSize = SizeKt.fillMaxSize(emptyModifier, 1.0F);
                BoxKt.Box(ComposeShims.background(scrimSize, showPlayer ? LiveColors.playerScrim : LiveColors.idleScrim, RectangleShapeKt.getRectangleShape()), composer, 0);
            } else {
                // An empty group with its own key stands in for the scrim when nothing is drawn
                // behind it.
                composer.startReplaceGroup(-466051729);
            }
            composer.endReplaceGroup();
            Object lastInputSlot = composer.rememberedValue();
            if (lastInputSlot == empty) {
                // lastInputTime starts at 0 and its State is captured by the key and pointer
                // handlers below.
                lastInputSlot = SnapshotStateKt.mutableStateOf(0L, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(lastInputSlot);
            }
            Object[] autoHideKeys = new Object[4];
            MutableState lastInputTimeState = (MutableState) lastInputSlot;
            State globalFlagState = SnapshotStateKt.collectAsState(GlobalFlags.state, EmptyCoroutineContext.INSTANCE, composer, 0, 1);
            // All four values are effect keys, so a change to any of them restarts the effect,
            // including each new lastInputTime. The getClass on the fourth makes a null global
            // flag fail here.
            autoHideKeys[0] = showPlayer;
            // Because this value is an effect key, any write of a new time to lastInputTimeState
            // restarts the effect below.
            autoHideKeys[1] = ((Number) lastInputTimeState.getValue()).longValue();
            autoHideKeys[2] = readBoolean(overlayOpenState);
            (autoHideKeys[3] = (Boolean) globalFlagState.getValue()).getClass();
            // The remembered block is rebuilt on showPlayer, the flag state, viewModel or
            // channelsState, a narrower set than the four effect keys.
            boolean autoHideInvalid = composer.changed(showPlayer) | composer.changed(globalFlagState) | composer.changedInstance(viewModel) | composer.changed(channelsState);
            Object autoHideSlot = composer.rememberedValue();
            if (autoHideInvalid || autoHideSlot == empty) {
                // The block captures showPlayer, the view model, the overlay flag, the global flag
                // State, the overlay items and the channels State.
                no3 autoHide = new no3(showPlayer, viewModel, overlayOpenState, globalFlagState, overlayItemsState, channelsState, null, (byte) 1);
                composer.updateRememberedValue(autoHide);
                autoHideSlot = autoHide;
            }
            // With an array of keys, LaunchedEffect compares each element with the previous one
            // and restarts when any of them differs.
            EffectsKt.LaunchedEffect(autoHideKeys, (Function2) autoHideSlot, composer, 0);
            Modifier contentSize = SizeKt.fillMaxSize(emptyModifier, 1.0F);
            Object keyHandlerSlot = composer.rememberedValue();
            if (keyHandlerSlot == empty) {
                // Built once with lastInputTimeState as its only captured state, so it is never
                // rebuilt.
                keyHandlerSlot = new oo3(lastInputTimeState, (byte) 1);
                composer.updateRememberedValue(keyHandlerSlot);
            }
            // onKeyEvent is attached to the full-size input box, which wraps the whole padded
            // content.
            Modifier keyModifier = KeyInputModifierKt.onKeyEvent(contentSize, (Function1) keyHandlerSlot);
            Object pointerSlot = composer.rememberedValue();
            if (pointerSlot == empty) {
                pointerSlot = new qo3(lastInputTimeState, (byte) 1);
                composer.updateRememberedValue(pointerSlot);
            }
            // pointerInput keyed on Unit keeps its handler coroutine for the life of the node; the
            // stored handler never changes, so no restart is needed.
            Modifier inputModifier = SuspendingPointerInputFilterKt.pointerInput(keyModifier, unit, (PointerInputEventHandler) pointerSlot);
            MeasurePolicy inputPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int inputHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap inputLocals = composer.getCurrentCompositionLocalMap();
            Modifier inputMaterialized = ComposedModifierKt.materializeModifier(composer, inputModifier);
            composer.startReusableNode(); if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, setPolicy, inputPolicy);
            ComposeShims.updaterSet(composer, setLocalMap, inputLocals);
            ComposeShims.updaterSet(composer, setKeyHash, inputHash); ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer, setModifier, inputMaterialized);
            // topPadding offsets this column from the top; it is the only place the body uses
            // topPadding.
            Modifier columnModifier = ComposeShims.paddingDp(SizeKt.fillMaxSize(emptyModifier, 1.0F), 0.0F, topPadding, 0.0F, 0.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangementTop, alignStart, composer, 0);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, setPolicy, columnPolicy);
            ComposeShims.updaterSet(composer, setLocalMap, columnLocals);
            ComposeShims.updaterSet(composer, setKeyHash, columnHash); ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer, setModifier, columnMaterialized);
            // The row pads 12 on start, end and bottom and nothing on top, since the column above
            // already applies topPadding.
            Modifier rowModifier = ComposeShims.paddingDp(SizeKt.fillMaxSize(emptyModifier, 1.0F), 12.0F, 0.0F, 12.0F, 12.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, setPolicy, rowPolicy);
            ComposeShims.updaterSet(composer, setLocalMap, rowLocals);
            ComposeShims.updaterSet(composer, setKeyHash, rowHash); ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer, setModifier, rowMaterialized);
            String sourcesTitle = StringResources_androidKt.stringResource(R.string.live_sources, composer, 0);
            // The source pane is 115 wide and full height; with a preview it also gets 4
            // horizontal padding.
            Modifier sourcesModifier = TvWidgets.focusFrame(SizeKt.fillMaxHeight(ComposeShims.width(emptyModifier, 115.0F), 1.0F), true, isTv, 0.0F, hasPreview, composer, 3078).then(emptyModifier)
                    .then(hasPreview ? ComposeShims.paddingSymmetric(emptyModifier, 4.0F, 0.0F) : emptyModifier);
            // changedInstance checks entries by reference, and entries is a new list each time it
            // is rebuilt above, so this key block is rebuilt at those same times.
            boolean entriesChanged = composer.changedInstance(entries) | composer.changedInstance(viewModel);
            Object entryKeySlot = composer.rememberedValue();
            if (entriesChanged || entryKeySlot == empty) {
                entryKeySlot = new zn4(entries, viewModel);
                composer.updateRememberedValue(entryKeySlot);
            }
            Function1 entryKey = (Function1) entryKeySlot;
            boolean entriesChanged2 = composer.changedInstance(entries) | composer.changedInstance(viewModel);
            int alwaysFlags = dirty & 0x70;
            // alwaysFlags == 32 means slot 1 reported changed. That slot carries the constant
            // true, not a parameter.
            boolean entryClickInvalid = entriesChanged2 | alwaysFlags == 32 | composer.changed(channelsState) | composer.changedInstance(scope) | composer.changed(listState);
            Object entryClickSlot = composer.rememberedValue();
            if (entryClickInvalid || entryClickSlot == empty) {
                // The click block captures the entries, view model, scope, channels, selected
                // channel id, list state and focus requesters.
                entryClickSlot = new zn4(entries, viewModel, scope, channelsState, selectedChannelIdState, listState, focusRequesters);
                composer.updateRememberedValue(entryClickSlot);
            }
            Function1 onEntryClick = (Function1) entryClickSlot;
            Object entryContentTypeSlot = composer.rememberedValue();
            if (entryContentTypeSlot == empty) {
                // The content type block captures no state and is built once.
                entryContentTypeSlot = new jm4((byte) 4);
                composer.updateRememberedValue(entryContentTypeSlot);
            }
            Function1 entryContentType = (Function1) entryContentTypeSlot;
            Object sourceFocusSlot = composer.rememberedValue();
            if (sourceFocusSlot == empty) {
                // This block captures sourceListFocusedState, the flag that gates the source-list
                // back handler.
                sourceFocusSlot = new jo3(sourceListFocusedState, (byte) 15);
                composer.updateRememberedValue(sourceFocusSlot);
            }
            Function1 onSourceListFocus = (Function1) sourceFocusSlot;
            // navigateUpFlags is reused from the back handler above: 2048 there means onNavigateUp
            // changed, which also rebuilds this block.
            boolean moveRightInvalid = navigateUpFlags == 2048 | composer.changed(channelsState) | composer.changedInstance(scope) | composer.changed(listState);
            Object moveRightSlot = composer.rememberedValue();
            if (moveRightInvalid || moveRightSlot == empty) {
                sx1 moveRight = new sx1(onNavigateUp, scope, channelsState, selectedChannelIdState, listState, focusRequesters, (byte) 5);
                composer.updateRememberedValue(moveRight);
                moveRightSlot = moveRight;
            }
            // The source list is 115 wide. dirty << 24 moves slot 1 (the constant true) into bits
            // 28 to 30 of the first flags word. dirty >> 6 brings slot 2 (tabFocus) down to bits 1
            // to 3 of the second.
            TvWidgets.sourceList(entries, selectedEntryIndex, entryKey, onEntryClick, entryContentType, sourcesModifier, sourcesTitle, 56.0F, 0.0F, true, tabFocus, onSourceListFocus,
                    (Function1) moveRightSlot, 0L, (kotlin.jvm.functions.Function4) ComposableLambdaKt.rememberComposableLambda(923332226, true, new SourceRowContent(), composer, 54), composer, dirty << 24 & 0x70000000 | 0x6000,
                    dirty >> 6 & 0xe | 0x6030);
            // An 8 wide spacer separates the source pane from the content column.
            SpacerKt.Spacer(ComposeShims.width(emptyModifier, 8.0F), composer, 0);
            // Weight 1 with fill true gives the content column all the row width left after the
            // 115 pane and the 8 spacer.
            Modifier weighted = SizeKt.fillMaxHeight(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 1.0F);
            Object contentFocusSlot = composer.rememberedValue();
            if (contentFocusSlot == empty) {
                // This block captures contentFocusedState, the flag that gates the content back
                // handler.
                contentFocusSlot = new jo3(contentFocusedState, (byte) 14);
                composer.updateRememberedValue(contentFocusSlot);
            }
            // With a preview, the content column gains a graphics layer and padding of 16 start,
            // 12 top and 12 end; without one, both stages add nothing.
            Modifier contentModifier = TvWidgets.focusFrame(FocusChangedModifierKt.onFocusChanged(weighted, (Function1) contentFocusSlot), true, isTv, 1.0F, hasPreview, composer, 3072).then(emptyModifier)
                    .then(hasPreview ? GraphicsLayerModifierKt.graphicsLayer(emptyModifier, new ActionDispatcher((byte) 7, true)) : emptyModifier)
                    .then(hasPreview ? ComposeShims.paddingDp(emptyModifier, 16.0F, 12.0F, 12.0F, 0.0F) : emptyModifier);
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(arrangementTop, alignStart, composer, 0);
            int contentHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, setPolicy, contentPolicy);
            ComposeShims.updaterSet(composer, setLocalMap, contentLocals);
            ComposeShims.updaterSet(composer, setKeyHash, contentHash); ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer, setModifier, contentMaterialized);
            // Both branches must close this outer replace group. The affiliate branch closes it
            // right after its inner group; the guide branch closes it after the now indicator.
            composer.startReplaceGroup(1242660021);
            // The card needs both the selected pseudo-source and a non-null args.affiliate; if
            // either is missing, the guide branch runs.
            if (affiliatesSelected && affiliate != null) {
                composer.startReplaceGroup(1242572321);
                int closeChanged = tabFocusFlags == 256 ? 1 : 0;
                Object closeSlot = composer.rememberedValue();
                if (closeChanged != 0 || closeSlot == empty) {
                    // Same rebuild rule as the content back block: only a changed tabFocus, 256
                    // under 0x380, makes a new one.
                    closeSlot = new un4(tabFocus, (byte) 0);
                    composer.updateRememberedValue(closeSlot);
                }
                // alwaysFlags is this screen's slot 1 and lands in affiliateCard's constant-true
                // slot. Slots 0 and 2 stay zero, so affiliateCard checks affiliate and onClose
                // itself.
                affiliateCard(affiliate, (Function0) closeSlot, composer, alwaysFlags);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                // This empty inner group mirrors the card branch's inner group, keeping the same
                // nesting depth under the outer group.
                composer.startReplaceGroup(1222230245);
                composer.endReplaceGroup();
                // Same first-match search by selected id as in the preview branch.
                Iterator channelIterator = readList(channelsState).iterator();
                Object match;
                do {
                    if (!channelIterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = channelIterator.next();
                } while (!Intrinsics.areEqual(((LiveChannel) match).getId(), (String) selectedChannelIdState.getValue()));
                LiveChannel selectedChannel = (LiveChannel) match;
                // The header uses the selected channel, else the first one. Unlike the preview
                // above, it never falls back to the last played channel.
                LiveChannel shownChannel = selectedChannel == null ? (LiveChannel) CollectionsKt.firstOrNull(readList(channelsState)) : selectedChannel;
                ExternalPlayerInfo playerInfo;
                if (shownChannel != null) {
                    // streamInfo is asked only when there is a channel to show; with none, the
                    // header gets a null label and the player counts as available.
                    playerInfo = viewModel.streamInfo(shownChannel);
                } else {
                    playerInfo = null;
                }
                ChannelSource channelSource;
                if (shownChannel != null) {
                    channelSource = shownChannel.source;
                } else {
                    channelSource = null;
                }
                EpgSource epgSource;
                if (channelSource instanceof EpgSource) {
                    epgSource = (EpgSource) channelSource;
                } else {
                    epgSource = null;
                }
                // guide is null for channels that are not EPG-backed and for an epgId without an
                // entry in the map.
                ProgramGuide guide = epgSource != null ? (ProgramGuide) ((Map) programsState.getValue()).get(epgSource.epgId) : null;
                ProgramEntry currentProgram;
                if (shownChannel != null) {
                    currentProgram = (ProgramEntry) ListUtils.firstEntry(LivePlayerViews.programEntries(shownChannel, guide, playerInfo != null ? playerInfo.label : null));
                } else {
                    currentProgram = null;
                }
                String playerLabel = playerInfo != null ? playerInfo.label : null;
                boolean playerAvailable;
                if (playerInfo != null) {
                    context.getClass();
                    String packageName;
                    // Leanback devices check tvPackage, other devices mobilePackage. Only a
                    // definite false from the install check marks the player unavailable.
                    if (context.getPackageManager().hasSystemFeature("android.software.leanback")) {
                        packageName = playerInfo.tvPackage;
                    } else {
                        packageName = playerInfo.mobilePackage;
                    }
                    // Example: on a device without leanback and with mobilePackage null, no check
                    // runs, installed stays null and playerAvailable is true.
                    if (packageName != null) {
                        installed = PackageUtils.isInstalled(context, packageName);
                    }
                    if (installed != null) {
                        playerAvailable = installed;
                    } else {
                        playerAvailable = true;
                    }
                } else {
                    playerAvailable = true;
                }
                // The header is 120 tall with 8 padding below it.
                LivePlayerViews.channelHeader(shownChannel, currentProgram, playerLabel, playerAvailable,
                        ComposeShims.paddingDp(ComposeShims.height(emptyModifier, 120.0F), 0.0F, 0.0F, 0.0F, 8.0F), composer, 24576);
                // The guide box holds the guide column and, emitted after it, the timeline strip.
                Modifier guideSize = SizeKt.fillMaxSize(emptyModifier, 1.0F);
                MeasurePolicy guidePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int guideHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap guideLocals = composer.getCurrentCompositionLocalMap();
                Modifier guideMaterialized = ComposedModifierKt.materializeModifier(composer, guideSize);
                composer.startReusableNode(); if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeShims.updaterSet(composer, setPolicy, guidePolicy);
                ComposeShims.updaterSet(composer, setLocalMap, guideLocals);
                ComposeShims.updaterSet(composer, setKeyHash, guideHash); ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ComposeShims.updaterSet(composer, setModifier, guideMaterialized);
                // The guide column holds the date header, a 4 spacer and then one of the loading
                // text, the channel list or the empty text.
                Modifier guideColumnSize = SizeKt.fillMaxSize(emptyModifier, 1.0F);
                MeasurePolicy guideColumnPolicy = ColumnKt.columnMeasurePolicy(arrangementTop, alignStart, composer, 0);
                int guideColumnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap guideColumnLocals = composer.getCurrentCompositionLocalMap();
                Modifier guideColumnMaterialized = ComposedModifierKt.materializeModifier(composer, guideColumnSize);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeShims.updaterSet(composer, setPolicy, guideColumnPolicy);
                ComposeShims.updaterSet(composer, setLocalMap, guideColumnLocals);
                ComposeShims.updaterSet(composer, setKeyHash, guideColumnHash); ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ComposeShims.updaterSet(composer, setModifier, guideColumnMaterialized);
                // DateHeader receives the same 150 value as the list and the timeline.
                LiveTvGuideUi.DateHeader(now, 150.0F, AlphaKt.alpha(emptyModifier, 1.0F), false, 0, composer, dirty << 3 & 0x380 | 0xc00, 48);
                SpacerKt.Spacer(ComposeShims.height(emptyModifier, 4.0F), composer, 0);
                // The loading text appears only while loading with no channels. Channels already
                // present are listed even during a load.
                if ((Boolean) loadingState.getValue() && readList(channelsState).isEmpty()) {
                    composer.startReplaceGroup(-1084453115);
                    // 48 sets both state bits of renderLoadingText's showLoading slot, so true is
                    // taken without a comparison; defaults 0 means showLoading counts as supplied.
                    renderLoadingText(StringResources_androidKt.stringResource(R.string.live_loading, composer, 0), true, composer, 48, 0);
                    composer.endReplaceGroup();
                } else if (!readList(channelsState).isEmpty()) {
                    composer.startReplaceGroup(742420088);
                    // The list fills the column and clips to its bounds, so rows do not draw past
                    // the column edge.
                    Modifier listModifier = ClipKt.clipToBounds(SizeKt.fillMaxSize(emptyModifier, 1.0F));
                    // The same 150 goes to the timeline, this list and the now indicator, and it
                    // is part of this change check. Change the three together.
                    boolean listInvalid = composer.changed(channelsState) | composer.changedInstance(viewModel) | composer.changed(programsState) | composer.changed(now)
                            | composer.changed(extrasState) | composer.changed(150.0F) | alwaysFlags == 32 | playFlags == 16384 | tabFocusFlags == 256
                            | navigateUpFlags == 2048;
                    Object listContentSlot = composer.rememberedValue();
                    if (listInvalid || listContentSlot == empty) {
                        // The list block captures all the state the rows use, including the four
                        // callback parameters whose change bits appear in the check above.
                        listContentSlot = new vn4(channelsState, viewModel, now, 150.0F, onPlayChannel, tabFocus, onNavigateUp, programsState, extrasState, overlayItemsState,
                                overlayOpenState, selectedChannelIdState, focusRequesters);
                        composer.updateRememberedValue(listContentSlot);
                    }
                    // 508 as defaults has bits 2 to 8 set and bits 0 and 1 clear, so only
                    // listModifier, listState and the content block are supplied.
                    LazyDslKt.LazyColumn(listModifier, listState, null, false, null, null, null, false, null, (Function1) listContentSlot, composer, 6, 508);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1084448737);
                    String sourceKey = readString(selectedSourceState);
                    // "favorites" and "recents" get their own empty-list strings. Every other
                    // source key gets the generic one.
                    renderLoadingText(StringResources_androidKt.stringResource(
                            Intrinsics.areEqual(sourceKey, "favorites") ? R.string.live_empty_favorites
                            : Intrinsics.areEqual(sourceKey, "recents") ? R.string.live_empty_recents : R.string.live_empty_source, composer, 0), false,
                            composer, 0, 2);
                    composer.endReplaceGroup();
                }
                // Closes the guide column. The now indicator that follows is a later sibling
                // inside the guide box, drawn over the column. The next endNode closes that box.
                composer.endNode();
                // The timeline is drawn only with channels; an empty list leaves an empty group in
                // its place.
                if (!readList(channelsState).isEmpty()) {
                    composer.startReplaceGroup(-1550977009);
                    // The strip fills the box starting 28 below the box's top.
                    LiveTvGuideUi.TimelineStrip(now, 150.0F, ComposeShims.paddingDp(SizeKt.fillMaxSize(emptyModifier, 1.0F), 0.0F, 28.0F, 0.0F, 0.0F), 0, composer, 0, 8);
                } else {
                    composer.startReplaceGroup(-860476533);
                }
                // Closes whichever group the if above opened.
                composer.endReplaceGroup();
                // Closes the guide box.
                composer.endNode();
                // Closes the outer replace group of the guide branch.
                composer.endReplaceGroup();
            }
            // These four close, innermost first, the content column, the row, the padded column
            // and the input box. The overlay below is therefore a later child of the root box and
            // is drawn over everything else. The final endNode closes the root.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            composer.endNode();
            // The overlay is emitted last inside the root box, so it draws over all the content.
            if (readBoolean(overlayOpenState)) {
                composer.startReplaceGroup(-441006085);
                List overlayItems = (List) overlayItemsState.getValue();
                boolean viewModelChanged3 = composer.changedInstance(viewModel);
                Object overlayDismissSlot = composer.rememberedValue();
                if (viewModelChanged3 || overlayDismissSlot == empty) {
                    // The dismiss block captures the view model, the overlay flag, the selected
                    // channel id and the pending scroll key, and is rebuilt only for a new view
                    // model.
                    th overlayDismiss = new th(viewModel, overlayOpenState, selectedChannelIdState, pendingScrollKeyState, (byte) 8);
                    composer.updateRememberedValue(overlayDismiss);
                    overlayDismissSlot = overlayDismiss;
                }
                // viewModelFlags passes viewModel's bits as the overlay's first slot.
                LiveWidgets.channelOverlay(viewModel, overlayItems, (Function0) overlayDismissSlot, composer, viewModelFlags | dirty << 3 & 0x380);
            } else {
                // This key is the same as the scrim's empty group key; both are empty groups.
                composer.startReplaceGroup(-466051729);
            }
            composer.endReplaceGroup();
            // Closes the root box.
            composer.endNode();
        } else {
            // Skipping keeps the whole previous tree, including all remembered slots and running
            // effects.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeHandle = composer.endRestartGroup();
        if (scopeHandle != null) {
            // The restart block gets the caller's flags, so a restart repeats every change check.
            scopeHandle.updateScope(new wn4(viewModel, tabFocus, onNavigateUp, onPlayChannel, args, modifier, topPadding, flags));
        }
    }

    /**
     * Targets the selected channel, or index 0 when its id is not in the list. Example: channels
     * a, b, c with selected id "x" target a. An empty list, or a target channel with a null id,
     * launches nothing.
     */
    public static final void scrollToSelected(CoroutineScope scope, State channelsState, State selectedIdState, LazyListState listState,
            SnapshotStateMap focusRequesters) {
        // Linear search for the index of the selected id.
        Iterator iterator = ((List) channelsState.getValue()).iterator();
        // fallback is 0, so an unknown id targets the first channel.
        int fallback = 0;
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(((LiveChannel) iterator.next()).getId(), (String) selectedIdState.getValue())) {
                break;
            }
            index++;
        }
        Integer found = index;
        if (index < 0) {
            found = null;
        }
        int target = found != null ? found.intValue() : fallback;
        // getOrNull gives null for an empty list, so nothing is launched in that case.
        LiveChannel channel = (LiveChannel) CollectionsKt.getOrNull((List) channelsState.getValue(), target);
        if (channel != null) {
            String id = channel.getId();
            if (id != null) {
                // launch returns at once without waiting; the coroutine gets the list state, the
                // target index, the channel id and the requester map.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new uo3(listState, target, id, focusRequesters, null, (byte) 1));
            }
        }
    }

    /**
     * Unchecked cast: a non-String value throws ClassCastException, while null passes through.
     */
    public static final String readString(State state) {
        return (String) state.getValue();
    }

    /**
     * Unboxes, so a null value throws.
     */
    public static final boolean readBoolean(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * For a state created with structuralEqualityPolicy, writing the current value again does not
     * recompose any reader.
     */
    public static final void writeBoolean(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * The list is returned as held; callers here use isEmpty or iterator on it, so a null value
     * fails at that point.
     */
    public static final List readList(State state) {
        return (List) state.getValue();
    }

    /**
     * A key stored with a null value counts as absent and gets a new requester. Otherwise the same
     * requester is returned for the key every time.
     */
    public static final FocusRequester getOrCreateEntry(SnapshotStateMap focusRequesters, String key) {
        Object requester = focusRequesters.get(key);
        if (requester == null) {
            requester = new FocusRequester();
            // put stores the new requester under the key, which also replaces a stored null.
            focusRequesters.put(key, requester);
        }
        return (FocusRequester) requester;
    }

    /**
     * Draws an optional spinner above one line of text, centred in a full-width box 48 below the
     * top. renderLiveScreen calls it with showLoading true while loading, and with showLoading
     * defaulted for the empty-list messages.
     */
    public static final void renderLoadingText(String text, boolean showLoading, Composer rawComposer, int flags, int defaults) {
        ComposerImpl composer = (ComposerImpl) rawComposer;
        composer.startRestartGroup(830526280);
        // The text slot is compared on every call and its bits are ORed into the caller's flags.
        int dirty = flags | (composer.changed(text) ? 4 : 2);
        // defaults bit 2 means showLoading was not supplied; it is then treated as false.
        int loadingDefault = defaults & 2;
        if (loadingDefault != 0) {
            // 0x30 sets both state bits, so a defaulted showLoading never forces the body to run
            // on its own.
            dirty |= 0x30;
        } else if ((flags & 0x30) == 0) {
            dirty |= composer.changed(showLoading) ? 32 : 16;
        }
        // Two slots, so 18 (2 | 16) is the all-unchanged value.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (loadingDefault != 0) {
                // The default is applied inside the run branch, after the change check, so the
                // check saw the value that was passed in.
                showLoading = false;
            }
            Modifier empty = Modifier.Companion;
            Modifier padded = ComposeShims.paddingDp(SizeKt.fillMaxWidth(empty, 1.0F), 0.0F, 48.0F, 0.0F, 0.0F);
            // The centre alignment places the column in the middle of the box.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeShims.updaterSet(composer, setPolicy, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeShims.updaterSet(composer, setLocalMap, localMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeShims.updaterSet(composer, setKeyHash, keyHash);
            ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeShims.updaterSet(composer, setModifier, materialized);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            // The column also centres its children horizontally, so the spinner and the text line
            // up.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, empty);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, setPolicy, columnPolicy);
            ComposeShims.updaterSet(composer, setLocalMap, columnLocals);
            ComposeShims.updaterSet(composer, setKeyHash, columnHash); ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer, setModifier, columnMaterialized);
            // Each branch opens a replace group, and the end(false) below closes whichever one was
            // opened.
            if (showLoading) {
                composer.startReplaceGroup(162660710);
                // The spinner uses the accent colour and is followed by a 12 spacer before the
                // text.
                ComposeShims.CircularProgressIndicator(null, LiveColors.accent, 0.0F, 0L, 0, 0.0F, composer, 48, 61);
                SpacerKt.Spacer(ComposeShims.height(empty, 12.0F), composer, 6);
            } else {
                composer.startReplaceGroup(135329374);
            }
            composer.endReplaceGroup();
            // dirty & 0xe hands the text slot's bits to Text as its first slot.
            ComposeShims.Text(text, null, LiveColors.textSecondary, TextUnitKt.getSp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122,
                    composer, dirty & 0xe | 0x6180, 0);
            // The first endNode closes the column and the second the box.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block gets both the caller's flags and the defaults mask, so the default
            // for showLoading applies again on restart.
            scope.updateScope(new bo4(text, showLoading, flags, defaults, (byte) 0));
        }
    }

    /**
     * Draws a focusable row of string tabs with one FocusRequester per tab, focus and selection
     * styling, a D-pad key block and a click block built from onTabSelect and the tab index.
     * renderLiveSection calls it with the two tabs of the tab layout.
     */
    public static final void tabRow(List tabs, int selected, Function1 onTabSelect, FocusRequester focusRequester, Function0 onNavigateUp, Function0 onMoveDown,
            Composer rawComposer, int flags) {
        // Four parameters are checked for null up front; tabs is not, but tabs.size() below throws
        // for a null list.
        onTabSelect.getClass();
        focusRequester.getClass();
        onNavigateUp.getClass();
        onMoveDown.getClass();
        ComposerImpl composer = (ComposerImpl) rawComposer;
        composer.startRestartGroup(791593713);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changedInstance(tabs) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changedInstance(onTabSelect) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changed(true) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changed(focusRequester) ? 16384 : 8192;
        }
        if ((0x30000 & flags) == 0) {
            dirty |= composer.changedInstance(onNavigateUp) ? 131072 : 65536;
        }
        if ((0x180000 & flags) == 0) {
            dirty |= composer.changedInstance(onMoveDown) ? 1048576 : 524288;
        }
        // Seven slots: tabs, selected, onTabSelect, a constant true, focusRequester, onNavigateUp,
        // onMoveDown. 599186 (0x92492) means all seven are unchanged.
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            boolean sizeChanged = composer.changed(tabs.size());
            Object requestersSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Rebuilt only when the tab count changes, with one requester per tab in index order.
            // Tabs replaced by the same number of other tabs keep the old requesters.
            if (sizeChanged || requestersSlot == empty) {
                int size = tabs.size();
                // The list is sized to the tab count and filled with one fresh requester per
                // index.
                ArrayList created = new ArrayList<>(size);
                requestersSlot = created;
                for (int index = 0; index < size; index++) {
                    created.add(new FocusRequester());
                }
                composer.updateRememberedValue(requestersSlot);
            }
            List tabRequesters = (List) requestersSlot;
            // rtl is part of the key block's rebuild test and is passed into that block.
            boolean rtl = composer.consume(CompositionLocalsKt.getLocalLayoutDirection()) == LayoutDirection.Rtl;
            Modifier emptyModifier = Modifier.Companion;
            // The row has 12 start, 12 end and 6 bottom padding and carries the caller's
            // focusRequester, so that requester focuses the row itself.
            Modifier rowModifier = FocusRequesterModifierKt.focusRequester(ComposeShims.paddingDp(emptyModifier, 12.0F, 0.0F, 12.0F, 6.0F), focusRequester);
            // 32 under 0x70 means selected changed; a new requester list also rebuilds the block.
            boolean focusInvalid = (dirty & 0x70) == 32 | composer.changedInstance(tabRequesters);
            Object focusSlot = composer.rememberedValue();
            if (focusInvalid || focusSlot == empty) {
                focusSlot = new dg4(tabRequesters, selected, (byte) 2);
                composer.updateRememberedValue(focusSlot);
            }
            // focusable(true) makes the row a focus target, and the onFocusChanged before it hands
            // the row's focus changes to the block built from the requesters and the selected
            // index.
            Modifier groupModifier = FocusableKt.focusable(FocusChangedModifierKt.onFocusChanged(rowModifier, (Function1) focusSlot), true, null);
            // Tabs are spaced 12 apart.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeShims.spacedBy(12.0F), Alignment.Companion.getTop(), composer, 6);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, groupModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHash = hashCode;
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // One replace group wraps all tabs, so the per-tab slot runs sit one after another
            // inside it.
            composer.startReplaceGroup(918961574);
            // Each tab adds the same run of remembered slots inside this one group. A slot's
            // position therefore depends on the tab's index.
            Iterator iterator = tabs.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index turns negative only after Integer.MAX_VALUE tabs; the guard throws then
                // instead of wrapping.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // tabs must hold Strings; any other element fails this cast.
                String title = (String) next;
                // Each tab keeps its own interaction source in its slot run, so focus tracking
                // survives recomposition as long as the tab keeps its index.
                Object interactionSlot = composer.rememberedValue();
                if (interactionSlot == empty) {
                    interactionSlot = InteractionSourceKt.MutableInteractionSource(); composer.updateRememberedValue(interactionSlot);
                }
                MutableInteractionSource interactions = (MutableInteractionSource) interactionSlot;
                // The focused State follows focus interactions that the clickable below reports
                // through this source.
                State focusedState = FocusInteractionKt.collectIsFocusedAsState(interactions, composer, 6);
                boolean isSelected;
                // A selected value outside 0 to size - 1 leaves every tab unselected.
                if (index == selected) {
                    isSelected = true;
                } else {
                    isSelected = false;
                }
                Boolean focusedValue = (Boolean) focusedState.getValue();
                // A null focused value throws here.
                focusedValue.getClass();
                boolean focusChanged = composer.changed(focusedState) | composer.changed(isSelected);
                int selectFlags = dirty & 0x380;
                // 256 under 0x380 means onTabSelect changed; the index check covers the block's
                // captured index.
                boolean effectInvalid = focusChanged | selectFlags == 256 | composer.changed(index);
                Object effectSlot = composer.rememberedValue();
                if (effectInvalid || effectSlot == empty) {
                    // The effect block captures isSelected, onTabSelect, the index and the focused
                    // State.
                    effectSlot = new nr1(isSelected, onTabSelect, index, focusedState, null);
                    composer.updateRememberedValue(effectSlot);
                }
                // Keyed on the focused value, so gaining or losing focus restarts the effect with
                // the current block.
                EffectsKt.LaunchedEffect(focusedValue, (Function2) effectSlot, composer, 0);
                // Focus takes precedence over selection, for the text colour here and for the
                // background below.
                long textColor = ((Boolean) focusedState.getValue()).booleanValue() ? ComposeShims.colorBlack() : isSelected ? ComposeShims.colorWhite() : LiveColors.textSecondary;
                FontWeight weight = isSelected ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal();
                long fontSize = TextUnitKt.getSp(15);
                // index is in range because the requester list is rebuilt whenever the tab count
                // changes.
                Modifier tabModifier = FocusRequesterModifierKt.focusRequester(emptyModifier, (FocusRequester) tabRequesters.get(index));
                // 131072 under 0x70000 means onNavigateUp changed, and 1048576 under 0x380000
                // means onMoveDown changed.
                boolean keyInvalid = (dirty & 0x70000) == 131072 | (dirty & 0x380000) == 1048576 | composer.changed(rtl) | composer.changed(index)
                        | composer.changedInstance(tabs) | composer.changedInstance(tabRequesters);
                Object keySlot = composer.rememberedValue();
                if (keyInvalid || keySlot == empty) {
                    // The key block gets both navigation callbacks, rtl, the index, the tabs and
                    // their requesters.
                    keySlot = new DpadKeyHandler(onNavigateUp, onMoveDown, rtl, index, tabs, tabRequesters);
                    composer.updateRememberedValue(keySlot);
                }
                // The clip comes before the background, so the fill follows the 18 rounded
                // corners; focus picks white, selection a separate colour, otherwise transparent.
                Modifier styled = ComposeShims.background(ClipKt.clip(KeyInputModifierKt.onKeyEvent(tabModifier, (Function1) keySlot), ComposeShims.roundedCornerShape(18.0F)),
                        ((Boolean) focusedState.getValue()).booleanValue() ? ComposeShims.colorWhite() : isSelected ? ColorKt.Color(1090519039) : ComposeShims.colorTransparent(), RectangleShapeKt.getRectangleShape());
                boolean selectedChanged = composer.changed(isSelected);
                Object semanticsSlot = composer.rememberedValue();
                if (selectedChanged || semanticsSlot == empty) {
                    // The semantics block depends only on isSelected and is rebuilt when it flips.
                    semanticsSlot = new ActionDispatcher((byte) 5, isSelected);
                    composer.updateRememberedValue(semanticsSlot);
                }
                // mergeDescendants is false, so the tab's semantics stay on this node.
                Modifier semantic = SemanticsModifierKt.semantics(styled, false, (Function1) semanticsSlot);
                boolean selectChanged = selectFlags == 256;
                boolean clickInvalid = composer.changed(index) | selectChanged;
                Object clickSlot = composer.rememberedValue();
                if (clickInvalid || clickSlot == empty) {
                    // The click block captures onTabSelect and the index and is rebuilt when
                    // either changes.
                    clickSlot = new j24(onTabSelect, index, (byte) 1);
                    composer.updateRememberedValue(clickSlot);
                }
                // The padding comes after clickable in the chain, so the whole 16 by 7 padded pill
                // is the click target.
                ComposeShims.Text(title, ComposeShims.paddingSymmetric(ComposeShims.clickableWithInteraction(semantic, interactions, null, (Function0) clickSlot), 16.0F, 7.0F), textColor, fontSize, null, weight, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, 262056, composer, 0, 0);
                index = nextIndex;
            }
            // Closes the loop group; the next line closes the row node.
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block gets the caller's flags, so a restart repeats the change checks.
            scope.updateScope(new ao4(tabs, selected, onTabSelect, focusRequester, onNavigateUp, onMoveDown, flags));
        }
    }

    /**
     * Chooses between the plain live screen and a two-tab layout. When freeTab exists and its flow
     * reads true, it keeps the page in a saveable int, draws the page content under a tabRow and
     * registers a placement block with the density and the tab height state. The plain branch
     * passes translated flags to renderLiveScreen and registers its own restart block.
     */
    public static final void renderLiveSection(float topPadding, int flags, Composer rawComposer, FocusRequester tabFocus, Function0 onNavigateUp,
            Function1 onPlayChannel, LiveScreenArgs args, LiveTvViewModel viewModel, Modifier modifier) {
        // Five parameters are checked for null up front; modifier and topPadding are not.
        viewModel.getClass();
        args.getClass();
        tabFocus.getClass();
        onNavigateUp.getClass();
        onPlayChannel.getClass();
        ComposerImpl composer = (ComposerImpl) rawComposer;
        composer.startRestartGroup(1341291505);
        // Only viewModel (slot 0), args (slot 1) and onPlayChannel (slot 5) are compared here.
        // Slot 6 is forced to both state bits. tabFocus, onNavigateUp and topPadding keep whatever
        // the caller put into flags.
        int dirty = flags | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changed(args) ? 32 : 16) | (composer.changedInstance(onPlayChannel) ? 131072 : 65536) | 0x180000;
        Modifier resolvedModifier;
        ScopeUpdateScope scope;
        yn4 update;
        // 0x492493 keeps bit 0 and the low state bit of each of the eight slots. 4793490
        // (0x492492) is the value when every slot reads unchanged, and only then may the body be
        // skipped.
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            // freeTab is optional in args; without it the screen shows no tabs.
            FreeTabConfig freeTab = args.freeTab;
            StateFlow enabledFlow;
            if (freeTab != null) {
                enabledFlow = freeTab.enabledFlow;
            } else {
                enabledFlow = null;
            }
            // The two branches open different replace groups. The collector's remembered state
            // therefore lives only under the group that has a flow.
            State enabledState;
            if (enabledFlow == null) {
                composer.startReplaceGroup(-1960164704);
                composer.endReplaceGroup();
                enabledState = null;
            } else {
                composer.startReplaceGroup(490958209);
                // The flow's current value is the initial value, so the first composition already
                // picks the right layout.
                enabledState = SnapshotStateKt.collectAsState(enabledFlow, enabledFlow.getValue(), EmptyCoroutineContext.INSTANCE, composer, 0, 0);
                composer.endReplaceGroup();
            }
            // Tabs show only when freeTab exists and its flow currently reads true. With no flow
            // they stay hidden.
            int enabled = enabledState != null && ((Boolean) enabledState.getValue()).booleanValue() ? 1 : 0;
            boolean showTabs;
            if (freeTab != null && enabled != 0) {
                showTabs = true;
            } else {
                showTabs = false;
            }
            Object[] noKeys = new Object[0];
            Object initialTabSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (initialTabSlot == empty) {
                // The initializer block is stored once and handed to rememberSaveable.
                initialTabSlot = new d02((byte) 24);
                composer.updateRememberedValue(initialTabSlot);
            }
            // With no keys, the tab state is never reset by an input change. It is created once
            // through the remembered initializer and saved from then on.
            MutableIntState tabState = (MutableIntState) RememberSaveableKt.rememberSaveable(noKeys, (Function0) initialTabSlot, composer, 48);
            Boolean showTabsKey = showTabs;
            // The tab effect block is rebuilt when the tab State or showTabs changes.
            boolean tabsInvalid = composer.changed(tabState) | composer.changed(showTabs);
            Object tabsEffectSlot = composer.rememberedValue();
            if (tabsInvalid || tabsEffectSlot == empty) {
                tabsEffectSlot = new no4(showTabs, tabState, null, (byte) 0);
                composer.updateRememberedValue(tabsEffectSlot);
            }
            // Keyed on showTabs, so the effect restarts when the tabs appear or disappear.
            EffectsKt.LaunchedEffect(showTabsKey, (Function2) tabsEffectSlot, composer, 0);
            Modifier emptyModifier = Modifier.Companion;
            // Without tabs, the plain live screen is drawn with an empty modifier. This branch
            // ends the restart group and sets its own update block before returning, so the shared
            // end below runs only for the tab branch.
            if (freeTab == null || !showTabs) {
                composer.startReplaceGroup(-1959832662);
                // Translates this method's flags into renderLiveScreen's slot layout. Slot 0
                // (viewModel) passes through unchanged. Slot 1 of dirty (args) moves to slot 5
                // through the shift left by 12. Slot 5 (onPlayChannel) moves to slot 4 through the
                // shift right by 3. 0xdb0 and 0xd80000 set both state bits in slots 1, 2, 3, 6 and
                // 7. renderLiveScreen runs its own change check only for slots left at zero. So
                // the constant true, tabFocus, onNavigateUp, the modifier and topPadding count as
                // unchanged there.
                renderLiveScreen(topPadding, 0xd80000 | (dirty << 12 & 0x70000 | (dirty & 0xe | 0xdb0 | dirty >> 3 & 0xe000)), composer, tabFocus, onNavigateUp, onPlayChannel, args, viewModel,
                        emptyModifier);
                composer.endReplaceGroup();
                scope = composer.endRestartGroup();
                if (scope != null) {
                    // The plain branch passed an empty modifier, so its restart block gets that
                    // same empty modifier.
                    update = new yn4(viewModel, args, tabFocus, onNavigateUp, onPlayChannel, emptyModifier, topPadding, flags, (byte) 0);
                    scope.updateScope(update);
                    // Returning here skips the shared endRestartGroup below, which this branch has
                    // already called.
                    return;
                }
                return;
            }
            // An empty group with a key of its own mirrors the plain branch's group.
            composer.startReplaceGroup(-1966190607);
            composer.endReplaceGroup();
            // The holder keeps each page's saved state under the key given to
            // SaveableStateProvider.
            SaveableStateHolder host = SaveableStateHolderKt.rememberSaveableStateHolder(composer, 0);
            Object contentFocusSlot = composer.rememberedValue();
            // The stored requester is read back when present; on the first pass
            // ComposeShims.storeFocusRequester supplies it.
            FocusRequester contentFocus = (FocusRequester) (contentFocusSlot == empty ? ComposeShims.storeFocusRequester(composer) : contentFocusSlot);
            // Density is the rebuild key of the placement block, which receives it with the tab
            // height state.
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            Object tabHeightSlot = composer.rememberedValue();
            if (tabHeightSlot == empty) {
                // 48 is the starting tab height, so the content has an offset before the tab row
                // is first placed.
                tabHeightSlot = SnapshotStateKt.mutableStateOf(ComposeShims.boxDp(48.0F), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(tabHeightSlot);
            }
            MutableState tabHeightState = (MutableState) tabHeightSlot;
            // The root box fills the parent with the same background call as renderLiveScreen's
            // root.
            Modifier background = ComposeShims.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ColorKt.Color(4278848014L), RectangleShapeKt.getRectangleShape());
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeShims.updaterSet(composer, setPolicy, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeShims.updaterSet(composer, setLocalMap, localMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeShims.updaterSet(composer, setKeyHash, keyHash);
            ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeShims.updaterSet(composer, setModifier, materialized);
            Object backToTabsSlot = composer.rememberedValue();
            // The back block captures the tabFocus of the first composition and is not rebuilt
            // afterwards.
            if (backToTabsSlot == empty) {
                backToTabsSlot = new un4(tabFocus, (byte) 2);
                composer.updateRememberedValue(backToTabsSlot);
            }
            Function0 onBackToTabs = (Function0) backToTabsSlot;
            // tabHeightState starts at 48, so with topPadding 24 the content begins at 72 until
            // that state changes.
            float contentTop = topPadding + ComposeShims.dpValue(tabHeightState.getValue());
            // SaveableStateProvider is keyed by this page int, so each page's saved values are
            // kept apart and restored when that page is shown again.
            SnapshotMutableIntStateImpl tabStateImpl = (SnapshotMutableIntStateImpl) tabState;
            // The paged content is emitted before the tab box, so the tab row, a later child of
            // the same box, draws over it.
            host.SaveableStateProvider(tabStateImpl.getIntValue(), (Function2) ComposableLambdaKt.rememberComposableLambda(51276470, true, new do4(viewModel, contentFocus, onBackToTabs, onPlayChannel, args, contentTop, freeTab, tabState), composer, 54),
                    composer, 48);
            // The tab box sits topPadding below the top of the root box.
            Modifier tabPadding = ComposeShims.paddingDp(emptyModifier, 0.0F, topPadding, 0.0F, 0.0F);
            boolean densityChanged = composer.changed(density);
            Object measureSlot = composer.rememberedValue();
            if (densityChanged || measureSlot == empty) {
                // The placement block gets the density and the tab height state and is rebuilt
                // when the density changes.
                measureSlot = new eo4(density, tabHeightState, (byte) 0);
                composer.updateRememberedValue(measureSlot);
            }
            // onPlaced runs after the box is placed, so the block receives the tab box's layout
            // coordinates.
            Modifier measured = OnPlacedModifierKt.onPlaced(tabPadding, (Function1) measureSlot);
            MeasurePolicy tabsPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int tabsHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap tabsLocals = composer.getCurrentCompositionLocalMap();
            Modifier tabsMaterialized = ComposedModifierKt.materializeModifier(composer, measured);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, setPolicy, tabsPolicy);
            ComposeShims.updaterSet(composer, setLocalMap, tabsLocals);
            ComposeShims.updaterSet(composer, setKeyHash, tabsHash); ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer, setModifier, tabsMaterialized);
            // The first tab label is a fixed string and the second comes from resources.
            List tabs = CollectionsKt.listOf(new String[]{"IPTV", StringResources_androidKt.stringResource(R.string.live_tab_free, composer, 0)});
            // Page 1 selects tab 0, "IPTV"; any other page selects tab 1, the free tab. Keep this
            // mapping in step with the order of the list above.
            int selectedTab = tabStateImpl.getIntValue() == 1 ? 0 : 1;
            boolean tabStateChanged = composer.changed(tabState);
            Object tabSelectSlot = composer.rememberedValue();
            if (tabStateChanged || tabSelectSlot == empty) {
                // The select block captures tabState and is rebuilt when that State object
                // changes.
                tabSelectSlot = new sc(tabState, (byte) 1);
                composer.updateRememberedValue(tabSelectSlot);
            }
            Function1 onTabSelect = (Function1) tabSelectSlot;
            Object moveDownSlot = composer.rememberedValue();
            if (moveDownSlot == empty) {
                // The move-down block captures contentFocus, the requester also given to the page
                // content, and is built once.
                moveDownSlot = new un4(contentFocus, (byte) 3);
                composer.updateRememberedValue(moveDownSlot);
            }
            // 224256 is 0x36C00. It gives tabRow's slots 3, 4 and 5 (the constant true,
            // focusRequester and onNavigateUp) both state bits. tabRow then checks only tabs,
            // selected, onTabSelect and onMoveDown itself.
            tabRow(tabs, selectedTab, onTabSelect, tabFocus, onNavigateUp, (Function0) moveDownSlot, composer, 224256);
            // Closes the tab box; the next line closes the root box.
            composer.endNode();
            composer.endNode();
            // resolvedModifier is the empty modifier on the run path and the given modifier on the
            // skip path; it goes into the restart block.
            resolvedModifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        update = new yn4(viewModel, args, tabFocus, onNavigateUp, onPlayChannel, resolvedModifier, topPadding, flags, (byte) 1);
        scope.updateScope(update);
    }

    /**
     * Draws one row of the source list: a rounded background chosen from style.focused, an
     * optional icon for top-level sources, and the label with a kind marker.
     */
    public static final void renderSourceItem(SourceEntry entry, FocusStyle style, Composer rawComposer, int flags) {
        // groupKey is read before the restart group opens, so a null entry throws before any
        // composer work.
        String groupKey = entry.groupKey;
        ComposerImpl composer = (ComposerImpl) rawComposer;
        composer.startRestartGroup(-891806498);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(entry) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(style) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changed(true) ? 256 : 128;
        }
        // Three slots: entry, style and a constant true; 146 means all unchanged.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // focused is the only field of style this method reads.
            boolean focused = style.focused;
            Modifier empty = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(empty, 1.0F);
            // Group rows (non-null groupKey) get an 8 start indent, 14sp and normal weight.
            // Top-level rows are 15sp semi-bold and may show the source icon.
            int isGroup = groupKey != null ? 1 : 0;
            LiveSource source = entry.source;
            // Padding comes before clip and background, so the 8 start indent of group rows and
            // the 2 end padding lie outside the rounded fill; the symmetric 6 padding sits inside
            // it.
            Modifier itemModifier = ComposeShims.paddingSymmetric(ComposeShims.background(ClipKt.clip(ComposeShims.paddingDp(fullWidth, isGroup != 0 ? 8.0F : 0.0F, 0.0F, 2.0F, 0.0F), ComposeShims.roundedCornerShape(12.0F)),
                    focused ? ColorKt.Color(4294111986L) : focused ? ColorKt.Color(1090519039) : ComposeShims.colorTransparent(), RectangleShapeKt.getRectangleShape()), 6.0F, 6.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The row centres the icon and the label vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, itemModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHash = hashCode;
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The icon appears only on top-level rows whose source has one: 18 square, clipped
            // with 4 corners, followed by a 4 spacer.
            if (source.icon != null && groupKey == null) {
                composer.startReplaceGroup(1706547964);
                ComposeShims.AsyncImage(source.icon, null, ClipKt.clip(ComposeShims.size(empty, 18.0F), ComposeShims.roundedCornerShape(4.0F)), composer, 48);
                SpacerKt.Spacer(ComposeShims.width(empty, 4.0F), composer, 6);
            } else {
                // An empty group stands in when there is no icon.
                composer.startReplaceGroup(1680392768);
            }
            composer.endReplaceGroup();
            // Only SourceKind ordinals 0 and 1 get a prefix. Reordering SourceKind's constants
            // moves the markers to other kinds.
            int ordinal = source.kind.ordinal();
            // Top-level sources get a marker for their kind; nested groups get none.
            LiveWidgets.label((groupKey == null ? ordinal != 0 ? ordinal != 1 ? "" : "\u21ba\u00a0" : "\u2605\u00a0" : "") + entry.label,
                    focused ? ComposeShims.colorBlack() : LiveColors.textPrimary, TextUnitKt.getSp(groupKey != null ? 14 : 15), null, TextUnitKt.getSp(9), 2, groupKey != null ? FontWeight.Companion.getNormal() : FontWeight.Companion.getSemiBold(), 0.0F,
                    null, composer, 221184, 392);
            // Closes the row node.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block gets the caller's flags together with the entry and the style.
            scope.updateScope(new gp((byte) 6, flags, entry, style));
        }
    }

    /**
     * A null id throws at the getClass below, and on either path an id without the pattern's
     * separators comes back unchanged.
     */
    public static final String stripLineColumn(String id) {
        id.getClass();
        // isImdbId anchors only the start, so "tt123:4:5" and "tt123:x" are both cut at the first
        // colon to "tt123".
        if (isImdbId(id)) {
            // The third argument is returned when there is no colon, so "tt123" stays "tt123".
            return StringsKt.substringBefore(id, ":", id);
        }
        // Other ids lose only a trailing :number:number pair. The greedy first group keeps earlier
        // colons, so "a:b:1:2" becomes "a:b". "abc:1" has one number and comes back unchanged.
        Pattern pattern = Pattern.compile("^(.+):([0-9]+):([0-9]+)$");
        pattern.getClass();
        Matcher matcher = pattern.matcher(id);
        matcher.getClass();
        // find starts at index 0 and, with both anchors, returns either a whole-string match or
        // null.
        MatchResult match = new Regex(pattern).find(id, 0);
        if (match != null) {
            // Group 1 holds everything before the last two numbers. ":1:2" does not match, because
            // .+ needs at least one character before the first of the two colons, so it comes back
            // unchanged.
            String base = (String) match.getGroupValues().get(1);
            if (base != null) {
                return base;
            }
        }
        return id;
    }

}
