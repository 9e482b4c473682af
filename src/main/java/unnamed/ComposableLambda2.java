/*
 * Packs many small composable bodies into one Function2 class. Each constructor stores up to four
 * captured values in the generic fields first to fourth, plus a switchId. invoke then picks the
 * body by switchId and casts the fields back to the types that body expects. Most bodies take a
 * Composer and a boxed Integer of changed flags. They either emit layout nodes with remembered
 * callbacks directly, or re-call a screen function with a fixed flag mask. Case 15 takes two
 * strings instead. Which field holds which value differs per constructor, so each constructor must
 * agree with its case on the slot layout.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.media3.common.MediaLibraryInfo;

import com.norteren.doevstream.R;
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity;
import com.norteren.doevstream.tablet.ui.TvDetailScreenKt;
import com.norteren.doevstream.tablet.ui.TvDetailViewModel;
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel;

import java.lang.reflect.Field;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Each instance is one closure; all fields are final, so its switchId and captured values stay
 * fixed for its whole life.
 */
public final class ComposableLambda2 implements Function2 {
    /**
     * Captured values whose types depend on switchId; for example, in case 14 first is a Modifier
     * and second is the card title.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Selects the branch in invoke: 0 to 15 each have a case, and any other byte value, negatives
     * included, falls to the labeled-input default.
     */
    public final byte switchId;

    /**
     * Builds the info-card closure (switchId 14): the modifier goes into first, and the title,
     * text and callback go into second to fourth, which is the layout case 14 reads back.
     */
    public ComposableLambda2(String cardTitle, String cardText, Function0 callback, Modifier modifier3, int i) {
        this.switchId = (byte) 14;
        this.second = cardTitle;
        this.third = cardText;
        this.fourth = callback;
        this.first = modifier3;
    }

    /**
     * Builds the download-row closure (switchId 1); the modifier goes into first and the entry
     * into second, matching the casts in case 1.
     */
    public ComposableLambda2(DownloadEntry downloadEntry, Modifier modifier3, Function0 callback, Function0 callback2, int i) {
        this.switchId = (byte) 1;
        this.second = downloadEntry;
        this.first = modifier3;
        this.third = callback;
        this.fourth = callback2;
    }

    /**
     * Builds the playlist-rename form closure (switchId 4): the holder sits in first and the name
     * state in second, so case 4 can key its remembers on them.
     */
    public ComposableLambda2(MutableState nameState, AuthRepositoryHolder authRepositoryHolder, PlaylistEntity playlistEntity, MutableState mutableValue) {
        this.switchId = (byte) 4;
        this.second = nameState;
        this.first = authRepositoryHolder;
        this.third = playlistEntity;
        this.fourth = mutableValue;
    }

    /**
     * Generic form with the switch id passed in; values land in first to fourth in argument order.
     */
    public ComposableLambda2(Object firstValue, Object secondValue, FunctionBase function, Object fourthValue, byte b) {
        this.switchId = b;
        this.first = firstValue;
        this.second = secondValue;
        this.third = function;
        this.fourth = fourthValue;
    }

    /**
     * The modifier always goes into first and the function into fourth; the two leading values
     * fill second and third.
     */
    public ComposableLambda2(Object secondValue, Object thirdValue, Modifier modifier3, FunctionBase function, int i, byte b) {
        this.switchId = b;
        this.second = secondValue;
        this.third = thirdValue;
        this.first = modifier3;
        this.fourth = function;
    }

    /**
     * Stores the MutableState in second, after the three plain values placed in first, third and
     * fourth.
     */
    public ComposableLambda2(Object firstValue, Object thirdValue, Object fourthValue, MutableState mutableValue, byte b) {
        this.switchId = b;
        this.first = firstValue;
        this.third = thirdValue;
        this.fourth = fourthValue;
        this.second = mutableValue;
    }

    /**
     * Plain positional constructor; the caller chooses switchId.
     */
    public ComposableLambda2(Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, int i, byte b) {
        this.switchId = b;
        this.first = firstValue;
        this.second = secondValue;
        this.third = thirdValue;
        this.fourth = fourthValue;
    }

