/*
 * Draws the episode page's stream list as a three-argument composable lambda: invoke ignores its
 * scope and hands the held uiState, onStreamSelected callback and episodeKey to
 * EpisodeDetailScreen.streamList with the current composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** The episode page's stream list, shown while the streams header is expanded (EpisodeDetailScreen.streamList). */
public final class StreamsListLambda implements Function3 {
    /**
     * Passed on as the state object rather than its value, so streamList reads the current streams
     * each time it draws.
     */
    public final MutableState uiState;
    public final Function4 onStreamSelected;
    public final String episodeKey;
    public final Function4 onPlayStream;
    public final String episodeTitle;
    public final int seasonNumber;
    public final int episodeNumber;
    public final String showId;
    public final String showTitle;

    public StreamsListLambda(MutableState uiState, Function4 onStreamSelected, String episodeKey, Function4 onPlayStream, String episodeTitle, int seasonNumber, int episodeNumber, String showId, String showTitle) {
        this.uiState = uiState;
        this.onStreamSelected = onStreamSelected;
        this.episodeKey = episodeKey;
        this.onPlayStream = onPlayStream;
        this.episodeTitle = episodeTitle;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.showId = showId;
        this.showTitle = showTitle;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The caller's change flags are not forwarded; passing 0 gives streamList no knowledge of
        // its arguments, so it compares them itself.
        EpisodeDetailScreen.streamList(this.uiState, this.onStreamSelected, this.episodeKey, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
