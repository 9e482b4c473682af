package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

import androidx.media3.exoplayer.ExoPlayer;

public final class ExoPlayerDisposable implements Disposable3 {
   public final AudioManager audioManager;
   public final PlayerEventListener listener;
   public final ExoPlayer player;
   public final AudioFocusRequest focusRequest;
   public final MutableValue focusState;
   public final MutableValue released;

   public ExoPlayerDisposable(ExoPlayer player, PlayerEventListener listener, MutableValue released, MutableValue focusState, AudioManager audioManager, AudioFocusRequest focusRequest) {
      this.player = player;
      this.listener = listener;
      this.released = released;
      this.focusState = focusState;
      this.audioManager = audioManager;
      this.focusRequest = focusRequest;
   }

   @Override
   public final void dispose() {
      ExoPlayer player = this.player;
      player.removeListener(this.listener);
      AudioManager audioManager = this.audioManager;
      AudioFocusRequest focusRequest = this.focusRequest;
      AudioFocusHelper.abandonFocus(this.focusState, audioManager, focusRequest);
      MutableValue released = this.released;
      if (!(Boolean)released.getValue()) {
         player.setPlayWhenReady(false);
         player.stop();
         player.release();
         released.setValue(true);
      }
   }
}
