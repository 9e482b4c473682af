/*
 * A no-argument click action that passes one captured stream, together with its episode key and UI
 * state, to a four-argument selection callback. Nothing is computed here; every value is fixed
 * when the object is built.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import com.norteren.doevstream.core.network.model.StreamObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * The episode page's first card: hands the first add-on's first stream to onStreamSelected as
 * (stream, episodeKey, uiState, position 0).
 */
public final class SelectStreamCallback implements Function0 {
    public final StreamObject stream;
    public final Function4 onStreamSelected;
    public final String episodeKey;
    public final MutableState uiState;

    public SelectStreamCallback(StreamObject stream, Function4 onStreamSelected, String episodeKey, MutableState uiState) {
        this.stream = stream;
        this.onStreamSelected = onStreamSelected;
        this.episodeKey = episodeKey;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        // A null stream turns the tap into a no-op. The callback is not called, and Unit is still
        // returned.
        if (this.stream != null) {
            // The literal 0 is boxed to an Integer and passed as the fourth argument.
            this.onStreamSelected.invoke(this.stream, this.episodeKey, this.uiState, 0);
        }
        return Unit.INSTANCE;
    }
}
