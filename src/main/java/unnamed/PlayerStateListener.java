/*
 * A Media3 player listener that calls PipStateUpdater.update with the held controller and player
 * whenever play-when-ready or the video size changes.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerStateListener implements Player.Listener {
    public final PipController stateHolder;
    public final ExoPlayer player;

    public PlayerStateListener(PipController pipController, ExoPlayer player) {
        this.stateHolder = pipController;
        this.player = player;
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        // The new flag and reason are not used; only the controller and player are passed on.
        PipStateUpdater.update(this.stateHolder, this.player);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        videoSize.getClass();
        PipStateUpdater.update(this.stateHolder, this.player);
    }
}
