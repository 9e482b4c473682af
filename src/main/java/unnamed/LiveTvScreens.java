package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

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

/**
 * Composables and helpers for the live TV screen. Country codes beginning with "*" are
 * pseudo-countries throughout.
 */
public abstract class LiveTvScreens {

    // A leading country code prefix such as "DE: ", and the separators between parts of a group name.
    public static final CompiledRegex countryPrefixPattern = new CompiledRegex("^\\s*[A-Z]{2,3}\\s*[:|\\-\u2013]\\s*");
    /**
     * Word separators need whitespace on both sides, so "Rock - Pop" and "News & Sports" split but
     * "Hip-Hop" does not. Commas split with or without surrounding spaces, as in "Kids,Family".
     */
    public static final CompiledRegex groupSeparatorPattern = new CompiledRegex("\\s+(?:&|/|\\||\\+|-|and|und|et|y)\\s+|\\s*,\\s*", 0);


    /**
     * Live TV screen. It shows a country column, a group column (hidden for the "*"
     * pseudo-countries) and a programme column with hero and guide. The player or a channel
     * preview sits behind them, and the channel overlay goes on top while favouritesOnlySelected
     * is true.
     */
    public static final void LiveChannelsScreen(IptvChannelViewModel vm,
                                                LiveScreenHost actions,
                                                Modifier rowModifier,
                                                Composer composer,
                                                int $changed) {
        HorizontalAlignment columnAlignment = LayoutConstants.columnAlignment;
        VerticalArrangement columnArrangement = AwaitFetch.columnArrangement;
        NodeSetter setModifier = LayoutConstants.setModifier;
        NodeSetter setCompositeKeyHash = LayoutConstants.setCompositeKeyHash;
        NodeSetter setLocalMap = LayoutConstants.setLocalMap;
        NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
        BoxAlignment screenAlignment = LayoutConstants.screenAlignment;
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.b0(-1756923237);
        int $dirty1;
        // $changed packs one field per parameter: vm in 6, actions in 48, rowModifier in 384. A
        // field the caller left at 0 is filled here with 4, 32 or 256 when the check is true, and
        // with 2, 16 or 128 when it is false.
        if (($changed & 6) == 0) {
            $dirty1 = ($composer.h(vm) ? 4 : 2) | $changed;
        } else {
            $dirty1 = $changed;
        }

        if (($changed & 48) == 0) {
            $dirty1 |= $composer.f(actions) ? 32 : 16;
        }

        if (($changed & 384) == 0) {
            $dirty1 |= $composer.f(rowModifier) ? 256 : 128;
        }

        // The second argument is false only when bit 0 is clear and each parameter field holds the
        // value set when its check came back false: 2 + 16 + 128 = 146 under the mask 147, which
        // is those bits plus bit 0.
        if ($com.norteren.doevstream.R($dirty1 & 1, ($dirty1 & 147) != 146)) {
            boolean isTv = TvComponents.isTelevision($composer);
            MutableState countries = PairUtils.collect(vm.countries, $composer);
            MutableState selectedCountry = PairUtils.collect(vm.selectedCountry, $composer);
            MutableState filtered = PairUtils.collect(vm.groups, $composer);
            MutableState selectedChannel = PairUtils.collect(vm.selectedGroup, $composer);
            MutableState recentChannels = PairUtils.collect(vm.channels, $composer);
            MutableState programmes = PairUtils.collect(vm.programmes, $composer);
            MutableState favourites = PairUtils.collect(vm.favourites, $composer);
            MutableState playingState = PairUtils.collect(vm.playbackState(), $composer);
            long nowMillis = MiscHelpers.currentTimeMillis($composer);
            Locale locale = ((Configuration) $composer.j(AndroidLocals.localConfiguration)).getLocales().get(0);

            Object overlaySlot = $composer.O();
            EmptySentinel empty = Composer.Companion.getEmpty();
            if (overlaySlot == empty) {
                overlaySlot = StateFactory.mutableOf(Boolean.FALSE);
                $composer.j0(overlaySlot);
            }

            MutableState favouritesOnlySelected = (MutableState) overlaySlot;
            Object recentsSlot = $composer.O();
            Iterable programmeEntries = EmptyLists.EMPTY;
            if (recentsSlot == empty) {
                recentsSlot = StateFactory.mutableOf(programmeEntries);
                $composer.j0(recentsSlot);
            }

            MutableState recentsState = (MutableState) recentsSlot;
            Object[] noInputs = new Object[0];
            Object triggerSlot = $composer.O();
            if (triggerSlot == empty) {
                triggerSlot = new ByteKey((byte) 16);
                $composer.j0(triggerSlot);
            }

            // Unlike the plain flags, selectionTrigger goes through rememberSaved, with the
            // ByteKey as its factory. It holds the channel id that the preview, hero and list
            // compare against AddonPlaybackRequest.id.
            MutableState selectionTrigger = (MutableState) SaveableState.rememberSaved(noInputs, (Function0) triggerSlot, $composer, 48);
            Object snapSlot = $composer.O();
            if (snapSlot == empty) {
                snapSlot = StateFactory.mutableOf(Boolean.FALSE);
                $composer.j0(snapSlot);
            }

            MutableState selectionDrivenSnap = (MutableState) snapSlot;
            Object programmeSlot = $composer.O();
            if (programmeSlot == empty) {
                programmeSlot = StateFactory.mutableOf(Boolean.FALSE);
                $composer.j0(programmeSlot);
            }

            MutableState programmeChanged = (MutableState) programmeSlot;
            Object exitingSlot = $composer.O();
            if (exitingSlot == empty) {
                exitingSlot = StateFactory.mutableOf(Boolean.FALSE);
                $composer.j0(exitingSlot);
            }

            MutableState exiting = (MutableState) exitingSlot;
            Object epgSlot = $composer.O();
            if (epgSlot == empty) {
                epgSlot = StateFactory.mutableOf(Boolean.FALSE);
                $composer.j0(epgSlot);
            }

            MutableState epgFetchTriggered = (MutableState) epgSlot;
            Object focusSlot = $composer.O();
            FocusHandle initialCountryState = (FocusHandle) (focusSlot == empty ? ConfigUtils.rememberNew($composer) : focusSlot);
            Object cacheSlot = $composer.O();
            if (cacheSlot == empty) {
                cacheSlot = new ChannelMap();
                $composer.j0(cacheSlot);
            }

            // A single groupCache is created for the screen and shared by the focus, key, pick,
            // scroll and list callbacks.
            ChannelMap groupCache = (ChannelMap) cacheSlot;
            IptvEntryState iptvLoadState = ListStates.remember(0, $composer, 0, 3);
            Object scopeSlot = $composer.O();
            if (scopeSlot == empty) {
                scopeSlot = AuthClients.rememberScope($composer);
                $composer.j0(scopeSlot);
            }

            CoroutineScope uiScope = (CoroutineScope) scopeSlot;
            boolean vmChanged = $composer.h(vm);
            Object startSlot = $composer.O();
            if (vmChanged || startSlot == empty) {
                startSlot = new ViewModelStartJob((byte) 1, null, vm);
                $composer.j0(startSlot);
            }

            Function2 startJob = (Function2) startSlot;
            Unit unit = Unit.a;
            AuthClients.launchEffect($composer, startJob, unit);
            Object startedSlot = $composer.O();
            if (startedSlot == empty) {
                startedSlot = StateFactory.mutableOf(Boolean.FALSE);
                $composer.j0(startedSlot);
            }

            MutableState loadControllerStarted = (MutableState) startedSlot;
            // The loader effect is keyed on this Boolean, so its key changes only when the channel
            // list flips between empty and non-empty, not on every new list.
            Boolean hasChannels = !unwrapList(recentChannels).isEmpty();
            boolean loaderChanged = $composer.f(recentChannels) | $composer.h(vm) | $composer.f(selectionTrigger);
            Object loaderSlot = $composer.O();
            if (loaderChanged || loaderSlot == empty) {
                loaderSlot = new HomeDataLoader(vm, loadControllerStarted, recentChannels, favouritesOnlySelected, selectionTrigger, recentsState, null, (byte) 5);
                $composer.j0(loaderSlot);
            }

            AuthClients.launchEffect($composer, (Function2) loaderSlot, hasChannels);
            MutableState repositoryListEnabled = PairUtils.collect(vm.screenVisible, $composer);
            Boolean visibleValue = (Boolean) repositoryListEnabled.getValue();
            // The lifecycle observer receives this state holder rather than the Boolean, so it can
            // read later screenVisible values.
            MutableState bootstrapping = StateFactory.rememberUpdated(visibleValue, $composer);
            PlaybackState playback = (PlaybackState) playingState.getValue();
            PlaybackReady ready;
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

            LiveAddonPlayer player = vm.player();
            boolean hasPlaying = currentPlaying != null;
            boolean isLoading = (Boolean) repositoryListEnabled.getValue();
            boolean controlsVisible = $composer.h(vm);
            Object overlayItemsSlot = $composer.O();
            if (controlsVisible || overlayItemsSlot == empty) {
                overlayItemsSlot = new IndexedAction(vm, recentsState, (byte) 1);
                $composer.j0(overlayItemsSlot);
            }

            PlayerBinding.bind(player, currentPlaying, hasPlaying, isLoading, (Function1) overlayItemsSlot, $composer, 8);
            Boolean favInited = (Boolean) $composer.j(ServiceChecker.localFlag);
            boolean favInitedValue = favInited;
            Object suppressSlot = $composer.O();
            if (suppressSlot == empty) {
                suppressSlot = StateFactory.mutableOf(Boolean.FALSE);
                $composer.j0(suppressSlot);
            }

            MutableState suppressAutoplay = (MutableState) suppressSlot;
            boolean favChanged = $composer.g(favInitedValue);
            Object guardSlot = $composer.O();
            boolean autoplaySuppressed;
            // Both branches give the same value. The flag only decides whether the
            // OverlayFlagEffect is rebuilt: that happens the first time and whenever the local
            // flag flips.
            if (!favChanged && guardSlot != empty) {
                autoplaySuppressed = favInitedValue;
            } else {
                autoplaySuppressed = favInitedValue;
                guardSlot = new OverlayFlagEffect(autoplaySuppressed, favouritesOnlySelected, suppressAutoplay, null, (byte) 1);
                $composer.j0(guardSlot);
            }

            AuthClients.launchEffect($composer, (Function2) guardSlot, favInited);
            Lifecycle lifecycle = ((LifecycleOwner) $composer.j(LifecycleLocals.owner)).getLifecycle();
            boolean lifecycleChanged = $composer.f(bootstrapping) | $composer.h(vm) | $composer.h(lifecycle);
            Object observerSlot = $composer.O();
            if (lifecycleChanged || observerSlot == empty) {
                observerSlot = new LifecycleResumeObserver(lifecycle, vm, bootstrapping, (byte) 1);
                $composer.j0(observerSlot);
            }

            AuthClients.observeLifecycle(lifecycle, (Function1) observerSlot, $composer);
            String selectedChannelValue = (String) selectedCountry.getValue();
            String selectedProgrammeIdValue = (String) selectedChannel.getValue();
            boolean listStateChanged = $composer.f(iptvLoadState);
            Object resetSlot = $composer.O();
            if (listStateChanged || resetSlot == empty) {
                resetSlot = new GuardedRunCoroutine(iptvLoadState, null, (byte) 1);
                $composer.j0(resetSlot);
            }

            // Keyed on the selected country code and the selected group id, so this coroutine runs
            // again each time either selection changes.
            AuthClients.launchEffect2(selectedChannelValue, selectedProgrammeIdValue, (Function2) resetSlot, $composer);
            List channelList = unwrapList(recentChannels);
            boolean scrollChanged = $composer.f(iptvLoadState) | $composer.h(vm) | $composer.f(recentChannels);
            Object scrollSlot = $composer.O();
            if (scrollChanged || scrollSlot == empty) {
                DataLoader loader = new DataLoader(iptvLoadState, vm, recentChannels, null, (byte) 1);
                $composer.j0(loader);
                scrollSlot = loader;
            }

            // Keyed on the list state and the current channel list, so a new channel list
            // relaunches the scroll logic.
            AuthClients.launchEffect2(iptvLoadState, channelList, (Function2) scrollSlot, $composer);
            String countryCode = (String) selectedCountry.getValue();
            // Codes starting with "*" are the favourites and recents pseudo-countries.
            boolean isFavouritesSelected;
            if (countryCode != null && IdUtils.startsWith(countryCode, "*")) {
                isFavouritesSelected = true;
            } else {
                isFavouritesSelected = false;
            }

            boolean expanded = (Boolean) epgFetchTriggered.getValue();
            AnimSpec sizeSpec;
            // On TV, width changes snap straight to their target; elsewhere they run a 260 ms
            // tween.
            if (isTv) {
                sizeSpec = new SnapSpec();
            } else {
                sizeSpec = ComposeHelpers.tween(260, 0, null, 6);
            }

            // expanded widens nothing. It shrinks the sidebars: the country column is 8 + 64 = 72
            // when expanded and 8 + 115 = 123 otherwise. The group column is 96 or 123. The
            // leading guide width grows to 210 from 96, and the header strip to 120 from 60.
            MutableState col1Width = AnimationUtils.animateDp(8.0F + (expanded ? 64.0F : 115.0F), sizeSpec, "col1W", $composer, 384, 8);
            MutableState col2Width = AnimationUtils.animateDp(8.0F + (expanded ? 88.0F : 115.0F), sizeSpec, "col2W", $composer, 384, 8);
            MutableState leadingWidthState = AnimationUtils.animateDp(expanded ? 210.0F : 96.0F, sizeSpec, "leading", $composer, 384, 8);
            int headerStripHeight = expanded ? 120 : 60;
            Iterator countryIterator = ((List) countries.getValue()).iterator();
            int countryIndex = 0;
            int groupIndex;
            while (true) {
                boolean hasNext = countryIterator.hasNext();
                // groupIndex is reset to -1 here, so an unmatched group selection ends up at -1 as
                // well. Both indices are then clamped to 0.
                groupIndex = -1;
                if (!hasNext) {
                    countryIndex = -1;
                    break;
                }

                if (Intrinsics.areEqual(((CountryItem) countryIterator.next()).code, (String) selectedCountry.getValue())) {
                    break;
                }

                countryIndex++;
            }

            // A missing or unmatched selection gives -1, which is clamped to 0 so the first
            // country row is highlighted.
            int selectedCountryIndex = PairUtils.atLeast(countryIndex, 0);
            int position = 0;
            for (GroupItem group : (List<GroupItem>) filtered.getValue()) {
                if (Intrinsics.areEqual(group.id, (String) selectedChannel.getValue())) {
                    groupIndex = position;
                    break;
                }

                position++;
            }

            // Same clamp for groups: an unmatched id gives -1 and becomes 0.
            int selectedGroupIndex = PairUtils.atLeast(groupIndex, 0);
            // All three back handlers are disabled while favouritesOnlySelected is true. That is
            // exactly when the channel overlay at the end is shown instead of the player or
            // preview.
            boolean exitBack = (Boolean) exiting.getValue() && !unwrapBoolean(favouritesOnlySelected);
            boolean favouritesChanged = $composer.g(isFavouritesSelected);
            // Mask 112 isolates the actions field. It equals 32 when actions was flagged as
            // changed, by the caller or by the check above, and that value forces every callback
            // capturing actions to be rebuilt.
            int actionsBits = $dirty1 & 112;
            boolean backChanged = favouritesChanged | actionsBits == 32;
            Object backSlot = $composer.O();
            if (backChanged || backSlot == empty) {
                backSlot = new BackHandlerAction(isFavouritesSelected, actions, initialCountryState, (byte) 1);
                $composer.j0(backSlot);
            }

            InputHandlers.backHandler(exitBack, (Function0) backSlot, $composer, 0, 0);
            boolean showRadioChannel = (Boolean) programmeChanged.getValue() && !unwrapBoolean(favouritesOnlySelected);
            int radioActionsChanged = actionsBits == 32 ? 1 : 0;
            Object radioBackSlot = $composer.O();
            if (radioActionsChanged != 0 || radioBackSlot == empty) {
                radioBackSlot = new HostBackAction(actions, (byte) 0);
                $composer.j0(radioBackSlot);
            }

            InputHandlers.backHandler(showRadioChannel, (Function0) radioBackSlot, $composer, 0, 0);
            boolean service = (Boolean) selectionDrivenSnap.getValue() && !unwrapBoolean(favouritesOnlySelected);
            int serviceActionsChanged = actionsBits == 32 ? 1 : 0;
            Object serviceBackSlot = $composer.O();
            if (serviceActionsChanged != 0 || serviceBackSlot == empty) {
                serviceBackSlot = new HostBackAction(actions, (byte) 1);
                $composer.j0(serviceBackSlot);
            }

            InputHandlers.backHandler(service, (Function0) serviceBackSlot, $composer, 0, 0);
            Modifier fillModifier = Padding.fillMaxSize(rowModifier);
            Modifier rootModifier = ModifierChain.withBackground(ModifierChain.color(4278848014L), fillModifier);
            MeasurePolicy rootPolicy = ColumnMeasurePolicy.boxPolicy(screenAlignment, false);
            int rootKeyHash = Long.hashCode(AwaitFetch.compoundKeyHash($composer));
            LocalMap rootLocals = $composer.y();
            Modifier rootMaterialized = ModifierChain.materialize($composer, rootModifier);
            boolean startRoot = ConfigUtils.startNode(UiNodes.companion, $composer);
            NodeConstructor layoutNode = NodeConstructors.layoutNode;
            if (startRoot) {
                $composer.k(layoutNode);
            } else {
                $composer.m0();
            }

            Invalidator.set($composer, setMeasurePolicy, rootPolicy);
            Invalidator.set($composer, setLocalMap, rootLocals);
            StringBuilders.updateKeyHash(rootKeyHash, $composer, setCompositeKeyHash, $composer);
            Invalidator.set($composer, setModifier, rootMaterialized);
            boolean showPlayer;
            // The player is shown only when playback is ready, favouritesOnlySelected is false,
            // and the ServiceChecker.localFlag value is false.
            if ((PlaybackState) playingState.getValue() instanceof PlaybackReady && !unwrapBoolean(favouritesOnlySelected) && !autoplaySuppressed) {
                showPlayer = true;
            } else {
                showPlayer = false;
            }

            Modifier2 base = Modifier2.EMPTY;
            boolean previewShown;
            if (showPlayer) {
                $composer.a0(653891596);
                LiveWidgets.playerView(vm.player(), Padding.fillMaxSize(base), true, $composer, 440, 0);
                $composer.s();
                previewShown = true;
            } else if (!unwrapBoolean(favouritesOnlySelected)) {
                $composer.a0(852381719);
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
                // The preview uses the channel whose id equals selectionTrigger. If no channel
                // matches, it falls back to the first channel, and on an empty list it gets null.
                // Its return value decides whether the scrim and divider appear.
                previewShown = MiscHelpers.channelPreview(previewChannel == null ? (AddonPlaybackRequest) ListUtils.firstOrNull(unwrapList(recentChannels)) : previewChannel, null, Padding.fillMaxSize(base), $composer, 432);
                $composer.s();
            } else {
                $composer.a0(654001455);
                $composer.s();
                previewShown = false;
            }

            // The scrim goes over whatever is behind: the playing colour over the player, the idle
            // colour over a preview.
            if (previewShown) {
                $composer.a0(852389481);
                Modifier scrimModifier = Padding.fillMaxSize(base);
                ColumnMeasurePolicy.box(ModifierChain.withBackground(showPlayer ? LiveColors.playingScrim : LiveColors.idleScrim, scrimModifier), $composer, 0);
            } else {
                $composer.a0(642696225);
            }

            $composer.s();
            Modifier sidePadding = AwaitFetch.paddingSymmetricDefault(base, 4.0F, 0.0F, 2);
            Object interactionSlot = $composer.O();
            long fallbackStart = 0L;
            if (interactionSlot == empty) {
                interactionSlot = StateFactory.mutableOf(0L);
                $composer.j0(interactionSlot);
            }

            Object[] timerKeys = new Object[4];
            MutableState lastInteraction = (MutableState) interactionSlot;
            MutableState overlayFlag = PairUtils.collect(UiFlags.state, $composer);
            timerKeys[0] = showPlayer;
            // lastInteraction is handed to the key and pointer recorders below. Because its value
            // is one of the keys, every change to it relaunches the timer effect, as does a change
            // to showPlayer, favouritesOnlySelected or the UiFlags value.
            timerKeys[1] = ((Number) lastInteraction.getValue()).longValue();
            timerKeys[2] = unwrapBoolean(favouritesOnlySelected);
            timerKeys[3] = (Boolean) overlayFlag.getValue();
            boolean timerChanged = $composer.g(showPlayer) | $composer.f(overlayFlag) | $composer.h(vm) | $composer.f(recentChannels);
            Object timerSlot = $composer.O();
            if (timerChanged || timerSlot == empty) {
                OverlayTimerEffect timer = new OverlayTimerEffect(showPlayer, vm, favouritesOnlySelected, overlayFlag, recentsState, recentChannels, null, (byte) 0);
                $composer.j0(timer);
                timerSlot = timer;
            }

            AuthClients.launchEffectN(timerKeys, (Function2) timerSlot, $composer);
            Modifier contentFill = Padding.fillMaxSize(base);
            Object keySlot = $composer.O();
            if (keySlot == empty) {
                keySlot = new InteractionRecorder(lastInteraction, (byte) 0);
                $composer.j0(keySlot);
            }

            Modifier keyModifier = KeyInputs.onKey(contentFill, (Function1) keySlot);
            Object pointerSlot = $composer.O();
            if (pointerSlot == empty) {
                pointerSlot = new PointerRecorder(lastInteraction, (byte) 0);
                $composer.j0(pointerSlot);
            }

            Modifier contentModifier = PointerInputs.pointerInput(keyModifier, unit, (PointerInputEventHandler) pointerSlot);
            MeasurePolicy contentPolicy = ColumnMeasurePolicy.boxPolicy(screenAlignment, false);
            int contentKeyHash = Long.hashCode(AwaitFetch.compoundKeyHash($composer));
            LocalMap contentLocals = $composer.y();
            Modifier contentMaterialized = ModifierChain.materialize($composer, contentModifier);
            if (ConfigUtils.startNode(UiNodes.companion, $composer)) {
                $composer.k(layoutNode);
            } else {
                $composer.m0();
            }

            Invalidator.set($composer, setMeasurePolicy, contentPolicy);
            Invalidator.set($composer, setLocalMap, contentLocals);
            StringBuilders.updateKeyHash(contentKeyHash, $composer, setCompositeKeyHash, $composer);
            Invalidator.set($composer, setModifier, contentMaterialized);
            Modifier rowPadding = AwaitFetch.paddingEach(Padding.fillMaxSize(base), 12.0F, actions.topPadding, 12.0F, 12.0F);
            RowMeasurePolicy rowPolicy = Rows.rowPolicy(AwaitFetch.rowArrangement, LayoutConstants.rowAlignment, $composer, 0);
            int rowKeyHash = Long.hashCode(AwaitFetch.compoundKeyHash($composer));
            LocalMap rowLocals = $composer.y();
            Modifier rowMaterialized = ModifierChain.materialize($composer, rowPadding);
            $composer.d0();
            if ($composer.C()) {
                $composer.k(layoutNode);
            } else {
                $composer.m0();
            }

            Invalidator.set($composer, setMeasurePolicy, rowPolicy);
            Invalidator.set($composer, setLocalMap, rowLocals);
            StringBuilders.updateKeyHash(rowKeyHash, $composer, setCompositeKeyHash, $composer);
            Invalidator.set($composer, setModifier, rowMaterialized);

            // Country column.
            List countryList = (List) countries.getValue();
            String countriesTitle = PairUtils.string($composer, R.string.iptv_countries);
            FocusHandle countryFocus = actions.focus;
            Modifier countryColumn = Padding.fillMaxHeight(Padding.width(base, ((Float2) col1Width.getValue()).value));
            Boolean notProgrammeColumn = Boolean.FALSE;
            // The sidebar listeners get false and the programme column's listener gets true. All
            // of them share epgFetchTriggered, which drives expanded.
            Modifier countryModifier = StateFlowFactory.focusGroup(TvComponents.focusBorder(PointerInputs.pointerInput(countryColumn, notProgrammeColumn, new SidebarFocusListener(epgFetchTriggered, false)), true, isTv, 0.0F, previewShown, $composer, 3072).then(sidePadding));
            boolean countryClickChanged = $composer.f(countries) | $composer.h(vm);
            Object countryClickSlot = $composer.O();
            if (countryClickChanged || countryClickSlot == empty) {
                countryClickSlot = new IndexedAction(countries, vm, (byte) 2);
                $composer.j0(countryClickSlot);
            }

            Function1 onCountryClick = (Function1) countryClickSlot;
            boolean countryFocusChanged = $composer.f(countries) | $composer.h(vm) | $composer.g(true) | $composer.f(recentChannels) | $composer.f(selectionTrigger) | $composer.h(uiScope) | $composer.f(iptvLoadState);
            Object countryFocusSlot = $composer.O();
            if (countryFocusChanged || countryFocusSlot == empty) {
                countryFocusSlot = new IndexedAction(countries, vm, uiScope, recentChannels, selectionTrigger, iptvLoadState, groupCache, initialCountryState);
                $composer.j0(countryFocusSlot);
            }

            Function1 onCountryFocus = (Function1) countryFocusSlot;
            boolean localeChanged = $composer.h(locale);
            Object labelSlot = $composer.O();
            if (localeChanged || labelSlot == empty) {
                labelSlot = new CountryLabeler(locale, (byte) 11);
                $composer.j0(labelSlot);
            }

            Function1 countryLabeler = (Function1) labelSlot;
            Object countrySnapSlot = $composer.O();
            if (countrySnapSlot == empty) {
                countrySnapSlot = new FlagSetter(selectionDrivenSnap, (byte) 0);
                $composer.j0(countrySnapSlot);
            }

            Function1 onCountrySnap = (Function1) countrySnapSlot;
            boolean countryKeyChanged = actionsBits == 32 | $composer.g(isFavouritesSelected) | $composer.f(recentChannels) | $composer.f(selectionTrigger) | $composer.h(uiScope) | $composer.f(iptvLoadState);
            Object countryKeySlot = $composer.O();
            if (countryKeyChanged || countryKeySlot == empty) {
                countryKeySlot = new CountryKeyAction(actions, isFavouritesSelected, uiScope, recentChannels, selectionTrigger, iptvLoadState, groupCache, initialCountryState);
                $composer.j0(countryKeySlot);
            }

            TvComponents.selectorList(countryList, selectedCountryIndex, onCountryClick, onCountryFocus, countryLabeler, countryModifier, countriesTitle, 52.0F, 0.0F, true, countryFocus, onCountrySnap, (Function1) countryKeySlot, 0L,
                    ComposeHelpers.composableLambda(-1499592882, new CountryRowContent(expanded, locale), $composer), $composer, 0, 24624);

            // Group column, not shown for the favourites and recents pseudo-countries.
            if (!isFavouritesSelected) {
                $composer.a0(2076922084);
                Spacers.spacer($composer, Padding.width(base, 8.0F));
                List groupList = (List) filtered.getValue();
                String groupsTitle = PairUtils.string($composer, R.string.iptv_groups);
                Modifier groupModifier = StateFlowFactory.focusGroup(TvComponents.focusBorder(PointerInputs.pointerInput(Padding.fillMaxHeight(Padding.width(base, ((Float2) col2Width.getValue()).value)), notProgrammeColumn, new SidebarFocusListener(epgFetchTriggered, false)), true,
                        isTv, 0.0F, previewShown, $composer, 3072).then(sidePadding));
                boolean groupClickChanged = $composer.f(filtered) | $composer.h(vm);
                Object groupClickSlot = $composer.O();
                if (groupClickChanged || groupClickSlot == empty) {
                    groupClickSlot = new IndexedAction(filtered, vm, (byte) 4);
                    $composer.j0(groupClickSlot);
                }

                Function1 onGroupClick = (Function1) groupClickSlot;
                boolean groupFocusChanged = $composer.f(filtered) | $composer.h(vm) | $composer.g(true) | $composer.f(recentChannels) | $composer.f(selectionTrigger) | $composer.h(uiScope) | $composer.f(iptvLoadState);
                Object groupFocusSlot = $composer.O();
                if (groupFocusChanged || groupFocusSlot == empty) {
                    groupFocusSlot = new IndexedAction(uiScope, vm, iptvLoadState, filtered, recentChannels, selectionTrigger, groupCache);
                    $composer.j0(groupFocusSlot);
                }

                Function1 onGroupFocus = (Function1) groupFocusSlot;
                Object groupLabelSlot = $composer.O();
                if (groupLabelSlot == empty) {
                    groupLabelSlot = new GroupLabel((byte) 9);
                    $composer.j0(groupLabelSlot);
                }

                Function1 groupLabeler = (Function1) groupLabelSlot;
                Object groupSnapSlot = $composer.O();
                if (groupSnapSlot == empty) {
                    groupSnapSlot = new FlagSetter(programmeChanged, (byte) 1);
                    $composer.j0(groupSnapSlot);
                }

                Function1 onGroupSnap = (Function1) groupSnapSlot;
                boolean groupKeyChanged = actionsBits == 32 | $composer.f(recentChannels) | $composer.f(selectionTrigger) | $composer.h(uiScope) | $composer.f(iptvLoadState);
                Object groupKeySlot = $composer.O();
                if (groupKeyChanged || groupKeySlot == empty) {
                    GroupKeyAction groupKeyAction = new GroupKeyAction(actions, uiScope, recentChannels, selectionTrigger, iptvLoadState, groupCache, (byte) 2);
                    $composer.j0(groupKeyAction);
                    groupKeySlot = groupKeyAction;
                }

                // Unlike the country list, which uses actions.focus, the group list is given
                // initialCountryState as its focus handle.
                TvComponents.selectorList(groupList, selectedGroupIndex, onGroupClick, onGroupFocus, groupLabeler, groupModifier, groupsTitle, 48.0F, 0.0F, true, initialCountryState, onGroupSnap, (Function1) groupKeySlot, 0L,
                        ComposeHelpers.composableLambda(-1792698810, new GroupRowContent(expanded), $composer), $composer, 24576, 24630);
            } else {
                $composer.a0(2061616919);
            }

            $composer.s();

            // Programme column.
            Spacers.spacer($composer, Padding.width(base, 8.0F));
            // The programme column takes all width left after the two sidebars and the 8-wide
            // spacers.
            Modifier programmeColumn = PointerInputs.pointerInput(Padding.fillMaxHeight(Weights.weight(base, 1.0F)), Boolean.TRUE, new SidebarFocusListener(epgFetchTriggered, true));
            Object exitKeySlot = $composer.O();
            if (exitKeySlot == empty) {
                exitKeySlot = new FlagSetter(exiting, (byte) 2);
                $composer.j0(exitKeySlot);
            }

            // The divider and the extra 12 padding are added only when a player or preview is
            // drawn behind the columns.
            Modifier programmeModifier = TvComponents.focusBorder(InputHandlers.onPreviewKey(programmeColumn, (Function1) exitKeySlot), true, isTv, 1.0F, previewShown, $composer, 3072).then(sidePadding)
                    .then(previewShown ? StateFlowFactory.drawWith(base, new DividerDrawer((byte) 7, true)) : base)
                    .then(previewShown ? AwaitFetch.paddingEachDefault(base, 0.0F, 12.0F, 0.0F, 0.0F, 13) : base);
            ColumnPolicy programmePolicy = Columns.columnPolicy(columnArrangement, columnAlignment, $composer, 0);
            int programmeKeyHash = Long.hashCode(AwaitFetch.compoundKeyHash($composer));
            LocalMap programmeLocals = $composer.y();
            Modifier programmeMaterialized = ModifierChain.materialize($composer, programmeModifier);
            $composer.d0();
            if ($composer.C()) {
                $composer.k(layoutNode);
            } else {
                $composer.m0();
            }

            Invalidator.set($composer, setMeasurePolicy, programmePolicy);
            Invalidator.set($composer, setLocalMap, programmeLocals);
            StringBuilders.updateKeyHash(programmeKeyHash, $composer, setCompositeKeyHash, $composer);
            Invalidator.set($composer, setModifier, programmeMaterialized);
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
            // The hero uses the same rule as the preview: the selected channel, else the first
            // channel, else null.
            AddonPlaybackRequest heroChannel = selectedHero == null ? (AddonPlaybackRequest) ListUtils.firstOrNull(unwrapList(recentChannels)) : selectedHero;
            Iterable channelProgrammes;
            if (heroChannel != null) {
                channelProgrammes = (List) ((Map) programmes.getValue()).get(heroChannel.id);
            } else {
                channelProgrammes = null;
            }

            // If the hero channel has no entry in the programmes map, programmeEntries stays the
            // empty list. Both searches below then find nothing, and the no-EPG placeholder is
            // used.
            if (channelProgrammes != null) {
                programmeEntries = channelProgrammes;
            }

            // The programme airing now, then the first one starting at or after now.
            Iterator activeIterator = programmeEntries.iterator();
            Object activeMatch;
            while (true) {
                if (!activeIterator.hasNext()) {
                    activeMatch = null;
                    break;
                }

                activeMatch = activeIterator.next();
                Programme candidate = (Programme) activeMatch;
                Long candidateStart = candidate.start;
                // A null start counts as 0, so it is always at or before now. A null end also
                // counts as 0, which makes nowMillis < 0 false, so a programme without an end is
                // never picked as the one airing now.
                if ((candidateStart != null ? candidateStart.longValue() : 0L) <= nowMillis) {
                    Long candidateEnd = candidate.end;
                    if (nowMillis < (candidateEnd != null ? candidateEnd.longValue() : 0L)) {
                        break;
                    }
                }
            }

            Programme activeProgramme = (Programme) activeMatch;
            Iterator nextIterator = programmeEntries.iterator();
            Object nextMatch;
            Long nextStart;
            do {
                if (!nextIterator.hasNext()) {
                    nextMatch = null;
                    break;
                }

                nextMatch = nextIterator.next();
                nextStart = ((Programme) nextMatch).start;
            } while ((nextStart != null ? nextStart.longValue() : 0L) < nowMillis);

            Programme nextProgramme = (Programme) nextMatch;
            Programme heroProgramme;
            if (heroChannel == null) {
                $composer.a0(675983978);
                $composer.s();
                heroProgramme = null;
            } else {
                $composer.a0(675983979);
                String nextLabel = PairUtils.string($composer, R.string.live_next);
                String noEpg = PairUtils.string($composer, R.string.iptv_no_epg);
                String nextLine;
                if (nextProgramme != null) {
                    Long nextProgrammeStart = nextProgramme.start;
                    // This builds, for example, "<next label> · 9:00 PM News". It uses the default
                    // locale's SHORT time style. A null start would format epoch 0 through
                    // fallbackStart.
                    nextLine = Strings.concat(nextLabel, " \u00b7 ",
                            DateFormat.getTimeInstance(3).format(new Date(nextProgrammeStart != null ? nextProgrammeStart.longValue() : fallbackStart)),
                            " ", nextProgramme.title);
                } else {
                    nextLine = null;
                }

                if (activeProgramme == null) {
                    // When nothing airs now, the hero falls back to a programme built from the
                    // channel name and the no-EPG string, so it is never left empty.
                    activeProgramme = new Programme(heroChannel.name, noEpg, null, 118);
                }

                String description = activeProgramme.description;
                // The next-programme line comes first, then the description on its own line. Nulls
                // are dropped, and blank descriptions count as null, so either part can be missing
                // without leaving a stray line break.
                String details = ListUtils.join(ArrayHelpers.filterNotNull(new String[]{nextLine, !StringsKt.isBlank(description) ? description : null}), "\n", null, null, null, 62);
                String image = activeProgramme.image;
                // A programme without its own image falls back to the channel logo.
                String heroImage = image == null ? heroChannel.logo : image;
                String title = activeProgramme.title;
                Long start = activeProgramme.start;
                Long end = activeProgramme.end;
                String category = activeProgramme.category;
                String subtitle = activeProgramme.subtitle;
                heroProgramme = new Programme(title, start, end, details, heroImage, category, subtitle);
                $composer.s();
            }

            MiscHelpers.programmeInfo(heroChannel, heroProgramme, null, true, AwaitFetch.paddingEachDefault(Padding.height(base, 120.0F), 0.0F, 0.0F, 0.0F, 8.0F, 7), $composer, 28032);
            float leadingWidth = ((Float2) leadingWidthState.getValue()).value;
            Modifier guideFill = Padding.fillMaxSize(base);
            MeasurePolicy guidePolicy = ColumnMeasurePolicy.boxPolicy(screenAlignment, false);
            int guideKeyHash = Long.hashCode(AwaitFetch.compoundKeyHash($composer));
            LocalMap guideLocals = $composer.y();
            Modifier guideMaterialized = ModifierChain.materialize($composer, guideFill);
            if (ConfigUtils.startNode(UiNodes.companion, $composer)) {
                $composer.k(layoutNode);
            } else {
                $composer.m0();
            }

            Invalidator.set($composer, setMeasurePolicy, guidePolicy);
            Invalidator.set($composer, setLocalMap, guideLocals);
            StringBuilders.updateKeyHash(guideKeyHash, $composer, setCompositeKeyHash, $composer);
            Invalidator.set($composer, setModifier, guideMaterialized);
            Modifier listColumnFill = Padding.fillMaxSize(base);
            ColumnPolicy listColumnPolicy = Columns.columnPolicy(columnArrangement, columnAlignment, $composer, 0);
            int listColumnKeyHash = Long.hashCode(AwaitFetch.compoundKeyHash($composer));
            LocalMap listColumnLocals = $composer.y();
            Modifier listColumnMaterialized = ModifierChain.materialize($composer, listColumnFill);
            $composer.d0();
            if ($composer.C()) {
                $composer.k(layoutNode);
            } else {
                $composer.m0();
            }

            Invalidator.set($composer, setMeasurePolicy, listColumnPolicy);
            Invalidator.set($composer, setLocalMap, listColumnLocals);
            StringBuilders.updateKeyHash(listColumnKeyHash, $composer, setCompositeKeyHash, $composer);
            Invalidator.set($composer, setModifier, listColumnMaterialized);
            // The header, the list rows and the now indicator all take the same nowMillis,
            // leadingWidth and headerStripHeight.
            MiscHelpers.timelineHeader(nowMillis, leadingWidth, Layouts.fillWidth(base, 1.0F), true, headerStripHeight, $composer, 27648, 0);
            Spacers.spacer($composer, Padding.height(base, 4.0F));
            if (unwrapList(recentChannels).isEmpty()) {
                $composer.a0(-1224032663);
                // A "*" code gives the favourites-empty text for "*fav" and the recents-empty text
                // for any other pseudo-country. A real country with no channels yet shows the
                // loading text.
                String emptyText = PairUtils.string($composer,
                        isFavouritesSelected
                        ? Intrinsics.areEqual((String) selectedCountry.getValue(), "*fav") ? R.string.live_empty_favorites
                        : R.string.live_empty_recents : R.string.live_loading);
                long hintColor = LiveColors.hintText;
                long fontSize = TextUnits.sp(16);
                TextWidgets.text(emptyText, Padding.fillMaxWidth(AwaitFetch.paddingEachDefault(base, 0.0F, 32.0F, 0.0F, 0.0F, 13)), hintColor, fontSize, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, $composer, 24624, 0, 262120);
                $composer.s();
            } else {
                $composer.a0(-1223576591);
                Modifier listModifier = StateFlowFactory.focusGroup(Padding.fillMaxSize(base));
                // nowMillis is among the keys, so the list content lambda is rebuilt each time the
                // clock value changes, not only when data changes.
                boolean listChanged = $composer.f(recentChannels) | $composer.f(programmes) | $composer.f(favourites) | $composer.g(true) | $composer.e(nowMillis) | $composer.c(leadingWidth) | $composer.h(vm) | $composer.f(selectionTrigger)
                        | $composer.g(isFavouritesSelected) | actionsBits == 32 | $composer.d(headerStripHeight) | $composer.g(expanded);
                Object listSlot = $composer.O();
                if (listChanged || listSlot == empty) {
                    ChannelListContent listContent = new ChannelListContent(recentChannels, nowMillis, leadingWidth, vm, selectionTrigger, isFavouritesSelected, actions, headerStripHeight, expanded, programmes, favourites, groupCache, recentsState,
                            favouritesOnlySelected, initialCountryState);
                    $composer.j0(listContent);
                    listSlot = listContent;
                }

                LazyLists.lazyColumn(listModifier, iptvLoadState, null, null, null, null, false, null, (Function1) listSlot, $composer, 6, 508);
                $composer.s();
            }

            $composer.r();
            // The now indicator is drawn only over a non-empty list; the empty-state text takes
            // its place otherwise.
            if (!unwrapList(recentChannels).isEmpty()) {
                $composer.a0(545184794);
                MiscHelpers.nowIndicator(nowMillis, leadingWidth, AwaitFetch.paddingEachDefault(Padding.fillMaxSize(base), 0.0F, 32.0F, 0.0F, 0.0F, 13), headerStripHeight, $composer, 0, 0);
            } else {
                $composer.a0(-300532645);
            }

            $composer.s();
            $composer.r();
            $composer.r();
            $composer.r();
            $composer.r();
            if (unwrapBoolean(favouritesOnlySelected)) {
                $composer.a0(664313207);
                List overlayItems = (List) recentsState.getValue();
                boolean pickChanged = $composer.h(vm) | $composer.f(selectionTrigger) | $composer.h(uiScope) | $composer.f(recentChannels) | $composer.f(iptvLoadState);
                Object pickSlot = $composer.O();
                if (pickChanged || pickSlot == empty) {
                    OverlayChannelPicked onPicked = new OverlayChannelPicked(uiScope, vm, iptvLoadState, favouritesOnlySelected, selectionTrigger, recentChannels, groupCache);
                    $composer.j0(onPicked);
                    pickSlot = onPicked;
                }

                // Only the vm field of $dirty1 (mask 14) is passed on to the overlay.
                LiveWidgets.channelOverlay(vm, overlayItems, (Function0) pickSlot, $composer, $dirty1 & 14);
            } else {
                $composer.a0(642696225);
            }

            $composer.s();
            $composer.r();
        } else {
            $composer.U();
        }

        RecomposeScope scope = $composer.t();
        if (scope != null) {
            // The restart object carries the original arguments and $changed, so the screen can be
            // composed again with them.
            scope.e(new LiveScreenRestart(vm, actions, rowModifier, $changed, (byte) 1));
        }

    }

