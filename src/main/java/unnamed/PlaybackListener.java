package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.norteren.doevstream.SplashActivity;

/** Ends the splash intro: when the video has played to its end or fails, the splash navigates on. */
public final class PlaybackListener implements Player.Listener {
    public final SplashActivity activity;

    public PlaybackListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            this.activity.navigateToMain();
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        this.activity.navigateToMain();
    }
}
