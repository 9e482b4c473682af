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
        if (PlaylistCardButtons.skip(composer, changed)) return Unit.INSTANCE;
        Composer c = (Composer) composer;
        Function0 add = () -> {
            showFieldForm.setValue(Boolean.TRUE);
            focusedField.setValue(FieldKey.Name);
            return Unit.INSTANCE;
        };
        Modifier addModifier = FocusRequesterModifierKt.focusRequester(FocusRequesterModifierKt.focusRequester(Modifier.Companion, primaryFocus), addFocus)
                .then(itemModifier);
        PlaylistEditorComposables.SectionButton(0, 8, c, add, addModifier, StringResources_androidKt.stringResource(R.string.iptv_add, c, 0), true, true);
        if (selectable) {
            c.startReplaceGroup(1998385100);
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

/** 1: the sync panel's passphrase field (masked); its done key moves on to the confirmation or runs the panel's action. */
final class SyncPanelHeader implements Function2 {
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
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (!c.shouldExecute(((Integer) changed & 3) != 2, (Integer) changed & 1)) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Shown only while the passphrase is being entered.
        if (focusedField.getValue() != FieldKey.SyncPass && focusedField.getValue() != FieldKey.SyncConfirm) {
            c.startReplaceGroup(673540100);
            c.endReplaceGroup();
            return Unit.INSTANCE;
        }
        c.startReplaceGroup(673540101);
        FocusRequester focus = (FocusRequester) fieldFocus.get(FieldKey.SyncPass);
        PlaylistEditorComposables.GuideCard(StringResources_androidKt.stringResource(R.string.iptv_sync_passphrase, c, 0),
                PlaylistEditorComposables.getField(fieldValues, FieldKey.SyncPass), true, true,
                FocusRequesterModifierKt.focusRequester(Modifier.Companion, focus).then(itemModifier),
                new StatePairActions(fieldValues, focusedField, (byte) 2), new ValueInputActions(fieldValues, (byte) 5),
                new StatePairActions(focusedField, focusedField, (byte) 1),
                () -> {
                    PlaylistEditorComposables.runSyncOrFallback(extraActions, fieldFocus, focusedField, FieldKey.SyncPass);
                    return Unit.INSTANCE;
                },
                false, c, 0, 0);
        c.endReplaceGroup();
        return Unit.INSTANCE;
    }
}

/** The sync panel's divider: a thin line across the column. */
final class SyncPanelDivider implements Function2 {
    private final Modifier itemModifier;

    SyncPanelDivider(Modifier itemModifier) {
        this.itemModifier = itemModifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        SpacerKt.Spacer(ComposeShims.background(ComposeShims.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 1.0F),
                ComposeShims.colorCopyAlpha(ComposeShims.colorWhite(), 0.12F), RectangleShapeKt.getRectangleShape()), c, 0);
        return Unit.INSTANCE;
    }
}

/** The sync panel's footer: the passphrase warning. */
final class SyncPanelFooter implements Function2 {
    private final Modifier itemModifier;

    SyncPanelFooter(Modifier itemModifier) {
        this.itemModifier = itemModifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ComposeShims.Text(StringResources_androidKt.stringResource(R.string.iptv_sync_warning, c, 0), null,
                ComposeShims.colorCopyAlpha(ComposeShims.colorWhite(), 0.45F), androidx.compose.ui.unit.TextUnitKt.getSp(8), null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, c, 0, 0);
        return Unit.INSTANCE;
    }
}
