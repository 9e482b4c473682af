/*
 * Supplies the slot lambdas the IPTV settings column passes to its sections. Each is an object
 * holding the caller's focus requesters, modifiers and shared MutableState values, and it draws
 * through PlaylistEditorComposables when invoked. The add slot opens the form by setting the
 * shared showFieldForm and focusedField states. The sync field slot maps an index to a passphrase
 * key and keeps that field's text in the shared fieldValues state. It hands the done key to
 * runSyncOrFallback along with the extraActions array. The button and footer slots only draw a
 * section button or a dimmed warning text.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import com.norteren.doevstream.R;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

/** The composable slots of the IPTV settings column (IptvSettingsScreen): the add row and the sync panel's parts (the form's header is ComposableBlock kind 2). */
final class IptvSettingsContent {
    private IptvSettingsContent() {
    }
}

/** 0: adding a playlist opens the form at its first field; where the screen offers it, a playlist is received from the phone. */
final class AddPlaylistContent implements Function3 {
    private final FocusRequester primaryFocus, addFocus;
    private final Modifier itemModifier;
    private final AuthRepositoryHolder controller;
    private final boolean selectable;
    private final PlaylistViewModel syncController;
    private final MutableState showFieldForm, focusedField;

    AddPlaylistContent(FocusRequester primaryFocus, FocusRequester addFocus, Modifier itemModifier, AuthRepositoryHolder controller,
            boolean selectable, PlaylistViewModel syncController, MutableState showFieldForm, MutableState focusedField, byte id) {
        this.primaryFocus = primaryFocus;
        this.addFocus = addFocus;
        this.itemModifier = itemModifier;
        this.controller = controller;
        this.selectable = selectable;
        this.syncController = syncController;
        this.showFieldForm = showFieldForm;
        this.focusedField = focusedField;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // If skip returns true, the slot returns at once without emitting anything for this
        // composition pass.
        if (PlaylistCardButtons.skip(composer, changed)) return Unit.INSTANCE;
        Composer c = (Composer) composer;
        // Opening the form also sets the active field to Name, so editing starts at the form's
        // first field.
        Function0 add = () -> {
            showFieldForm.setValue(Boolean.TRUE);
            focusedField.setValue(FieldKey.Name);
            return Unit.INSTANCE;
        };
        // Both requesters are attached to the add button, so either primaryFocus or addFocus can
        // move focus onto it; itemModifier is applied after them.
        Modifier addModifier = FocusRequesterModifierKt.focusRequester(FocusRequesterModifierKt.focusRequester(Modifier.Companion, primaryFocus), addFocus)
                .then(itemModifier);
        PlaylistEditorComposables.SectionButton(0, 8, c, add, addModifier, StringResources_androidKt.stringResource(R.string.iptv_add, c, 0), true, true);
        // Each branch opens and closes its own replace group with a distinct key, even the empty
        // else branch, so the composer's group structure stays consistent when selectable changes
        // between compositions.
        if (selectable) {
            c.startReplaceGroup(1998385100);
            // The receive button appears only when selectable is true and starts the login flow on
            // the sync view model.
            Function0 receive = () -> {
                syncController.startLogin(true, null);
                return Unit.INSTANCE;
            };
            PlaylistEditorComposables.SectionButton(0, 12, c, receive, itemModifier,
                    StringResources_androidKt.stringResource(R.string.iptv_handoff_phone_hint, c, 0), false, true);
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(1998385101);
            c.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}

/** 1: the sync card's field slot: field 0 the passphrase, 1 its confirmation (masked); the done key moves on to the confirmation or runs the card's submit action. */
final class SyncPanelHeader implements Function4 {
    private final Map fieldFocus;
    private final Modifier itemModifier;
    private final Function0[] extraActions;
    private final MutableState fieldValues, focusedField;

    SyncPanelHeader(Map fieldFocus, Modifier itemModifier, Function0[] extraActions, MutableState fieldValues, MutableState focusedField, byte id) {
        this.fieldFocus = fieldFocus;
        this.itemModifier = itemModifier;
        this.extraActions = extraActions;
        this.fieldValues = fieldValues;
        this.focusedField = focusedField;
    }

    @Override
    public Object invoke(Object index, Object label, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Only index 0 selects the passphrase; any other index, such as 1, selects the
        // confirmation field.
        FieldKey key = (Integer) index == 0 ? FieldKey.SyncPass : FieldKey.SyncConfirm;
        FocusRequester focus = (FocusRequester) fieldFocus.get(key);
        PlaylistEditorComposables.GuideCard((String) label, PlaylistEditorComposables.getField(fieldValues, key), true, true,
                FocusRequesterModifierKt.focusRequester(Modifier.Companion, focus).then(itemModifier),
                () -> {
                    focusedField.setValue(key);
                    return Unit.INSTANCE;
                },
                text -> {
                    PlaylistEditorComposables.putField(fieldValues, key, (String) text);
                    return Unit.INSTANCE;
                },
                new StatePairActions(focusedField, focusedField, (byte) 1),
                () -> {
                    // The done key passes this field's key to runSyncOrFallback together with
                    // extraActions, whose slot 0 holds the card's submit action.
                    PlaylistEditorComposables.runSyncOrFallback(extraActions, fieldFocus, focusedField, key);
                    return Unit.INSTANCE;
                },
                false, c, 0, 0);
        return Unit.INSTANCE;
    }
}

/** The sync card's button slot: a section button with its label, selected when primary. */
final class SyncPanelDivider implements Function5 {
    private final Modifier itemModifier;

    SyncPanelDivider(Modifier itemModifier) {
        this.itemModifier = itemModifier;
    }

    @Override
    public Object invoke(Object label, Object primary, Object onClick, Object composer, Object changed) {
        // The label, primary flag and click action come from the caller on each invocation; only
        // the modifier is fixed when the slot is built.
        PlaylistEditorComposables.SectionButton(0, 12, (Composer) composer, (Function0) onClick, itemModifier, (String) label,
                (Boolean) primary, true);
        return Unit.INSTANCE;
    }
}

/** The sync card's footer in its delete confirmation's row: the passphrase warning. */
final class SyncPanelFooter implements Function3 {
    private final Modifier itemModifier;

    SyncPanelFooter(Modifier itemModifier) {
        this.itemModifier = itemModifier;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The warning is drawn in white at 45% alpha and 8 sp; the 262122 mask marks which of the
        // later Text arguments take their defaults.
        ComposeShims.Text(StringResources_androidKt.stringResource(R.string.iptv_sync_warning, c, 0), null,
                ComposeShims.colorCopyAlpha(ComposeShims.colorWhite(), 0.45F), androidx.compose.ui.unit.TextUnitKt.getSp(8), null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, c, 0, 0);
        return Unit.INSTANCE;
    }
}
