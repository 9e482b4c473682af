package unnamed;

import androidx.compose.runtime.State;
import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * The detail page's trailer effect (RepoSuspendLambda's case 2), run as the state's trailer id
 * changes: once the trailer lookup gave ids, they go to the trailer callback with the title's IMDb
 * id, and the trailer state is cleared.
 */
public final class TrailerPlayEffect {
    public final Function3 onPlayTrailer;
    public final DetailViewModel viewModel;
    public final String contentId;
    public final State saveableStateHolder2;

    public TrailerPlayEffect(Function3 onPlayTrailer, DetailViewModel viewModel, String contentId, State state) {
        this.onPlayTrailer = onPlayTrailer;
        this.viewModel = viewModel;
        this.contentId = contentId;
        this.saveableStateHolder2 = state;
    }

    public final void run() {
        State saveableStateHolder2 = this.saveableStateHolder2;
        String trailerVideoId = ((DetailUiState) saveableStateHolder2.getValue()).trailerVideoId;
        // With no single trailer id, nothing is played and the trailer state is kept.
        if (trailerVideoId != null) {
            Collection trailerVideoIds = ((DetailUiState) saveableStateHolder2.getValue()).trailerVideoIds;
            // An empty id list falls back to a one-item list of the single id: id "abc"
            // with an empty list gives ["abc"].
            Collection videoIds = trailerVideoIds.isEmpty() ? CollectionsKt.listOf(trailerVideoId) : trailerVideoIds;
            // The content id is passed on only when it begins with "tt"; otherwise null is
            // passed.
            String contentId = this.contentId;
            this.onPlayTrailer.invoke(videoIds, StringsKt.startsWith(contentId, "tt", false) ? contentId : null, null);
            this.viewModel.clearTrailerState();
        }
    }
}
