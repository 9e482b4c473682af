package unnamed;

import androidx.media3.common.Player;

/**
 * Both type values run identical logic.
 */
public final class PlaybackLifecycleObserver implements LifecycleStateObserver {
    public final byte type;
    public final IptvChannelViewModel holder;
    public final MutableValue backgroundPlay;

    public PlaybackLifecycleObserver(IptvChannelViewModel iptvChannelViewModel, MutableValue mutableValue, byte type) {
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
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        IptvChannelViewModel iptvChannelViewModel;
        LiveAddonPlayer liveAddonPlayer;
        Player pl;

        switch (type) {
            case 0:
                ReadableValue backgroundFlag = this.backgroundPlay;

                if (event == LifecycleEvent.ON_STOP && !((Boolean) backgroundFlag.getValue()).booleanValue()) {
                    iptvChannelViewModel = this.holder;
                    liveAddonPlayer = iptvChannelViewModel.playerController;
                    liveAddonPlayer.paused = true;
                    pl = liveAddonPlayer.player;
                    if (pl != null) {
                        pl.pause();
                    }
                }

                if (event == LifecycleEvent.ON_START) {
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

                if (event == LifecycleEvent.ON_STOP && !((Boolean) backgroundFlag.getValue()).booleanValue()) {
                    iptvChannelViewModel = this.holder;
                    liveAddonPlayer = iptvChannelViewModel.playerController;
                    liveAddonPlayer.paused = true;
                    pl = liveAddonPlayer.player;
                    if (pl != null) {
                        pl.pause();
                    }
                }

                if (event == LifecycleEvent.ON_START) {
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
