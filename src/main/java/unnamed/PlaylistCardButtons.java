/*
 * Three Compose FlowRow content lambdas draw playlist-editor buttons through
 * PlaylistEditorComposables.SectionButton, and a small helper repeats their shared skip test. Each
 * invoke reads the changed flags the composer passes in and lets the composer decide whether to
 * emit the buttons or skip to the group's end. Labels are looked up from string resources during
 * composition, so each invoke must run inside a composition with a live Composer.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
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

    /**
     * Returns true after skipping the group when the composer declines to execute; for example
     * changed = 16 gives 16 & 17 = 16, so no update is requested from this test.
     */
    static boolean skip(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (!c.shouldExecute(((Integer) changed & 17) != 16, (Integer) changed & 1)) {
            c.skipToGroupEnd();
            return true;
        }
        return false;
    }
}

/** The guide list's buttons (TourStepComposable's kind 2, moved here): add the typed guide URL (an http(s) one), or close the list. */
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
    public Object invoke(Object first, Object second, Object third) {
        Modifier modifier = this.modifier;
        String url = this.guideUrl;
        Function0 onAdd = this.onAdd;
        Function0 onClose = this.onDone;
        FlowRowScope scope = (FlowRowScope) first;
        Composer composerArg = (Composer) second;
        int changed = ((Integer) third).intValue();
        scope.getClass();
        // Only the value 16 in bits 4 and 0 marks the arguments as unchanged; 17 gives 17 and 0
        // gives 0, both of which differ from 16 and ask for a run.
        boolean needsUpdate = (changed & 17) != 16;
        int forceBit = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerArg;
        if (composer.shouldExecute(needsUpdate, forceBit)) {
            PlaylistEditorComposables.SectionButton(384, 0, composer, onAdd, modifier, StringResources_androidKt.stringResource(R.string.iptv_guide_add, composer, 0), true,
                    StringsKt.startsWith(StringsKt.trim((CharSequence) url).toString(), "http", false));
            PlaylistEditorComposables.SectionButton(0, 12, composer, onClose, modifier, StringResources_androidKt.stringResource(R.string.iptv_close, composer, 0), false, false);
        } else {
            // Skipping keeps the buttons emitted by the previous composition in place instead of
            // drawing them again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/**
 * A playlist card's actions (ComposeLambda's variant 3, moved here): refresh, rename, its TV guides, remove, and, where the
 * screen offers it, send to a TV (the selected-looking button).
 */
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
    public Object invoke(Object receiver, Object composerArg, Object changedArg) {
        FocusRequester focusTarget = this.focus;
        Modifier itemModifier = this.modifier;
        Function0 onRefresh = this.onRefresh;
        Function0 onRename = this.onRename;
        Function0 onGuides = this.onGuides;
        Function0 onRemove = this.onRemove;
        Function0 onSend = this.onSend;
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        // 0x11 is 17, so this is the same skip test as in GuideButtons.
        boolean shouldRun = (changedFlags & 0x11) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(shouldRun, changedFlags & 1)) {
            String refreshLabel = StringResources_androidKt.stringResource(R.string.iptv_refresh, composerImpl, 0);
            // Only the refresh button carries the focus requester, chained before the shared
            // modifier, so requesting focus on that requester moves focus to this button.
            PlaylistEditorComposables.SectionButton(0, 12, composerImpl, onRefresh, FocusRequesterModifierKt.focusRequester(Modifier.Companion, focusTarget).then(itemModifier), refreshLabel, false, false);
            PlaylistEditorComposables.SectionButton(0, 12, composerImpl, onRename, itemModifier, StringResources_androidKt.stringResource(R.string.iptv_rename, composerImpl, 0), false, false);
            PlaylistEditorComposables.SectionButton(0, 12, composerImpl, onGuides, itemModifier, StringResources_androidKt.stringResource(R.string.iptv_guides, composerImpl, 0), false, false);
            PlaylistEditorComposables.SectionButton(0, 12, composerImpl, onRemove, itemModifier, StringResources_androidKt.stringResource(R.string.iptv_remove, composerImpl, 0), false, false);
            // Both branches open a replace group with its own key, so the composer can tell the
            // layout with the send button from the one without it when onSend switches between
            // null and non-null. The single endReplaceGroup closes whichever group was opened.
            if (onSend != null) {
                composerImpl.startReplaceGroup(719995329);
                // This button passes different flag values and true, unlike the four buttons
                // above, which all pass 0, 12 and false.
                PlaylistEditorComposables.SectionButton(384, 8, composerImpl, onSend, itemModifier, StringResources_androidKt.stringResource(R.string.iptv_handoff_send, composerImpl, 0), true, false);
            } else {
                composerImpl.startReplaceGroup(820787137);
            }
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // FlowRow content returns nothing useful, so Unit is the result on both the run and skip
        // paths.
        return Unit.INSTANCE;
    }
}
