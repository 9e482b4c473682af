/*
 * Runs as a no-argument action that records the player's state in Compose state holders, pauses
 * playback and keeps at most one setup coroutine alive. It stores the session position, sets
 * activeState to true, and records whether the player was playing along with its current position.
 * It then cancels any job left in jobHolder and launches PlayerSetupCoroutine with the player,
 * view, session start and duration, timeline and both positions. When playerView is null the old
 * job is still cancelled, but no new one starts.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class VideoPlayerLaunchAction implements Function0 {
   public final PlayerUiState session;
   public final ExoPlayer player;
   public final Ref.ObjectRef jobHolder;
   public final PlayerView playerView;
   public final CoroutineScope scope;
   public final MutableState activeState;
   public final MutableLongState startSaver;
   public final MutableState wasPlayingState;
   public final MutableLongState positionSaver;
   public final SnapshotStateMap timeline;
   public final long startPosition;

   public VideoPlayerLaunchAction(PlayerUiState session, ExoPlayer player, Ref.ObjectRef jobHolder, PlayerView playerView, CoroutineScope scope, MutableState activeState, MutableLongState startSaver, MutableState wasPlayingState, MutableLongState positionSaver, SnapshotStateMap timeline, long startPosition) {
      super();
      this.session = session;
      this.player = player;
      this.jobHolder = jobHolder;
      this.playerView = playerView;
      this.scope = scope;
      this.activeState = activeState;
      this.startSaver = startSaver;
      this.wasPlayingState = wasPlayingState;
      this.positionSaver = positionSaver;
      this.timeline = timeline;
      this.startPosition = startPosition;
   }

   @Override
   public final Object invoke() {
      long start = this.session.getPositionMs();
      this.activeState.setValue(true);
      this.startSaver.setLongValue(start);
      // isPlaying is read before pause, so wasPlayingState holds the playback state from before
      // this action stopped it.
      Boolean playing = this.player.isPlaying();
      this.wasPlayingState.setValue(playing);
      long position = this.player.getCurrentPosition();
      this.positionSaver.setLongValue(position);
      if (this.player.isPlaying()) {
         this.player.pause();
      }

      // cancel the previous setup job before starting a new one
      Job previousJob = (Job) this.jobHolder.element;
      if (previousJob != null) {
         // jobHolder is shared across invocations, so cancelling here stops an earlier setup
         // before a new one can overlap it.
         previousJob.cancel((CancellationException) null);
      }

      if (this.playerView != null) {
         long end = this.session.getDurationMs();
         // The new job is stored in jobHolder so the next invocation can cancel it.
         this.jobHolder.element = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new PlayerSetupCoroutine(this.player, this.playerView, start, end, this.timeline, position, this.startPosition, null));
      }

      return Unit.INSTANCE;
   }
}
