/*
 * Builds the profile editing form as a three-argument composable lambda that takes the scaffold's
 * PaddingValues, the composer and the changed flags. The constructor stores the profile, both view
 * models and every state the form reads or writes; invoke casts them back to their concrete types.
 * While the profile is null, the form shows a centred progress indicator. Otherwise it shows a
 * scrolling column with: the name field, the avatar row, the language dropdown, the kids switch
 * with optional PIN controls, the save button, the error text and a bottom text button. Callbacks
 * for child composables are cached in the composer's remembered slots and rebuilt only when their
 * inputs change.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import com.norteren.doevstream.tablet.ui.profile.KidsPinState;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import com.norteren.doevstream.R;
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel;

import java.io.Serializable;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

/**
 * The phone profile editor's form (variant 0); variant 1, the home screen content, is HomeRowsLambda.
 */
public final class ProfileEditLambda implements Function3 {
    /** The form's colours: the background, its text and the accent. */
    static final long primaryBackground = ColorKt.Color(0xFF000000L), primaryContent = ColorKt.Color(0xFFFFFFFFL), accent = ColorKt.Color(0xFFE50914L);
    /**
     * Chooses the invoke branch: 0 comes from the edit-form constructor.
     */
    public final byte variant;
    /**
     * Holds the Profile being edited. When it is null, invoke emits only the loading column.
     */
    public final Object ratingOrRows;
    /**
     * Holds the MutableState of Boolean for whether the language dropdown is expanded. It is read
     * as menuExpanded and handed to the remembered StateLambda.
     */
    public final Object menuStateOrActions;
    /**
     * Holds the State of KidsPinState, which is read for PinStatusContent while the kids switch is
     * on.
     */
    public final Object pinStateOrSyncer;
    /**
     * Handed to the DialogOpenLambda that backs the PIN entry action.
     */
    public final MutableState pinEntryState;
    /**
     * Holds the MutableState handed to the DialogOpenLambda that backs the PIN confirm action.
     */
    public final Object pinConfirmStateOrCallbacks;
    /**
     * Holds the name field's text. It is read for the field value, wrapped by the remembered
     * change callback and passed to ProfileSaveAction.
     */
    public final MutableState nameState;
    /**
     * Source of ProfileSelectorUiState. Its popular-people list decides whether the avatar row
     * appears, and its error is shown under the save button.
     */
    public final State uiState;
    /**
     * Passed with uiState to the PairLambda that builds the avatar items, and passed to
     * ProfileSaveAction.
     */
    public final MutableState avatarState;
    /**
     * Drives the switch value and decides whether the PIN section appears. It is read once for the
     * switch and once more for that decision.
     */
    public final MutableState kidsState;
    /**
     * Holds a MutableState of Boolean. The error text is shown only while it is true and uiState
     * carries an error. It also goes to ProfileSaveAction and to the button content.
     */
    public final Object errorShownOrPrimaryCallback;
    /**
     * Holds the MutableState handed to the DialogOpenLambda that backs the bottom text button.
     */
    public final Object dismissStateOrSecondaryCallback;
    /**
     * Holds the ProfilePinViewModel that the PIN reset callback wraps.
     */
    public final Object pinViewModelOrState;
    /**
     * Captured by ProfileSaveAction. A different instance makes composer.changed report a change,
     * which rebuilds the save callback.
     */
    public final Function0 onDone;
    /**
     * Forwarded as the save Button's enabled flag; the bottom text button does not use it.
     */
    public final boolean enabled;
    /**
     * Passed to ProfileSaveAction and compared with composer.changed on every pass.
     */
    public final String profileId;
    /**
     * Holds the ProfileSelectorViewModel that ProfileSaveAction receives.
     */
    public final Object viewModelOrShape;
    /**
     * Holds the language String given to the dropdown's ContentLambda.
     */
    public final Serializable languageOrTargets;
    /**
     * Holds the Integer shown by PinStatusContent and read by ProfileSaveAction.
     */
    public final MutableState countState;
    /**
     * Selected-language state, passed to both the dropdown's ContentLambda and ProfileSaveAction.
     */
    public final MutableState languageState;

