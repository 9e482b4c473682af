/*
 * Draws a playlist settings screen as one scrolling column whose key handler sees key events
 * before any child does. Until noticeAccepted is true the column holds only a notice and an OK
 * button. After that it shows a device note, an optional error, one state section, the handoff
 * editor, the playlist cards and the passphrase sync panel, in that order. The state section is
 * chosen by priority: a non-idle sync status, then a non-idle restore status, then the field form
 * while showFieldForm is true, and otherwise the add-playlist row. Callbacks are cached in the
 * composition and rebuilt only when the values they are keyed on change.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import com.norteren.doevstream.R;
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.ComposedModifierKt;

public final class IptvSettingsScreen implements Function2 {

    /**
     * Handed to the key handler that wraps the whole column, so it is consulted on every key press
     * before the focused child.
     */
    public final VisibilityState context;
    /**
     * Attached to the notice OK button and passed to the sync renderer, the form header, the add
     * row and the focus-move callback of the sync panel.
     */
    public final FocusRequester primaryFocus;
    /**
     * Appended after each item's own focusRequester modifier, so it applies to every focusable
     * button, field and card on the screen.
     */
    public final Modifier itemModifier;
    /**
     * Captured by most callbacks. A new instance counts as a change for changedInstance, so
     * replacing it rebuilds those callbacks on the next recomposition.
     */
    public final AuthRepositoryHolder controller;
    /**
     * Drives the sync and restore sections, the handoff editor and the sync panel. It is the
     * remember key for every callback built from it.
     */
    public final PlaylistViewModel syncController;
    /**
     * Holds a PlaylistState. Its section appears only while syncStatus is idle and this is not
     * PlaylistStateIdle.
     */
    public final State restoreStatus;
    /**
     * Fields in the order the form draws them. The first entry alone gets a key handler that
     * targets saveFocus. Each entry needs a FocusRequester in fieldFocus.
     */
    public final List formFields;
    public final SettingsViewModel syncPanelState;
    /**
     * When false, playlist cards get a null select callback. The value is also forwarded unchanged
     * to the add row and the sync panel.
     */
    public final boolean selectable;
    /**
     * Shared by the sync panel header and the dispatch callback. Dispatch is keyed on the array
     * instance, so writing new entries into the same array does not rebuild it.
     */
    public final Function0[] extraActions;
    /**
     * Lookup from FieldKey to FocusRequester, used for form fields, the rename and guide inputs on
     * each card, and the sync panel.
     */
    public final Map fieldFocus;
    /**
     * Gate for the whole screen. While false, nothing below the notice is composed, including the
     * playlists and the sync panel.
     */
    public final MutableState noticeAccepted;
    /**
     * A null value shows no error line. Any other value is formatted through
     * PlaylistEditorComposables.errorMessage before display.
     */
    public final State errorMessage;
    /**
     * Holds a LoginState. Any value other than LoginStateIdle takes over the state section ahead
     * of restore, form and add row.
     */
    public final State syncStatus;
    /**
     * Shared by the restore confirm action, the handoff editor, playlist selection and the sync
     * key action.
     */
    public final MutableState promptState;
    /**
     * While true, the state section shows the field form, and the empty-list text is suppressed
     * even when there are no playlists.
     */
    public final MutableState showFieldForm;
    public final FocusRequester addFocus;
    /**
     * Holds the FieldKey of the highlighted input. Each form field compares it by identity to
     * decide isFocused.
     */
    public final MutableState focusedField;
    public final MutableState formMode;
    /**
     * Remember key for the IME and save callbacks, so flipping it rebuilds both. It is also passed
     * as the last flag of the save button.
     */
    public final boolean editMode;
    /**
     * True replaces the save and cancel buttons with a spinner and a refreshing label, so neither
     * button can be pressed mid-refresh.
     */
    public final State isRefreshing;
    /**
     * Backing store for all input text. Values are read per FieldKey through
     * PlaylistEditorComposables.getField.
     */
    public final MutableState fieldValues;
    /**
     * Attached to the save button. The first form field's key handler is built with this
     * requester.
     */
    public final FocusRequester saveFocus;
    /**
     * Holds a List of PlaylistEntity, read twice per pass: once for the empty check and once for
     * the card loop.
     */
    public final State playlists;
    /**
     * Forwarded unchanged to every PlaylistItem.
     */
    public final boolean showActions;
    /**
     * Holds a Set of playlist ids. It is read for each card, and membership of the card's id marks
     * it selected.
     */
    public final State selectedIds;
    /**
     * A single id, so only cards whose id equals it show the rename input; the rest show their
     * normal row.
     */
    public final MutableState renamingId;
    /**
     * A single id compared with each card's id to decide which card shows its confirm prompt.
     */
    public final MutableState confirmingId;
    /**
     * A single id compared with each card's id to decide which card shows the guide editor.
     */
    public final MutableState guideEditingId;
    /**
     * One list passed to every card, whichever card is being edited.
     */
    public final MutableState guideSources;

    /**
     * Stores each argument as given, with no copying or checks. fieldFocus must hold a FocusRequester
     * for every entry of formFields, and also for FieldKey.Rename and FieldKey.Guide, or invoke
     * throws.
     */
    public IptvSettingsScreen(VisibilityState context, FocusRequester primaryFocus, Modifier itemModifier, AuthRepositoryHolder controller,
            PlaylistViewModel syncController, State restoreStatus, List formFields, SettingsViewModel syncPanelState,
            boolean selectable, Function0[] extraActions, Map fieldFocus, MutableState noticeAccepted,
            State errorMessage, State syncStatus, MutableState promptState, MutableState showFieldForm,
            FocusRequester addFocus, MutableState focusedField, MutableState formMode, boolean editMode,
            State isRefreshing, MutableState fieldValues, FocusRequester saveFocus, State playlists,
            boolean showActions, State selectedIds, MutableState renamingId, MutableState confirmingId,
            MutableState guideEditingId, MutableState guideSources) {
        this.context = context;
        this.primaryFocus = primaryFocus;
        this.itemModifier = itemModifier;
        this.controller = controller;
        this.syncController = syncController;
        this.restoreStatus = restoreStatus;
        this.formFields = formFields;
        this.syncPanelState = syncPanelState;
        this.selectable = selectable;
        this.extraActions = extraActions;
        this.fieldFocus = fieldFocus;
        this.noticeAccepted = noticeAccepted;
        this.errorMessage = errorMessage;
        this.syncStatus = syncStatus;
        this.promptState = promptState;
        this.showFieldForm = showFieldForm;
        this.addFocus = addFocus;
        this.focusedField = focusedField;
        this.formMode = formMode;
        this.editMode = editMode;
        this.isRefreshing = isRefreshing;
        this.fieldValues = fieldValues;
        this.saveFocus = saveFocus;
        this.playlists = playlists;
        this.showActions = showActions;
        this.selectedIds = selectedIds;
        this.renamingId = renamingId;
        this.confirmingId = confirmingId;
        this.guideEditingId = guideEditingId;
        this.guideSources = guideSources;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fetch the four node setters up front, because the column and the nested button row both
        // apply them to their layout nodes.
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Composer uiComposer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Compose's changed bits: low two bits equal to 2 mean no parameter changed. shouldExecute
        // combines this with the low force bit to decide whether the body runs or is skipped at
        // 679.
        boolean dirty = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        ComposerImpl composer = (ComposerImpl) uiComposer;
        if (composer.shouldExecute(dirty, forceFlag)) {
            // Preview key events reach this handler before focused children see them, so it can
            // act on keys for the whole screen.
            KeyEventLambda hostHandler = new KeyEventLambda(this.context, null, (byte) 12);
            Modifier modifier = Modifier.Companion;
            // Modifiers apply outside in: the key handler wraps everything, then full width, then
            // vertical scrolling with a remembered scroll state, then padding of 8 and 6.
            Modifier rootModifier = ComposeShims.paddingSymmetric(ComposeShims.verticalScroll(
                    KeyInputModifierKt.onPreviewKeyEvent(modifier, hostHandler).then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F)),
                    ScrollKt.rememberScrollState(0, composer, 0, 1), true), 8.0F, 6.0F);
            // Children are stacked with a spacing of 5 and aligned to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                    ComposeShims.spacedBy(5.0F), Alignment.Companion.getStart(), composer, 6);
            // This block emits the column's layout node. A new node is created only on first
            // insertion, otherwise the existing one is reused. The setters push the policy,
            // locals, key hash and modifier onto it. The endNode at 677 must match the
            // startReusableNode here.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, setMeasurePolicy, columnPolicy);
            ComposeShims.updaterSet(composer, setLocalMap, locals);
            ComposeShims.updaterSet(composer, setHash, hashCode);
            ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer, setModifier, materialized);
            // Outer group for the screen body. The not-accepted branch closes it at 194 and the
            // accepted branch closes it at 675, so each path ends it exactly once.
            composer.startReplaceableGroup(778569558);
            MutableState noticeAccepted = this.noticeAccepted;
            boolean accepted = (Boolean) noticeAccepted.getValue();
            FocusRequester primaryFocus = this.primaryFocus;
            Modifier itemModifier = this.itemModifier;
            AuthRepositoryHolder controller = this.controller;
            // rememberedValue returns this marker in a slot that has never been written. Every
            // cache check below compares against it, creating the callback once and then reusing
            // it until its keys change.
            Object emptyMarker = Composer.Companion.getEmpty();
            // Until the notice is accepted, only the notice text and the OK button are composed.
            // Pressing OK runs the remembered NoticeActions built from controller and
            // noticeAccepted.
            if (!accepted) {
                composer.startReplaceableGroup(778335910);
                ComposeShims.Text(StringResources_androidKt.stringResource(R.string.iptv_notice, composer, 0), null, ComposeShims.colorWhite(), TextUnitKt.getSp(10), null,
                        null, null, 0L, null, null, TextUnitKt.getSp(13), 0, false, 0, 0, null, null, 260074, composer, 0, 0);
                String okLabel = StringResources_androidKt.stringResource(R.string.iptv_notice_ok, composer, 0);
                Modifier okModifier = FocusRequesterModifierKt.focusRequester(modifier, primaryFocus).then(itemModifier);
                // Remembered slots are positional, so the order of rememberedValue calls inside
                // each group must stay fixed across recompositions. Adding or removing a cached
                // callback shifts every later slot.
                boolean changed = composer.changedInstance(controller);
                Object onAccept = composer.rememberedValue();
                if (changed || onAccept == emptyMarker) {
                    onAccept = new NoticeActions(controller, noticeAccepted, (byte) 3);
                    composer.updateRememberedValue(onAccept);
                }
                PlaylistEditorComposables.SectionButton(384, 8, composer, (Function0) onAccept, okModifier, okLabel, true, false);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                // Empty group so the accepted branch starts with a group at the same slot position
                // as the notice branch. The two branches then differ only by group key.
                composer.startReplaceableGroup(768685920);
                composer.endReplaceGroup();
                ComposeShims.Text(StringResources_androidKt.stringResource(R.string.iptv_device_only, composer, 0), null,
                        ComposeShims.colorCopyAlpha(ComposeShims.colorWhite(), 0.55F), TextUnitKt.getSp(8), null, null, null, 0L, null, null,
                        TextUnitKt.getSp(10), 0, false, 0, 0, null, null, 260074, composer, 0, 0);
                // Separate group keys for the null and non-null cases keep the optional error text
                // from shifting the slots that follow. Both branches share the endReplaceGroup at
                // 210.
                String message = (String) this.errorMessage.getValue();
                if (message == null) {
                    composer.startReplaceableGroup(778852183);
                } else {
                    composer.startReplaceableGroup(778852184);
                    ComposeShims.Text(PlaylistEditorComposables.errorMessage(message, composer), null,
                            ComposeShims.colorArgb(4291782265L), TextUnitKt.getSp(9), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, 262122, composer, 0, 0);
                }
                composer.endReplaceGroup();
                State syncStatus = this.syncStatus;
                // Highest-priority state section. While the sync status is not idle, restore, form
                // and add row are skipped for this pass.
                boolean syncIdle = Intrinsics.areEqual((LoginState) syncStatus.getValue(), LoginStateIdle.INSTANCE);
                PlaylistViewModel syncController = this.syncController;
                boolean selectable = this.selectable;
                Map fieldFocus = this.fieldFocus;
                MutableState promptState = this.promptState;
                MutableState showFieldForm = this.showFieldForm;
                MutableState focusedField = this.focusedField;
                MutableState fieldValues = this.fieldValues;
                if (!syncIdle) {
                    composer.startReplaceableGroup(778972061);
                    LoginState status = (LoginState) syncStatus.getValue();
                    IndicatorSize size = IndicatorSize.DEFAULT;
                    // Two callbacks from the same controller occupy two consecutive slots. Each is
                    // rebuilt when syncController changes identity, and the byte code picks which
                    // SyncControllerActions variant is built.
                    boolean primaryChanged = composer.changedInstance(syncController);
                    Object primaryAction = composer.rememberedValue();
                    if (primaryChanged || primaryAction == emptyMarker) {
                        primaryAction = new SyncControllerActions(syncController, (byte) 2);
                        composer.updateRememberedValue(primaryAction);
                    }
                    Function0 onPrimary = (Function0) primaryAction;
                    boolean secondaryChanged = composer.changedInstance(syncController);
                    Object secondaryAction = composer.rememberedValue();
                    if (secondaryChanged || secondaryAction == emptyMarker) {
                        secondaryAction = new SyncControllerActions(syncController, (byte) 3);
                        composer.updateRememberedValue(secondaryAction);
                    }
                    StateRenderers.renderSync(status, size, onPrimary, (Function0) secondaryAction, itemModifier,
                            primaryFocus, null, composer, 48, 64);
                    composer.endReplaceGroup();
                } else {
                    State restoreStatus = this.restoreStatus;
                    // Restore is shown only when sync is idle and the restore status differs from
                    // PlaylistStateIdle.
                    if (!Intrinsics.areEqual((PlaylistState) restoreStatus.getValue(), PlaylistStateIdle.INSTANCE)) {
                        composer.startReplaceableGroup(779235933);
                        PlaylistState status = (PlaylistState) restoreStatus.getValue();
                        IndicatorSize size = IndicatorSize.DEFAULT;
                        boolean inputChanged = composer.changedInstance(syncController);
                        Object inputAction = composer.rememberedValue();
                        if (inputChanged || inputAction == emptyMarker) {
                            inputAction = new SyncControllerInputs(syncController, (byte) 2);
                            composer.updateRememberedValue(inputAction);
                        }
                        Function1 onInput = (Function1) inputAction;
                        boolean dismissChanged = composer.changedInstance(syncController);
                        Object dismissAction = composer.rememberedValue();
                        if (dismissChanged || dismissAction == emptyMarker) {
                            dismissAction = new SyncControllerActions(syncController, (byte) 4);
                            composer.updateRememberedValue(dismissAction);
                        }
                        Function0 onDismiss = (Function0) dismissAction;
                        // Keyed on restoreStatus as well, because RestoreActions captures that
                        // state object together with the controller and promptState.
                        boolean confirmChanged = composer.changed(restoreStatus) | composer.changedInstance(syncController);
                        Object confirmAction = composer.rememberedValue();
                        if (confirmChanged || confirmAction == emptyMarker) {
                            confirmAction = new RestoreActions(restoreStatus, syncController, promptState, (byte) 10);
                            composer.updateRememberedValue(confirmAction);
                        }
                        Function0 onConfirm = (Function0) confirmAction;
                        boolean cancelChanged = composer.changedInstance(syncController);
                        Object cancelAction = composer.rememberedValue();
                        if (cancelChanged || cancelAction == emptyMarker) {
                            cancelAction = new SyncControllerActions(syncController, (byte) 5);
                            composer.updateRememberedValue(cancelAction);
                        }
                        StateRenderers.renderRestore(status, size, onInput, onDismiss, onConfirm, (Function0) cancelAction,
                                itemModifier, composer, 48, 0);
                        composer.endReplaceGroup();
                    } else if ((Boolean) showFieldForm.getValue()) {
                        composer.startReplaceableGroup(780245076);
                        MutableState formMode = this.formMode;
                        FlowLayoutKt.FlowRow(null, ComposeShims.spacedBy(4.0F),
                                ComposeShims.spacedBy(4.0F), null, 0, 0,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(1618380418, true,
                                        new ComposableBlock(primaryFocus, itemModifier, formMode, (byte) 2), composer, 54),
                                composer, 1573296, 57);
                        // Group around the field loop. It closes at 393 whether the list is empty
                        // or not.
                        composer.startReplaceableGroup(-2053019801);
                        List formFields = this.formFields;
                        Iterator iterator = formFields.iterator();
                        boolean editMode = this.editMode;
                        State isRefreshing = this.isRefreshing;
                        FocusRequester saveFocus = this.saveFocus;
                        while (iterator.hasNext()) {
                            FieldKey field = (FieldKey) iterator.next();
                            // Movable group keyed by the field itself, so each field's cached
                            // callbacks move with it if formFields is reordered or shortened.
                            // Closed at 391.
                            composer.startMovableGroup(483178579, field);
                            // Label resource for each form field, by declaration order
                            int labelRes;
                            // Ordinals 0 and 7 share the name label. Adding, removing or
                            // reordering FieldKey constants shifts which label each gets.
                            switch (field.ordinal()) {
                                case 0:
                                case 7:
                                    labelRes = R.string.iptv_field_name;
                                    break;
                                case 1:
                                    labelRes = R.string.iptv_field_url;
                                    break;
                                case 2:
                                    labelRes = R.string.iptv_field_server;
                                    break;
                                case 3:
                                    labelRes = R.string.iptv_field_username;
                                    break;
                                case 4:
                                    labelRes = R.string.iptv_field_password;
                                    break;
                                case 5:
                                    labelRes = R.string.iptv_field_epg;
                                    break;
                                case 6:
                                    labelRes = R.string.iptv_field_ua;
                                    break;
                                case 8:
                                    labelRes = R.string.iptv_sync_passphrase;
                                    break;
                                case 9:
                                    labelRes = R.string.iptv_sync_confirm;
                                    break;
                                case 10:
                                    labelRes = R.string.iptv_guide_url;
                                    break;
                                default:
                                    // An ordinal outside 0 to 10 ends here with a
                                    // NullPointerException. The return is never reached.
                                    Intrinsics.throwNpe();
                                    return null;
                            }
                            String label = StringResources_androidKt.stringResource(labelRes, composer, 0);
                            String value = PlaylistEditorComposables.getField(fieldValues, field);
                            // Only FieldKey.Pass is masked. Only Url, Server and Epg are flagged
                            // as URL-like.
                            boolean isPassword = field == FieldKey.Pass;
                            boolean isFocused = (FieldKey) focusedField.getValue() == field;
                            boolean isUrlLike = field == FieldKey.Url || field == FieldKey.Server || field == FieldKey.Epg;
                            Object focus = fieldFocus.get(field);
                            focus.getClass();
                            Modifier focusModifier = FocusRequesterModifierKt.focusRequester(modifier, (FocusRequester) focus).then(itemModifier);
                            Modifier keyModifier;
                            // CollectionsKt.first throws on an empty list, but it is only reached
                            // inside the loop, so formFields is non-empty at this point.
                            if (field == CollectionsKt.first(formFields)) {
                                composer.startReplaceableGroup(483194534);
                                // Cached with no keys, so the requester captured on the first
                                // composition stays in use even if a different saveFocus is passed
                                // later.
                                Object keyHandler = composer.rememberedValue();
                                if (keyHandler == emptyMarker) {
                                    keyHandler = new FocusActions(saveFocus, (byte) 14);
                                    composer.updateRememberedValue(keyHandler);
                                }
                                keyModifier = KeyInputModifierKt.onKeyEvent(modifier, (Function1) keyHandler);
                                composer.endReplaceGroup();
                            } else {
                                // Empty group keeps slot positions in step with the first-field
                                // branch, which holds one extra remembered slot.
                                composer.startReplaceableGroup(483201120);
                                composer.endReplaceGroup();
                                keyModifier = modifier;
                            }
                            Modifier fieldModifier = focusModifier.then(keyModifier);
                            // Rebuilt when the field's ordinal or the fieldFocus map instance
                            // changes. focusedField is captured but is not a key.
                            boolean focusChanged = composer.changed(field.ordinal()) | composer.changedInstance(fieldFocus);
                            Object focusAction = composer.rememberedValue();
                            if (focusChanged || focusAction == emptyMarker) {
                                focusAction = new FieldFocusActions(field, focusedField, fieldFocus, (byte) 0);
                                composer.updateRememberedValue(focusAction);
                            }
                            Function0 onFocus = (Function0) focusAction;
                            // Keyed only on the ordinal. The fieldValues object captured when the
                            // callback is built stays in use until the ordinal changes.
                            boolean valueChanged = composer.changed(field.ordinal());
                            Object valueAction = composer.rememberedValue();
                            if (valueChanged || valueAction == emptyMarker) {
                                valueAction = new FieldValueChange(field, fieldValues, (byte) 0);
                                composer.updateRememberedValue(valueAction);
                            }
                            Function1 onValueChange = (Function1) valueAction;
                            boolean clearChanged = composer.changed(field.ordinal());
                            Object clearAction = composer.rememberedValue();
                            if (clearChanged || clearAction == emptyMarker) {
                                clearAction = new FieldValueClear(field, fieldValues, (byte) 0);
                                composer.updateRememberedValue(clearAction);
                            }
                            Function0 onClear = (Function0) clearAction;
                            // Keyed on every input FieldImeAction takes except formMode,
                            // fieldValues, showFieldForm and focusedField. Those are captured from
                            // the pass that built it.
                            boolean imeChanged = composer.changed(field.ordinal()) | composer.changedInstance(formFields)
                                    | composer.changed(editMode) | composer.changed(isRefreshing)
                                    | composer.changedInstance(controller) | composer.changedInstance(fieldFocus);
                            Object imeAction = composer.rememberedValue();
                            if (imeChanged || imeAction == emptyMarker) {
                                imeAction = new FieldImeAction(field, formFields, editMode, controller, isRefreshing, formMode,
                                        fieldValues, showFieldForm, focusedField, fieldFocus);
                                composer.updateRememberedValue(imeAction);
                            }
                            PlaylistEditorComposables.GuideCard(label, value, isPassword, isFocused, fieldModifier, onFocus,
                                    onValueChange, onClear, (Function0) imeAction, isUrlLike, composer, 0, 0);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        // Nested layout node for the buttons, built the same way as the column and
                        // closed by the endNode at 444. Items are spaced by 4 and centred
                        // vertically.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(
                                ComposeShims.spacedBy(4.0F), Alignment.Companion.getCenterVertically(), composer, 54);
                        int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeShims.updaterSet(composer, setMeasurePolicy, rowPolicy);
                        ComposeShims.updaterSet(composer, setLocalMap, rowLocals);
                        ComposeShims.updaterSet(composer, setHash, rowHash);
                        ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        ComposeShims.updaterSet(composer, setModifier, rowModifier);
                        // While refreshing, the row holds a 10-size spinner and a label in place
                        // of the buttons. The spinner and label colours come from the same white
                        // at different alpha.
                        if ((Boolean) isRefreshing.getValue()) {
                            composer.startReplaceableGroup(965216024);
                            long color = ComposeShims.colorWhite();
                            ComposeShims.CircularProgressIndicator(ComposeShims.size(modifier, 10.0F), color, 1.0F, 0L, 0, 0.0F, composer, 438, 56);
                            ComposeShims.Text(StringResources_androidKt.stringResource(R.string.iptv_refreshing, composer, 0), null,
                                    ComposeShims.colorCopyAlpha(color, 0.6F), TextUnitKt.getSp(9), null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, null, 262122, composer, 0, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(965484205);
                            String saveLabel = StringResources_androidKt.stringResource(R.string.iptv_save, composer, 0);
                            Modifier saveModifier = FocusRequesterModifierKt.focusRequester(modifier, saveFocus).then(itemModifier);
                            // Rebuilt when editMode, isRefreshing or the controller changes.
                            // formMode, fieldValues, showFieldForm and focusedField are captured
                            // from the pass that built it.
                            boolean saveChanged = composer.changed(editMode) | composer.changed(isRefreshing)
                                    | composer.changedInstance(controller);
                            Object saveAction = composer.rememberedValue();
                            if (saveChanged || saveAction == emptyMarker) {
                                saveAction = new SaveAction(editMode, controller, isRefreshing, formMode, fieldValues,
                                        showFieldForm, focusedField);
                                composer.updateRememberedValue(saveAction);
                            }
                            PlaylistEditorComposables.SectionButton(384, 0, composer, (Function0) saveAction, saveModifier,
                                    saveLabel, true, editMode);
                            String cancelLabel = StringResources_androidKt.stringResource(R.string.iptv_cancel, composer, 0);
                            boolean cancelChanged = composer.changedInstance(controller);
                            Object cancelAction = composer.rememberedValue();
                            if (cancelChanged || cancelAction == emptyMarker) {
                                cancelAction = new CancelAction(controller, showFieldForm, focusedField, (byte) 0);
                                composer.updateRememberedValue(cancelAction);
                            }
                            // Cancel gets itemModifier without a focusRequester, so nothing on
                            // this screen can move focus to it directly.
                            PlaylistEditorComposables.SectionButton(0, 12, composer, (Function0) cancelAction, itemModifier,
                                    cancelLabel, false, false);
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        // Default section when sync and restore are idle and the form is closed.
                        // It shows a flow row built from the add focus, controller, selectable
                        // flag and form state.
                        composer.startReplaceableGroup(779641413);
                        FlowLayoutKt.FlowRow(null, ComposeShims.spacedBy(4.0F),
                                ComposeShims.spacedBy(4.0F), null, 0, 0,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(1998385059, true,
                                        new AddPlaylistContent(primaryFocus, this.addFocus, itemModifier, controller,
                                                selectable, syncController, showFieldForm, focusedField, (byte) 0),
                                        composer, 54),
                                composer, 1573296, 57);
                        composer.endReplaceGroup();
                    }
                }
                // Composed on every accepted pass after the state section, whichever section was
                // chosen.
                HandoffPanel.editor(syncController, promptState, itemModifier, composer, 0);
                State playlists = this.playlists;
                // Empty text appears only with no playlists and the form closed. The else branch
                // opens an empty group so both paths close at 468.
                if (((List) playlists.getValue()).isEmpty() && !(Boolean) showFieldForm.getValue()) {
                    composer.startReplaceableGroup(-2052959548);
                    ComposeShims.Text(StringResources_androidKt.stringResource(R.string.iptv_empty, composer, 0), null,
                            ComposeShims.colorCopyAlpha(ComposeShims.colorWhite(), 0.5F), TextUnitKt.getSp(9), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, 262122, composer, 0, 0);
                } else {
                    composer.startReplaceableGroup(768685920);
                }
                composer.endReplaceGroup();
                // Cards are emitted without a per-entity key, so their remembered slots are
                // matched by position. Callbacks keyed on the entity rebuild when a different
                // entity lands at that position. Unkeyed ones capture only shared states, so
                // reusing them across positions has no effect.
                composer.startReplaceableGroup(-2052954269);
                for (PlaylistEntity entity : (List<PlaylistEntity>) playlists.getValue()) {
                    Set selected = (Set) this.selectedIds.getValue();
                    String id = entity.getId();
                    boolean isSelected = selected.contains(id);
                    MutableState renamingId = this.renamingId;
                    // Two cards with the same id would both show their rename input.
                    boolean isRenaming = Intrinsics.areEqual((String) renamingId.getValue(), id);
                    FieldKey renameField = FieldKey.Rename;
                    String renameText = PlaylistEditorComposables.getField(fieldValues, renameField);
                    Object renameFocusValue = fieldFocus.get(renameField);
                    // fieldFocus must contain FieldKey.Rename. Otherwise this throws on the first
                    // card.
                    renameFocusValue.getClass();
                    FocusRequester renameFocus = (FocusRequester) renameFocusValue;
                    MutableState confirmingId = this.confirmingId;
                    boolean isConfirming = Intrinsics.areEqual((String) confirmingId.getValue(), id);
                    MutableState guideEditingId = this.guideEditingId;
                    boolean isEditingGuide = Intrinsics.areEqual((String) guideEditingId.getValue(), id);
                    MutableState guideSources = this.guideSources;
                    List sources = (List) guideSources.getValue();
                    FieldKey guideField = FieldKey.Guide;
                    String guideText = PlaylistEditorComposables.getField(fieldValues, guideField);
                    Object guideFocusValue = fieldFocus.get(guideField);
                    // fieldFocus must contain FieldKey.Guide.
                    guideFocusValue.getClass();
                    FocusRequester guideFocus = (FocusRequester) guideFocusValue;
                    Function0 onSelect;
                    // The select callback exists only when selectable is true. Otherwise null is
                    // passed and an empty group keeps the slot layout aligned.
                    if (selectable) {
                        composer.startReplaceableGroup(736476219);
                        boolean selectChanged = composer.changed(entity) | composer.changedInstance(syncController);
                        Object selectAction = composer.rememberedValue();
                        if (selectChanged || selectAction == emptyMarker) {
                            selectAction = new PlaylistSelectAction(entity, syncController, promptState, (byte) 1);
                            composer.updateRememberedValue(selectAction);
                        }
                        onSelect = (Function0) selectAction;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(736538063);
                        composer.endReplaceGroup();
                        onSelect = null;
                    }
                    boolean startRenameChanged = composer.changed(entity);
                    Object startRename = composer.rememberedValue();
                    if (startRenameChanged || startRename == emptyMarker) {
                        startRename = new RowCallbacks(entity, renamingId, fieldValues, focusedField, (byte) 4);
                        composer.updateRememberedValue(startRename);
                    }
                    Function0 onStartRename = (Function0) startRename;
                    // Unkeyed callbacks: they capture only focusedField or fieldValues, so one
                    // cached instance per slot is enough.
                    Object renameFocusAction = composer.rememberedValue();
                    if (renameFocusAction == emptyMarker) {
                        renameFocusAction = new ValueResetActions(focusedField, (byte) 11);
                        composer.updateRememberedValue(renameFocusAction);
                    }
                    Function0 onRenameFocus = (Function0) renameFocusAction;
                    Object renameInput = composer.rememberedValue();
                    if (renameInput == emptyMarker) {
                        renameInput = new ValueInputActions(fieldValues, (byte) 3);
                        composer.updateRememberedValue(renameInput);
                    }
                    Function1 onRenameChange = (Function1) renameInput;
                    Object renameClear = composer.rememberedValue();
                    if (renameClear == emptyMarker) {
                        renameClear = new ValueResetActions(fieldValues, (byte) 12);
                        composer.updateRememberedValue(renameClear);
                    }
                    Function0 onRenameClear = (Function0) renameClear;
                    // Rename commit captures both the controller and this entity, so either
                    // changing rebuilds it.
                    boolean commitChanged = composer.changedInstance(controller) | composer.changed(entity);
                    Object renameCommit = composer.rememberedValue();
                    if (commitChanged || renameCommit == emptyMarker) {
                        renameCommit = new RenamePlaylistAction(controller, entity, fieldValues, renamingId, focusedField);
                        composer.updateRememberedValue(renameCommit);
                    }
                    Function0 onRenameCommit = (Function0) renameCommit;
                    boolean commandChanged = composer.changedInstance(controller) | composer.changed(entity);
                    Object command = composer.rememberedValue();
                    if (commandChanged || command == emptyMarker) {
                        command = new PlaylistCommandAction(controller, entity, (byte) 1);
                        composer.updateRememberedValue(command);
                    }
                    Function0 onCommand = (Function0) command;
                    boolean toggleChanged = composer.changed(entity);
                    Object toggle = composer.rememberedValue();
                    if (toggleChanged || toggle == emptyMarker) {
                        toggle = new PlaylistToggleAction(entity, confirmingId, (byte) 2);
                        composer.updateRememberedValue(toggle);
                    }
                    Function0 onToggleConfirm = (Function0) toggle;
                    boolean confirmChanged = composer.changedInstance(controller) | composer.changed(entity);
                    Object confirm = composer.rememberedValue();
                    if (confirmChanged || confirm == emptyMarker) {
                        confirm = new PlaylistConfirmAction(controller, entity, confirmingId, (byte) 1);
                        composer.updateRememberedValue(confirm);
                    }
                    Function0 onConfirm = (Function0) confirm;
                    Object dismissConfirm = composer.rememberedValue();
                    if (dismissConfirm == emptyMarker) {
                        dismissConfirm = new ValueResetActions(confirmingId, (byte) 13);
                        composer.updateRememberedValue(dismissConfirm);
                    }
                    Function0 onDismissConfirm = (Function0) dismissConfirm;
                    boolean guideEditChanged = composer.changed(entity) | composer.changedInstance(controller);
                    Object guideEdit = composer.rememberedValue();
                    if (guideEditChanged || guideEdit == emptyMarker) {
                        guideEdit = new GuideEditAction(entity, controller, guideEditingId, guideSources, fieldValues,
                                focusedField);
                        composer.updateRememberedValue(guideEdit);
                    }
                    Function0 onEditGuide = (Function0) guideEdit;
                    Object guideFocusAction = composer.rememberedValue();
                    if (guideFocusAction == emptyMarker) {
                        guideFocusAction = new ValueResetActions(focusedField, (byte) 14);
                        composer.updateRememberedValue(guideFocusAction);
                    }
                    Function0 onGuideFocus = (Function0) guideFocusAction;
                    Object guideInput = composer.rememberedValue();
                    if (guideInput == emptyMarker) {
                        guideInput = new ValueInputActions(fieldValues, (byte) 4);
                        composer.updateRememberedValue(guideInput);
                    }
                    Function1 onGuideChange = (Function1) guideInput;
                    Object guideClear = composer.rememberedValue();
                    if (guideClear == emptyMarker) {
                        guideClear = new ValueResetActions(fieldValues, (byte) 15);
                        composer.updateRememberedValue(guideClear);
                    }
                    Function0 onGuideClear = (Function0) guideClear;
                    boolean guideSaveChanged = composer.changedInstance(controller);
                    Object guideSave = composer.rememberedValue();
                    if (guideSaveChanged || guideSave == emptyMarker) {
                        // Keyed only on the controller and built without the entity. It works from
                        // guideEditingId, fieldValues and guideSources alone.
                        guideSave = new RowCallbacks(controller, guideEditingId, fieldValues, guideSources, (byte) 5);
                        composer.updateRememberedValue(guideSave);
                    }
                    Function0 onGuideSave = (Function0) guideSave;
                    boolean guidePickChanged = composer.changedInstance(controller) | composer.changed(entity);
                    Object guidePick = composer.rememberedValue();
                    if (guidePickChanged || guidePick == emptyMarker) {
                        // Guide pick takes the chosen item as its argument. It is rebuilt when the
                        // controller or the entity at this position changes.
                        guidePick = new ControllerCallbacks(controller, entity, guideSources, (byte) 16);
                        composer.updateRememberedValue(guidePick);
                    }
                    Function1 onGuidePick = (Function1) guidePick;
                    Object guideClose = composer.rememberedValue();
                    if (guideClose == emptyMarker) {
                        guideClose = new StatePairActions(guideEditingId, focusedField, (byte) 1);
                        composer.updateRememberedValue(guideClose);
                    }
                    Function0 onGuideClose = (Function0) guideClose;
                    // One card per playlist receives its flags, its rename and guide inputs and
                    // all callbacks. The guide source list is the same for every card.
                    PlaylistEditorComposables.PlaylistItem(entity, isSelected, itemModifier, isRenaming, renameText,
                            renameFocus, isConfirming, showActions, onStartRename, onRenameFocus, onRenameChange,
                            onRenameClear, onRenameCommit, onCommand, onToggleConfirm, onConfirm, onDismissConfirm,
                            onSelect, isEditingGuide, sources, guideText, guideFocus, onEditGuide, onGuideFocus,
                            onGuideChange, onGuideClear, onGuideSave, onGuidePick, onGuideClose, composer, 805306368);
                }
                composer.endReplaceGroup();
                String syncKeyLabel = StringResources_androidKt.stringResource(R.string.iptv_sync_key_label, composer, 0);
                // Three text sizes, 10, 9 and 8, handed to the sync panel.
                TextScale textScale = new TextScale(TextUnitKt.getSp(10), TextUnitKt.getSp(9), TextUnitKt.getSp(8));
                Object keyInput = composer.rememberedValue();
                if (keyInput == emptyMarker) {
                    keyInput = new ValueInputActions(fieldValues, (byte) 5);
                    composer.updateRememberedValue(keyInput);
                }
                Function1 onKeyInput = (Function1) keyInput;
                Object keyFocus = composer.rememberedValue();
                if (keyFocus == emptyMarker) {
                    keyFocus = new StatePairActions(fieldValues, focusedField, (byte) 2);
                    composer.updateRememberedValue(keyFocus);
                }
                Function0 onKeyFocus = (Function0) keyFocus;
                Function0[] extraActions = this.extraActions;
                // Composable slots for the panel. Fixed keys with tracking on let the panel
                // recompose them when their captured values change.
                ComposableLambda header = ComposableLambdaKt.rememberComposableLambda(673540186, true,
                        new SyncPanelHeader(fieldFocus, itemModifier, extraActions, fieldValues, focusedField, (byte) 1),
                        composer, 54);
                ComposableLambda divider = ComposableLambdaKt.rememberComposableLambda(192039312, true, new SyncPanelDivider(itemModifier),
                        composer, 54);
                boolean panelChanged = composer.changedInstance(controller) | composer.changedInstance(syncController);
                Object panelAction = composer.rememberedValue();
                if (panelChanged || panelAction == emptyMarker) {
                    panelAction = new SyncPanelAction(controller, syncController, (byte) 0);
                    composer.updateRememberedValue(panelAction);
                }
                Function0 onPanelAction = (Function0) panelAction;
                // Keyed on the resolved label string, so a change in that string rebuilds the
                // action with the new text.
                boolean keyChanged = composer.changed(syncKeyLabel) | composer.changedInstance(syncController);
                Object keyAction = composer.rememberedValue();
                if (keyChanged || keyAction == emptyMarker) {
                    keyAction = new SyncKeyActions(syncKeyLabel, syncController, promptState, (byte) 1);
                    composer.updateRememberedValue(keyAction);
                }
                Function0 onKeyAction = (Function0) keyAction;
                boolean dispatchChanged = composer.changedInstance(extraActions);
                Object dispatch = composer.rememberedValue();
                if (dispatchChanged || dispatch == emptyMarker) {
                    dispatch = new ExtraActionDispatch(extraActions, (byte) 0);
                    composer.updateRememberedValue(dispatch);
                }
                Function1 onDispatch = (Function1) dispatch;
                // Focus move is rebuilt when primaryFocus or the fieldFocus map instance changes.
                // focusedField is captured from the pass that built it.
                boolean focusMoveChanged = composer.changed(primaryFocus) | composer.changedInstance(fieldFocus);
                Object focusMove = composer.rememberedValue();
                if (focusMoveChanged || focusMove == emptyMarker) {
                    focusMove = new ControllerCallbacks(focusedField, primaryFocus, fieldFocus, (byte) 17);
                    composer.updateRememberedValue(focusMove);
                }
                Function1 onFocusMove = (Function1) focusMove;
                ComposableLambda footer = ComposableLambdaKt.rememberComposableLambda(2123902901, true, new SyncPanelFooter(itemModifier),
                        composer, 54);
                // Final element of the accepted screen. It receives the panel state, text sizes,
                // selectable flag and all callbacks and slots built above.
                AppUtils.PassphraseSyncContent(this.syncPanelState, textScale, selectable, onKeyInput, onKeyFocus, header, divider,
                        onPanelAction, onKeyAction, null, onDispatch, onFocusMove, (Function3) footer, composer, 1797120, 384, 512);
                composer.endReplaceGroup();
            }
            // Closes the column node opened at 160. It runs on both notice and accepted paths.
            composer.endNode();
        } else {
            // No parameter changed and skipping is allowed, so the previous output is kept without
            // re-running any of the body.
            composer.skipToGroupEnd();
        }
        // Function2 requires a return value. Unit signals the composable produced no result.
        return Unit.INSTANCE;
    }
}
