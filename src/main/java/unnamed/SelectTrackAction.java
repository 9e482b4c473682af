/*
 * A callback that forces one track of a media3 track group for a given track type, then notifies
 * the caller.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SelectTrackAction implements Function0 {
    public final ExoPlayer player;
    public final byte trackType;
    public final Tracks.Group trackGroup;
    public final int trackIndex;
    public final Function0 onComplete;

    public SelectTrackAction(ExoPlayer player, int trackType, Tracks.Group trackGroup, int trackIndex, Function0 onComplete) {
        this.player = player;
        // The track type is stored as a byte and widened back to int when passed to
        // setTrackTypeDisabled.
        this.trackType = (byte) trackType;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        Player player = this.player;
        // Starts from the player's current parameters and re-enables the type in case it was
        // disabled. It then sets an override that picks trackIndex within the group, replacing any
        // earlier override for that type while other settings stay as they were.
        TrackSelectionParameters.Builder overrideForType = player.getTrackSelectionParameters().buildUpon().setTrackTypeDisabled(this.trackType, false).setOverrideForType(new TrackSelectionOverride(this.trackGroup.getMediaTrackGroup(), this.trackIndex));
        TrackSelectionParameters build = overrideForType.build();
        player.setTrackSelectionParameters(build);
        // onComplete runs only after the new parameters have been handed to the player.
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