    /**
     * Sets variant to 0 and stores each argument in its field. The Object-typed fields are cast
     * back inside invoke, so an argument of the wrong type fails there with ClassCastException,
     * not here.
     */
    public ProfileEditLambda(Profile rating, MutableState nameState, State uiState, MutableState avatarState,
            ProfilePinViewModel pinViewModel, ProfileSelectorViewModel viewModel, String profileId, MutableState kidsState,
            MutableState countState, MutableState languageState, Function0 onDone, boolean enabled, MutableState menuState,
            String language, State pinState, MutableState pinEntryState, MutableState pinConfirmState,
            MutableState errorShownState, MutableState dismissState) {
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

    /**
     * Runs one composition pass and always returns Unit.INSTANCE. scopeArg must be PaddingValues,
     * composerArg a ComposerImpl and changedArg an Integer, or the casts throw.
     */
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
        // The switch has only a default branch, so every variant value runs the form code below.
        switch (variant) {
            default:
                {
                    // These four node updaters are reused by every layout node below, always
                    // applied in the same order: measure policy, composition locals, key hash,
                    // modifier.
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    // Rectangle shape used for the full-screen background of both the loading
                    // column and the form column.
                    Shape shape = RectangleShapeKt.getRectangleShape();
                    Profile rating = (Profile) ratingOrRows;
                    ProfilePinViewModel pinViewModel = (ProfilePinViewModel) pinViewModelOrState;
                    ProfileSelectorViewModel viewModel = (ProfileSelectorViewModel) viewModelOrShape;
                    MutableState menuState = (MutableState) menuStateOrActions;
                    String language = (String) languageOrTargets;
                    State pinState = (State) pinStateOrSyncer;
                    MutableState pinEntry = (MutableState) this.pinEntryState;
                    MutableState pinConfirm = (MutableState) pinConfirmStateOrCallbacks;
                    MutableState errorShown = (MutableState) errorShownOrPrimaryCallback;
                    MutableState dismiss = (MutableState) dismissStateOrSecondaryCallback;
                    PaddingValues scope = (PaddingValues) scopeArg;
                    ComposerImpl composerApi = (ComposerImpl) composerArg;
                    int changed = (Integer) changedArg;
                    Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
                    // Throws NullPointerException for a null padding before any composition work
                    // starts.
                    scope.getClass();
                    // If the caller left the bits in mask 6 clear, this pass records whether scope
                    // changed: it adds 4 when composer.changed reports a difference and 2 when it
                    // does not.
                    if ((changed & 6) == 0) {
                        changed |= composerApi.changed(scope) ? 4 : 2;
                    }
                    // Mask 0x13 keeps the bits with values 1, 2 and 16, and only the result 18
                    // clears needsWork. Example: changed = 4 gives 4 & 19 = 4, so needsWork is
                    // true.
                    boolean needsWork = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    ComposerImpl composer = composerApi;
                    // When shouldExecute declines, the else branch calls skipToGroupEnd and the
                    // previous output is kept instead of rebuilding the form.
                    if (composer.shouldExecute(needsWork, forceFlag)) {
                        Modifier modifier = Modifier.Companion;
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        if (rating == null) {
                            // Nothing to edit yet: show a progress indicator
                            composer.startReplaceGroup(1370390688);
                            // Fills the screen and paints the background before applying the
                            // scaffold padding, so the padded edge area still shows the background
                            // colour.
                            Modifier loadingModifier = PaddingKt.padding(ComposeShims.background(SizeKt.fillMaxSize(modifier, 1.0F), ProfileEditLambda.primaryBackground, shape), scope);
                            // The column centres its children horizontally and stacks them from
                            // the top, so the 80 spacer pushes the indicator down from the top
                            // edge.
                            MeasurePolicy loadingPolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getCenterHorizontally(), composer, 48);
                            int loadingHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap loadingLocals = composer.getCurrentCompositionLocalMap();
                            Modifier loadingResolved = ComposedModifierKt.materializeModifier(composer, loadingModifier);
                            ComposeUiNode.Companion.getClass();
                            // Every layout node here follows the same order: startReusableNode,
                            // createNode on first insertion or useNode on recomposition, the four
                            // updaterSet calls, the children, then endNode.
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeShims.updaterSet(composer, setMeasurePolicy, loadingPolicy);
                            ComposeShims.updaterSet(composer, setLocals, loadingLocals);
                            StringBuilders.setKeyHash(loadingHash, composer, setCompositeKeyHash, composer);
                            ComposeShims.updaterSet(composer, setModifier, loadingResolved);
                            SpacerKt.Spacer(ComposeShims.height(modifier, 80.0F), composer, 6);
                            // The indicator is drawn in the white content colour; the other
                            // arguments are left at their defaults.
                            ComposeShims.CircularProgressIndicator(null, ProfileEditLambda.primaryContent, 0.0F, 0L, 0, 0.0F, composer, 48, 61);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            // Opens and closes an empty group, so the form column that follows is
                            // emitted outside any replace group.
                            composer.startReplaceGroup(1361232358);
                            composer.endReplaceGroup();
                            Modifier fillSize = SizeKt.fillMaxSize(modifier, 1.0F);
                            long background = ProfileEditLambda.primaryBackground;
                            // Modifier order: full size, background, scaffold padding, vertical
                            // scroll, then symmetric padding of 24 and 8 inside the scroll. The
                            // scroll state is remembered with an initial position of 0.
                            Modifier formModifier = ComposeShims.paddingSymmetric(ComposeShims.verticalScroll(PaddingKt.padding(ComposeShims.background(fillSize, background, shape), scope), ScrollKt.rememberScrollState(0, composer, 0, 1), true), 24.0F, 8.0F);
                            Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
                            MeasurePolicy formPolicy = ColumnKt.columnMeasurePolicy(arrangement, columnAlignment, composer, 0);
                            int formHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap formLocals = composer.getCurrentCompositionLocalMap();
                            Modifier formResolved = ComposedModifierKt.materializeModifier(composer, formModifier);
                            ComposeUiNode.Companion.getClass();
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeShims.updaterSet(composer, setMeasurePolicy, formPolicy);
                            ComposeShims.updaterSet(composer, setLocals, formLocals);
                            StringBuilders.setKeyHash(formHash, composer, setCompositeKeyHash, composer);
                            ComposeShims.updaterSet(composer, setModifier, formResolved);
                            String nameLabel = StringBuilders.spacerThenString(8.0F, R.string.profile_name_label, composer, composer, modifier);
                            long content = ProfileEditLambda.primaryContent;
                            // Section labels use the content colour at 70% alpha, 12sp and medium
                            // weight. The avatar and language labels repeat this style.
                            long labelColor = ComposeShims.colorCopyAlpha(content, 0.7F);
                            long labelSize = TextUnitKt.getSp(12);
                            FontWeight labelWeight = FontWeight.Companion.getMedium();
                            ComposeShims.Text(nameLabel, null, labelColor, labelSize, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262058, composer, 0, 0);
                            SpacerKt.Spacer(ComposeShims.height(modifier, 8.0F), composer, 6);
                            KeyboardOptions keyboardConfig = FieldModifiers.copyWithFalseFlag(KeyboardOptions.Companion.getDefault());
                            MutableState nameState = this.nameState;
                            String name = (String) nameState.getValue();
                            Modifier nameModifier = SizeKt.fillMaxWidth(FieldModifiers.applyDefaultClip(modifier), 1.0F);
                            long accent = ProfileEditLambda.accent;
                            // Field colours come from the white content colour, the red accent,
                            // and lower-alpha copies of the content colour at 0.3, 0.4 and 0.4.
                            TextFieldColors inputColors = ComposeShims.outlinedTextFieldColors(content, content, 0L, 0L, accent, accent, ComposeShims.colorCopyAlpha(content, 0.3F), ComposeShims.colorCopyAlpha(content, 0.4F),
                                    ComposeShims.colorCopyAlpha(content, 0.4F), composer, 0);
                            boolean nameChanged = composer.changed(nameState);
                            Object onNameChange = composer.rememberedValue();
                            Object emptyMarker = Composer.Companion.getEmpty();
                            // The name callback is rebuilt when nameState is a different object,
                            // or on first composition, when rememberedValue returns the Empty
                            // marker. Otherwise the cached StateLambda is reused, so the field
                            // gets the same callback instance.
                            if (nameChanged || onNameChange == emptyMarker) {
                                onNameChange = new StateLambda(nameState, (byte) 12);
                                composer.updateRememberedValue(onNameChange);
                            }
                            // The field shows whatever nameState holds on this pass, so the
                            // displayed text changes only when that state is updated.
                            OutlinedTextFieldKt.OutlinedTextField(name, (Function1) onNameChange, nameModifier, false, false, null, null, ProfileEditorSlots.nameFieldSlot, null, null, null, null, null, false, null, keyboardConfig, null, true, 0,
                                    0, null, null, inputColors, composer, 0, 0, 0, 4030328);
                            ComposeShims.Text(StringBuilders.spacerThenString(24.0F, R.string.profile_avatar_label, composer, composer, modifier), null, ComposeShims.colorCopyAlpha(content, 0.7F),
                                    TextUnitKt.getSp(12), null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262058, composer, 0, 0);
                            SpacerKt.Spacer(ComposeShims.height(modifier, 8.0F), composer, 6);
                            State uiState = this.uiState;
                            // The avatar row is emitted only when the popular-people list is
                            // non-empty. An empty list leaves just the label and its spacer.
                            boolean noOptions = ((ProfileSelectorUiState) uiState.getValue()).getPopularPeople().isEmpty();
                            MutableState avatarState = this.avatarState;
                            if (!noOptions) {
                                composer.startReplaceGroup(1702559948);
                                PaddingValues gridPadding = ComposeShims.PaddingValues(4.0F, 0.0F);
                                Arrangement.HorizontalOrVertical spacing = ComposeShims.spacedBy(8.0F);
                                // Non-short-circuit | makes both changed checks run on every pass.
                                boolean avatarChanged = composer.changed(uiState) | composer.changed(avatarState);
                                Object avatarItems = composer.rememberedValue();
                                if (avatarChanged || avatarItems == emptyMarker) {
                                    // The LazyRow's item content is cached until uiState or
                                    // avatarState is a different object.
                                    avatarItems = new PairLambda(uiState, avatarState, (byte) 2);
                                    composer.updateRememberedValue(avatarItems);
                                }
                                // Items get padding values (4, 0) and a spacing of 8 between them.
                                LazyDslKt.LazyRow(null, null, gridPadding, false, spacing, null, null, false, null, (Function1) avatarItems, composer, 0, 491);
                            } else {
                                // The else branch opens an empty group under a shared key, so
                                // endReplaceGroup always has a matching start. The same pattern
                                // guards the PIN and error blocks.
                                composer.startReplaceGroup(1691025840);
                            }
                            composer.endReplaceGroup();
                            ComposeShims.Text(StringBuilders.spacerThenString(24.0F, R.string.profile_language_label, composer, composer, modifier), null, ComposeShims.colorCopyAlpha(content, 0.7F),
                                    TextUnitKt.getSp(12), null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262058, composer, 0, 0);
                            SpacerKt.Spacer(ComposeShims.height(modifier, 8.0F), composer, 6);
                            boolean menuExpanded = (Boolean) menuState.getValue();
                            Object onExpandedChange = composer.rememberedValue();
                            // Compared only with the Empty marker, so the callback is built on
                            // first composition and reused afterwards; menuState is never checked
                            // for a change.
                            if (onExpandedChange == emptyMarker) {
                                onExpandedChange = new StateLambda(menuState, (byte) 13);
                                composer.updateRememberedValue(onExpandedChange);
                            }
                            MutableState languageState = this.languageState;
                            // The menu's contents come from a remembered composable lambda that
                            // wraps ContentLambda with the language, the menu state and the
                            // language state.
                            ExposedDropdownMenuKt.ExposedDropdownMenuBox(menuExpanded, (Function1) onExpandedChange, null,
                                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1996541368, true, new ContentLambda(language, menuState, languageState, (byte) 1), composer, 54), composer, 3072, 4);
                            Modifier rowModifier = StringBuilders.spacedFullWidth(modifier, 24.0F, composer, modifier, 1.0F);
                            Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
                            // The row centres its children vertically. The text column below takes
                            // weight 1 with fill, so the switch keeps its own width at the end of
                            // the row.
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
                            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier rowResolved = ComposedModifierKt.materializeModifier(composer, rowModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeShims.updaterSet(composer, setMeasurePolicy, rowPolicy);
                            ComposeShims.updaterSet(composer, setLocals, rowLocals);
                            StringBuilders.setKeyHash(rowHash, composer, setCompositeKeyHash, composer);
                            ComposeShims.updaterSet(composer, setModifier, rowResolved);
                            Modifier weight = RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true);
                            MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(arrangement, columnAlignment, composer, 0);
                            int textHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
                            Modifier textResolved = ComposedModifierKt.materializeModifier(composer, weight);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeShims.updaterSet(composer, setMeasurePolicy, textPolicy);
                            ComposeShims.updaterSet(composer, setLocals, textLocals);
                            StringBuilders.setKeyHash(textHash, composer, setCompositeKeyHash, composer);
                            ComposeShims.updaterSet(composer, setModifier, textResolved);
                            // The kids title is 16sp in the full content colour. The description
                            // below it is 13sp at 50% alpha.
                            ComposeShims.Text(StringResources_androidKt.stringResource(R.string.profile_kids_toggle, composer, 0), null, content, TextUnitKt.getSp(16), null, labelWeight, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, null, 262058, composer, 0, 0);
                            ComposeShims.Text(StringResources_androidKt.stringResource(R.string.profile_kids_description, composer, 0), null, ComposeShims.colorCopyAlpha(content, 0.5F), TextUnitKt.getSp(13), null,
                                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composer, 0, 0);
                            // Ends only the inner text column. The switch that follows is its
                            // sibling inside the row, and the next endNode closes the row.
                            composer.endNode();
                            MutableState kidsState = this.kidsState;
                            boolean kidsEnabled = (Boolean) kidsState.getValue();
                            boolean kidsChanged = composer.changed(kidsState);
                            Object onKidsChange = composer.rememberedValue();
                            // The kids callback is rebuilt when kidsState is a different object or
                            // on first composition.
                            if (kidsChanged || onKidsChange == emptyMarker) {
                                onKidsChange = new StateLambda(kidsState, (byte) 14);
                                composer.updateRememberedValue(onKidsChange);
                            }
                            androidx.compose.material3.SwitchKt.Switch(kidsEnabled, (Function1) onKidsChange, null, null, false,
                                    ComposeShims.switchColors(content, accent, ComposeShims.colorCopyAlpha(content, 0.7F), ComposeShims.colorCopyAlpha(content, 0.2F), composer, 0), null, composer, 0, 92);
                            composer.endNode();
                            // kidsState is read again after the switch, so the PIN block uses the
                            // value the switch shows on this pass.
                            boolean showPin = (Boolean) kidsState.getValue();
                            MutableState countState = this.countState;
                            if (showPin) {
                                composer.startReplaceGroup(1708512568);
                                SpacerKt.Spacer(ComposeShims.height(modifier, 16.0F), composer, 6);
                                KidsPinState pin = (KidsPinState) pinState.getValue();
                                Integer count = (Integer) countState.getValue();
                                Object onPinEntry = composer.rememberedValue();
                                if (onPinEntry == emptyMarker) {
                                    // The PIN entry, PIN confirm and dismiss callbacks are built
                                    // once, on first composition, and never rebuilt, because no
                                    // input is compared for them.
                                    onPinEntry = new DialogOpenLambda(pinEntry, (byte) 23);
                                    composer.updateRememberedValue(onPinEntry);
                                }
                                Function0 pinEntryAction = (Function0) onPinEntry;
                                Object onPinConfirm = composer.rememberedValue();
                                if (onPinConfirm == emptyMarker) {
                                    onPinConfirm = new DialogOpenLambda(pinConfirm, (byte) 24);
                                    composer.updateRememberedValue(onPinConfirm);
                                }
                                Function0 pinConfirmAction = (Function0) onPinConfirm;
                                // changedInstance compares by identity, so a new
                                // ProfilePinViewModel instance rebuilds the reset callback.
                                boolean pinModelChanged = composer.changedInstance(pinViewModel);
                                Object onPinReset = composer.rememberedValue();
                                if (pinModelChanged || onPinReset == emptyMarker) {
                                    onPinReset = new ViewModelLambda(pinViewModel, (byte) 1);
                                    composer.updateRememberedValue(onPinReset);
                                }
                                // PinStatusContent gets the current KidsPinState, the count and
                                // the three callbacks.
                                PinScreenKt.PinStatusContent(pin, count, pinEntryAction, pinConfirmAction, (Function0) onPinReset, composer, 3456);
                            } else {
                                composer.startReplaceGroup(1691025840);
                            }
                            composer.endReplaceGroup();
                            Modifier buttonModifier = StringBuilders.spacedFullWidth(modifier, 32.0F, composer, modifier, 1.0F);
                            RoundedCornerShape buttonShape = ComposeShims.roundedCornerShape(8.0F);
                            PaddingValues buttonPadding = ButtonDefaults.INSTANCE.getContentPadding();
                            // Button colours come from the content and background colours plus
                            // copies of them at 25% and 40% alpha.
                            ButtonColors buttonColors = ComposeShims.buttonColors(content, background, ComposeShims.colorCopyAlpha(content, 0.25F), ComposeShims.colorCopyAlpha(background, 0.4F), composer, 0);
                            boolean viewModelChanged = composer.changedInstance(viewModel);
                            String profileId = this.profileId;
                            // Non-short-circuit | keeps every changed and changedInstance call
                            // running on every pass, so the compared values are read in the same
                            // order each time. Any single changed input rebuilds
                            // ProfileSaveAction.
                            boolean saveInputsChanged = viewModelChanged | composer.changed(profileId) | composer.changed(nameState) | composer.changedInstance(rating) | composer.changed(kidsState)
                                    | composer.changed(countState) | composer.changed(avatarState) | composer.changed(languageState);
                            Function0 onDone = this.onDone;
                            boolean saveChanged = saveInputsChanged | composer.changed(onDone);
                            Object onSave = composer.rememberedValue();
                            if (saveChanged || onSave == emptyMarker) {
                                // ProfileSaveAction captures the view model, the profile id, the
                                // profile, onDone, errorShown and the five edited states.
                                // errorShown is not part of the check above, so a new errorShown
                                // alone does not rebuild the callback.
                                onSave = new ProfileSaveAction(viewModel, profileId, rating, onDone, errorShown, nameState, kidsState, countState, avatarState, languageState);
                                composer.updateRememberedValue(onSave);
                            }
                            Function0 saveAction = (Function0) onSave;
                            // The button label is a remembered composable lambda around
                            // ButtonLambda, built with errorShown and uiState.
                            Function3 buttonContent = (Function3) ComposableLambdaKt.rememberComposableLambda(-641076830, true, new ButtonLambda(errorShown, uiState, (byte) 1), composer, 54);
                            ButtonKt.Button(saveAction, buttonModifier, enabled, buttonShape, buttonColors, null, null, buttonPadding, null, buttonContent, composer, 0, 480);
                            // The error text appears only when uiState has a non-null error and
                            // errorShown is true. The message is then read again from uiState for
                            // display.
                            if (((ProfileSelectorUiState) uiState.getValue()).getError() != null && (Boolean) errorShown.getValue()) {
                                composer.startReplaceGroup(1710606494);
                                SpacerKt.Spacer(ComposeShims.height(modifier, 12.0F), composer, 6);
                                String message = ((ProfileSelectorUiState) uiState.getValue()).getError();
                                String shownMessage = message == null ? "" : message;
                                ComposeShims.Text(shownMessage, null, accent, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                        null, null, 262122, composer, 0, 0);
                            } else {
                                composer.startReplaceGroup(1691025840);
                            }
                            composer.endReplaceGroup();
                            SpacerKt.Spacer(ComposeShims.height(modifier, 24.0F), composer, 6);
                            Object onDismiss = composer.rememberedValue();
                            if (onDismiss == emptyMarker) {
                                onDismiss = new DialogOpenLambda(dismiss, (byte) 22);
                                composer.updateRememberedValue(onDismiss);
                            }
                            // The button's content is the fixed
                            // ProfileEditorSlots.secondaryButtonContent slot, and its click runs
                            // the remembered dismiss callback.
                            ButtonKt.TextButton((Function0) onDismiss, SizeKt.fillMaxWidth(modifier, 1.0F), false, null, null, null, null, null, null, ProfileEditorSlots.secondaryButtonContent, composer, 805306422, 508);
                            SpacerKt.Spacer(ComposeShims.height(modifier, 40.0F), composer, 6);
                            // Closes the form column opened before the name label; the 40 spacer
                            // above is its last child.
                            composer.endNode();
                        }
                    } else {
                        // Keeps the previous composition output when nothing needs to be redrawn.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
