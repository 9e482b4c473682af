package unnamed;

import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

/** Rebuilds the picture-in-picture state from the player; the kind of controls stays as it was set. */
public final class PipStateUpdater {
    private PipStateUpdater() {
    }

    public static void update(PipController controller, ExoPlayer player) {
        PipState previous = controller.pipState;
        VideoSize size = player.getVideoSize();
        controller.setPipState(new PipState(player.getPlayWhenReady(),
                previous != null && previous.hasChannelNav, size.width, size.height,
                previous != null ? previous.live : player.isCurrentMediaItemLive()));
    }
}
