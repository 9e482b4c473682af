package unnamed;

import androidx.media3.common.Player;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Both type values run identical logic.
 */
public final class PlaybackLifecycleObserver implements LifecycleEventObserver {
    public final byte type;
    public final IptvChannelViewModel holder;
    public final MutableState backgroundPlay;

    public PlaybackLifecycleObserver(IptvChannelViewModel iptvChannelViewModel, MutableState mutableValue, byte type) {
        this.type = type;
        this.holder = iptvChannelViewModel;
        this.backgroundPlay = mutableValue;
    }

    /**
     * ON_STOP pauses and sets paused unless background play is enabled. ON_START always clears
     * paused, but it resumes only when the network is not blocked, a URL is current and the player
     * already exists.
     */
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        IptvChannelViewModel iptvChannelViewModel;
        LiveAddonPlayer liveAddonPlayer;
        Player pl;

        switch (type) {
            case 0:
                State backgroundFlag = this.backgroundPlay;

                if (event == Lifecycle.Event.ON_STOP && !((Boolean) backgroundFlag.getValue()).booleanValue()) {
                    iptvChannelViewModel = this.holder;
                    liveAddonPlayer = iptvChannelViewModel.playerController;
                    liveAddonPlayer.paused = true;
                    pl = liveAddonPlayer.player;
                    if (pl != null) {
                        pl.pause();
                    }
                }

                if (event == Lifecycle.Event.ON_START) {
                    iptvChannelViewModel = this.holder;
                    liveAddonPlayer = iptvChannelViewModel.playerController;
                    liveAddonPlayer.paused = false;

                    // Without a current URL there is nothing to resume, and play() on an empty
                    // player would have no effect.
                    if (!NetworkState.isBlocked() && liveAddonPlayer.currentUrl != null) {
                        pl = liveAddonPlayer.player;
                        if (pl != null) {
                            pl.play();
                        }
                    }
                }

                return;

            default:
                backgroundFlag = this.backgroundPlay;

                if (event == Lifecycle.Event.ON_STOP && !((Boolean) backgroundFlag.getValue()).booleanValue()) {
                    iptvChannelViewModel = this.holder;
                    liveAddonPlayer = iptvChannelViewModel.playerController;
                    liveAddonPlayer.paused = true;
                    pl = liveAddonPlayer.player;
                    if (pl != null) {
                        pl.pause();
                    }
                }

                if (event == Lifecycle.Event.ON_START) {
                    iptvChannelViewModel = this.holder;
                    liveAddonPlayer = iptvChannelViewModel.playerController;
                    liveAddonPlayer.paused = false;

                    if (!NetworkState.isBlocked() && liveAddonPlayer.currentUrl != null) {
                        pl = liveAddonPlayer.player;
                        if (pl != null) {
                            pl.play();
                        }
                    }
                }

                return;
        }
    }
}
