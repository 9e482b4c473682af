/*
 * Compose disposal hook for an ExoPlayer. When the effect leaves composition, dispose detaches the
 * listener, gives up audio focus through AudioFocusHelper, and then stops and releases the player.
 * The released MutableState is supplied by the creator and is checked before the player is shut
 * down, so dispose releases the player at most once per shared flag.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

public final class ExoPlayerDisposable implements DisposableEffectResult {
   public final AudioManager audioManager;
   public final Player.Listener listener;
   public final ExoPlayer player;
   public final AudioFocusRequest focusRequest;
   public final MutableState focusState;
   public final MutableState released;

   public ExoPlayerDisposable(ExoPlayer player, Player.Listener listener, MutableState released, MutableState focusState, AudioManager audioManager, AudioFocusRequest focusRequest) {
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
      // Removing the listener first means it gets no callbacks from the stop and release calls
      // below.
      player.removeListener(this.listener);
      AudioManager audioManager = this.audioManager;
      AudioFocusRequest focusRequest = this.focusRequest;
      AudioFocusHelper.abandonFocus(this.focusState, audioManager, focusRequest);
      MutableState released = this.released;
      // If released is already true, the player is left alone. Otherwise it is told not to play,
      // then stopped and released, and the flag is set to true last.
      if (!(Boolean)released.getValue()) {
         player.setPlayWhenReady(false);
         player.stop();
         player.release();
         released.setValue(true);
      }
   }
}
