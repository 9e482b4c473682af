/*
 * Packs nine composable bodies into one Function3 whose invoke takes a receiver, a Composer and
 * boxed changed flags, and switches on variant to pick a body. Each instance carries seven untyped
 * slots that the chosen branch casts back to its own types, so a constructor and the branch that
 * reads it must agree on what each slot holds. The inline bodies draw UI through the Composer and
 * open and close replace groups in strict pairs. They cache click actions with the remember
 * pattern, keyed on their inputs. Variants 3 and 5 hand off to separate classes, and variant 6
 * hands off to a top-level function.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.norteren.doevstream.R;
import com.norteren.doevstream.core.database.entity.MyListEntity;
import com.norteren.doevstream.core.network.model.MetaFull;
import com.norteren.doevstream.core.network.model.StreamObject;
import com.norteren.doevstream.core.network.model.StreamTitleContext;
import com.norteren.doevstream.core.ui.model.ContentItem;
import com.norteren.doevstream.tablet.ui.TvDetailScreenKt;
import com.norteren.doevstream.tablet.ui.TvDetailViewModel;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.lifecycle.ViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Implements the raw Function3, so invoke returns Object. Every inline branch returns
 * Unit.INSTANCE.
 */
public final class ComposeLambda implements Function3 {
    // Selects which composable body invoke runs.
    public final byte variant;
    /**
     * Slots first through seventh hold whatever the active branch casts them to. The same slot
     * holds a MutableState in one variant, a HandoffState in another and a FocusTarget in a third.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * General constructor. The caller supplies the variant and fills the slots by position, so the
     * values must match the casts in the matching branch of invoke.
     */
    public ComposeLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * Fixes variant 5 and stores each parameter under the slot it is named after, not by position.
     * So first gets the first MutableState and second gets the ComposableLambda. Case 5 reads them
     * back in this same layout when it builds PassphraseButtons.
     */
    public ComposeLambda(ComposableLambda second, String fourth, Function0 third, Function0 fifth, SettingsViewModel sixth, MutableState first, MutableState seventh) {
        this.variant = 5;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.first = first;
        this.seventh = seventh;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        byte variant = this.variant;
        Modifier modifier2 = Modifier.Companion;
        // Sentinel that rememberedValue returns when a slot has never been written. Each remember
        // block below rebuilds its action when its inputs changed or when the slot still holds
        // this marker.
        Object emptyMarker = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        // Fields are copied to locals once, so every branch casts from the same values.
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object first = this.first;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        switch (variant) {
            case 0:
                {
                    MutableState state = (MutableState) first;
                    MetaFull meta = (MetaFull) second;
                    StreamRetryHandler retryHandler = (StreamRetryHandler) third;
                    String titleId = (String) fourth;
                    String titleType = (String) fifth;
                    Function4 onStreamClick = (Function4) sixth;
                    Function4 streamMenu = (Function4) seventh;
                    Composer composer = (Composer) composerArg;
                    // Variant 0 builds a vertical column of stream groups by hand. It obtains a
                    // measure policy from ColumnLayout with Spacing.TOP and NodeOps.START, then
                    // emits the layout node itself.
                    LayoutPolicy policy = ColumnLayout.measurePolicy(Spacing.TOP, NodeOps.START, composer, 0);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Key hash of the current composition position, written to the node below.
                    int hashCode = Long.hashCode(composerImpl.keyHash);
                    LocalsMap locals = composerImpl.currentLocals();
                    Modifier materialized = ModifierMaterializer.materialize(composer, modifier2);
                    // On the first composition, while inserting, a new layout node is created. On
                    // recomposition the existing node is used instead.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(NodeConstructors.LAYOUT_NODE);
                    } else {
                        composerImpl.useNode();
                    }
                    // Measure policy, locals, key hash and modifier are applied between
                    // startReusableNode and the endNode that follows both loops.
                    NodeUpdater.set(composer, NodeOps.setMeasurePolicy, policy);
                    NodeUpdater.set(composer, NodeOps.setLocals, locals);
                    Integer integer = hashCode;
                    NodeUpdater.set(composer, NodeOps.setKeyHash, integer);
                    NodeUpdater.updateKeyHash(composer);
                    NodeUpdater.set(composer, NodeOps.setModifier, materialized);
                    // One 8-unit spacer comes before the first group, and each group ends with
                    // another. So n groups produce n + 1 of them, plus a 4-unit spacer under each
                    // group name. An empty list leaves only this first one.
                    Spacers.spacer(composer, Sizes.height(modifier2, 8.0F));
                    // A replace group wraps the loop so that groups can appear or vanish between
                    // recompositions. The inner loop over streams gets its own group.
                    composerImpl.startReplaceGroup(975336377);
                    // Reading state.getValue during composition ties this body to the streams
                    // state, so a new StreamsUiState leads to recomposition.
                    for (StreamGroup group : (List<StreamGroup>) ((StreamsUiState) state.getValue()).streamGroups) {
                        Texts.text(group.name, null, Palette.muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 24576, 0, 262122);
                        Spacers.spacer(composer, Sizes.height(modifier2, 4.0F));
                        String error = group.error;
                        // Both branches open a group under a different key, so a group that
                        // switches between error and no error keeps its slots apart. The no-error
                        // group is empty.
                        if (error == null) {
                            composerImpl.startReplaceGroup(-209122702);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(-209122701);
                            // Combines three parts through Strings.concat: the load-failed string,
                            // formatted with the group name and the error text, then a spaced
                            // middle dot, then the retry string.
                            String message = Strings.concat(StringResources_androidKt.stringResource(R.string.streams_load_failed, new Object[]{group.name, error}, composer, 0),
                                    "  \u00b7  ", StringResources_androidKt.stringResource(R.string.streams_retry, composer, 0));
                            long color = Palette.error;
                            long fontSize = TextUnitKt.getSp(13);
                            Modifier clipped = Clipping.clip(Sizes.fillMaxWidth(modifier2, 1.0F), Shapes.rounded(8.0F));
                            // The retry action is cached across recompositions. It is rebuilt only
                            // when retryHandler is a different instance or nothing is cached yet,
                            // so the clickable keeps a stable callback.
                            boolean changed = composerImpl.changedInstance(retryHandler);
                            Object remembered = composerImpl.rememberedValue();
                            if (changed || remembered == emptyMarker) {
                                remembered = new RetryAction(retryHandler, (byte) 18);
                                composerImpl.updateRememberedValue(remembered);
                            }
                            // Full-width text, clipped to a rounded shape, made clickable with the
                            // cached retry action and then padded.
                            Texts.text(message, Spacing.padding(Helpers.clickable(clipped, false, null, null, (Function0) remembered, 15), 0.0F, 8.0F, 1), color, fontSize, null,
                                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262120);
                            composerImpl.endReplaceGroup();
                        }
                        // Built once per group from meta. The background prefers the first
                        // backdrop URL in the state and falls back to meta's background when that
                        // list is empty or its first entry is null. With no meta the context stays
                        // null, and then no stream gets a menu.
                        StreamTitleContext streamTitleContext;
                        if (meta != null) {
                            String background = (String) CollectionsKt.firstOrNull(((StreamsUiState) state.getValue()).backdropUrls);
                            if (background == null) {
                                background = meta.getBackground();
                            }
                            streamTitleContext = new StreamTitleContext(titleId, titleType, 0, 0, meta.getName(), null, meta.getPoster(),
                                    background, 44, null);
                        } else {
                            streamTitleContext = null;
                        }
                        // Inner group around the per-stream loop. Each stream runs its own
                        // remember block, in list order.
                        composerImpl.startReplaceGroup(975391782);
                        for (StreamObject streamObject : (List<StreamObject>) group.streams) {
                            // Uses | rather than || so all three changed checks run every time.
                            // Each check reads and updates its own slot, and skipping one would
                            // shift every slot read after it.
                            boolean changed = composerImpl.changed(onStreamClick) | composerImpl.changedInstance(streamObject) | composerImpl.changedInstance(meta);
                            Object remembered = composerImpl.rememberedValue();
                            if (changed || remembered == emptyMarker) {
                                remembered = new StreamClickAction(onStreamClick, streamObject, meta);
                                composerImpl.updateRememberedValue(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            ComposableLambda menu;
                            // A menu lambda is remembered only when both a menu callback and a
                            // title context exist. Otherwise an empty group under another key
                            // keeps the slot layout apart, and the row gets null.
                            if (streamMenu != null && streamTitleContext != null) {
                                composerImpl.startReplaceGroup(1136460423);
                                menu = ComposableLambdas.remember(615688563, new StreamMenuContent(streamMenu, streamObject, streamTitleContext, (byte) 5), composer);
                                composerImpl.endReplaceGroup();
                            } else {
                                composerImpl.startReplaceGroup(870574488);
                                composerImpl.endReplaceGroup();
                                menu = null;
                            }
                            StreamRows.streamRow(streamObject, onClick, menu, composer, 0);
                        }
                        composerImpl.endReplaceGroup();
                        Spacers.spacer(composer, Sizes.height(modifier2, 8.0F));
                    }
                    composerImpl.endReplaceGroup();
                    composerImpl.endNode();
                    return unit;
                }
            case 1:
                {
                    // Variant 1 picks the dialog buttons for the current handoff state. Each state
                    // has its own replace-group key, so switching states swaps whole groups.
                    HandoffState handoffState = (HandoffState) first;
                    ButtonStyle buttonStyle = (ButtonStyle) second;
                    Modifier buttonModifier = (Modifier) third;
                    FocusTarget focusTarget = (FocusTarget) fourth;
                    Function0 onRetry = (Function0) fifth;
                    Function0 onDismiss = (Function0) sixth;
                    Function0 onConfirm = (Function0) seventh;
                    Composer composer = (Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    // 0x11 masks two bits of the changed flags, and the value 16 marks a call that
                    // may be skipped. Example: 16 makes shouldRun false, while 17 or 0 makes it
                    // true.
                    boolean shouldRun = (changedFlags & 0x11) != 16;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // When shouldExecute declines, skipToGroupEnd keeps the previous output for
                    // this group.
                    if (composerImpl.shouldExecute(shouldRun, changedFlags & 1)) {
                        if (handoffState instanceof HandoffReady) {
                            composerImpl.startReplaceGroup(-544520633);
                            // In the ready state, the reload button gets the focus requester only
                            // when the entry list is empty. With entries present it uses the plain
                            // modifier.
                            DialogButtons.button(StringResources_androidKt.stringResource(R.string.iptv_handoff_reload, composerImpl, 0), buttonStyle,
                                    ((HandoffReady) handoffState).entries.isEmpty() ? FocusModifiers.focusRequester(buttonModifier, focusTarget) : buttonModifier, false, onRetry, composerImpl, 0, 8);
                            DialogButtons.button(StringResources_androidKt.stringResource(R.string.iptv_cancel, composerImpl, 0), buttonStyle, buttonModifier, false, onDismiss, composerImpl, 0, 8);
                            composerImpl.endReplaceGroup();
                        } else if (handoffState instanceof HandoffConfirming) {
                            composerImpl.startReplaceGroup(-544177060);
                            // The confirming, sent and failed states each focus their first
                            // button. In every state, that focused first button is the only one
                            // passed true as the fourth argument.
                            DialogButtons.button(StringResources_androidKt.stringResource(R.string.iptv_handoff_confirm_btn, composerImpl, 0), buttonStyle, FocusModifiers.focusRequester(buttonModifier, focusTarget), true, onConfirm, composerImpl, 3072,
                                    0);
                            DialogButtons.button(StringResources_androidKt.stringResource(R.string.iptv_cancel, composerImpl, 0), buttonStyle, buttonModifier, false, onDismiss, composerImpl, 0, 8);
                            composerImpl.endReplaceGroup();
                        } else if (handoffState instanceof HandoffSent) {
                            composerImpl.startReplaceGroup(813740070);
                            DialogButtons.button(StringResources_androidKt.stringResource(R.string.iptv_close, composerImpl, 0), buttonStyle, FocusModifiers.focusRequester(buttonModifier, focusTarget), true, onDismiss, composerImpl, 3072, 0);
                            composerImpl.endReplaceGroup();
                        } else if (handoffState instanceof HandoffFailed) {
                            composerImpl.startReplaceGroup(-543693212);
                            DialogButtons.button(StringResources_androidKt.stringResource(R.string.iptv_handoff_retry, composerImpl, 0), buttonStyle, FocusModifiers.focusRequester(buttonModifier, focusTarget), true, onRetry, composerImpl, 3072, 0);
                            DialogButtons.button(StringResources_androidKt.stringResource(R.string.iptv_close, composerImpl, 0), buttonStyle, buttonModifier, false, onDismiss, composerImpl, 0, 8);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(813754999);
                            DialogButtons.button(StringResources_androidKt.stringResource(R.string.iptv_cancel, composerImpl, 0), buttonStyle, FocusModifiers.focusRequester(buttonModifier, focusTarget), false, onDismiss, composerImpl, 0, 8);
                            composerImpl.endReplaceGroup();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Variant 2 builds the my-list row. Each MyListEntity becomes a ContentItem
                    // carrying id, type, name, poster, background and the year as decimal text. A
                    // null year stays null.
                    Iterable entries = (List) first;
                    PhoneTrailerViewModel phoneTrailerViewModel = (PhoneTrailerViewModel) second;
                    Function2 onOpen = (Function2) third;
                    MutableState focusedRowKey = (MutableState) fourth;
                    MutableState focusedItemId = (MutableState) fifth;
                    MutableState selectedState = (MutableState) sixth;
                    MutableState playingState = (MutableState) seventh;
                    Composer composer = (Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    boolean shouldRun = (changedFlags & 0x11) != 16;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, changedFlags & 1)) {
                        String title = StringResources_androidKt.stringResource(R.string.home_my_list, composerImpl, 0);
                        ArrayList arrayList = new ArrayList<>(IterableUtils.collectionSizeOrDefault(entries, 10));
                        for (MyListEntity myListEntity : (Iterable<MyListEntity>) entries) {
                            Integer year = myListEntity.getYear();
                            arrayList.add(new ContentItem(myListEntity.getId(), myListEntity.getType(), myListEntity.getName(),
                                    myListEntity.getPoster(), myListEntity.getBackground(), null, null,
                                    year != null ? String.valueOf(year.intValue()) : null, null,
                                    null, null, null, 0, null, null, 0, 0, 0, null, 524128, null));
                        }
                        // The focused item id is passed on only when the focused row key equals
                        // the fixed my-list key. Focus in any other row yields null.
                        String focusedId = Helpers.areEqual((String) focusedRowKey.getValue(), "__mylist__") ? (String) focusedItemId.getValue() : null;
                        String selectedValue = (String) selectedState.getValue();
                        String playingValue = (String) playingState.getValue();
                        Modifier padded = Spacing.padding(modifier2, 0.0F, 12.0F, 1);
                        // Four callbacks are cached in a fixed order, and each rememberedValue
                        // call reads the next slot. Reordering or dropping a block would hand a
                        // cached value to the wrong callback. The first is keyed on both the view
                        // model and onOpen; the other three are keyed on the view model alone.
                        boolean changed = composerImpl.changedInstance(phoneTrailerViewModel) | composerImpl.changed(onOpen);
                        Object itemAction = composerImpl.rememberedValue();
                        if (changed || itemAction == emptyMarker) {
                            itemAction = new TrailerItemAction(phoneTrailerViewModel, onOpen, (byte) 3);
                            composerImpl.updateRememberedValue(itemAction);
                        }
                        boolean changed2 = composerImpl.changedInstance(phoneTrailerViewModel);
                        Object valueAction = composerImpl.rememberedValue();
                        if (changed2 || valueAction == emptyMarker) {
                            valueAction = new TrailerValueAction(phoneTrailerViewModel, (byte) 6);
                            composerImpl.updateRememberedValue(valueAction);
                        }
                        boolean changed3 = composerImpl.changedInstance(phoneTrailerViewModel);
                        Object firstCallback = composerImpl.rememberedValue();
                        if (changed3 || firstCallback == emptyMarker) {
                            firstCallback = new TrailerCallback(phoneTrailerViewModel, (byte) 2);
                            composerImpl.updateRememberedValue(firstCallback);
                        }
                        boolean changed4 = composerImpl.changedInstance(phoneTrailerViewModel);
                        Object secondCallback = composerImpl.rememberedValue();
                        if (changed4 || secondCallback == emptyMarker) {
                            secondCallback = new TrailerCallback(phoneTrailerViewModel, (byte) 3);
                            composerImpl.updateRememberedValue(secondCallback);
                        }
                        Text.contentRow(title, arrayList, (ValueCallback) itemAction, null, null, null, false, focusedId, false, (ValueCallback) valueAction,
                                (Function0) firstCallback, selectedValue, playingValue, (Function0) secondCallback, padded, composerImpl, 805306368, 248);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Builds a new PlaylistActions on every call, with the slots in order and variant 3,
            // and returns whatever its invoke returns.
            case 3:
                // A playlist card's actions, PlaylistActions (the first commit's name for this body).
                return new PlaylistActions((FocusRequester) first, (Modifier) second, (Function0) third, (Function0) fourth, (Function0) fifth, (Function0) sixth, (Function0) seventh, (byte) 3).invoke(receiver, composerArg, changedArg);
            case 4:
                {
                    // Variant 4 emits a section whose content is a composable lambda remembered
                    // under a fixed key. SectionContent receives the fourth slot before the first,
                    // matching the layout the variant-4 constructor writes.
                    SectionScope sectionScope = (SectionScope) second;
                    BackfillDependencies backfillDependencies = (BackfillDependencies) third;
                    MutableState firstState = (MutableState) fourth;
                    MutableState mutableValue = (MutableState) first;
                    MutableState secondState = (MutableState) fifth;
                    MutableState thirdState = (MutableState) sixth;
                    MutableState fourthState = (MutableState) seventh;
                    Composer composer = (Composer) composerArg;
                    Sections.section(sectionScope, ComposableLambdas.remember(-1121776770, new SectionContent(backfillDependencies, firstState, mutableValue, secondState, thirdState, fourthState, sectionScope, (byte) 1), composer), composer, 48);
                    return unit;
                }
            // Reads the slots back in the layout the variant-5 constructor wrote.
            case 5:
                // The passphrase card's form buttons, a class of their own.
                return new PassphraseButtons((ComposableLambda) second, (String) fourth, (Function0) third, (Function0) fifth, (SettingsViewModel) sixth, (MutableState) first, (MutableState) seventh).invoke(receiver, composerArg, changedArg);
            case 6:
                // Variant 6 is the only branch that casts receiver, here to a LazyScope. It passes
                // the changed value straight to tvDetailContent and returns that result.
                return TvDetailScreenKt.tvDetailContent((FocusTarget) first, (TvDetailViewModel) second, (DetailCallback) third, (MutableState) fourth, (Function2) fifth, (MutableState) sixth, (FocusTarget) seventh,
                        (LazyScope) receiver, (Composer) composerArg, (Integer) changedArg);
            case 7:
                {
                    // Variant 7 lists the actions for one VPN profile. A use row appears only when
                    // this profile is not the selected one, followed by rename, remove and send to
                    // TV.
                    VpnProfile vpnProfile = (VpnProfile) second;
                    VpnViewModel vpnViewModel = (VpnViewModel) third;
                    TvSender tvSender = (TvSender) fourth;
                    MutableState vpnState = (MutableState) fifth;
                    MutableState renameTarget = (MutableState) first;
                    MutableState removeTarget = (MutableState) sixth;
                    MutableState sendTarget = (MutableState) seventh;
                    Composer composer = (Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    boolean shouldRun = (changedFlags & 0x11) != 16;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, changedFlags & 1)) {
                        // Both branches start a group, and the shared endReplaceGroup after the if
                        // closes whichever one ran. The branch for the selected profile opens an
                        // empty group.
                        if (!Helpers.areEqual(((VpnState) vpnState.getValue()).selectedId, vpnProfile.id)) {
                            composerImpl.startReplaceGroup(-1571333764);
                            String useLabel = StringResources_androidKt.stringResource(R.string.vpn_use, composerImpl, 0);
                            boolean changed = composerImpl.changedInstance(vpnViewModel) | composerImpl.changed(vpnProfile);
                            Object useAction = composerImpl.rememberedValue();
                            if (changed || useAction == emptyMarker) {
                                useAction = new UseVpnAction(vpnViewModel, vpnProfile, (byte) 0);
                                composerImpl.updateRememberedValue(useAction);
                            }
                            VpnSheetActions.actionRow(0, 14, composerImpl, (Function0) useAction, null, useLabel, false, false);
                        } else {
                            composerImpl.startReplaceGroup(-1478908708);
                        }
                        composerImpl.endReplaceGroup();
                        String renameLabel = StringResources_androidKt.stringResource(R.string.vpn_rename, composerImpl, 0);
                        // Rename and remove are keyed on the profile with changed, an equality
                        // check, and are rebuilt when it differs. Both use VpnProfileAction but
                        // with different target states and variant bytes.
                        boolean changed = composerImpl.changed(vpnProfile);
                        Object renameAction = composerImpl.rememberedValue();
                        if (changed || renameAction == emptyMarker) {
                            renameAction = new VpnProfileAction(vpnProfile, renameTarget, (byte) 0);
                            composerImpl.updateRememberedValue(renameAction);
                        }
                        VpnSheetActions.actionRow(0, 14, composerImpl, (Function0) renameAction, null, renameLabel, false, false);
                        String removeLabel = StringResources_androidKt.stringResource(R.string.vpn_remove, composerImpl, 0);
                        boolean changed2 = composerImpl.changed(vpnProfile);
                        Object removeAction = composerImpl.rememberedValue();
                        if (changed2 || removeAction == emptyMarker) {
                            removeAction = new VpnProfileAction(vpnProfile, removeTarget, (byte) 1);
                            composerImpl.updateRememberedValue(removeAction);
                        }
                        VpnSheetActions.actionRow(0, 14, composerImpl, (Function0) removeAction, null, removeLabel, false, false);
                        String sendLabel = StringResources_androidKt.stringResource(R.string.vpn_send_tv, composerImpl, 0);
                        // The send action is rebuilt when the profile is unequal or the sender is
                        // a different instance.
                        boolean changed3 = composerImpl.changed(vpnProfile) | composerImpl.changedInstance(tvSender);
                        Object sendAction = composerImpl.rememberedValue();
                        if (changed3 || sendAction == emptyMarker) {
                            sendAction = new SendToTvAction(vpnProfile, tvSender, sendTarget, (byte) 0);
                            composerImpl.updateRememberedValue(sendAction);
                        }
                        VpnSheetActions.actionRow(0, 14, composerImpl, (Function0) sendAction, null, sendLabel, false, false);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // The default branch renders connect or disconnect, plus reconnect after a
                    // failure. Any variant value not matched above lands here.
                    FocusTarget focusTarget = (FocusTarget) second;
                    Modifier itemModifier = (Modifier) third;
                    VpnViewModel vpnViewModel = (VpnViewModel) fourth;
                    Launcher launcher = (Launcher) fifth;
                    MutableState vpnState = (MutableState) first;
                    MutableState vpnStatus = (MutableState) sixth;
                    MutableState profiles = (MutableState) seventh;
                    Composer composer = (Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    boolean shouldRun = (changedFlags & 0x11) != 16;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, changedFlags & 1)) {
                        // Worked cases. Active with status VpnFailed shows disconnect and then
                        // reconnect. Active with VpnDisconnected shows connect. Inactive shows
                        // connect whatever the status, and never reconnect.
                        if (((VpnState) vpnState.getValue()).active && !Helpers.areEqual((VpnStatus) vpnStatus.getValue(), VpnDisconnected.INSTANCE)) {
                            composerImpl.startReplaceGroup(396548203);
                            String disconnectLabel = StringResources_androidKt.stringResource(R.string.vpn_disconnect, composerImpl, 0);
                            // The focus requester is attached first and itemModifier is chained
                            // after it. Connect gets the same order.
                            Modifier focused = FocusModifiers.focusRequester(modifier2, focusTarget).then(itemModifier);
                            boolean changed = composerImpl.changedInstance(vpnViewModel);
                            Object disconnectAction = composerImpl.rememberedValue();
                            if (changed || disconnectAction == emptyMarker) {
                                disconnectAction = new VpnAction(vpnViewModel, (byte) 5);
                                composerImpl.updateRememberedValue(disconnectAction);
                            }
                            SheetActions.actionRow(384, 8, composerImpl, (Function0) disconnectAction, focused, disconnectLabel, true, false);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(396553187);
                            String connectLabel = StringResources_androidKt.stringResource(R.string.vpn_connect, composerImpl, 0);
                            Modifier focused = FocusModifiers.focusRequester(modifier2, focusTarget).then(itemModifier);
                            // Whether any profile exists is passed as the row's last argument.
                            boolean hasProfiles = !((List) profiles.getValue()).isEmpty();
                            boolean changed = composerImpl.changedInstance(vpnViewModel) | composerImpl.changedInstance(launcher);
                            Object connectAction = composerImpl.rememberedValue();
                            if (changed || connectAction == emptyMarker) {
                                connectAction = new VpnConnectAction(vpnViewModel, launcher, (byte) 2);
                                composerImpl.updateRememberedValue(connectAction);
                            }
                            SheetActions.actionRow(384, 0, composerImpl, (Function0) connectAction, focused, connectLabel, true, hasProfiles);
                            composerImpl.endReplaceGroup();
                        }
                        // The reconnect row gets no focus requester, only itemModifier.
                        if (Helpers.areEqual((VpnStatus) vpnStatus.getValue(), VpnFailed.INSTANCE) && ((VpnState) vpnState.getValue()).active) {
                            composerImpl.startReplaceGroup(396560522);
                            String reconnectLabel = StringResources_androidKt.stringResource(R.string.vpn_reconnect, composerImpl, 0);
                            boolean changed = composerImpl.changedInstance(vpnViewModel) | composerImpl.changedInstance(launcher);
                            Object reconnectAction = composerImpl.rememberedValue();
                            if (changed || reconnectAction == emptyMarker) {
                                reconnectAction = new VpnConnectAction(vpnViewModel, launcher, (byte) 3);
                                composerImpl.updateRememberedValue(reconnectAction);
                            }
                            SheetActions.actionRow(0, 12, composerImpl, (Function0) reconnectAction, itemModifier, reconnectLabel, false, false);
                        } else {
                            // An empty group under its own key when reconnect is hidden. The
                            // endReplaceGroup below closes either group.
                            composerImpl.startReplaceGroup(-599782368);
                        }
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Fixes variant 4 and stores each parameter under the slot it is named after. Case 4 reads
     * fourth and first back as the first two states it hands to SectionContent.
     */
    public ComposeLambda(SectionScope second, BackfillDependencies third, MutableState fourth, MutableState first, MutableState fifth, MutableState sixth, MutableState seventh) {
        this.variant = 4;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * The caller chooses the variant, and each parameter is stored under the slot it is named
     * after. The shape fits the default branch, which reads fourth as a VpnViewModel and first,
     * sixth and seventh as MutableState.
     */
    public ComposeLambda(Object second, Object third, ViewModel fourth, Object fifth, MutableState first, MutableState sixth, MutableState seventh, byte variant) {
        this.variant = variant;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = first;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
