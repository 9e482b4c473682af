package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The player's "no subtitles" choice in its track menu (moved out of the TaskRunnable grab-bag, its
 * mode 16): the text tracks are turned off, then the callback runs.
 */
public final class SubtitlesOffAction implements Function0<Unit> {
    public final Object target;
    public final Object argument;

    public SubtitlesOffAction(Object obj, Object obj2) {
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        ExoPlayer exoPlayer = (ExoPlayer) this.target;
        Function0 callback = (Function0) this.argument;
        // The track type is disabled before the callback runs.
        exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters().buildUpon().setTrackTypeDisabled(3, true).build());
        callback.invoke();
        return unit;
    }
}
