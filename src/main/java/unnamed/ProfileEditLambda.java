package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import com.norteren.doevstream.R;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel;

import java.io.Serializable;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

/**
 * Composable body shared by two call sites: variant 0 draws the profile edit form,
 * variant 1 forwards to the home screen content.
 */
public final class ProfileEditLambda implements Function3 {
    /**
     * Chooses the invoke branch: 0 comes from the edit-form constructor and 1 from the
     * home-content constructor. Any non-zero value takes the home branch.
     */
    public final byte variant;
    /**
     * A field named A-or-B holds A when variant is 0 and B when it is 1. invoke casts each one to
     * the type its constructor stored, so pairing a variant with the other constructor's values
     * throws ClassCastException.
     */
    public final Object ratingOrRows;
    public final Object menuStateOrActions;
    public final Object pinStateOrSyncer;
    /**
     * Declared as MutableStateHolder, but the edit form always stores a MutableValue here and
     * casts it back.
     */
    public final MutableState pinEntryState;
    public final Object pinConfirmStateOrCallbacks;
    public final MutableState nameState;
    public final MutableState uiState;
    public final MutableState avatarState;
    public final MutableState kidsState;
    public final Object errorShownOrPrimaryCallback;
    public final Object dismissStateOrSecondaryCallback;
    public final Object pinViewModelOrState;
    public final Function0 onDone;
    public final boolean enabled;
    public final String profileId;
    public final Object viewModelOrShape;
    public final Serializable languageOrTargets;
    public final MutableState countState;
    public final MutableState languageState;

