/*
 * Runs the activity's generated Hilt member injection when the context becomes available, guarded
 * by the activity's own injected flag.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norteren.doevstream.MainActivity;
import com.norteren.doevstream.MainActivity_GeneratedInjector;

/** Injects the phone MainActivity's fields once its context is available (before onCreate), only once. */
public final class MainContextAvailableListener implements OnContextAvailableListener {
    public final MainActivity activity;

    public MainContextAvailableListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so any later callback finds it true and skips, leaving
        // one injection.
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivity_GeneratedInjector) activity.generatedComponent()).injectMainActivity(activity);
        }
    }
}
