/*
 * Composes the live TV browser: a row of a country list, a group list and a programme guide, drawn
 * over either a playing video surface or a backdrop of the highlighted channel, with a channel
 * overlay on top when favouritesOnlySelected is set. LiveChannelsScreen turns the view model's
 * flows into Compose state, remembers local flags, one LazyListState and a map of FocusRequesters
 * keyed by group id, and launches effects keyed on the selections. It then emits nested layout
 * nodes whose start and end calls must stay balanced. The highlighted channel is the one whose id
 * equals the saveable selectionTrigger value, or else the first channel, and its EPG entries feed
 * the details header. scrollToSelectedGroup launches a scroll on a LazyListState with such a map,
 * getOrCreateGroup fills that map lazily, and GroupHeader and countryLabel turn codes and marker
 * strings into chip and list text.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.media3.common.Player;

import com.norteren.doevstream.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.text.Regex;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.EffectsKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.SnapSpec;
import androidx.compose.ui.unit.Dp;
import kotlin.ranges.RangesKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import kotlin.collections.ArraysKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Holds only static members; because the class is abstract it cannot be instantiated directly, so
 * callers reach the patterns and composables through the class name.
 */
public abstract class LiveTvScreens {

    // A leading country code prefix such as "DE: ", and the separators between parts of a group name.
    public static final Regex countryPrefixPattern = new Regex("^\\s*[A-Z]{2,3}\\s*[:|\\-\u2013]\\s*");
    /**
     * The separator must have whitespace on both sides unless it is a comma. For example, "Movies
     * & Series" matches " & " and "Kids,Family" matches ",", but "Rock-n-Roll" has no match
     * because its hyphens have no spaces around them. The prefix pattern needs two or three
     * capitals at the very start: "DE: News" matches "DE: ", and "Deutsch: News" does not.
     */
    public static final Regex groupSeparatorPattern = new Regex("\\s+(?:&|/|\\||\\+|-|and|und|et|y)\\s+|\\s*,\\s*");