    /**
     * Runs the body chosen by switchId. For composable cases, firstArg is the Composer and
     * secondArg the boxed changed-flags int, while case 15 receives two strings. Cases 10, 11, 13
     * and 15 return whatever their delegate returns; the rest return Unit.
     */
    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        byte b = this.switchId;
        Modifier modifier2 = Modifier.Companion;
        NodeFactory nodeFactory = LayoutNodeFactories.nodeConstructor;
        // Sentinel that rememberedValue returns for a slot never filled; comparing against it
        // below detects first composition.
        Object emptyMarker = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object fourthValue = this.fourth;
        Object firstValue = this.first;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        switch (b) {
            case 0:
                Modifier modifier3 = (Modifier) firstValue;
                MutableState mutableValue = (MutableState) secondValue;
                ComposableLambda composableLambda = (ComposableLambda) thirdValue;
                SlotContent slotContent = (SlotContent) fourthValue;
                Composer composer = (Composer) firstArg;
                int intValue = ((Integer) secondArg).intValue();
                // When the low two flag bits equal 2, the caller reports no changed inputs and the
                // body may be skipped; any other value forces it to run. shouldExecute also takes
                // bit 0 and decides between composing and skipping to the group end.
                boolean mustRun = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(mustRun, intValue & 1)) {
                    // Unkeyed remember: the listener is built on first composition and reused
                    // afterwards. rememberedValue reads slots in call order, so moving or removing
                    // any remember call in this block shifts every later slot.
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == emptyMarker) {
                        remembered = new StateLambda(mutableValue, (byte) 1);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The remembered listener is attached to the incoming modifier to form the
                    // box's modifier.
                    Modifier boxModifier = ComposableLambdas.withListener(modifier3, (Function1) remembered);
                    BoxMeasurePolicy boxPolicy = BoxLayouts.measurePolicyFor(LayoutConstants.boxAlignment, true);
                    // The key hash, current locals and materialized modifier are read before the
                    // node starts, then handed to the node by the setters below.
                    long keyHash = composerImpl.compositeKeyHash;
                    int hashCode = Long.hashCode(keyHash);
                    CompositionLocals locals = composerImpl.getCurrentLocals();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, boxModifier);
                    UiNodeCompanion uiNodeCompanion = UiNodeCompanion.INSTANCE;
                    // createNode runs only while the composer is inserting new content; on
                    // recomposition the existing node is reused. Everything composed before
                    // endNode becomes a child of this node.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // The setters pass policy, locals, key hash and materialized modifier to the
                    // node just started, before any child is composed.
                    Invalidator.set(composerImpl, LayoutConstants.setMeasurePolicy, boxPolicy);
                    Invalidator.set(composerImpl, LayoutConstants.setLocals, locals);
                    Integer keyHashValue = Integer.valueOf(hashCode);
                    Invalidator.set(composerImpl, LayoutConstants.setKeyHash, keyHashValue);
                    Invalidator.finishKeyHash(composerImpl);
                    Invalidator.set(composerImpl, LayoutConstants.setModifier, materialized);
                    // Inner content is composed first and the slot content second, so the children
                    // keep this order inside the box.
                    composableLambda.invoke(composerImpl, 0);
                    Object dismissAction = composerImpl.rememberedValue();
                    if (dismissAction == emptyMarker) {
                        // Second unkeyed remember, also built only once; it becomes the Function0
                        // argument of the slot content.
                        dismissAction = new ValueLambda(mutableValue, (byte) 6);
                        composerImpl.updateRememberedValue(dismissAction);
                    }
                    // The slot content receives the dismiss action and renders inside the box
                    // after the inner content.
                    slotContent.render((Function0) dismissAction, composerImpl, 6);
                    composerImpl.endNode();
                } else {
                    // Skip path: nothing is emitted and the previous output of this group is kept.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 1:
                DownloadEntry downloadEntry = (DownloadEntry) secondValue;
                Modifier modifier32 = (Modifier) firstValue;
                Function0 callback = (Function0) thirdValue;
                Function0 callback2 = (Function0) fourthValue;
                Composer composer2 = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // The flags argument is only null-checked. The composable is then re-called with
                // the captured values and a fixed mask passed through updateChangedFlags, the
                // usual way a restart closure re-invokes a composable.
                DownloadsUi.showEpisodeRow(downloadEntry, modifier32, callback, callback2, composer2, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            case 2:
                Modifier modifier4 = (Modifier) secondValue;
                String bannerText = (String) thirdValue;
                Modifier modifier33 = (Modifier) firstValue;
                Function0 callback3 = (Function0) fourthValue;
                Composer composer3 = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // Same restart shape as case 1, here with mask 1.
                DownloadsUi.showInfoBanner(modifier4, bannerText, modifier33, callback3, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 3:
                SessionViewModel sessionViewModel = (SessionViewModel) firstValue;
                MutableState mutableValue2 = (MutableState) secondValue;
                Context context = (Context) thirdValue;
                String sessionText = (String) fourthValue;
                Composer composer4 = (Composer) firstArg;
                int intValue2 = ((Integer) secondArg).intValue();
                boolean mustRun2 = (intValue2 & 3) != 2;
                ComposerImpl composerImpl2 = (ComposerImpl) composer4;
                if (composerImpl2.shouldExecute(mustRun2, intValue2 & 1)) {
                    // Bitwise | rather than || makes all three checks run on every pass. Each
                    // changed call consumes a slot, so short-circuiting would misalign the slots
                    // read after it. A new click action is built when any input changed or on
                    // first composition.
                    boolean instanceChanged = composerImpl2.changedInstance(sessionViewModel) | composerImpl2.changedInstance(context) | composerImpl2.changed(sessionText);
                    Object onClick = composerImpl2.rememberedValue();
                    if (instanceChanged || onClick == emptyMarker) {
                        // The action captures the view model, the state, the context and the text;
                        // the state is not one of the keys.
                        DispatchLambda dispatchLambda = new DispatchLambda(sessionViewModel, mutableValue2, context, sessionText, (byte) 2);
                        composerImpl2.updateRememberedValue(dispatchLambda);
                        onClick = dispatchLambda;
                    }
                    // The remembered action is the first argument, alongside
                    // NoticeContents.content and fixed flag values.
                    Notice.show((Function0) onClick, null, false, null, null, null, NoticeContents.content, composerImpl2, 805306368, 510);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            case 4:
                MutableState nameState = (MutableState) secondValue;
                AuthRepositoryHolder authRepositoryHolder = (AuthRepositoryHolder) firstValue;
                PlaylistEntity playlistEntity = (PlaylistEntity) thirdValue;
                MutableState dialogState = (MutableState) fourthValue;
                Composer composer5 = (Composer) firstArg;
                int intValue3 = ((Integer) secondArg).intValue();
                boolean mustRun3 = (intValue3 & 3) != 2;
                ComposerImpl composerImpl3 = (ComposerImpl) composer5;
                if (composerImpl3.shouldExecute(mustRun3, intValue3 & 1)) {
                    // The form's modifier starts from the empty Modifier, is clipped with
                    // Shapes.rounded(18), gets a background color, and is then passed through
                    // paddingAll with 24.
                    Modifier background = LayoutFlags.background(StateFlowFactory.clip(modifier2, Shapes.rounded(18.0f)), LayoutFlags.color(4280032292L), ObjectUtils.defaultShape);
                    Modifier padded = AwaitFetch.paddingAll(background, 24.0f);
                    // Column children are spaced 12 apart; the buttons in the nested row below are
                    // spaced 8 apart.
                    ColumnMeasurePolicy formPolicy = ColumnLayouts.columnMeasurePolicy(new SpacedArrangement(12.0f, new Assertions((byte) 1)), LayoutConstants.columnAlignment, composerImpl3, 6);
                    long formKeyHash = composerImpl3.compositeKeyHash;
                    int hashCode2 = Long.hashCode(formKeyHash);
                    CompositionLocals formLocals = composerImpl3.getCurrentLocals();
                    Modifier formMaterialized = ComposedModifierKt.materializeModifier(composerImpl3, padded);
                    UiNodeCompanion uiNodeCompanion2 = UiNodeCompanion.INSTANCE;
                    composerImpl3.startReusableNode();
                    if (composerImpl3.getInserting()) {
                        composerImpl3.createNode(nodeFactory);
                    } else {
                        composerImpl3.useNode();
                    }
                    Invalidator.set(composerImpl3, LayoutConstants.setMeasurePolicy, formPolicy);
                    Invalidator.set(composerImpl3, LayoutConstants.setLocals, formLocals);
                    Integer formHashValue = Integer.valueOf(hashCode2);
                    Invalidator.set(composerImpl3, LayoutConstants.setKeyHash, formHashValue);
                    Invalidator.finishKeyHash(composerImpl3);
                    Invalidator.set(composerImpl3, LayoutConstants.setModifier, formMaterialized);
                    // Reading nameState's value during composition ties this block to that state,
                    // so a new name recomposes the text field.
                    String fieldLabel = StringResources_androidKt.stringResource(R.string.iptv_field_name, composerImpl3, 0);
                    String nameValue = (String) nameState.getValue();
                    boolean nameChanged = composerImpl3.changed(nameState);
                    Object onNameChange = composerImpl3.rememberedValue();
                    // The change handler is rebuilt only when nameState differs from the value
                    // stored last time; otherwise the stored one is reused.
                    if (nameChanged || onNameChange == emptyMarker) {
                        onNameChange = new StateLambda(nameState, (byte) 19);
                        composerImpl3.updateRememberedValue(onNameChange);
                    }
                    IptvSettingsUi.FormTextField(fieldLabel, nameValue, 0, false, (Function1) onNameChange, composerImpl3, 0, 12);
                    RowMeasurePolicy buttonRowPolicy = Remembers.rowMeasurePolicy(new SpacedArrangement(8.0f, new Assertions((byte) 1)), LayoutConstants.rowAlignment, composerImpl3, 6);
                    int hashCode3 = Long.hashCode(composerImpl3.compositeKeyHash);
                    CompositionLocals buttonRowLocals = composerImpl3.getCurrentLocals();
                    Modifier buttonRowMaterialized = ComposedModifierKt.materializeModifier(composerImpl3, modifier2);
                    // A row node nested inside the column; it stays open until the first of the
                    // two endNode calls below.
                    composerImpl3.startReusableNode();
                    if (composerImpl3.getInserting()) {
                        composerImpl3.createNode(nodeFactory);
                    } else {
                        composerImpl3.useNode();
                    }
                    Invalidator.set(composerImpl3, LayoutConstants.setMeasurePolicy, buttonRowPolicy);
                    Invalidator.set(composerImpl3, LayoutConstants.setLocals, buttonRowLocals);
                    // The row's key hash goes through a single helper call instead of the set and
                    // finishKeyHash pair used for the other nodes.
                    StringBuilders.setKeyHash(hashCode3, composerImpl3, LayoutConstants.setKeyHash, composerImpl3);
                    Invalidator.set(composerImpl3, LayoutConstants.setModifier, buttonRowMaterialized);
                    String saveLabel = StringResources_androidKt.stringResource(R.string.iptv_save_changes, composerImpl3, 0);
                    // The save action is keyed on the holder, the playlist and the name state. A
                    // different one of these builds a fresh action capturing the new values;
                    // dialogState is captured but is not a key.
                    boolean saveChanged = composerImpl3.changedInstance(authRepositoryHolder) | composerImpl3.changed(playlistEntity) | composerImpl3.changed(nameState);
                    Object onSave = composerImpl3.rememberedValue();
                    if (saveChanged || onSave == emptyMarker) {
                        onSave = new PlaylistUpdateAction(authRepositoryHolder, playlistEntity, nameState, dialogState, (byte) 0);
                        composerImpl3.updateRememberedValue(onSave);
                    }
                    ComposeUiHelpers.ActionButton(48, 12, composerImpl3, (Function0) onSave, null, saveLabel, true, false);
                    String cancelLabel = StringResources_androidKt.stringResource(R.string.iptv_cancel, composerImpl3, 0);
                    Object onCancel = composerImpl3.rememberedValue();
                    if (onCancel == emptyMarker) {
                        // The cancel action has no key, so it is created on first composition and
                        // then reused.
                        onCancel = new StateActionRunner(dialogState, (byte) 5);
                        composerImpl3.updateRememberedValue(onCancel);
                    }
                    ComposeUiHelpers.ActionButton(24576, 14, composerImpl3, (Function0) onCancel, null, cancelLabel, false, false);
                    // The first endNode closes the button row and the second closes the column;
                    // each must stay paired with its startReusableNode.
                    composerImpl3.endNode();
                    composerImpl3.endNode();
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            case 5:
                Function0 callback4 = (Function0) firstValue;
                AuthRepositoryHolder authRepositoryHolder2 = (AuthRepositoryHolder) secondValue;
                PlaylistViewModel playlistViewModel = (PlaylistViewModel) thirdValue;
                SettingsViewModel settingsViewModel = (SettingsViewModel) fourthValue;
                Composer composer6 = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                ComposeUiHelpers.SettingsScreen(callback4, authRepositoryHolder2, playlistViewModel, settingsViewModel, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 6:
                ScreenState screenState = (ScreenState) firstValue;
                ScreenModel screenModel = (ScreenModel) secondValue;
                Function1 lambda1 = (Function1) thirdValue;
                Function0 callback5 = (Function0) fourthValue;
                Composer composer7 = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                ScreenContent.screen(screenState, screenModel, lambda1, callback5, composer7, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 7:
                ScreenState screenState2 = (ScreenState) firstValue;
                ScreenModel screenModel2 = (ScreenModel) secondValue;
                Function1 lambda12 = (Function1) thirdValue;
                List list = (List) fourthValue;
                Composer composer8 = (Composer) firstArg;
                int intValue4 = ((Integer) secondArg).intValue();
                boolean mustRun4 = (intValue4 & 3) != 2;
                ComposerImpl composerImpl4 = (ComposerImpl) composer8;
                if (composerImpl4.shouldExecute(mustRun4, intValue4 & 1)) {
                    long fontSize = TextUnitKt.getSp(30);
                    // firstOrNull yields the list's first element, or null when the list is empty,
                    // so an empty list passes null instead of throwing. The text size is fixed at
                    // 30 sp.
                    ScreenContent.body(screenState2, screenModel2, new TextSize(fontSize), lambda12, true, (ContentEntry) CollectionsKt.firstOrNull(list), composerImpl4, 24960, 0);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            case 8:
                ProfileSelectorViewModel profileViewModel = (ProfileSelectorViewModel) firstValue;
                AuthViewModel3 authViewModel3 = (AuthViewModel3) secondValue;
                Function0 callback6 = (Function0) thirdValue;
                Function1 lambda13 = (Function1) fourthValue;
                Composer composer9 = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                ProfileScreens.profileScreen(profileViewModel, authViewModel3, callback6, lambda13, composer9, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 9:
                String version = (String) firstValue;
                MutableState legalState = (MutableState) secondValue;
                String extraLabel = (String) thirdValue;
                Function0 onExtraClick = (Function0) fourthValue;
                Composer composer10 = (Composer) firstArg;
                int intValue5 = ((Integer) secondArg).intValue();
                boolean mustRun5 = (intValue5 & 3) != 2;
                ComposerImpl composerImpl5 = (ComposerImpl) composer10;
                if (composerImpl5.shouldExecute(mustRun5, intValue5 & 1)) {
                    // Order of rows: app version, divider, media library version, divider, then
                    // terms and privacy rows, each followed by a divider.
                    SettingsScreens.labeledItem(StringResources_androidKt.stringResource(R.string.settings_version, composerImpl5, 0), version, null, composerImpl5, 0, 4);
                    SettingsScreens.divider(composerImpl5, 0);
                    String exoLabel = StringResources_androidKt.stringResource(R.string.settings_exoplayer_version, composerImpl5, 0);
                    // The media library version is looked up once and remembered; later
                    // recompositions reuse the stored string instead of repeating the reflection.
                    Object exoVersion = composerImpl5.rememberedValue();
                    if (exoVersion == emptyMarker) {
                        String tag = MediaLibraryInfo.TAG;
                        String versionText = "Unknown";
                        try {
                            // Reads the public static VERSION field by reflection. A missing
                            // field, an access failure or a non-string value leaves the text as
                            // Unknown.
                            Field field = MediaLibraryInfo.class.getField("VERSION");
                            Object fieldValue = field.get(null);
                            if (fieldValue instanceof String) {
                                versionText = (String) fieldValue;
                            }
                        } catch (Exception ignored) {
                            // version field not readable; keep the fallback text
                        }
                        composerImpl5.updateRememberedValue(versionText);
                        exoVersion = versionText;
                    }
                    SettingsScreens.labeledItem(exoLabel, (String) exoVersion, null, composerImpl5, 48, 4);
                    SettingsScreens.divider(composerImpl5, 0);
                    String termsLabel = StringResources_androidKt.stringResource(R.string.legal_terms, composerImpl5, 0);
                    Object onTerms = composerImpl5.rememberedValue();
                    if (onTerms == emptyMarker) {
                        // The terms and privacy actions share legalState and differ only in the
                        // byte passed with it; both are unkeyed and built once.
                        onTerms = new LegalLinkAction(legalState, (byte) 0);
                        composerImpl5.updateRememberedValue(onTerms);
                    }
                    SettingsScreens.clickableRow(termsLabel, (Function0) onTerms, composerImpl5, 48);
                    SettingsScreens.divider(composerImpl5, 0);
                    String privacyLabel = StringResources_androidKt.stringResource(R.string.legal_privacy, composerImpl5, 0);
                    Object onPrivacy = composerImpl5.rememberedValue();
                    if (onPrivacy == emptyMarker) {
                        onPrivacy = new LegalLinkAction(legalState, (byte) 1);
                        composerImpl5.updateRememberedValue(onPrivacy);
                    }
                    SettingsScreens.clickableRow(privacyLabel, (Function0) onPrivacy, composerImpl5, 48);
                    SettingsScreens.divider(composerImpl5, 0);
                    // The extra row appears only when extraLabel is non-null. Each branch opens a
                    // replace group with its own key, so the composer can tell the two shapes
                    // apart when extraLabel switches between null and a value. The shared
                    // endReplaceGroup closes whichever group was opened.
                    if (extraLabel != null) {
                        composerImpl5.startReplaceGroup(1308759866);
                        boolean extraChanged = composerImpl5.changed(onExtraClick);
                        Object onExtra = composerImpl5.rememberedValue();
                        // Rebuilt whenever onExtraClick differs from the stored value.
                        if (extraChanged || onExtra == emptyMarker) {
                            InvalidationFactory invalidationFactory = new InvalidationFactory(onExtraClick, (byte) 8);
                            composerImpl5.updateRememberedValue(invalidationFactory);
                            onExtra = invalidationFactory;
                        }
                        SettingsScreens.clickableRow(extraLabel, (Function0) onExtra, composerImpl5, 0);
                        SettingsScreens.divider(composerImpl5, 0);
                    } else {
                        composerImpl5.startReplaceGroup(1271241217);
                    }
                    composerImpl5.endReplaceGroup();
                    // Footer column built from paddingSymmetric(16, 12) on the empty Modifier; it
                    // holds the attribution lines below.
                    Modifier footerModifier = AwaitFetch.paddingSymmetric(modifier2, 16.0f, 12.0f);
                    ColumnMeasurePolicy footerPolicy = ColumnLayouts.columnMeasurePolicy(AwaitFetch.topArrangement, LayoutConstants.columnAlignment, composerImpl5, 0);
                    long footerKeyHash = composerImpl5.compositeKeyHash;
                    int hashCode4 = Long.hashCode(footerKeyHash);
                    CompositionLocals footerLocals = composerImpl5.getCurrentLocals();
                    Modifier footerMaterialized = ComposedModifierKt.materializeModifier(composerImpl5, footerModifier);
                    UiNodeCompanion uiNodeCompanion3 = UiNodeCompanion.INSTANCE;
                    composerImpl5.startReusableNode();
                    if (composerImpl5.getInserting()) {
                        composerImpl5.createNode(nodeFactory);
                    } else {
                        composerImpl5.useNode();
                    }
                    Invalidator.set(composerImpl5, LayoutConstants.setMeasurePolicy, footerPolicy);
                    Invalidator.set(composerImpl5, LayoutConstants.setLocals, footerLocals);
                    Integer footerHashValue = Integer.valueOf(hashCode4);
                    Invalidator.set(composerImpl5, LayoutConstants.setKeyHash, footerHashValue);
                    Invalidator.finishKeyHash(composerImpl5);
                    Invalidator.set(composerImpl5, LayoutConstants.setModifier, footerMaterialized);
                    // Attribution: a muted label at 12 sp, the provider name in the highlight
                    // color at 12 sp, then the avatar credits at 11 sp.
                    TextItem.text(StringResources_androidKt.stringResource(R.string.settings_data_powered_by, composerImpl5, 0), null, ColorDefaults.muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl5, 24576, 0, 262122);
                    TextItem.text("TMDb (The Movie Database)", null, AccentColors.highlight, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl5, 24582, 0, 262122);
                    TextItem.text(StringBuilders.spacedString(8.0f, R.string.avatar_credits, composerImpl5, composerImpl5, modifier2), null, ColorDefaults.muted, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl5, 24576, 0, 262122);
                    // Closes the footer column opened above.
                    composerImpl5.endNode();
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
            case 10:
                // The option dialog's body lives in OptionDialogBody.
                return new OptionDialogBody((List) firstValue, (String) thirdValue, (Function1) fourthValue, (MutableState) secondValue).invoke(firstArg, secondArg);
            case 11:
                // expandableList's restart lives in ExpandableListContent.
                return new ExpandableListContent((String) firstValue, (String) secondValue, (List) thirdValue, (Function1) fourthValue, 0).invoke(firstArg, secondArg);
            case 12:
                Function2 lambda2 = (Function2) firstValue;
                HomeUiState homeUiState = (HomeUiState) secondValue;
                HomeViewModel homeViewModel = (HomeViewModel) thirdValue;
                MoviesShowsProvider moviesShowsProvider = (MoviesShowsProvider) fourthValue;
                Composer composer13 = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // Restart call with mask 1, like the other forwarding cases.
                HomeScreens.homeContent(lambda2, homeUiState, homeViewModel, moviesShowsProvider, composer13, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 13:
                // The sign-up form's restart lives in LoginScreenRestart.
                return new LoginScreenRestart((AuthViewModel3) firstValue, (Function0) secondValue, (Function0) thirdValue, (Function1) fourthValue, 0, (byte) 13).invoke(firstArg, secondArg);
            case 14:
                String cardTitle = (String) secondValue;
                String cardText = (String) thirdValue;
                Modifier modifier34 = (Modifier) firstValue;
                Function0 callback10 = (Function0) fourthValue;
                Composer composer15 = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // Restart call whose arguments go in title, text, callback, modifier order, unlike
                // their storage order in the fields.
                InfoCards.infoCard(cardTitle, cardText, callback10, modifier34, composer15, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 15:
                // Here firstArg and secondArg are cast to String, so this closure must be invoked
                // with two strings rather than a Composer and flags; the delegate's result is
                // returned.
                return TvDetailScreenKt.addonStreamsPanel((TvDetailViewModel.PanelContent.AddonStreams) firstValue, (TvDetailViewModel) secondValue, (PanelCallback) thirdValue, (MutableState) fourthValue, (String) firstArg, (String) secondArg);
            default:
                // Any switchId without a case above renders the labeled input.
                String inputLabel = (String) secondValue;
                Function1 lambda17 = (Function1) thirdValue;
                Modifier modifier35 = (Modifier) firstValue;
                Function3 lambda3 = (Function3) fourthValue;
                Composer composer16 = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // Restart call for the labeled input with its own fixed mask.
                LabeledInputs.labeledInput(inputLabel, lambda17, modifier35, lambda3, composer16, RecomposeScopeImplKt.updateChangedFlags(24631));
                return unit;
        }
    }
}
