/*
 * Zero-argument callback that stops a running job and returns a media player to a saved position.
 * Mode 0 and every other mode take the same steps in this order: cancel the job held in the
 * reference, seek, resume only if the playing flag is true, clear the pending map, then set the
 * reset flag to false. All six objects are captured at construction, and their current values are
 * read when invoke runs.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.compose.runtime.LongState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.jvm.internal.Ref;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerResetTask implements Function0 {
    public final byte mode;

    public final Ref.ObjectRef controller;
    public final ExoPlayer player;
    public final SnapshotStateMap pendingQueue;
    public final LongState positionSource;
    public final MutableState playingFlag;
    public final MutableState resetFlag;

    public PlayerResetTask(Ref.ObjectRef controller, ExoPlayer player, SnapshotStateMap pendingQueue, LongState positionSource,
                           MutableState playingFlag, MutableState resetFlag, byte mode) {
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
        Unit unit = Unit.INSTANCE;
        MutableState resetFlag = this.resetFlag;
        State playingFlag = this.playingFlag;
        LongState positionSource = this.positionSource;
        SnapshotStateMap pendingQueue = this.pendingQueue;
        Player player = this.player;
        Ref.ObjectRef controller = this.controller;
        switch (b) {
            case 0: {
                // The reference may hold no job, in which case nothing is cancelled; a null cause
                // requests a default cancellation.
                Job job = (Job) controller.element;
                if (job != null) {
                    job.cancel((CancellationException) null);
                }
                // The job is cancelled before the seek, and the position is read at this point
                // rather than when the task was built.
                player.seekTo(positionSource.getLongValue());
                // When the flag is false, play is simply not called; the player is not paused
                // here.
                if (((Boolean) playingFlag.getValue()).booleanValue()) {
                    player.play();
                }
                pendingQueue.clear();
                resetFlag.setValue(Boolean.FALSE);
                return unit;
            }
            default: {
                Job job = (Job) controller.element;
                if (job != null) {
                    job.cancel((CancellationException) null);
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
