/*
 * Draws the episode page's retry card content: invoke calls EpisodeDetailScreen.retryLabel with
 * the held uiState and ignores its scope argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The episode page's retry card content (kind 4): EpisodeDetailScreen.retryLabel. */
public final class StreamsRetryContent implements Function3 {
    public final MutableState uiState;
    public final byte kind;

    public StreamsRetryContent(MutableState uiState, byte kind) {
        this.uiState = uiState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Flags of 0 carry no change information, so retryLabel checks its argument itself.
        EpisodeDetailScreen.retryLabel(this.uiState, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