    /**
     * Finds the entry in the list whose id equals selectedId, falling back to index 0 when none
     * matches. An empty list or a null id launches nothing; otherwise ScrollToGroup is launched in
     * scope with that index and id.
     */
    public static final void scrollToSelectedGroup(CoroutineScope scope,
                                                   MutableState countries,
                                                   MutableState selectedId,
                                                   IptvEntryState listState,
                                                   ChannelMap groupCache) {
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

        // A not-found -1 becomes null here, and then index 0 through fallbackIndex.
        Integer found = index;
        if (index < 0) {
            found = null;
        }

        int target = found != null ? found.intValue() : fallbackIndex;
        AddonPlaybackRequest channel = (AddonPlaybackRequest) ListUtils.getOrNull(target, (List) countries.getValue());
        if (channel != null) {
            String channelId = channel.id;
            if (channelId != null) {
                AwaitFetch.launch(scope, null, null, new ScrollToGroup(listState, target, channelId, groupCache, null, (byte) 0), 3);
            }
        }
    }

    public static final List unwrapList(MutableState $this$unwrapList) {
        return (List) $this$unwrapList.getValue();
    }

    public static final boolean unwrapBoolean(MutableState $this$unwrapBoolean) {
        // A null value throws NullPointerException on unboxing.
        return (Boolean) $this$unwrapBoolean.getValue();
    }

