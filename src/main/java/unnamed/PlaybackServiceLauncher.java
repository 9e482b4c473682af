/*
 * Starts BackgroundPlaybackService with a pending PlaybackConfig and exposes that config through a
 * process-wide state flow. serviceState is the writable holder and starts at null; publicState is
 * its read-only view.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import com.norteren.doevstream.core.ui.playback.BackgroundPlaybackService;

public abstract class PlaybackServiceLauncher {
    public static final MutableStateFlow serviceState;

    public static final StateFlow publicState;

    static {
        serviceState = StateFlowKt.MutableStateFlow(null);
        publicState = FlowKt.asStateFlow(serviceState);
    }

    public static void startPlayback(Context context, PlaybackConfig playbackConfig) {

        // Not on a TV. compareAndSet keeps an earlier pending config, and start failures are
        // swallowed.
        if (!ServiceChecker.isTelevision(context)) {

            // The service start below still runs even when this set is refused.
            serviceState.compareAndSet(null, playbackConfig);
            try {
                // Explicit intent that names the service class directly.
                Intent intent = new Intent(context, BackgroundPlaybackService.class);
                context.startService(intent);

            } catch (Throwable ignored) {
            }
        }
    }
}
