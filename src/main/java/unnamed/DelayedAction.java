package unnamed;

import com.norteren.doevstream.feature.player.PlayerActivity;

/**
 * Runs shortly after the player's pause: when the activity did not go into picture-in-picture,
 * the player exits as on a stop (once; onResume clears the flag again).
 */
public final class DelayedAction implements Runnable {
    public final PlayerActivity activity;
    public final byte id;

    public DelayedAction(PlayerActivity activity, byte id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void run() {
        if (!activity.isInPictureInPictureMode() && !activity.stopRequested) {
            activity.stopRequested = true;
            activity.getViewModel().onPlayerExit();
        }
    }
}