    /**
     * Entry composable for the live screen. vm supplies every list and the player, actions
     * supplies the host's top padding, country-list focus requester and back handling, and
     * rowModifier is applied to the outer box, which fills the size it is given. $changed carries
     * the caller's change bits for the three parameters, three bits each from bit 1 upward.
     */
    public static final void LiveChannelsScreen(IptvChannelViewModel vm,
                                                LiveScreenHost actions,
                                                Modifier rowModifier,
                                                Composer composer,
                                                int $changed) {
        Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
        Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
        // These four node setters are fetched once and reused for every layout node emitted below.
        // Each node goes through the same createNode or useNode step, then sets its measure
        // policy, composition locals, key hash and modifier.
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Alignment screenAlignment = Alignment.Companion.getTopStart();
        ComposerImpl $composer = (ComposerImpl) composer;
        // Opens the restart group that endRestartGroup closes at the bottom. Every replace group
        // and node opened in between must be closed on every path, or the slot table gets out of
        // step on the next recomposition.
        $composer.startRestartGroup(-1756923237);
        int $dirty1;
        // Builds the dirty bits when the caller gave no change information for a parameter (its
        // bits are zero). For vm, 4 means the instance changed since the last composition and 2
        // means it is the same. actions uses 32 or 16 and rowModifier uses 256 or 128. Bits the
        // caller did pass are kept unchanged.
        if (($changed & 6) == 0) {
            $dirty1 = ($composer.changedInstance(vm) ? 4 : 2) | $changed;
        } else {
            $dirty1 = $changed;
        }

        if (($changed & 48) == 0) {
            $dirty1 |= $composer.changed(actions) ? 32 : 16;
        }

        if (($changed & 384) == 0) {
            $dirty1 |= $composer.changed(rowModifier) ? 256 : 128;
        }

        // 147 masks the force bit 1 and the three "same" bits 2, 16 and 128, which add up to 146.
        // The body is skipped only when all three parameters are known unchanged and no forced
        // recomposition is pending. For example, dirty = 2|16|128 gives 146, so the composer may
        // skip; dirty = 4|16|128 gives 148, so the body runs.
        if ($composer.shouldExecute(($dirty1 & 147) != 146, $dirty1 & 1)) {
            boolean isTv = TvWidgets.isTelevision($composer);
            // Each collectAsState subscribes to a view-model flow and recomposes this function
            // whenever the flow emits. The unwrapList and unwrapBoolean helpers below only cast
            // the current value of these State objects.
            State countries = SnapshotStateKt.collectAsState(vm.countries, EmptyCoroutineContext.INSTANCE, $composer, 0, 1);
            State selectedCountry = SnapshotStateKt.collectAsState(vm.selectedCountry, EmptyCoroutineContext.INSTANCE, $composer, 0, 1);
            State filtered = SnapshotStateKt.collectAsState(vm.groups, EmptyCoroutineContext.INSTANCE, $composer, 0, 1);
            State selectedChannel = SnapshotStateKt.collectAsState(vm.selectedGroup, EmptyCoroutineContext.INSTANCE, $composer, 0, 1);
            State recentChannels = SnapshotStateKt.collectAsState(vm.channels, EmptyCoroutineContext.INSTANCE, $composer, 0, 1);
            State programmes = SnapshotStateKt.collectAsState(vm.programmes, EmptyCoroutineContext.INSTANCE, $composer, 0, 1);
            State favourites = SnapshotStateKt.collectAsState(vm.favourites, EmptyCoroutineContext.INSTANCE, $composer, 0, 1);
            State playingState = SnapshotStateKt.collectAsState(vm.playbackState(), EmptyCoroutineContext.INSTANCE, $composer, 0, 1);
            // nowMillis drives the search for the airing and next programmes, the date header and
            // the timeline strip, so each new ticker value recomposes the guide.
            long nowMillis = LiveTvGuideUi.rememberTickerValue($composer);
            // Only the first locale of the current configuration is used. It is handed to the
            // country labeler, which is rebuilt when the locale instance changes.
            Locale locale = ((Configuration) $composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).getLocales().get(0);

            // Every rememberedValue call reads the next slot in call order. On first composition
            // it returns Composer.Empty, so the state is created and stored; later compositions
            // get the stored object back. Inserting, removing or reordering any of these remember
            // calls shifts every later slot.
            Object overlaySlot = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (overlaySlot == empty) {
                overlaySlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(overlaySlot);
            }

            // When this flag is true, the player surface and the backdrop are not drawn, all three
            // back handlers below are disabled, and the channel overlay is composed on top of
            // everything.
            MutableState favouritesOnlySelected = (MutableState) overlaySlot;
            Object recentsSlot = $composer.rememberedValue();
            // This empty list is both the first value of recentsState and the default set of
            // programme entries used when the highlighted channel has none.
            Iterable programmeEntries = CollectionsKt.emptyList();
            if (recentsSlot == empty) {
                recentsSlot = SnapshotStateKt.mutableStateOf(programmeEntries, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(recentsSlot);
            }

            MutableState recentsState = (MutableState) recentsSlot;
            Object[] noInputs = new Object[0];
            Object triggerSlot = $composer.rememberedValue();
            if (triggerSlot == empty) {
                triggerSlot = new ByteKey((byte) 16);
                $composer.updateRememberedValue(triggerSlot);
            }

            // Unlike the plain remembered flags, this state goes through rememberSaveable with no
            // inputs, so it survives configuration changes. Its value is compared with channel ids
            // to choose the highlighted channel and the preview backdrop.
            MutableState selectionTrigger = (MutableState) RememberSaveableKt.rememberSaveable(noInputs, (Function0) triggerSlot, $composer, 48);
            Object snapSlot = $composer.rememberedValue();
            if (snapSlot == empty) {
                snapSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(snapSlot);
            }

            // Together with programmeChanged and exiting below, this flag enables one of the three
            // back handlers, but only while the overlay flag is false.
            MutableState selectionDrivenSnap = (MutableState) snapSlot;
            Object programmeSlot = $composer.rememberedValue();
            if (programmeSlot == empty) {
                programmeSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(programmeSlot);
            }

            MutableState programmeChanged = (MutableState) programmeSlot;
            Object exitingSlot = $composer.rememberedValue();
            if (exitingSlot == empty) {
                exitingSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(exitingSlot);
            }

            MutableState exiting = (MutableState) exitingSlot;
            Object epgSlot = $composer.rememberedValue();
            if (epgSlot == empty) {
                epgSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(epgSlot);
            }

            // This flag is read as "expanded": when true, the two sidebars shrink, the leading
            // guide width grows and the header strip height doubles.
            MutableState epgFetchTriggered = (MutableState) epgSlot;
            Object focusSlot = $composer.rememberedValue();
            // When the slot is empty, the requester comes from ComposeShims.storeFocusRequester.
            // Either way it is the focus requester given to the group list and to the back action
            // of the favourites case.
            FocusRequester initialCountryState = (FocusRequester) (focusSlot == empty ? ComposeShims.storeFocusRequester($composer) : focusSlot);
            Object cacheSlot = $composer.rememberedValue();
            if (cacheSlot == empty) {
                cacheSlot = new SnapshotStateMap();
                $composer.updateRememberedValue(cacheSlot);
            }

            // This map of group id to FocusRequester is filled through getOrCreateGroup and passed
            // to the focus, key, overlay-pick and list handlers, so they all work with the same
            // requester for a group.
            SnapshotStateMap groupCache = (SnapshotStateMap) cacheSlot;
            // One list state is shared by the guide LazyColumn, the selection-reset and scroll
            // effects, and the focus and key handlers, so any of them can scroll the channel list.
            LazyListState iptvLoadState = LazyListStateKt.rememberLazyListState(0, 0, $composer, 0, 3);
            Object scopeSlot = $composer.rememberedValue();
            if (scopeSlot == empty) {
                scopeSlot = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, $composer);
                $composer.updateRememberedValue(scopeSlot);
            }

            // The remembered scope lets click, focus and key handlers launch coroutines, such as
            // list scrolls, outside a LaunchedEffect.
            CoroutineScope uiScope = (CoroutineScope) scopeSlot;
            boolean vmChanged = $composer.changedInstance(vm);
            Object startSlot = $composer.rememberedValue();
            if (vmChanged || startSlot == empty) {
                startSlot = new ViewModelStartJob((byte) 1, null, vm);
                $composer.updateRememberedValue(startSlot);
            }

            Function2 startJob = (Function2) startSlot;
            Unit unit = Unit.INSTANCE;
            // Keyed on Unit, this effect starts once when the screen enters composition.
            // Rebuilding startJob after a vm change does not restart it, because LaunchedEffect
            // restarts only when its keys change.
            EffectsKt.LaunchedEffect(unit, startJob, $composer, 0);
            Object startedSlot = $composer.rememberedValue();
            if (startedSlot == empty) {
                startedSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(startedSlot);
            }

            MutableState loadControllerStarted = (MutableState) startedSlot;
            // The loader effect is keyed on whether the channel list is empty, not on the list
            // itself. It restarts only when the list goes from empty to non-empty or back, and not
            // on each new list.
            Boolean hasChannels = !unwrapList(recentChannels).isEmpty();
            boolean loaderChanged = $composer.changed(recentChannels) | $composer.changedInstance(vm) | $composer.changed(selectionTrigger);
            Object loaderSlot = $composer.rememberedValue();
            if (loaderChanged || loaderSlot == empty) {
                loaderSlot = new RecentChannelSelector(vm, loadControllerStarted, recentChannels, favouritesOnlySelected, selectionTrigger, recentsState, null, (byte) 5);
                $composer.updateRememberedValue(loaderSlot);
            }

            EffectsKt.LaunchedEffect(hasChannels, (Function2) loaderSlot, $composer, 0);
            State repositoryListEnabled = SnapshotStateKt.collectAsState(vm.backgroundPlay, EmptyCoroutineContext.INSTANCE, $composer, 0, 1);
            Boolean visibleValue = (Boolean) repositoryListEnabled.getValue();
            // rememberUpdatedState keeps one State object whose value follows backgroundPlay. The
            // lifecycle observer built below gets this object, so it can read the current flag
            // without being rebuilt when the flag changes.
            State bootstrapping = SnapshotStateKt.rememberUpdatedState(visibleValue, $composer, 0);
            PlaybackState playback = (PlaybackState) playingState.getValue();
            PlaybackReady ready;
            // Only the PlaybackReady state carries a request. Any other state leaves
            // currentPlaying null, and hasPlaying below is false.
            if (playback instanceof PlaybackReady) {
                ready = (PlaybackReady) playback;
            } else {
                ready = null;
            }

            AddonPlaybackRequest currentPlaying;
            if (ready != null) {
                currentPlaying = ready.value;
            } else {
                currentPlaying = null;
            }

            Player player = vm.player();
            boolean hasPlaying = currentPlaying != null;
            // The backgroundPlay flag is what gets passed to the player binding in the isLoading
            // position.
            boolean isLoading = (Boolean) repositoryListEnabled.getValue();
            boolean controlsVisible = $composer.changedInstance(vm);
            Object overlayItemsSlot = $composer.rememberedValue();
            if (controlsVisible || overlayItemsSlot == empty) {
                overlayItemsSlot = new IndexedAction(vm, recentsState, (byte) 1);
                $composer.updateRememberedValue(overlayItemsSlot);
            }

            // The binding callback is remembered on vm alone and also receives recentsState, so it
            // is rebuilt only when the view model instance changes.
            PlayerBinding.bind(player, currentPlaying, hasPlaying, isLoading, (Function1) overlayItemsSlot, $composer, 8);
            // The hidePlayer composition local is read on every composition. Its value stops the
            // player surface from being shown (see showPlayer) and is the key of the effect below,
            // which is given the overlay flag and suppressAutoplay.
            Boolean favInited = (Boolean) $composer.consume(PlayerLocals.hidePlayer);
            boolean favInitedValue = favInited;
            Object suppressSlot = $composer.rememberedValue();
            if (suppressSlot == empty) {
                suppressSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(suppressSlot);
            }

            MutableState suppressAutoplay = (MutableState) suppressSlot;
            boolean favChanged = $composer.changed(favInitedValue);
            Object guardSlot = $composer.rememberedValue();
            boolean autoplaySuppressed;
            // Both branches give autoplaySuppressed the same value. The only difference is whether
            // a new effect block is created and stored, which happens when the local changed or on
            // first composition.
            if (!favChanged && guardSlot != empty) {
                autoplaySuppressed = favInitedValue;
            } else {
                autoplaySuppressed = favInitedValue;
                guardSlot = new OverlayFlagEffect(autoplaySuppressed, favouritesOnlySelected, suppressAutoplay, null, (byte) 1);
                $composer.updateRememberedValue(guardSlot);
            }

            EffectsKt.LaunchedEffect(favInited, (Function2) guardSlot, $composer, 0);
            Lifecycle lifecycle = ((LifecycleOwner) $composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle();
            // The observer is rebuilt when the lifecycle, vm or the updated-state object changes.
            // The DisposableEffect below is keyed on the lifecycle only, so a new lifecycle owner
            // disposes the old registration and runs the new block.
            boolean lifecycleChanged = $composer.changed(bootstrapping) | $composer.changedInstance(vm) | $composer.changedInstance(lifecycle);
            Object observerSlot = $composer.rememberedValue();
            if (lifecycleChanged || observerSlot == empty) {
                observerSlot = new NodeFactory(lifecycle, vm, bootstrapping, (byte) 1);
                $composer.updateRememberedValue(observerSlot);
            }

            EffectsKt.DisposableEffect(lifecycle, (Function1) observerSlot, $composer, 0);
            String selectedChannelValue = (String) selectedCountry.getValue();
            String selectedProgrammeIdValue = (String) selectedChannel.getValue();
            boolean listStateChanged = $composer.changed(iptvLoadState);
            Object resetSlot = $composer.rememberedValue();
            if (listStateChanged || resetSlot == empty) {
                resetSlot = new GuardedRunCoroutine(iptvLoadState, null, (byte) 1);
                $composer.updateRememberedValue(resetSlot);
            }

            // This effect restarts whenever either the selected country or the selected group
            // changes, and runs with the shared list state each time.
            EffectsKt.LaunchedEffect(selectedChannelValue, selectedProgrammeIdValue, (Function2) resetSlot, $composer, 0);
            List channelList = unwrapList(recentChannels);
            boolean scrollChanged = $composer.changed(iptvLoadState) | $composer.changedInstance(vm) | $composer.changed(recentChannels);
            Object scrollSlot = $composer.rememberedValue();
            if (scrollChanged || scrollSlot == empty) {
                DataLoader loader = new DataLoader(iptvLoadState, vm, recentChannels, null, (byte) 1);
                $composer.updateRememberedValue(loader);
                scrollSlot = loader;
            }

            // Keyed on the list state and the current channel list, so every new channel list from
            // the view model restarts this scroll effect.
            EffectsKt.LaunchedEffect(iptvLoadState, channelList, (Function2) scrollSlot, $composer, 0);
            String countryCode = (String) selectedCountry.getValue();
            // Codes starting with "*" are the favourites and recents pseudo-countries.
            boolean isFavouritesSelected;
            if (countryCode != null && StringsKt.startsWith(countryCode, "*", false)) {
                isFavouritesSelected = true;
            } else {
                isFavouritesSelected = false;
            }

            // Worked widths: with expanded true the country column is 8+64 = 72 dp, the group
            // column 8+88 = 96 dp, the leading guide width 210 dp and the header 120. With
            // expanded false the columns are 8+115 = 123 dp each, the leading width 96 dp and the
            // header 60. TV snaps between sizes; other devices animate over 260 ms.
            boolean expanded = (Boolean) epgFetchTriggered.getValue();
            AnimationSpec sizeSpec;
            if (isTv) {
                sizeSpec = new SnapSpec();
            } else {
                sizeSpec = AnimationSpecKt.tween(260, 0, EasingKt.getFastOutSlowInEasing());
            }

            State col1Width = ComposeShims.animateDpAsState(8.0F + (expanded ? 64.0F : 115.0F), sizeSpec, "col1W", $composer, 0);
            State col2Width = ComposeShims.animateDpAsState(8.0F + (expanded ? 88.0F : 115.0F), sizeSpec, "col2W", $composer, 0);
            State leadingWidthState = ComposeShims.animateDpAsState(expanded ? 210.0F : 96.0F, sizeSpec, "leading", $composer, 0);
            int headerStripHeight = expanded ? 120 : 60;
            Iterator countryIterator = ((List) countries.getValue()).iterator();
            int countryIndex = 0;
            int groupIndex;
            // Linear search for the position of the selected country key. groupIndex is reset to
            // -1 on each pass, so it starts at -1 even when the country list is empty. Example:
            // keys [DE, FR, IT] with "FR" selected stop at 1; with a key not in the list, the loop
            // ends with -1.
            while (true) {
                boolean hasNext = countryIterator.hasNext();
                groupIndex = -1;
                if (!hasNext) {
                    countryIndex = -1;
                    break;
                }

                if (Intrinsics.areEqual(((CountryItem) countryIterator.next()).key, (String) selectedCountry.getValue())) {
                    break;
                }

                countryIndex++;
            }

            // A missing selection (-1) is clamped to 0, so the list is never given a negative
            // selected index.
            int selectedCountryIndex = RangesKt.coerceAtLeast(countryIndex, 0);
            int position = 0;
            // Same search over the group list using group ids. When no group matches, groupIndex
            // keeps the -1 set above, and the clamp below turns it into 0.
            for (GuideGroup group : (List<GuideGroup>) filtered.getValue()) {
                if (Intrinsics.areEqual(group.id, (String) selectedChannel.getValue())) {
                    groupIndex = position;
                    break;
                }

                position++;
            }

            int selectedGroupIndex = RangesKt.coerceAtLeast(groupIndex, 0);
            // All three back handlers are disabled while the overlay flag is set, so back presses
            // then reach whatever else is registered, such as the overlay.
            boolean exitBack = (Boolean) exiting.getValue() && !unwrapBoolean(favouritesOnlySelected);
            boolean favouritesChanged = $composer.changed(isFavouritesSelected);
            // These are the dirty bits for actions. They equal 32 only when actions was found to
            // differ, which is why each handler that captures actions is rebuilt on that value.
            int actionsBits = $dirty1 & 112;
            boolean backChanged = favouritesChanged | actionsBits == 32;
            Object backSlot = $composer.rememberedValue();
            if (backChanged || backSlot == empty) {
                // The back action gets isFavouritesSelected, the host actions and the group-list
                // focus requester, so it is rebuilt whenever the favourites state or actions
                // change.
                backSlot = new BackHandlerAction(isFavouritesSelected, actions, initialCountryState, (byte) 1);
                $composer.updateRememberedValue(backSlot);
            }

            BackHandlerKt.BackHandler(exitBack, (Function0) backSlot, $composer, 0, 0);
            boolean showRadioChannel = (Boolean) programmeChanged.getValue() && !unwrapBoolean(favouritesOnlySelected);
            int radioActionsChanged = actionsBits == 32 ? 1 : 0;
            Object radioBackSlot = $composer.rememberedValue();
            if (radioActionsChanged != 0 || radioBackSlot == empty) {
                // The two HostBackAction handlers differ only in their byte tag. Each is gated by
                // its own flag: programmeChanged here and selectionDrivenSnap below.
                radioBackSlot = new HostBackAction(actions, (byte) 0);
                $composer.updateRememberedValue(radioBackSlot);
            }

            BackHandlerKt.BackHandler(showRadioChannel, (Function0) radioBackSlot, $composer, 0, 0);
            boolean service = (Boolean) selectionDrivenSnap.getValue() && !unwrapBoolean(favouritesOnlySelected);
            int serviceActionsChanged = actionsBits == 32 ? 1 : 0;
            Object serviceBackSlot = $composer.rememberedValue();
            if (serviceActionsChanged != 0 || serviceBackSlot == empty) {
                serviceBackSlot = new HostBackAction(actions, (byte) 1);
                $composer.updateRememberedValue(serviceBackSlot);
            }

            BackHandlerKt.BackHandler(service, (Function0) serviceBackSlot, $composer, 0, 0);
            // Root box: fills the size given by the host and paints a fixed background colour.
            // Player, scrim, content and overlay are its children in that order, so later ones
            // draw on top.
            Modifier fillModifier = SizeKt.fillMaxSize(rowModifier, 1.0F);
            Modifier rootModifier = ComposeShims.background(fillModifier, ColorKt.Color(4278848014L), RectangleShapeKt.getRectangleShape());
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(screenAlignment, false);
            int rootKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap rootLocals = $composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier($composer, rootModifier);
            // startReusableNode followed by createNode on first insertion or useNode afterwards,
            // then the four setters: the same pattern opens every node here. Each must be closed
            // by exactly one endNode further down.
            $composer.startReusableNode();
            boolean startRoot = $composer.getInserting();
            Function0 layoutNode = ComposeUiNode.Companion.getConstructor();
            if (startRoot) {
                $composer.createNode(layoutNode);
            } else {
                $composer.useNode();
            }

            ComposeShims.updaterSet($composer, setMeasurePolicy, rootPolicy);
            ComposeShims.updaterSet($composer, setLocalMap, rootLocals);
            ComposeShims.updaterSet($composer, setCompositeKeyHash, rootKeyHash); ComposeShims.updaterReconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet($composer, setModifier, rootMaterialized);
            boolean showPlayer;
            // The player is shown only when playback is ready, favouritesOnlySelected is false,
            // and the PlayerLocals.hidePlayer value is false.
            if ((PlaybackState) playingState.getValue() instanceof PlaybackReady && !unwrapBoolean(favouritesOnlySelected) && !autoplaySuppressed) {
                showPlayer = true;
            } else {
                showPlayer = false;
            }

            Modifier base = Modifier.Companion;
            boolean previewShown;
            // Three cases choose what is behind the columns. A ready player shows the video
            // surface. With no overlay, a backdrop of the highlighted channel is shown, or of the
            // first channel if no id matches. With the overlay shown, nothing is drawn.
            // previewShown records whether something was drawn.
            if (showPlayer) {
                $composer.startReplaceGroup(653891596);
                LiveWidgets.playerSurface(vm.player(), SizeKt.fillMaxSize(base, 1.0F), true, $composer, 440, 0);
                $composer.endReplaceGroup();
                previewShown = true;
            } else if (!unwrapBoolean(favouritesOnlySelected)) {
                $composer.startReplaceGroup(852381719);
                Iterator previewIterator = unwrapList(recentChannels).iterator();
                Object previewMatch;
                do {
                    if (!previewIterator.hasNext()) {
                        previewMatch = null;
                        break;
                    }

                    previewMatch = previewIterator.next();
                } while (!Intrinsics.areEqual(((AddonPlaybackRequest) previewMatch).id, (String) selectionTrigger.getValue()));

                AddonPlaybackRequest previewChannel = (AddonPlaybackRequest) previewMatch;
                previewShown = LiveTvGuideUi.ChannelBackdrop(previewChannel == null ? (AddonPlaybackRequest) CollectionsKt.firstOrNull(unwrapList(recentChannels)) : previewChannel, null, SizeKt.fillMaxSize(base, 1.0F), $composer, 432);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(654001455);
                $composer.endReplaceGroup();
                previewShown = false;
            }

            // A full-size scrim is laid over the video or backdrop, using a different colour for
            // each, so the columns stay readable. Both branches open a replace group that the
            // single endReplaceGroup below closes.
            if (previewShown) {
                $composer.startReplaceGroup(852389481);
                Modifier scrimModifier = SizeKt.fillMaxSize(base, 1.0F);
                BoxKt.Box(ComposeShims.background(scrimModifier, showPlayer ? LiveColors.playerScrim : LiveColors.idleScrim, RectangleShapeKt.getRectangleShape()), $composer, 0);
            } else {
                $composer.startReplaceGroup(642696225);
            }

            $composer.endReplaceGroup();
            // 4 dp of horizontal padding added to each of the three columns after their focus
            // frames.
            Modifier sidePadding = ComposeShims.paddingSymmetric(base, 4.0F, 0.0F);
            Object interactionSlot = $composer.rememberedValue();
            // A start time of 0 is used when the next programme has no start time, so that line
            // then formats the epoch instead of failing.
            long fallbackStart = 0L;
            if (interactionSlot == empty) {
                interactionSlot = SnapshotStateKt.mutableStateOf(0L, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(interactionSlot);
            }

            // The four keys are showPlayer, the last interaction value, the overlay flag and the
            // global flag. Any new value written to lastInteraction therefore restarts the overlay
            // timer effect, so each recorded key or pointer event starts its wait over.
            Object[] timerKeys = new Object[4];
            MutableState lastInteraction = (MutableState) interactionSlot;
            State overlayFlag = SnapshotStateKt.collectAsState(GlobalFlags.state, EmptyCoroutineContext.INSTANCE, $composer, 0, 1);
            timerKeys[0] = showPlayer;
            timerKeys[1] = ((Number) lastInteraction.getValue()).longValue();
            timerKeys[2] = unwrapBoolean(favouritesOnlySelected);
            timerKeys[3] = (Boolean) overlayFlag.getValue();
            boolean timerChanged = $composer.changed(showPlayer) | $composer.changed(overlayFlag) | $composer.changedInstance(vm) | $composer.changed(recentChannels);
            Object timerSlot = $composer.rememberedValue();
            if (timerChanged || timerSlot == empty) {
                OverlayTimerEffect timer = new OverlayTimerEffect(showPlayer, vm, favouritesOnlySelected, overlayFlag, recentsState, recentChannels, null, (byte) 0);
                $composer.updateRememberedValue(timer);
                timerSlot = timer;
            }

            EffectsKt.LaunchedEffect(timerKeys, (Function2) timerSlot, $composer, 0);
            Modifier contentFill = SizeKt.fillMaxSize(base, 1.0F);
            Object keySlot = $composer.rememberedValue();
            if (keySlot == empty) {
                keySlot = new InteractionRecorder(lastInteraction, (byte) 0);
                $composer.updateRememberedValue(keySlot);
            }

            // The key recorder and pointer recorder both get lastInteraction and are remembered
            // once. The pointer handler is keyed on Unit, so it is never restarted.
            Modifier keyModifier = KeyInputModifierKt.onKeyEvent(contentFill, (Function1) keySlot);
            Object pointerSlot = $composer.rememberedValue();
            if (pointerSlot == empty) {
                pointerSlot = new PointerRecorder(lastInteraction, (byte) 0);
                $composer.updateRememberedValue(pointerSlot);
            }

            Modifier contentModifier = SuspendingPointerInputFilterKt.pointerInput(keyModifier, unit, (PointerInputEventHandler) pointerSlot);
            MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(screenAlignment, false);
            int contentKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap contentLocals = $composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier($composer, contentModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(layoutNode);
            } else {
                $composer.useNode();
            }

            ComposeShims.updaterSet($composer, setMeasurePolicy, contentPolicy);
            ComposeShims.updaterSet($composer, setLocalMap, contentLocals);
            ComposeShims.updaterSet($composer, setCompositeKeyHash, contentKeyHash); ComposeShims.updaterReconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet($composer, setModifier, contentMaterialized);
            // The column row fills the content box with 12 dp left, right and bottom, and a top
            // padding supplied by the host.
            Modifier rowPadding = ComposeShims.paddingDp(SizeKt.fillMaxSize(base, 1.0F), 12.0F, actions.topPadding, 12.0F, 12.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), $composer, 0);
            int rowKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = $composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier($composer, rowPadding);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(layoutNode);
            } else {
                $composer.useNode();
            }

            ComposeShims.updaterSet($composer, setMeasurePolicy, rowPolicy);
            ComposeShims.updaterSet($composer, setLocalMap, rowLocals);
            ComposeShims.updaterSet($composer, setCompositeKeyHash, rowKeyHash); ComposeShims.updaterReconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet($composer, setModifier, rowMaterialized);

            // Country column.
            List countryList = (List) countries.getValue();
            // Country column. Its width follows the animated col1Width, and its focus requester
            // comes from actions, so the host can move focus into it.
            String countriesTitle = StringResources_androidKt.stringResource(R.string.iptv_countries, $composer, 0);
            FocusRequester countryFocus = actions.focus;
            Modifier countryColumn = SizeKt.fillMaxHeight(ComposeShims.width(base, ((Dp) col1Width.getValue()).getValue()), 1.0F);
            Boolean notProgrammeColumn = Boolean.FALSE;
            // The pointer listener is keyed on FALSE and given false, which marks it as a sidebar.
            // The programme column uses TRUE/true. Both write to the same expanded flag holder.
            Modifier countryModifier = FocusableKt.focusGroup(TvWidgets.focusFrame(SuspendingPointerInputFilterKt.pointerInput(countryColumn, notProgrammeColumn, new SidebarFocusListener(epgFetchTriggered, false)), true, isTv, 0.0F, previewShown, $composer, 3072).then(sidePadding));
            boolean countryClickChanged = $composer.changed(countries) | $composer.changedInstance(vm);
            Object countryClickSlot = $composer.rememberedValue();
            if (countryClickChanged || countryClickSlot == empty) {
                // The click handler gets the countries state and vm, and is rebuilt when either
                // changes.
                countryClickSlot = new IndexedAction(countries, vm, (byte) 2);
                $composer.updateRememberedValue(countryClickSlot);
            }

            Function1 onCountryClick = (Function1) countryClickSlot;
            boolean countryFocusChanged = $composer.changed(countries) | $composer.changedInstance(vm) | $composer.changed(true) | $composer.changed(recentChannels) | $composer.changed(selectionTrigger) | $composer.changedInstance(uiScope) | $composer.changed(iptvLoadState);
            Object countryFocusSlot = $composer.rememberedValue();
            if (countryFocusChanged || countryFocusSlot == empty) {
                // The focus handler captures the channel state, the selection id, the shared
                // scope, the list state, the focus map and the group-list requester, so moving
                // focus between countries can update the selection and scroll the guide.
                countryFocusSlot = new IndexedAction(countries, vm, uiScope, recentChannels, selectionTrigger, iptvLoadState, groupCache, initialCountryState);
                $composer.updateRememberedValue(countryFocusSlot);
            }

            Function1 onCountryFocus = (Function1) countryFocusSlot;
            boolean localeChanged = $composer.changedInstance(locale);
            Object labelSlot = $composer.rememberedValue();
            if (localeChanged || labelSlot == empty) {
                // The labeler is rebuilt when the locale instance changes, so country names follow
                // the system language.
                labelSlot = new CountryLabeler(locale, (byte) 11);
                $composer.updateRememberedValue(labelSlot);
            }

            Function1 countryLabeler = (Function1) labelSlot;
            Object countrySnapSlot = $composer.rememberedValue();
            if (countrySnapSlot == empty) {
                // This handler is given selectionDrivenSnap, the flag that enables the third back
                // handler while the overlay is hidden.
                countrySnapSlot = new FlagSetter(selectionDrivenSnap, (byte) 0);
                $composer.updateRememberedValue(countrySnapSlot);
            }

            Function1 onCountrySnap = (Function1) countrySnapSlot;
            // The key handler depends on whether a pseudo-country is selected, so it is rebuilt
            // when that changes, as well as on the same inputs as the focus handler.
            boolean countryKeyChanged = actionsBits == 32 | $composer.changed(isFavouritesSelected) | $composer.changed(recentChannels) | $composer.changed(selectionTrigger) | $composer.changedInstance(uiScope) | $composer.changed(iptvLoadState);
            Object countryKeySlot = $composer.rememberedValue();
            if (countryKeyChanged || countryKeySlot == empty) {
                countryKeySlot = new CountryKeyAction(actions, isFavouritesSelected, uiScope, recentChannels, selectionTrigger, iptvLoadState, groupCache, initialCountryState);
                $composer.updateRememberedValue(countryKeySlot);
            }

            TvWidgets.sourceList(countryList, selectedCountryIndex, onCountryClick, onCountryFocus, countryLabeler, countryModifier, countriesTitle, 52.0F, 0.0F, true, countryFocus, onCountrySnap, (Function1) countryKeySlot, 0L,
                    ComposableLambdaKt.rememberComposableLambda(-1499592882, true, new LocaleLabelComposable(expanded, locale), $composer, 54), $composer, 0, 24624);

            // Group column, not shown for the favourites and recents pseudo-countries.
            if (!isFavouritesSelected) {
                // The group column is composed only for real countries. The other branch opens an
                // empty replace group so the endReplaceGroup after the if/else stays matched
                // either way.
                $composer.startReplaceGroup(2076922084);
                SpacerKt.Spacer(ComposeShims.width(base, 8.0F), $composer, 6);
                List groupList = (List) filtered.getValue();
                String groupsTitle = StringResources_androidKt.stringResource(R.string.iptv_groups, $composer, 0);
                Modifier groupModifier = FocusableKt.focusGroup(TvWidgets.focusFrame(SuspendingPointerInputFilterKt.pointerInput(SizeKt.fillMaxHeight(ComposeShims.width(base, ((Dp) col2Width.getValue()).getValue()), 1.0F), notProgrammeColumn, new SidebarFocusListener(epgFetchTriggered, false)), true,
                        isTv, 0.0F, previewShown, $composer, 3072).then(sidePadding));
                boolean groupClickChanged = $composer.changed(filtered) | $composer.changedInstance(vm);
                Object groupClickSlot = $composer.rememberedValue();
                if (groupClickChanged || groupClickSlot == empty) {
                    groupClickSlot = new IndexedAction(filtered, vm, (byte) 4);
                    $composer.updateRememberedValue(groupClickSlot);
                }

                Function1 onGroupClick = (Function1) groupClickSlot;
                boolean groupFocusChanged = $composer.changed(filtered) | $composer.changedInstance(vm) | $composer.changed(true) | $composer.changed(recentChannels) | $composer.changed(selectionTrigger) | $composer.changedInstance(uiScope) | $composer.changed(iptvLoadState);
                Object groupFocusSlot = $composer.rememberedValue();
                if (groupFocusChanged || groupFocusSlot == empty) {
                    // The group focus handler captures the same scope, list state, channel state,
                    // selection id and focus map as the country handler, plus the groups state, so
                    // focusing a group can update the selection and scroll the guide.
                    groupFocusSlot = new IndexedAction(uiScope, vm, iptvLoadState, filtered, recentChannels, selectionTrigger, groupCache);
                    $composer.updateRememberedValue(groupFocusSlot);
                }

                Function1 onGroupFocus = (Function1) groupFocusSlot;
                Object groupLabelSlot = $composer.rememberedValue();
                if (groupLabelSlot == empty) {
                    groupLabelSlot = new GroupLabel((byte) 9);
                    $composer.updateRememberedValue(groupLabelSlot);
                }

                Function1 groupLabeler = (Function1) groupLabelSlot;
                Object groupSnapSlot = $composer.rememberedValue();
                if (groupSnapSlot == empty) {
                    // This handler is given programmeChanged, the flag that enables the second
                    // back handler.
                    groupSnapSlot = new FlagSetter(programmeChanged, (byte) 1);
                    $composer.updateRememberedValue(groupSnapSlot);
                }

                Function1 onGroupSnap = (Function1) groupSnapSlot;
                boolean groupKeyChanged = actionsBits == 32 | $composer.changed(recentChannels) | $composer.changed(selectionTrigger) | $composer.changedInstance(uiScope) | $composer.changed(iptvLoadState);
                Object groupKeySlot = $composer.rememberedValue();
                if (groupKeyChanged || groupKeySlot == empty) {
                    GroupKeyAction groupKeyAction = new GroupKeyAction(actions, uiScope, recentChannels, selectionTrigger, iptvLoadState, groupCache, (byte) 2);
                    $composer.updateRememberedValue(groupKeyAction);
                    groupKeySlot = groupKeyAction;
                }

                // The group list gets the initialCountryState requester, the same one the
                // favourites back action uses, so that action can target this list.
                TvWidgets.sourceList(groupList, selectedGroupIndex, onGroupClick, onGroupFocus, groupLabeler, groupModifier, groupsTitle, 48.0F, 0.0F, true, initialCountryState, onGroupSnap, (Function1) groupKeySlot, 0L,
                        ComposableLambdaKt.rememberComposableLambda(-1792698810, true, new UrlNormalizer(expanded), $composer, 54), $composer, 24576, 24630);
            } else {
                $composer.startReplaceGroup(2061616919);
            }

            $composer.endReplaceGroup();

            // Programme column.
            SpacerKt.Spacer(ComposeShims.width(base, 8.0F), $composer, 6);
            // The programme column takes the remaining row width through weight 1 and full height.
            // Its pointer listener is keyed on TRUE and passes true, unlike the sidebars.
            Modifier programmeColumn = SuspendingPointerInputFilterKt.pointerInput(SizeKt.fillMaxHeight(RowScopeInstance.INSTANCE.weight(base, 1.0F, true), 1.0F), Boolean.TRUE, new SidebarFocusListener(epgFetchTriggered, true));
            Object exitKeySlot = $composer.rememberedValue();
            if (exitKeySlot == empty) {
                // This handler goes in onPreviewKeyEvent, so it sees key events before the focused
                // children do. It is given the exiting flag that enables the first back handler.
                exitKeySlot = new FlagSetter(exiting, (byte) 2);
                $composer.updateRememberedValue(exitKeySlot);
            }

            // The layer and the extra 12 padding are added only when a player or preview is
            // drawn behind the columns.
            Modifier programmeModifier = TvWidgets.focusFrame(KeyInputModifierKt.onPreviewKeyEvent(programmeColumn, (Function1) exitKeySlot), true, isTv, 1.0F, previewShown, $composer, 3072).then(sidePadding)
                    .then(previewShown ? GraphicsLayerModifierKt.graphicsLayer(base, new ActionDispatcher((byte) 7, true)) : base)
                    .then(previewShown ? ComposeShims.paddingDp(base, 0.0F, 12.0F, 0.0F, 0.0F) : base);
            // Inside the programme column, children stack top-to-start: first the details header,
            // then the guide box.
            MeasurePolicy programmePolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, $composer, 0);
            int programmeKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap programmeLocals = $composer.getCurrentCompositionLocalMap();
            Modifier programmeMaterialized = ComposedModifierKt.materializeModifier($composer, programmeModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(layoutNode);
            } else {
                $composer.useNode();
            }

            ComposeShims.updaterSet($composer, setMeasurePolicy, programmePolicy);
            ComposeShims.updaterSet($composer, setLocalMap, programmeLocals);
            ComposeShims.updaterSet($composer, setCompositeKeyHash, programmeKeyHash); ComposeShims.updaterReconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet($composer, setModifier, programmeMaterialized);
            // Same lookup as the backdrop: the channel whose id equals the selection id, otherwise
            // the first channel. It is null only when the channel list is empty.
            Iterator heroIterator = unwrapList(recentChannels).iterator();
            Object heroMatch;
            do {
                if (!heroIterator.hasNext()) {
                    heroMatch = null;
                    break;
                }

                heroMatch = heroIterator.next();
            } while (!Intrinsics.areEqual(((AddonPlaybackRequest) heroMatch).id, (String) selectionTrigger.getValue()));

            AddonPlaybackRequest selectedHero = (AddonPlaybackRequest) heroMatch;
            AddonPlaybackRequest heroChannel = selectedHero == null ? (AddonPlaybackRequest) CollectionsKt.firstOrNull(unwrapList(recentChannels)) : selectedHero;
            Iterable channelProgrammes;
            if (heroChannel != null) {
                // The programme map is looked up by channel id. A channel with no entry keeps the
                // shared empty list, so both searches below find nothing.
                channelProgrammes = (List) ((Map) programmes.getValue()).get(heroChannel.id);
            } else {
                channelProgrammes = null;
            }

            if (channelProgrammes != null) {
                programmeEntries = channelProgrammes;
            }

            // The programme airing now, then the first one starting after now.
            Iterator activeIterator = programmeEntries.iterator();
            Object activeMatch;
            while (true) {
                if (!activeIterator.hasNext()) {
                    activeMatch = null;
                    break;
                }

                activeMatch = activeIterator.next();
                ChannelDetailsModel candidate = (ChannelDetailsModel) activeMatch;
                Long candidateStart = candidate.startTime;
                // A null start or end counts as 0, so an entry with no end time never counts as
                // airing for any positive now. Example: now = 1000 with start 900 and end 1100
                // matches; start 900 with no end does not. The first match in list order wins.
                if ((candidateStart != null ? candidateStart.longValue() : 0L) <= nowMillis) {
                    Long candidateEnd = candidate.endTime;
                    if (nowMillis < (candidateEnd != null ? candidateEnd.longValue() : 0L)) {
                        break;
                    }
                }
            }

            ChannelDetailsModel activeProgramme = (ChannelDetailsModel) activeMatch;
            Iterator nextIterator = programmeEntries.iterator();
            Object nextMatch;
            Long nextStart;
            // Picks the first entry in list order whose start is after now, not the earliest start
            // overall. Entries with no start count as 0 and are skipped. Example: now = 1000 with
            // starts [900, 1200, 1100] gives the 1200 entry.
            do {
                if (!nextIterator.hasNext()) {
                    nextMatch = null;
                    break;
                }

                nextMatch = nextIterator.next();
                nextStart = ((ChannelDetailsModel) nextMatch).startTime;
            } while ((nextStart != null ? nextStart.longValue() : 0L) <= nowMillis);

            ChannelDetailsModel nextProgramme = (ChannelDetailsModel) nextMatch;
            ChannelDetailsModel heroProgramme;
            // Both branches open and close their own replace group because the non-null branch
            // reads string resources, which adds groups whose positions must stay stable between
            // compositions.
            if (heroChannel == null) {
                $composer.startReplaceGroup(675983978);
                $composer.endReplaceGroup();
                heroProgramme = null;
            } else {
                $composer.startReplaceGroup(675983979);
                String nextLabel = StringResources_androidKt.stringResource(R.string.live_next, $composer, 0);
                String noEpg = StringResources_androidKt.stringResource(R.string.iptv_no_epg, $composer, 0);
                String nextLine;
                if (nextProgramme != null) {
                    Long nextProgrammeStart = nextProgramme.startTime;
                    // Format is the next label, a separator, the start time in the default
                    // locale's short time style, a space, and the title.
                    nextLine = nextLabel + " \u00b7 " + DateFormat.getTimeInstance(3).format(new Date(nextProgrammeStart != null ? nextProgrammeStart.longValue() : fallbackStart)) + " " + nextProgramme.title;
                } else {
                    nextLine = null;
                }

                if (activeProgramme == null) {
                    // With no programme airing, a placeholder with the channel name as title and
                    // the no-EPG text as description stands in, so the header still shows
                    // something.
                    activeProgramme = new ChannelDetailsModel(heroChannel.name, null, null, noEpg, null, null, null);
                }

                String description = activeProgramme.description;
                // Joins only the non-null parts with newlines, with no length limit. Example: next
                // line "Next · 20:15 News" with a blank description gives just that line; with a
                // description, the description goes on a second line.
                String details = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{nextLine, !StringsKt.isBlank(description) ? description : null}), "\n", "", "", -1, "...", null);
                String image = activeProgramme.imageUrl;
                // A programme with no image falls back to the channel logo.
                String heroImage = image == null ? heroChannel.logoUrl : image;
                String title = activeProgramme.title;
                Long start = activeProgramme.startTime;
                Long end = activeProgramme.endTime;
                String category = activeProgramme.category;
                String subtitle = activeProgramme.subcategory;
                heroProgramme = new ChannelDetailsModel(title, start, end, details, heroImage, category, subtitle);
                $composer.endReplaceGroup();
            }

            // Details header, fixed at 120 dp with 8 dp of bottom padding. It receives null for
            // both arguments when there is no channel.
            LiveTvGuideUi.ChannelDetails(heroChannel, heroProgramme, null, true, ComposeShims.paddingDp(ComposeShims.height(base, 120.0F), 0.0F, 0.0F, 0.0F, 8.0F), $composer, 28032);
            // The guide box stacks the list column and then the timeline strip. The strip comes
            // later, so it draws over the list.
            float leadingWidth = ((Dp) leadingWidthState.getValue()).getValue();
            Modifier guideFill = SizeKt.fillMaxSize(base, 1.0F);
            MeasurePolicy guidePolicy = BoxKt.maybeCachedBoxMeasurePolicy(screenAlignment, false);
            int guideKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap guideLocals = $composer.getCurrentCompositionLocalMap();
            Modifier guideMaterialized = ComposedModifierKt.materializeModifier($composer, guideFill);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(layoutNode);
            } else {
                $composer.useNode();
            }

            ComposeShims.updaterSet($composer, setMeasurePolicy, guidePolicy);
            ComposeShims.updaterSet($composer, setLocalMap, guideLocals);
            ComposeShims.updaterSet($composer, setCompositeKeyHash, guideKeyHash); ComposeShims.updaterReconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet($composer, setModifier, guideMaterialized);
            Modifier listColumnFill = SizeKt.fillMaxSize(base, 1.0F);
            MeasurePolicy listColumnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, $composer, 0);
            int listColumnKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap listColumnLocals = $composer.getCurrentCompositionLocalMap();
            Modifier listColumnMaterialized = ComposedModifierKt.materializeModifier($composer, listColumnFill);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(layoutNode);
            } else {
                $composer.useNode();
            }

            ComposeShims.updaterSet($composer, setMeasurePolicy, listColumnPolicy);
            ComposeShims.updaterSet($composer, setLocalMap, listColumnLocals);
            ComposeShims.updaterSet($composer, setCompositeKeyHash, listColumnKeyHash); ComposeShims.updaterReconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet($composer, setModifier, listColumnMaterialized);
            // The date header uses the same leading width and strip height as the list rows, so
            // the time columns line up.
            LiveTvGuideUi.DateHeader(nowMillis, leadingWidth, SizeKt.fillMaxWidth(base, 1.0F), true, headerStripHeight, $composer, 27648, 0);
            SpacerKt.Spacer(ComposeShims.height(base, 4.0F), $composer, 6);
            if (unwrapList(recentChannels).isEmpty()) {
                $composer.startReplaceGroup(-1224032663);
                // The empty-state text depends on the selection. For "*fav" it is the
                // empty-favourites text, for any other "*" code the empty-recents text, and for a
                // real country the loading text.
                String emptyText = StringResources_androidKt.stringResource(isFavouritesSelected
                        ? Intrinsics.areEqual((String) selectedCountry.getValue(), "*fav") ? R.string.live_empty_favorites
                        : R.string.live_empty_recents : R.string.live_loading, $composer, 0);
                long hintColor = LiveColors.hintText;
                long fontSize = TextUnitKt.getSp(16);
                ComposeShims.Text(emptyText, SizeKt.fillMaxWidth(ComposeShims.paddingDp(base, 0.0F, 32.0F, 0.0F, 0.0F), 1.0F), hintColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262120, $composer, 0, 0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1223576591);
                Modifier listModifier = FocusableKt.focusGroup(SizeKt.fillMaxSize(base, 1.0F));
                // The list content is rebuilt when any of its captured inputs changes, including
                // nowMillis, so each ticker update creates new item content.
                boolean listChanged = $composer.changed(recentChannels) | $composer.changed(programmes) | $composer.changed(favourites) | $composer.changed(true) | $composer.changed(nowMillis) | $composer.changed(leadingWidth) | $composer.changedInstance(vm) | $composer.changed(selectionTrigger)
                        | $composer.changed(isFavouritesSelected) | actionsBits == 32 | $composer.changed(headerStripHeight) | $composer.changed(expanded);
                Object listSlot = $composer.rememberedValue();
                if (listChanged || listSlot == empty) {
                    ChannelListContent listContent = new ChannelListContent(recentChannels, nowMillis, leadingWidth, vm, selectionTrigger, isFavouritesSelected, actions, headerStripHeight, expanded, programmes, favourites, groupCache, recentsState,
                            favouritesOnlySelected, initialCountryState);
                    $composer.updateRememberedValue(listContent);
                    listSlot = listContent;
                }

                // The LazyColumn uses the shared iptvLoadState, which lets effects and handlers
                // elsewhere scroll it.
                LazyDslKt.LazyColumn(listModifier, iptvLoadState, null, false, null, null, null, false, null, (Function1) listSlot, $composer, 6, 508);
                $composer.endReplaceGroup();
            }

            // Closes the list column node.
            $composer.endNode();
            // The timeline strip is drawn only when there are channels, 32 dp below the top of the
            // guide box and over the list.
            if (!unwrapList(recentChannels).isEmpty()) {
                $composer.startReplaceGroup(545184794);
                LiveTvGuideUi.TimelineStrip(nowMillis, leadingWidth, ComposeShims.paddingDp(SizeKt.fillMaxSize(base, 1.0F), 0.0F, 32.0F, 0.0F, 0.0F), headerStripHeight, $composer, 0, 0);
            } else {
                $composer.startReplaceGroup(-300532645);
            }

            $composer.endReplaceGroup();
            // These four calls close, in order, the guide box, the programme column, the row and
            // the content box. The root box stays open so the overlay is added as its last child.
            $composer.endNode();
            $composer.endNode();
            $composer.endNode();
            $composer.endNode();
            // The overlay lists the entries in recentsState. Its pick handler captures the scope,
            // list state, overlay flag, selection id, channel state and focus map so that picking
            // an entry can update the selection and the list.
            if (unwrapBoolean(favouritesOnlySelected)) {
                $composer.startReplaceGroup(664313207);
                List overlayItems = (List) recentsState.getValue();
                boolean pickChanged = $composer.changedInstance(vm) | $composer.changed(selectionTrigger) | $composer.changedInstance(uiScope) | $composer.changed(recentChannels) | $composer.changed(iptvLoadState);
                Object pickSlot = $composer.rememberedValue();
                if (pickChanged || pickSlot == empty) {
                    OverlayChannelPicked onPicked = new OverlayChannelPicked(uiScope, vm, iptvLoadState, favouritesOnlySelected, selectionTrigger, recentChannels, groupCache);
                    $composer.updateRememberedValue(onPicked);
                    pickSlot = onPicked;
                }

                // The mask 14 passes on only the vm bits from this function's dirty value.
                LiveWidgets.channelOverlay(vm, overlayItems, (Function0) pickSlot, $composer, $dirty1 & 14);
            } else {
                $composer.startReplaceGroup(642696225);
            }

            $composer.endReplaceGroup();
            // Closes the root box opened at the start of the body.
            $composer.endNode();
        } else {
            // Skipped compositions still need the group skipped as a whole so the slot table stays
            // in step.
            $composer.skipToGroupEnd();
        }

        // The scope is non-null when this composition read state. The lambda stored here calls the
        // function again with the same arguments and change bits when that state changes.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LiveScreenRestart(vm, actions, rowModifier, $changed, (byte) 1));
        }

    }

    /**
     * Finds the item in the countries list whose id equals selectedId and launches ScrollToGroup
     * with its position, its id, the list state and the focus map. If no id matches, position 0 is
     * used. Nothing is launched when the list is empty or the chosen item has a null id.
     */
    public static final void scrollToSelectedGroup(CoroutineScope scope,
                                                   State countries,
                                                   MutableState selectedId,
                                                   LazyListState listState,
                                                   SnapshotStateMap groupCache) {
        Iterator iterator = ((List) countries.getValue()).iterator();
        int fallbackIndex = 0;
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }

            if (Intrinsics.areEqual(((AddonPlaybackRequest) iterator.next()).id, (String) selectedId.getValue())) {
                break;
            }

            index++;
        }

        // -1 becomes null so that the fallback below applies. Example: ids [a, b, c] with "x"
        // selected give target 0; with "b" selected they give target 1.
        Integer found = index;
        if (index < 0) {
            found = null;
        }

        int target = found != null ? found.intValue() : fallbackIndex;
        // getOrNull returns null instead of throwing when the list is empty, which ends the method
        // without launching anything.
        AddonPlaybackRequest channel = (AddonPlaybackRequest) CollectionsKt.getOrNull((List) countries.getValue(), target);
        if (channel != null) {
            String channelId = channel.id;
            if (channelId != null) {
                // The scroll runs on the given scope and not inside the caller, so this method
                // returns at once.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToGroup(listState, target, channelId, groupCache, null, (byte) 0));
            }
        }
    }

    /**
     * Casts without checks; the State must hold a List.
     */
    public static final List unwrapList(State $this$unwrapList) {
        return (List) $this$unwrapList.getValue();
    }

    /**
     * Unboxes the value, so the State must hold a non-null Boolean or a NullPointerException is
     * thrown.
     */
    public static final boolean unwrapBoolean(State $this$unwrapBoolean) {
        return (Boolean) $this$unwrapBoolean.getValue();
    }

    /**
     * Returns the same FocusRequester for the same groupId on every call, creating and storing one on
     * first use.
     */
    public static final FocusRequester getOrCreateGroup(SnapshotStateMap $this$getOrCreateGroup, String groupId) {
        Object existing = $this$getOrCreateGroup.get(groupId);
        // A key that maps to null is handled like a missing key, so a new requester replaces it.
        if (existing == null) {
            existing = new FocusRequester();
            $this$getOrCreateGroup.put(groupId, existing);
        }

        return (FocusRequester) existing;
    }

    /**
     * Draws one group chip. iconText is mapped to display text, size.selected chooses background
     * and text colours, isFavouriteTab selects a smaller normal-weight font and isRecentTab limits
     * the text to one line. Both flags also change how an empty iconText is shown.
     */
    public static final void GroupHeader(String iconText, ChipState size, boolean isFavouriteTab, boolean isRecentTab, Composer composer, int $changed) {
        boolean enableEmptyBox = size.selected;
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(2057317352);
        int defaultMaxLines = 2;
        int $dirty1;
        // Same dirty-bit scheme as the screen, over five parameters. For size, bit 64 of $changed
        // chooses an instance comparison instead of an equality comparison.
        if (($changed & 6) == 0) {
            $dirty1 = ($composer.changed(iconText) ? 4 : 2) | $changed;
        } else {
            $dirty1 = $changed;
        }

        if (($changed & 48) == 0) {
            $dirty1 |= (($changed & 64) == 0 ? $composer.changed(size) : $composer.changedInstance(size)) ? 32 : 16;
        }

        if (($changed & 384) == 0) {
            $dirty1 |= $composer.changed(true) ? 256 : 128;
        }

        if (($changed & 3072) == 0) {
            $dirty1 |= $composer.changed(isFavouriteTab) ? 2048 : 1024;
        }

        if (($changed & 24576) == 0) {
            $dirty1 |= $composer.changed(isRecentTab) ? 16384 : 8192;
        }

        // 9363 masks the force bit and the five "same" bits (2, 16, 128, 1024, 8192), which add up
        // to 9362. The body is skipped only when every parameter is known unchanged.
        if ($composer.shouldExecute(($dirty1 & 9363) != 9362, $dirty1 & 1)) {
            String displayIcon;
            // The switch on hashCode is followed by an equals check. A string with a matching hash
            // but different text falls through the later cases, fails each equals, and ends in
            // default, which shows iconText unchanged.
            switch (iconText.hashCode()) {
            case 0:
                if (iconText.equals("")) {
                    $composer.startReplaceGroup(1397029819);
                    if (isFavouriteTab) {
                        // An empty iconText shows the plain "other" label when isFavouriteTab is
                        // set, a fixed icon string with no label when only isRecentTab is set, and
                        // otherwise that icon, a non-breaking space and the "other" label.
                        displayIcon = ComposeShims.stringResourceInGroup(1397030027, R.string.iptv_other, $composer, 0);
                    } else if (isRecentTab) {
                        $composer.startReplaceGroup(360082632);
                        $composer.endReplaceGroup();
                        displayIcon = "\uD83C\uDF10";
                    } else {
                        $composer.startReplaceGroup(1397032051);
                        displayIcon = "\uD83C\uDF10\u00A0" + StringResources_androidKt.stringResource(R.string.iptv_other, $composer, 0);
                        $composer.endReplaceGroup();
                    }

                    $composer.endReplaceGroup();
                    break;
                }
            case 8634:
                if (iconText.equals("\u21BA")) {
                    $composer.startReplaceGroup(1397026332);
                    displayIcon = "\u21BA\u00A0" + StringResources_androidKt.stringResource(R.string.live_src_recents, $composer, 0);
                    $composer.endReplaceGroup();
                    break;
                }
            case 9733:
                if (iconText.equals("\u2605")) {
                    $composer.startReplaceGroup(1397024094);
                    // The same pattern for the favourites marker (the one countryLabel returns for
                    // "*fav"): the bare marker gets its label, and the marker with the suffix is
                    // shown alone.
                    displayIcon = "\u2605\u00A0" + StringResources_androidKt.stringResource(R.string.live_src_favorites, $composer, 0);
                    $composer.endReplaceGroup();
                    break;
                }
            case 267837:
                if (iconText.equals("\u21BA\u00B7")) {
                    $composer.startReplaceGroup(358238735);
                    $composer.endReplaceGroup();
                    displayIcon = "\u21BA";
                    break;
                }
            case 301906:
                if (iconText.equals("\u2605\u00B7")) {
                    $composer.startReplaceGroup(358219994);
                    $composer.endReplaceGroup();
                    displayIcon = "\u2605";
                    break;
                }
            default:
                $composer.startReplaceGroup(1397033932);
                $composer.endReplaceGroup();
                displayIcon = iconText;
            }

            // Order of the chip modifier: full width with 2 dp of end padding, then a 10 dp
            // rounded clip, then the background, then 6 dp of inner padding on all sides. The
            // background is clipped to the rounded shape because the clip comes first.
            Modifier chipFill = ComposeShims.paddingSymmetric(ComposeShims.background(ClipKt.clip(ComposeShims.paddingDp(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 0.0F, 2.0F, 0.0F), ComposeShims.roundedCornerShape(10.0F)), enableEmptyBox ? ColorKt.Color(4294111986L) : enableEmptyBox ? ColorKt.Color(1090519039) : ChipColors.chipIdle, RectangleShapeKt.getRectangleShape()), 6.0F, 6.0F);
            MeasurePolicy chipPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
            int chipKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap chipLocals = $composer.getCurrentCompositionLocalMap();
            Modifier chipMaterialized = ComposedModifierKt.materializeModifier($composer, chipFill);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                $composer.useNode();
            }

            ComposeShims.updaterSet($composer, ComposeUiNode.Companion.getSetMeasurePolicy(), chipPolicy);
            ComposeShims.updaterSet($composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), chipLocals);
            Integer keyHash = chipKeyHash;
            ComposeShims.updaterSet($composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            ComposeShims.updaterReconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet($composer, ComposeUiNode.Companion.getSetModifier(), chipMaterialized);
            // The selected state changes the text colour. isFavouriteTab uses 14 sp and normal
            // weight instead of 15 sp and semibold. isRecentTab caps the text at one line instead
            // of two.
            long textColor = enableEmptyBox ? ChipColors.chipSelectedText : LiveColors.chipText;
            long fontSize = TextUnitKt.getSp(isFavouriteTab ? 14 : 15);
            long lineHeight = TextUnitKt.getSp(9);
            int maxLines = isRecentTab ? 1 : defaultMaxLines;
            LiveWidgets.label(displayIcon, textColor, fontSize, null, lineHeight, maxLines, isFavouriteTab ? FontWeight.Companion.getNormal() : FontWeight.Companion.getSemiBold(), 0.0F, null, $composer, 24576, 392);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // Re-invokes GroupHeader with the same arguments when state read during this
            // composition changes.
            scope.updateScope(new GroupHeaderRestart(iconText, size, isFavouriteTab, isRecentTab, $changed));
        }
    }

    /**
     * Builds the text for a country entry. An empty code gives "", "*fav" and "*rec" give their
     * marker strings, and any other code gives a flag string, a non-breaking space and the country
     * name in the given locale. Example: "DE" with an English locale gives the flag for "DE", a
     * non-breaking space and "Germany".
     */
    public static final String countryLabel(CountryItem item, Locale locale) {
        String code = item.key;
        // The hash switch is followed by an equals check. Any hash that matches but fails equals
        // breaks out to the general path below, just like an unlisted code.
        switch (code.hashCode()) {
        case 0:
            if (code.equals("")) {
                return "";
            }
            break;
        case 1352369:
            if (code.equals("*fav")) {
                return "\u2605";
            }
            break;
        case 1364006:
            if (code.equals("*rec")) {
                return "\u21BA";
            }
            break;
        }

        String flag = FlagUtils.flagEmoji(code);
        // A Locale with only a country code is used to get the country's display name in the
        // requested language. A blank name falls back to the raw code.
        String displayCountry = new Locale("", code).getDisplayCountry(locale);
        String countryName = !StringsKt.isBlank(displayCountry) ? displayCountry : code;
        return new StringBuilder(flag).append("\u00a0").append((Object) countryName).toString();
    }

}
