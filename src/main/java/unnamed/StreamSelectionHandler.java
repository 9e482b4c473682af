/*
 * Content lambda for an animated content switch over EpisodeKey values. Given the current key, it
 * decides which key, if any, gets a selected-stream sheet. If skipSearch is set or the holder's
 * selected value equals targetEpisode, the current key is used as is. Otherwise the key is looked
 * up in streamsState, and the sheet appears only if a match is found.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.List;
import java.util.ListIterator;
import kotlin.Unit;
import androidx.compose.runtime.State;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function4;
import androidx.compose.animation.AnimatedContentScope;

public final class StreamSelectionHandler implements Function4 {
    public final EpisodeHolder episodes;
    public final EpisodeKey targetEpisode;
    public final boolean skipSearch;
    public final wu6 sheetState;
    public final State streamsState;

    public StreamSelectionHandler(EpisodeHolder episodes, EpisodeKey targetEpisode, boolean skipSearch, xu6 sheetState, State streamsState) {
        this.episodes = episodes;
        this.targetEpisode = targetEpisode;
        this.skipSearch = skipSearch;
        this.sheetState = sheetState;
        this.streamsState = streamsState;
    }

    @Override
    public final Object invoke(Object scopeObject, Object currentObject, Object composerObject, Object changedObject) {
        EpisodeKey episodeKey;
        AnimatedContentScope scope = (AnimatedContentScope) scopeObject;
        EpisodeKey current = (EpisodeKey) currentObject;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Computed before the branches, so it is evaluated even when skipSearch alone decides the
        // outcome.
        boolean equal = Intrinsics.areEqual(this.episodes.selected.getValue(), this.targetEpisode);
        if (this.skipSearch) {
            episodeKey = current;
        } else if (equal) {
            episodeKey = current;
        } else {
            // An empty list, or one with no equal entry, leaves the key null, and then no sheet is
            // shown.
            List value = (List) this.streamsState.getValue();
            EpisodeKey found = null;
            // Search from the end for the latest entry equal to the current key
            ListIterator listIterator = value.listIterator(value.size());
            while (listIterator.hasPrevious()) {
                Object previous = listIterator.previous();
                if (Intrinsics.areEqual(current, (EpisodeKey) previous)) {
                    // Keeps the list element rather than current, so the sheet receives the stored
                    // instance that equals it.
                    found = (EpisodeKey) previous;
                    break;
                }
            }
            episodeKey = found;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The hidden and shown cases each use a replace group with their own key, keeping the slot
        // layout distinct between them.
        if (episodeKey == null) {
            composerImpl.startReplaceGroup(872360807);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceGroup(-1218785318);
            // The sheet content is a remembered composable lambda that captures the chosen key and
            // the animated content scope.
            ShowSheet.SelectedStreamSheet(episodeKey, this.sheetState, ComposableLambdaKt.rememberComposableLambda(-1138044367, true, new ItemLambda(episodeKey, scope, (byte) 11), composerImpl, 54), composerImpl, 384);
            composerImpl.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