    /**
     * Returns the same FocusHandle for the same groupId on every call, creating and storing one on
     * first use.
     */
    public static final FocusHandle getOrCreateGroup(ChannelMap $this$getOrCreateGroup, String groupId) {
        Object existing = $this$getOrCreateGroup.get(groupId);
        if (existing == null) {
            existing = new FocusHandle();
            $this$getOrCreateGroup.put(groupId, existing);
        }

        return (FocusHandle) existing;
    }

    public static final void GroupHeader(String iconText, ChipState size, boolean isFavouriteTab, boolean isRecentTab, Composer composer, int $changed) {
        boolean enableEmptyBox = size.selected;
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.b0(2057317352);
        int defaultMaxLines = 2;
        int $dirty1;
        if (($changed & 6) == 0) {
            $dirty1 = ($composer.f(iconText) ? 4 : 2) | $changed;
        } else {
            $dirty1 = $changed;
        }

        if (($changed & 48) == 0) {
            $dirty1 |= (($changed & 64) == 0 ? $composer.f(size) : $composer.h(size)) ? 32 : 16;
        }

        if (($changed & 384) == 0) {
            $dirty1 |= $composer.g(true) ? 256 : 128;
        }

        if (($changed & 3072) == 0) {
            $dirty1 |= $composer.g(isFavouriteTab) ? 2048 : 1024;
        }

        if (($changed & 24576) == 0) {
            $dirty1 |= $composer.g(isRecentTab) ? 16384 : 8192;
        }

        // Runs the body unless bit 0 is clear and every parameter field holds its "check false"
        // value: 2 + 16 + 128 + 1024 + 8192 = 9362 under the mask 9363.
        if ($com.norteren.doevstream.R($dirty1 & 1, ($dirty1 & 9363) != 9362)) {
            String displayIcon;
            switch (iconText.hashCode()) {
            case 0:
                if (iconText.equals("")) {
                    $composer.a0(1397029819);
                    if (isFavouriteTab) {
                        displayIcon = StringBuilders.groupString($composer, 1397030027, R.string.iptv_other, $composer, false);
                    } else if (isRecentTab) {
                        $composer.a0(360082632);
                        $composer.p(false);
                        displayIcon = "\uD83C\uDF10";
                    } else {
                        $composer.a0(1397032051);
                        displayIcon = "\uD83C\uDF10\u00A0" + PairUtils.string($composer, R.string.iptv_other);
                        $composer.p(false);
                    }

                    $composer.p(false);
                    break;
                }
            case 8634:
                if (iconText.equals("\u21BA")) {
                    $composer.a0(1397026332);
                    displayIcon = "\u21BA\u00A0" + PairUtils.string($composer, R.string.live_src_recents);
                    $composer.p(false);
                    break;
                }
            case 9733:
                if (iconText.equals("\u2605")) {
                    $composer.a0(1397024094);
                    displayIcon = "\u2605\u00A0" + PairUtils.string($composer, R.string.live_src_favorites);
                    $composer.p(false);
                    break;
                }
            case 267837:
                if (iconText.equals("\u21BA\u00B7")) {
                    $composer.a0(358238735);
                    $composer.p(false);
                    displayIcon = "\u21BA";
                    break;
                }
            case 301906:
                if (iconText.equals("\u2605\u00B7")) {
                    $composer.a0(358219994);
                    $composer.p(false);
                    displayIcon = "\u2605";
                    break;
                }
            default:
                $composer.a0(1397033932);
                $composer.p(false);
                displayIcon = iconText;
            }

            Modifier chipFill = AwaitFetch.paddingSymmetric(ModifierChain.background(StateFlowFactory.clip(AwaitFetch.paddingEachDefault(Padding.fillMaxWidthFraction(Modifier2.EMPTY, 1.0F), 0.0F, 0.0F, 2.0F, 0.0F, 11), Shapes2.rounded(10.0F)),
                    enableEmptyBox ? ModifierChain.color(4294111986L) : enableEmptyBox ? ModifierChain.colorFromInt(1090519039) : ChipColors.chipIdle, ObjectUtils.defaultShape), 6.0F, 6.0F);
            MeasurePolicy chipPolicy = ColumnMeasurePolicy.boxPolicy(LayoutConstants.labelAlignment, false);
            int chipKeyHash = Long.hashCode($composer.T);
            LocalMap chipLocals = $composer.l();
            Modifier chipMaterialized = ModifierChain.materialize($composer, chipFill);
            $composer.d0();
            if ($composer.S) {
                $composer.k(NodeConstructors.layoutNode);
            } else {
                $composer.m0();
            }

            Invalidator.set($composer, LayoutConstants.setMeasurePolicy, chipPolicy);
            Invalidator.set($composer, LayoutConstants.setLocalMap, chipLocals);
            Integer keyHash = chipKeyHash;
            Invalidator.set($composer, LayoutConstants.setCompositeKeyHash, keyHash);
            Invalidator.applyKeyHash($composer);
            Invalidator.set($composer, LayoutConstants.setModifier, chipMaterialized);
            long textColor = enableEmptyBox ? ChipColors.chipSelectedText : LiveColors.chipText;
            // Favourite-tab chips use 14 sp text and the favourite weight; all others use 15 sp.
            // Recent-tab chips are limited to 1 line, others to 2.
            long fontSize = TextUnits.sp(isFavouriteTab ? 14 : 15);
            long lineHeight = TextUnits.sp(9);
            int maxLines = isRecentTab ? 1 : defaultMaxLines;
            LiveWidgets.label(displayIcon, textColor, fontSize, null, lineHeight, maxLines, isFavouriteTab ? FontWeights.favouriteWeight : FontWeights.defaultWeight, 0.0F, null, $composer, 24576, 392);
            $composer.p(true);
        } else {
            $composer.U();
        }

        RecomposeScope scope = $composer.t();
        if (scope != null) {
            scope.d = new GroupHeaderRestart(iconText, size, isFavouriteTab, isRecentTab, $changed);
        }
    }

    public static final String countryLabel(CountryItem item, Locale locale) {
        String code = item.code;
        // Hash 1352369 is "*fav" and 1364006 is "*rec". On a colliding hash whose equals check
        // fails, the break leads to the general flag-and-name path. code must not be null, because
        // hashCode() is called on it first.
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
        String displayCountry = new Locale("", code).getDisplayCountry(locale);
        // getDisplayCountry can return a blank name; the raw code is shown in that case.
        String countryName = !StringsKt.isBlank(displayCountry) ? displayCountry : code;
        return new StringBuilder(flag).append("\u00a0").append((Object) countryName).toString();
    }

}
