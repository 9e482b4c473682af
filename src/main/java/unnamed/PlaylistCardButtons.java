package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;
import com.norteren.doevstream.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/** The button rows of a playlist card (PlaylistEditorComposables.PlaylistItem), each a FlowRow's content. */
final class PlaylistCardButtons {
    private PlaylistCardButtons() {
    }

    static boolean skip(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (!c.shouldExecute(((Integer) changed & 17) != 16, (Integer) changed & 1)) {
            c.skipToGroupEnd();
            return true;
        }
        return false;
    }
}

/** The guide list's buttons: add the typed guide URL (an http(s) one), or close the list. */
final class GuideButtons implements Function3 {
    private final Modifier modifier;
    private final String guideUrl;
    private final Function0 onAdd, onDone;

    GuideButtons(Modifier modifier, String guideUrl, Function0 onAdd, Function0 onDone, byte id) {
        this.modifier = modifier;
        this.guideUrl = guideUrl;
        this.onAdd = onAdd;
        this.onDone = onDone;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        if (PlaylistCardButtons.skip(composer, changed)) return Unit.INSTANCE;
        Composer c = (Composer) composer;
        boolean valid = StringsKt.startsWith(StringsKt.trim((CharSequence) guideUrl).toString(), "http", false);
        PlaylistEditorComposables.SectionButton(0, 0, c, onAdd, modifier, StringResources_androidKt.stringResource(R.string.iptv_guide_add, c, 0), true, valid);
        PlaylistEditorComposables.SectionButton(0, 12, c, onDone, modifier, StringResources_androidKt.stringResource(R.string.iptv_close, c, 0), false, true);
        return Unit.INSTANCE;
    }
}

/** A playlist card's actions: refresh, rename, its TV guides, remove, and, where the screen offers it, send to a TV. */
final class PlaylistActions implements Function3 {
    private final FocusRequester focus;
    private final Modifier modifier;
    private final Function0 onRefresh, onRename, onGuides, onRemove, onSend;

    PlaylistActions(FocusRequester focus, Modifier modifier, Function0 onRefresh, Function0 onRename, Function0 onGuides,
            Function0 onRemove, Function0 onSend, byte id) {
        this.focus = focus;
        this.modifier = modifier;
        this.onRefresh = onRefresh;
        this.onRename = onRename;
        this.onGuides = onGuides;
        this.onRemove = onRemove;
        this.onSend = onSend;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        if (PlaylistCardButtons.skip(composer, changed)) return Unit.INSTANCE;
        Composer c = (Composer) composer;
        PlaylistEditorComposables.SectionButton(0, 12, c, onRefresh, FocusRequesterModifierKt.focusRequester(Modifier.Companion, focus).then(modifier),
                StringResources_androidKt.stringResource(R.string.iptv_refresh, c, 0), false, true);
        PlaylistEditorComposables.SectionButton(0, 12, c, onRename, modifier, StringResources_androidKt.stringResource(R.string.iptv_rename, c, 0), false, true);
        PlaylistEditorComposables.SectionButton(0, 12, c, onGuides, modifier, StringResources_androidKt.stringResource(R.string.iptv_guides, c, 0), false, true);
        PlaylistEditorComposables.SectionButton(0, 12, c, onRemove, modifier, StringResources_androidKt.stringResource(R.string.iptv_remove, c, 0), false, true);
        if (onSend != null) {
            c.startReplaceGroup(1014480001);
            PlaylistEditorComposables.SectionButton(0, 12, c, onSend, modifier, StringResources_androidKt.stringResource(R.string.iptv_handoff_send, c, 0), false, true);
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(1014480002);
            c.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
