/*
 * Each class stores the values a composable needs and, when Compose invokes it with a Composer,
 * passes them to a composable in IptvSettingsSlots or IptvSettingsUi and returns Unit. Content
 * classes pass 0 as the changed flags and ignore the runtime's own changed argument. Restart
 * blocks call their composable again with the flags stored at construction, with the lowest bit
 * set. ScreenLambda and SheetLambda share one class between two targets and pick one by their id
 * byte.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// The composable lambdas and restart blocks of the phone's IPTV settings (IptvSettingsUi), as it builds them.

/** 1: a form field's label. */
final class LabelContent implements Function2 {
    private final String label;
    private final byte id;

    LabelContent(String label, byte id) {
        this.label = label;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer argument is cast to Composer, so the runtime must pass a Composer here; the
        // changed argument is dropped and 0 is passed instead.
        IptvSettingsSlots.Label(label, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** 18: the IPTV notice dialog. */
final class NoticeContent implements Function2 {
    private final AuthRepositoryHolder iptv;
    private final MutableState showNotice;
    private final byte id;

    NoticeContent(AuthRepositoryHolder iptv, MutableState showNotice, byte id) {
        this.iptv = iptv;
        this.showNotice = showNotice;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The same MutableState is handed on, so the dialog changes the caller's showNotice state
        // directly.
        IptvSettingsSlots.Notice(iptv, showNotice, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** 3: the removal's confirmation dialog. */
final class RemoveConfirm implements Function2 {
    private final boolean syncActive;
    private final PlaylistEntity entity;
    private final AuthRepositoryHolder iptv;
    private final MutableState removing;
    private final byte id;

    RemoveConfirm(boolean syncActive, PlaylistEntity entity, AuthRepositoryHolder iptv, MutableState removing, byte id) {
        this.syncActive = syncActive;
        this.entity = entity;
        this.iptv = iptv;
        this.removing = removing;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The removing state is passed through, so the dialog writes to the same state its caller
        // reads.
        IptvSettingsSlots.RemoveConfirm(syncActive, entity, iptv, removing, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** The rename dialog; 5: the settings screen's restart block. */
final class ScreenLambda implements Function2 {
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    /**
     * Flags recorded when the restart block was built; only the id 5 path reads them, and the
     * rename path passes 0.
     */
    private final int changed;
    private final byte id;

    /**
     * This constructor sets id to 0 and changed to 0, so invoke always takes the rename path for
     * objects built here.
     */
    ScreenLambda(MutableState input, AuthRepositoryHolder iptv, PlaylistEntity entity, MutableState renaming) {
        this(input, iptv, entity, renaming, 0, (byte) 0);
    }

    ScreenLambda(Object first, Object second, Object third, Object fourth, int changed, byte id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // Only id 5 calls the screen, and it casts the four stored values to Function0,
        // AuthRepositoryHolder, PlaylistViewModel and SettingsViewModel. Any other id casts them
        // to the rename dialog's two states, holder and entity, so each id must be built with
        // values of matching types.
        if (id == 5) {
            // The stored flags get their lowest bit set; for example, changed 6 becomes 7 and
            // changed 7 stays 7.
            IptvSettingsUi.IptvSettingsScreen((Function0) first, (AuthRepositoryHolder) second, (PlaylistViewModel) third, (SettingsViewModel) fourth,
                    (Composer) composer, changed | 1);
        } else {
            IptvSettingsSlots.Rename((MutableState) first, (AuthRepositoryHolder) second, (PlaylistEntity) third, (MutableState) fourth, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}

/** 5: the settings sheet's content (the IPTV settings screen); 6: the sheet's restart block. */
final class SheetLambda implements Function2 {
    private final Function0 onDismiss;
    private final int changed;
    private final byte id;

    SheetLambda(Function0 onDismiss, byte id) {
        // Content use starts with changed 0, which only the id 6 path would read.
        this(onDismiss, 0, id);
    }

    SheetLambda(Function0 onDismiss, int changed, byte id) {
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // Id 6 restarts SettingsSheet with the stored flags and the lowest bit set. Any other id
        // shows the screen with only onDismiss and null for the other three arguments, with flags
        // 0.
        if (id == 6) {
            IptvSettingsUi.SettingsSheet(onDismiss, (Composer) composer, changed | 1);
        } else {
            IptvSettingsUi.IptvSettingsScreen(onDismiss, null, null, null, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}

/** 0: the sync card's field slot: field 0 (the passphrase, key) or 1 (its confirmation, message), masked. */
final class SyncKeyContent implements kotlin.jvm.functions.Function4 {
    private final MutableState key;
    private final MutableState message;
    private final byte id;

    SyncKeyContent(MutableState key, MutableState message, byte id) {
        this.key = key;
        this.message = message;
        this.id = id;
    }

    @Override
    public Object invoke(Object index, Object label, Object composer, Object changed) {
        // Index 0 selects key and every other index, such as 1, selects message. A null index or
        // one that is not an Integer fails at the cast before SyncKey is called.
        IptvSettingsSlots.SyncKey((Integer) index == 0 ? key : message, (String) label, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** The form text field's restart block. */
final class FieldRestart implements Function2 {
    private final String label;
    private final String value;
    private final int keyboardType;
    private final boolean password;
    private final Function1 onValueChange;
    private final int changed;
    /**
     * The defaults mask is passed to FormTextField as it is, without the bit change that changed
     * gets.
     */
    private final int defaults;

    FieldRestart(String label, String value, int keyboardType, boolean password, Function1 onValueChange, int changed, int defaults) {
        this.label = label;
        this.value = value;
        this.keyboardType = keyboardType;
        this.password = password;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The changed argument from the runtime is ignored; only the stored flags are used, with
        // the lowest bit set (for example, 4 becomes 5).
        IptvSettingsUi.FormTextField(label, value, keyboardType, password, onValueChange, (Composer) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}

/** 4: the playlist form's restart block. */
final class FormRestart implements Function2 {
    private final boolean refreshing;
    private final Function0 onCancel;
    private final Function1 onSave;
    private final int changed;
    private final byte id;

    FormRestart(boolean refreshing, Function0 onCancel, Function1 onSave, int changed, byte id) {
        this.refreshing = refreshing;
        this.onCancel = onCancel;
        this.onSave = onSave;
        this.changed = changed;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // Like the other restart blocks, this recalls the form with the values captured when the
        // block was built, so the state it passes reflects that earlier call.
        IptvSettingsUi.PlaylistFormScreen(refreshing, onCancel, onSave, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}

/** 1: the settings section's restart block. */
final class SectionRestart implements Function2 {
    private final Modifier modifier;
    private final int changed;
    private final byte id;

    SectionRestart(Modifier modifier, int changed, byte id) {
        this.modifier = modifier;
        this.changed = changed;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The modifier captured at construction is reused on each restart; changed 0 becomes 1.
        IptvSettingsUi.SettingsSection(modifier, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
