/*
 * Stores the arguments of one playlist-editor composable call per class and, when Compose invokes
 * the block with a Composer, repeats that call so the composable can run again on its own. Each
 * invoke ignores its second argument, passes the stored changed mask with its low bit set through
 * updateChangedFlags, and returns Unit. All stored values are final fields set in the constructor,
 * so a restart replays exactly the arguments the block was built with.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart blocks of the playlist editor's composables: each calls its composable again with the same arguments. */
final class PlaylistEditorUpdates {
    /**
     * The private constructor leaves PlaylistEditorUpdates without instances; the restart work is
     * done by the package-private classes that follow.
     */
    private PlaylistEditorUpdates() {
    }
}

final class EditPlaylistScreenUpdate implements Function2 {
    private final Function1 onBack, onSave, onClose;
    private final Function0 onCancel;
    private final FocusRequester focusTarget;
    private final boolean isActive;
    private final AuthRepositoryHolder auth;
    private final PlaylistViewModel playlist;
    private final SettingsViewModel settings;
    /**
     * The changed mask the composable received; invoke ORs in 1, the low bit Compose reads as a
     * forced call, so the replayed body is not skipped.
     */
    private final int changed;

    EditPlaylistScreenUpdate(Function1 onBack, Function1 onSave, Function0 onCancel, Function1 onClose, FocusRequester focusTarget,
            boolean isActive, AuthRepositoryHolder auth, PlaylistViewModel playlist, SettingsViewModel settings, int changed) {
        this.onBack = onBack;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onClose = onClose;
        this.focusTarget = focusTarget;
        this.isActive = isActive;
        this.auth = auth;
        this.playlist = playlist;
        this.settings = settings;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        PlaylistEditorComposables.EditPlaylistScreen(onBack, onSave, onCancel, onClose, focusTarget, isActive, auth, playlist, settings,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

final class SectionButtonUpdate implements Function2 {
    private final String text;
    private final Modifier modifier;
    private final boolean selected, enabled;
    private final Function0 onClick;
    /**
     * Only changed is rewritten on a restart; defaults, which marks the optional parameters that
     * took their default values, is passed on as stored.
     */
    private final int changed, defaults;

    SectionButtonUpdate(String text, Modifier modifier, boolean selected, boolean enabled, Function0 onClick, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // SectionButton takes the masks and the composer first and the text and flags last, so
        // this call reorders the stored fields; keep it in step with that signature.
        PlaylistEditorComposables.SectionButton(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults, (Composer) composer, onClick,
                modifier, text, selected, enabled);
        return Unit.INSTANCE;
    }
}

final class GuideCardUpdate implements Function2 {
    private final String label, value;
    private final boolean masked, highlighted, urlInput;
    private final Modifier modifier;
    private final Function0 onFocus, onEscape, onSubmit;
    private final Function1 onValueChange;
    private final int changed, defaults;

    GuideCardUpdate(String label, String value, boolean masked, boolean highlighted, Modifier modifier, Function0 onFocus,
            Function1 onValueChange, Function0 onEscape, Function0 onSubmit, boolean urlInput, int changed, int defaults) {
        this.label = label;
        this.value = value;
        this.masked = masked;
        this.highlighted = highlighted;
        this.modifier = modifier;
        this.onFocus = onFocus;
        this.onValueChange = onValueChange;
        this.onEscape = onEscape;
        this.onSubmit = onSubmit;
        this.urlInput = urlInput;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        PlaylistEditorComposables.GuideCard(label, value, masked, highlighted, modifier, onFocus, onValueChange, onEscape, onSubmit,
                urlInput, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

final class ValidationBannerUpdate implements Function2 {
    private final VisibilityState state;
    private final List keys;
    private final Function0 onChange;
    private final int changed;

    ValidationBannerUpdate(VisibilityState state, List keys, Function0 onChange, int changed, byte id) {
        this.state = state;
        this.keys = keys;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        PlaylistEditorComposables.ValidationBanner(state, keys, onChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

final class PlaylistItemUpdate implements Function2 {
    /**
     * Holds all 29 arguments of PlaylistItem in constructor order, from the entity at index 0 to
     * onGuidesDone at index 28, with the booleans boxed.
     */
    private final Object[] a;
    private final int changed;

    PlaylistItemUpdate(PlaylistEntity entity, boolean refreshing, Modifier modifier, boolean renaming, String nameText,
            FocusRequester nameFocus, boolean confirmingRemove, boolean synced, Function0 onRefresh, Function0 onNameFocus,
            Function1 onNameChange, Function0 onNameEscape, Function0 onSaveName, Function0 onOpen, Function0 onManageGuides,
            Function0 onConfirmRemove, Function0 onCancelRemove, Function0 onRemove, boolean managingGuides, List guides,
            String guideUrl, FocusRequester guideFocus, Function0 onRename, Function0 onGuideFocus, Function1 onGuideChange,
            Function0 onGuideEscape, Function0 onAddGuide, Function1 onRemoveGuide, Function0 onGuidesDone, int changed) {
        // The position of each value here is the contract that invoke's casts rely on: inserting
        // or moving a parameter shifts every later index, for example guides sits at 19 and
        // guideUrl at 20.
        this.a = new Object[]{entity, refreshing, modifier, renaming, nameText, nameFocus, confirmingRemove, synced, onRefresh,
                onNameFocus, onNameChange, onNameEscape, onSaveName, onOpen, onManageGuides, onConfirmRemove, onCancelRemove, onRemove,
                managingGuides, guides, guideUrl, guideFocus, onRename, onGuideFocus, onGuideChange, onGuideEscape, onAddGuide,
                onRemoveGuide, onGuidesDone};
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Each element is cast back by index; if the array order and these casts drift apart, the
        // restart fails with a ClassCastException, or silently passes the wrong callback when
        // neighbouring entries share a type such as Function0.
        PlaylistEditorComposables.PlaylistItem((PlaylistEntity) a[0], (Boolean) a[1], (Modifier) a[2], (Boolean) a[3], (String) a[4],
                (FocusRequester) a[5], (Boolean) a[6], (Boolean) a[7], (Function0) a[8], (Function0) a[9], (Function1) a[10],
                (Function0) a[11], (Function0) a[12], (Function0) a[13], (Function0) a[14], (Function0) a[15], (Function0) a[16],
                (Function0) a[17], (Boolean) a[18], (List) a[19], (String) a[20], (FocusRequester) a[21], (Function0) a[22],
                (Function0) a[23], (Function1) a[24], (Function0) a[25], (Function0) a[26], (Function1) a[27], (Function0) a[28],
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