    public ProfileEditLambda(Profile rating, MutableState nameState, MutableState uiState, MutableState avatarState,
            ProfilePinViewModel pinViewModel, ProfileSelectorViewModel viewModel, String profileId, MutableState kidsState,
            MutableState countState, MutableState languageState, Function0 onDone, boolean enabled, MutableState menuState,
            String language, MutableState pinState, MutableState pinEntryState, MutableState pinConfirmState,
            MutableState errorShownState, MutableState dismissState) {
        // Edit form: each shared field gets its form meaning, and case 0 in invoke depends on this
        // layout.
        variant = 0;
        this.ratingOrRows = rating;
        this.nameState = nameState;
        this.uiState = uiState;
        this.avatarState = avatarState;
        pinViewModelOrState = pinViewModel;
        viewModelOrShape = viewModel;
        this.profileId = profileId;
        this.kidsState = kidsState;
        this.countState = countState;
        this.languageState = languageState;
        this.onDone = onDone;
        this.enabled = enabled;
        this.menuStateOrActions = menuState;
        languageOrTargets = language;
        this.pinStateOrSyncer = pinState;
        this.pinEntryState = pinEntryState;
        this.pinConfirmStateOrCallbacks = pinConfirmState;
        errorShownOrPrimaryCallback = errorShownState;
        dismissStateOrSecondaryCallback = dismissState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        byte variant = this.variant;
        Serializable languageOrTargets = this.languageOrTargets;
        Object viewModelOrShape = this.viewModelOrShape;
        Object pinViewModelOrState = this.pinViewModelOrState;
        Object dismissStateOrSecondaryCallback = this.dismissStateOrSecondaryCallback;
        Object errorShownOrPrimaryCallback = this.errorShownOrPrimaryCallback;
        Object pinConfirmStateOrCallbacks = this.pinConfirmStateOrCallbacks;
        Object pinStateOrSyncer = this.pinStateOrSyncer;
        Object menuStateOrActions = this.menuStateOrActions;
        Object ratingOrRows = this.ratingOrRows;
        switch (variant) {
            case 0:
                {
                    ComposeSetter setModifier = ComposeUpdaters.SET_MODIFIER;
                    ComposeSetter setCompositeKeyHash = ComposeUpdaters.SET_COMPOSITE_KEY_HASH;
                    ComposeSetter setLocals = ComposeUpdaters.SET_COMPOSITION_LOCAL_MAP;
                    ComposeSetter setMeasurePolicy = ComposeUpdaters.SET_MEASURE_POLICY;
                    OutlineShape shape = Checks.defaultShape;
                    Profile rating = (Profile) ratingOrRows;
                    ProfilePinViewModel pinViewModel = (ProfilePinViewModel) pinViewModelOrState;
                    ProfileSelectorViewModel viewModel = (ProfileSelectorViewModel) viewModelOrShape;
                    MutableState menuState = (MutableState) menuStateOrActions;
                    String language = (String) languageOrTargets;
                    MutableState pinState = (MutableState) pinStateOrSyncer;
                    MutableState pinEntry = (MutableState) this.pinEntryState;
                    MutableState pinConfirm = (MutableState) pinConfirmStateOrCallbacks;
                    MutableState errorShown = (MutableState) errorShownOrPrimaryCallback;
                    MutableState dismiss = (MutableState) dismissStateOrSecondaryCallback;
                    ColumnContentScope scope = (ColumnContentScope) scopeArg;
                    ComposerApi composerApi = (ComposerApi) composerArg;
                    int changed = (Integer) changedArg;
                    VerticalArrangement arrangement = AwaitFetch.defaultArrangement;
                    // Throws NullPointerException if no scope is passed.
                    scope.getClass();
                    // When neither bit under mask 6 is set, the caller gave no change information
                    // for the scope. The composer is then asked, and 4 (changed) or 2 (same) is
                    // recorded.
                    if ((changed & 6) == 0) {
                        changed |= ((ComposerState) composerApi).changed(scope) ? 4 : 2;
                    }
                    // Skipping is possible only when the bits under mask 0x13 equal exactly 18.
                    // Example: changed 18 gives 18, so it can skip; 19 gives 19 and 2 gives 2, so
                    // the body runs.
                    boolean needsWork = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    ComposerState composer = (ComposerState) composerApi;
                    // When the composer declines, skipToGroupEnd below keeps the previous output
                    // unchanged.
                    if (composer.shouldExecute(forceFlag, needsWork)) {
                        Modifier modifier = Modifier.Companion;
                        NodeFactory nodeFactory = LayoutNodes.NODE_FACTORY;
                        // A null rating alone selects the loading layout; on that path no other
                        // field is read.
                        if (rating == null) {
                            // Nothing to edit yet: show a progress indicator
                            composer.startReplaceableGroup(1370390688);
                            Modifier loadingModifier = AwaitFetch.scoped(ComposeShims.background(Padding.fillSize, Color2.primaryBackground, shape), scope);
                            ColumnPolicy loadingPolicy = ComposeLayouts.columnPolicy(arrangement, ComposeUpdaters.BOX_ALIGNMENT, composer, 48);
                            int loadingHash = Long.hashCode(composer.groupKeyHash);
                            CompositionLocals loadingLocals = composer.currentLocals();
                            Modifier loadingResolved = LayoutFlags.materialize(composer, loadingModifier);
                            UiNodeDefaults.INSTANCE.getClass();
                            // The node is created on first composition and reused afterwards. The
                            // setters below must run on both paths so that a reused node picks up
                            // a changed policy, locals or modifier.
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, loadingPolicy);
                            NodeUpdater.set(composer, setLocals, loadingLocals);
                            StringBuilders.setCompositeKeyHash(loadingHash, composer, setCompositeKeyHash, composer);
                            NodeUpdater.set(composer, setModifier, loadingResolved);
                            RpcFactory.spacer(composer, ComposeShims.height(modifier, 80.0F));
                            ProgressIndicators.spinner(null, Color2.primaryContent, 0.0F, 0L, 0, 0.0F, composer, 48, 61);
                            // Closes the column node first, then the group opened above. Reversing
                            // the pair would unbalance the composer.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            // This group is opened and closed while empty; the form column below
                            // is emitted after it, not inside it.
                            composer.startReplaceableGroup(1361232358);
                            composer.endGroup(false);
                            FillModifier fillSize = Padding.fillSize;
                            long background = Color2.primaryBackground;
                            // Built from the inside out: background and scope first, then vertical
                            // scrolling, then padding of 24 and 8.
                            Modifier formModifier = ComposeShims.paddingSymmetric(ComposeWidgets.verticalScroll(AwaitFetch.scoped(ComposeShims.background(fillSize, background, shape), scope), ComposeWidgets.rememberScroll(composer), true), 24.0F, 8.0F);
                            ColumnAlignment columnAlignment = ComposeUpdaters.CENTER_VERTICALLY;
                            ColumnPolicy formPolicy = ComposeLayouts.columnPolicy(arrangement, columnAlignment, composer, 0);
                            int formHash = Long.hashCode(composer.groupKeyHash);
                            CompositionLocals formLocals = composer.currentLocals();
                            Modifier formResolved = LayoutFlags.materialize(composer, formModifier);
                            UiNodeDefaults.INSTANCE.getClass();
                            // Same create-or-reuse sequence as the loading column. The matching
                            // close is the endGroup(true) at the end of the form.
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, formPolicy);
                            NodeUpdater.set(composer, setLocals, formLocals);
                            StringBuilders.setCompositeKeyHash(formHash, composer, setCompositeKeyHash, composer);
                            NodeUpdater.set(composer, setModifier, formResolved);
                            String nameLabel = StringBuilders.spacerThenString(8.0F, R.string.profile_name_label, composer, composer, modifier);
                            long content = Color2.primaryContent;
                            long labelColor = ComposeShims.colorCopyAlpha(content, 0.7F);
                            long labelSize = TextUnits.sp(12);
                            TextWeight labelWeight = TextWeight.LABEL;
                            TextItem.text(nameLabel, null, labelColor, labelSize, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                    1597824, 0, 262058);
                            RpcFactory.spacer(composer, ComposeShims.height(modifier, 8.0F));
                            KeyboardConfig keyboardConfig = FieldModifiers.copyWithFalseFlag(new KeyboardConfig(0, 0, 127));
                            MutableState nameState = this.nameState;
                            String name = (String) nameState.getValue();
                            Modifier nameModifier = SizeKt.fillMaxWidth(FieldModifiers.applyDefaultClip(modifier), 1.0F);
                            long accent = AccentColors.PRIMARY;
                            InputColors inputColors = InputDefaults.inputColors(content, content, 0L, 0L, accent, accent, ComposeShims.colorCopyAlpha(content, 0.3F), 0L, 0L, 0L, 0L, ComposeShims.colorCopyAlpha(content, 0.4F),
                                    ComposeShims.colorCopyAlpha(content, 0.4F), composer, 1744824060);
                            // rememberedValue reads the next slot, so every remember block must
                            // run in the same order on each composition. The name callback is
                            // rebuilt only when nameState changes or the slot is still empty.
                            boolean nameChanged = composer.changed(nameState);
                            Object onNameChange = composer.rememberedValue();
                            Object emptyMarker = Composer.Companion.getEmpty();
                            if (nameChanged || onNameChange == emptyMarker) {
                                onNameChange = new StateLambda(nameState, (byte) 12);
                                composer.updateRememberedValue(onNameChange);
                            }
                            TextInputs.field(name, (Function1) onNameChange, nameModifier, false, false, null, null, ProfileEditorSlots.nameFieldSlot, null, null, keyboardConfig, null, true, 0,
                                    0, null, inputColors, composer, 12582912, 12582912, 0, 4030328);
                            TextItem.text(StringBuilders.spacerThenString(24.0F, R.string.profile_avatar_label, composer, composer, modifier), null, ComposeShims.colorCopyAlpha(content, 0.7F),
                                    TextUnits.sp(12), null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                    1597824, 0, 262058);
                            RpcFactory.spacer(composer, ComposeShims.height(modifier, 8.0F));
                            MutableState uiState = this.uiState;
                            // The avatar row is shown only when the options list has entries.
                            boolean noOptions = ((UiState) uiState.getValue()).options.isEmpty();
                            MutableState avatarState = this.avatarState;
                            if (!noOptions) {
                                composer.startReplaceableGroup(1702559948);
                                PaddingSpec gridPadding = AwaitFetch.paddingValues(4.0F, 0.0F, 2);
                                SpacedArrangement spacing = new SpacedArrangement(8.0F, new AlignLambda((byte) 1));
                                // The non-short-circuit | makes both changed calls run, since each
                                // records its argument in its own slot. Using || would skip a slot
                                // and shift every later read.
                                boolean avatarChanged = composer.changed(uiState) | composer.changed(avatarState);
                                Object avatarItems = composer.rememberedValue();
                                if (avatarChanged || avatarItems == emptyMarker) {
                                    avatarItems = new PairLambda(uiState, avatarState, (byte) 2);
                                    composer.updateRememberedValue(avatarItems);
                                }
                                StateUtils.lazyRow(null, null, gridPadding, spacing, null, null, false, null, (Function1) avatarItems, composer, 24960, 491);
                            } else {
                                // The empty branches in this form share one group key, so each
                                // conditional opens exactly one group, which the following
                                // endGroup(false) closes.
                                composer.startReplaceableGroup(1691025840);
                            }
                            composer.endGroup(false);
                            TextItem.text(StringBuilders.spacerThenString(24.0F, R.string.profile_language_label, composer, composer, modifier), null, ComposeShims.colorCopyAlpha(content, 0.7F),
                                    TextUnits.sp(12), null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                    1597824, 0, 262058);
                            RpcFactory.spacer(composer, ComposeShims.height(modifier, 8.0F));
                            boolean menuExpanded = (Boolean) menuState.getValue();
                            Object onExpandedChange = composer.rememberedValue();
                            // Remembered once with no key, so the callback keeps the menuState
                            // seen on first composition.
                            if (onExpandedChange == emptyMarker) {
                                onExpandedChange = new StateLambda(menuState, (byte) 13);
                                composer.updateRememberedValue(onExpandedChange);
                            }
                            MutableState languageState = this.languageState;
                            SerializationErrors.dropdown(menuExpanded, (Function1) onExpandedChange, null,
                                    ComposableLambdaKt.rememberComposableLambda(-1996541368, true, new ContentLambda(language, menuState, languageState, (byte) 1), composer, 54), composer, 3120);
                            Modifier rowModifier = Preconditions3.spacedFullWidth(modifier, 24.0F, composer, modifier, 1.0F);
                            RowAlignment rowAlignment = ComposeUpdaters.CENTER_HORIZONTALLY;
                            RowPolicy rowPolicy = Remembers.rowPolicy(AwaitFetch.rowArrangement, rowAlignment, composer, 48);
                            int rowHash = Long.hashCode(composer.groupKeyHash);
                            CompositionLocals rowLocals = composer.currentLocals();
                            Modifier rowResolved = LayoutFlags.materialize(composer, rowModifier);
                            // This row node holds the kids text column and its switch; it is
                            // closed by the second endGroup(true) after the switch.
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                            NodeUpdater.set(composer, setLocals, rowLocals);
                            StringBuilders.setCompositeKeyHash(rowHash, composer, setCompositeKeyHash, composer);
                            NodeUpdater.set(composer, setModifier, rowResolved);
                            WeightModifier weight = new WeightModifier(1.0F, true);
                            ColumnPolicy textPolicy = ComposeLayouts.columnPolicy(arrangement, columnAlignment, composer, 0);
                            int textHash = Long.hashCode(composer.groupKeyHash);
                            CompositionLocals textLocals = composer.currentLocals();
                            Modifier textResolved = LayoutFlags.materialize(composer, weight);
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, textPolicy);
                            NodeUpdater.set(composer, setLocals, textLocals);
                            StringBuilders.setCompositeKeyHash(textHash, composer, setCompositeKeyHash, composer);
                            NodeUpdater.set(composer, setModifier, textResolved);
                            TextItem.text(StringResources_androidKt.stringResource(R.string.profile_kids_toggle, composer, 0), null, content, TextUnits.sp(16), null, labelWeight, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, null, composer, 1597824, 0, 262058);
                            TextItem.text(StringResources_androidKt.stringResource(R.string.profile_kids_description, composer, 0), null, ComposeShims.colorCopyAlpha(content, 0.5F), TextUnits.sp(13), null,
                                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122);
                            // Closes only the text column; the row stays open for the switch.
                            composer.endGroup(true);
                            MutableState kidsState = this.kidsState;
                            boolean kidsEnabled = (Boolean) kidsState.getValue();
                            boolean kidsChanged = composer.changed(kidsState);
                            Object onKidsChange = composer.rememberedValue();
                            if (kidsChanged || onKidsChange == emptyMarker) {
                                onKidsChange = new StateLambda(kidsState, (byte) 14);
                                composer.updateRememberedValue(onKidsChange);
                            }
                            androidx.compose.material3.SwitchKt.Switch(kidsEnabled, (Function1) onKidsChange, null, null, false,
                                    ComposeShims.switchColors(content, accent, ComposeShims.colorCopyAlpha(content, 0.7F), ComposeShims.colorCopyAlpha(content, 0.2F), composer, 0), null, composer, 0, 92);
                            composer.endGroup(true);
                            // The PIN section is composed only while the kids flag is on.
                            boolean showPin = (Boolean) kidsState.getValue();
                            MutableState countState = this.countState;
                            if (showPin) {
                                // Opens the group that the endGroup(false) after this if/else
                                // closes, with a spacer of 16 first.
                                StringBuilders.startGroupWithSpacer(16.0F, 1708512568, composer, composer, modifier);
                                PinState pin = (PinState) pinState.getValue();
                                Integer count = (Integer) countState.getValue();
                                // The entry and confirm callbacks are unkeyed: each is created
                                // once and keeps the first pinEntry or pinConfirm instance it
                                // captured.
                                Object onPinEntry = composer.rememberedValue();
                                if (onPinEntry == emptyMarker) {
                                    onPinEntry = new ActionLambda(pinEntry, (byte) 23);
                                    composer.updateRememberedValue(onPinEntry);
                                }
                                Function0 pinEntryAction = (Function0) onPinEntry;
                                Object onPinConfirm = composer.rememberedValue();
                                if (onPinConfirm == emptyMarker) {
                                    onPinConfirm = new ActionLambda(pinConfirm, (byte) 24);
                                    composer.updateRememberedValue(onPinConfirm);
                                }
                                Function0 pinConfirmAction = (Function0) onPinConfirm;
                                // changedInstance compares the view model object, so a new
                                // instance rebuilds the reset callback.
                                boolean pinModelChanged = composer.changedInstance(pinViewModel);
                                Object onPinReset = composer.rememberedValue();
                                if (pinModelChanged || onPinReset == emptyMarker) {
                                    onPinReset = new ViewModelLambda(pinViewModel, (byte) 1);
                                    composer.updateRememberedValue(onPinReset);
                                }
                                PinSection.content(pin, count, pinEntryAction, pinConfirmAction, (Function0) onPinReset, composer, 3456);
                            } else {
                                composer.startReplaceableGroup(1691025840);
                            }
                            composer.endGroup(false);
                            Modifier buttonModifier = Preconditions3.spacedFullWidth(modifier, 32.0F, composer, modifier, 1.0F);
                            CornerShape buttonShape = CornerShapes.rounded();
                            PaddingSpec buttonPadding = ButtonStyles.contentPadding;
                            ButtonColorSet buttonColors = ButtonStyles.colors(content, background, ComposeShims.colorCopyAlpha(content, 0.25F), ComposeShims.colorCopyAlpha(background, 0.4F), composer, 0);
                            boolean viewModelChanged = composer.changedInstance(viewModel);
                            String profileId = this.profileId;
                            // Every input that SaveAction captures is checked except errorShown,
                            // so replacing only errorShown keeps the old action. The | operator
                            // again keeps each check in its own slot.
                            boolean saveInputsChanged = viewModelChanged | composer.changed(profileId) | composer.changed(nameState) | composer.changedInstance(rating) | composer.changed(kidsState)
                                    | composer.changed(countState) | composer.changed(avatarState) | composer.changed(languageState);
                            Function0 onDone = this.onDone;
                            boolean saveChanged = saveInputsChanged | composer.changed(onDone);
                            Object onSave = composer.rememberedValue();
                            if (saveChanged || onSave == emptyMarker) {
                                onSave = new SaveAction(viewModel, profileId, rating, onDone, errorShown, nameState, kidsState, countState, avatarState, languageState);
                                composer.updateRememberedValue(onSave);
                            }
                            Function0 saveAction = (Function0) onSave;
                            ContentBlock buttonContent = ComposableLambdaKt.rememberComposableLambda(-641076830, true, new ButtonLambda(errorShown, uiState, (byte) 1), composer, 54);
                            ComposeWidgets.button(saveAction, buttonModifier, enabled, buttonShape, buttonColors, null, null, null, buttonContent, composer, 805306416, 480);
                            // The error text needs both a non-null message and errorShown set to
                            // true.
                            if (((UiState) uiState.getValue()).message != null && (Boolean) errorShown.getValue()) {
                                StringBuilders.startGroupWithSpacer(12.0F, 1710606494, composer, composer, modifier);
                                String message = ((UiState) uiState.getValue()).message;
                                // uiState is read again here, so null is still handled; it would
                                // show as an empty string.
                                String shownMessage = message == null ? "" : message;
                                TextItem.text(shownMessage, null, accent, TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                        null, null, composer, 24576, 0, 262122);
                            } else {
                                composer.startReplaceableGroup(1691025840);
                            }
                            composer.endGroup(false);
                            RpcFactory.spacer(composer, ComposeShims.height(modifier, 24.0F));
                            Object onDismiss = composer.rememberedValue();
                            if (onDismiss == emptyMarker) {
                                // Unkeyed like the PIN callbacks, so it keeps the first dismiss
                                // instance it captured.
                                onDismiss = new ActionLambda(dismiss, (byte) 22);
                                composer.updateRememberedValue(onDismiss);
                            }
                            ComposeWidgets.textButton((Function0) onDismiss, SizeKt.fillMaxWidth(modifier, 1.0F), false, null, null, null, ProfileEditorSlots.secondaryButtonContent, composer, 805306422, 508);
                            RpcFactory.spacer(composer, ComposeShims.height(modifier, 40.0F));
                            // Closes the form column node.
                            composer.endGroup(true);
                        }
                    } else {
                        // Skips the whole body; the nodes emitted earlier stay as they were.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Every non-zero variant lands here. The fields are cast to the types the second
            // constructor stores and handed on in its parameter order.
            default:
                {
                    List rows = (List) ratingOrRows;
                    Function1[] actions = (Function1[]) menuStateOrActions;
                    AddonSyncer syncer = (AddonSyncer) pinStateOrSyncer;
                    Function0[] callbacks = (Function0[]) pinConfirmStateOrCallbacks;
                    Function0 primaryCallback = (Function0) errorShownOrPrimaryCallback;
                    Function0 secondaryCallback = (Function0) dismissStateOrSecondaryCallback;
                    MutableState state = (MutableState) pinViewModelOrState;
                    CornerShape shape = (CornerShape) viewModelOrShape;
                    FocusTarget[] targets = (FocusTarget[]) languageOrTargets;
                    FlowCollectHelper scope = (FlowCollectHelper) scopeArg;
                    ComposerApi composer = (ComposerApi) composerArg;
                    int changed = (Integer) changedArg;
                    // Returns whatever homeContent returns, whereas the form branch always returns
                    // the unit instance.
                    return TvHomeScreenKt.homeContent(rows, actions, syncer, this.pinEntryState, callbacks, this.nameState, this.uiState, this.avatarState, this.kidsState,
                            primaryCallback, secondaryCallback, state, this.onDone, enabled, this.profileId, shape, targets, this.countState, this.languageState,
                            scope, composer, changed);
                }
        }
    }

    /**
     * Home-content variant: its parameter order matches the homeContent call, minus the trailing
     * scope, composer and changed arguments.
     */
    public ProfileEditLambda(List rows, Function1[] actions, AddonSyncer syncer, MutableState pinEntryState, Function0[] callbacks,
            MutableState nameState, MutableState uiState, MutableState avatarState, MutableState kidsState, Function0 primaryCallback,
            Function0 secondaryCallback, MutableState state, Function0 onDone, boolean enabled, String profileId, CornerShape shape,
            FocusTarget[] targets, MutableState countState, MutableState languageState) {
        variant = 1;
        this.ratingOrRows = rows;
        this.menuStateOrActions = actions;
        this.pinStateOrSyncer = syncer;
        this.pinEntryState = pinEntryState;
        this.pinConfirmStateOrCallbacks = callbacks;
        this.nameState = nameState;
        this.uiState = uiState;
        this.avatarState = avatarState;
        this.kidsState = kidsState;
        errorShownOrPrimaryCallback = primaryCallback;
        dismissStateOrSecondaryCallback = secondaryCallback;
        pinViewModelOrState = state;
        this.onDone = onDone;
        this.enabled = enabled;
        this.profileId = profileId;
        viewModelOrShape = shape;
        languageOrTargets = targets;
        this.countState = countState;
        this.languageState = languageState;
    }
}
