package unnamed;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * Both modes run the same steps: stop the running job, seek back, resume playback if needed, then
 * clear queued state.
 */
public final class PlayerResetTask implements Callback {
    public final byte mode;

    public final SeekController controller;
    public final ExoPlayer player;
    public final StateList pendingQueue;
    public final LongState positionSource;
    public final MutableFlag playingFlag;
    public final MutableFlag resetFlag;

    public PlayerResetTask(SeekController controller, ExoPlayer player, StateList pendingQueue, LongState positionSource,
                           MutableFlag playingFlag, MutableFlag resetFlag, byte mode) {
        this.mode = mode;
        this.controller = controller;
        this.player = player;
        this.pendingQueue = pendingQueue;
        this.positionSource = positionSource;
        this.playingFlag = playingFlag;
        this.resetFlag = resetFlag;
    }

    @Override
    public final Object invoke() {
        byte b = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        MutableFlag resetFlag = this.resetFlag;
        ComposeState playingFlag = this.playingFlag;
        LongState positionSource = this.positionSource;
        StateList pendingQueue = this.pendingQueue;
        Player player = this.player;
        SeekController controller = this.controller;
        switch (b) {
            case 0: {
                JobHandle job = controller.job;
                if (job != null) {
                    // The old job is cancelled before the player is moved, so the seek below is
                    // the last one issued here.
                    job.cancel(null);
                }
                player.seekTo(positionSource.getLongValue());
                // Playback resumes only when the flag is set; a paused player stays paused at the
                // restored position.
                if (((Boolean) playingFlag.getValue()).booleanValue()) {
                    player.play();
                }
                pendingQueue.clear();
                // Cleared last, after the queue is emptied, so the flag is false only once the
                // reset is complete.
                resetFlag.setValue(Boolean.FALSE);
                return unit;
            }
            default: {
                JobHandle job = controller.job;
                if (job != null) {
                    job.cancel(null);
                }
                player.seekTo(positionSource.getLongValue());
                if (((Boolean) playingFlag.getValue()).booleanValue()) {
                    player.play();
                }
                pendingQueue.clear();
                resetFlag.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
