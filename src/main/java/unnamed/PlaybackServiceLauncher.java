package unnamed;

import android.content.Context;
import android.content.Intent;

import com.norteren.doevstream.core.ui.playback.BackgroundPlaybackService;

public abstract class PlaybackServiceLauncher {
    public static final nh7 serviceState;

    public static final df6 publicState;

    static {
        // Starts as null, meaning no playback config is pending.
        serviceState = StateFlowFactory.create(null);
        publicState = AwaitFetch.asStateFlow(serviceState);
    }

    public static void startPlayback(Context context, PlaybackConfig playbackConfig) {

        // Acts only when the service is not running. compareAndSet keeps an earlier pending
        // config, and start failures are swallowed.
        if (!ServiceChecker.isRunning(context)) {

            serviceState.compareAndSet(null, playbackConfig);
            try {
                Intent intent = new Intent(context, BackgroundPlaybackService.class);
                context.startService(intent);

            } catch (Throwable ignored) {
            }
        }
    }
}
