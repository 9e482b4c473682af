/*
 * Pauses and resumes the player of an IptvChannelViewModel as the observed lifecycle stops and
 * starts, reading the background-play State afresh on each event. The type byte selects a switch
 * branch, but both branches carry out identical steps, so every type value behaves the same.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class PlaybackLifecycleObserver implements LifecycleEventObserver {
    public final byte type;
    public final IptvChannelViewModel holder;
    public final State backgroundPlay;

    /**
     * The type byte is the last constructor argument but is stored first. mutableValue must hold a
     * Boolean, because it is cast and unboxed on each ON_STOP.
     */
    public PlaybackLifecycleObserver(IptvChannelViewModel iptvChannelViewModel, State mutableValue, byte type) {
        this.type = type;
        this.holder = iptvChannelViewModel;
        this.backgroundPlay = mutableValue;
    }

    /**
     * ON_STOP pauses unless background play is enabled. ON_START resumes only when a channel is
     * current and the player already exists.
     */
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        IptvChannelViewModel iptvChannelViewModel;
        Player pl;

        switch (type) {
            case 0:
                State backgroundFlag = this.backgroundPlay;

                // Read at event time, so a change to background play takes effect at the next
                // ON_STOP.
                if (event == Lifecycle.Event.ON_STOP && !((Boolean) backgroundFlag.getValue()).booleanValue()) {
                    iptvChannelViewModel = this.holder;
                    // player() may return null before a player exists; in that case nothing is
                    // paused.
                    pl = iptvChannelViewModel.player();
                    if (pl != null) {
                        pl.pause();
                    }
                }

                if (event == Lifecycle.Event.ON_START) {
                    iptvChannelViewModel = this.holder;

                    // Without a current channel there is nothing to resume, and play() on an empty
                    // player would have no effect.
                    if (iptvChannelViewModel.currentChannel.getValue() != null) {
                        pl = iptvChannelViewModel.player();
                        if (pl != null) {
                            pl.play();
                        }
                    }
                }

                return;

            // Repeats case 0 step for step, so both branches act the same for every type value.
            default:
                backgroundFlag = this.backgroundPlay;

                if (event == Lifecycle.Event.ON_STOP && !((Boolean) backgroundFlag.getValue()).booleanValue()) {
                    iptvChannelViewModel = this.holder;
                    pl = iptvChannelViewModel.player();
                    if (pl != null) {
                        pl.pause();
                    }
                }

                if (event == Lifecycle.Event.ON_START) {
                    iptvChannelViewModel = this.holder;

                    // The same current-channel guard as in case 0; with no channel set, ON_START
                    // leaves the player alone.
                    if (iptvChannelViewModel.currentChannel.getValue() != null) {
                        pl = iptvChannelViewModel.player();
                        if (pl != null) {
                            pl.play();
                        }
                    }
                }

                return;
        }
    }
}
