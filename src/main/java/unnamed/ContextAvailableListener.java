/*
 * A context-available callback bound to one PlayerActivity that triggers member injection through
 * the activity's generated component.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norteren.doevstream.feature.player.PlayerActivity;
import com.norteren.doevstream.feature.player.PlayerActivity_GeneratedInjector;

/** Injects PlayerActivity's fields once its context is available (before onCreate), only once. */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final PlayerActivity activity;

    public ContextAvailableListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so any later callback on the same activity skips
        // injection, even if this call threw.
        if (!activity.injected) {
            activity.injected = true;
            ((PlayerActivity_GeneratedInjector) activity.generatedComponent()).injectPlayerActivity(activity);
        }
    }
}
