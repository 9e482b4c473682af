package unnamed;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/**
 * Tells TV devices apart and hands them over to the TV/tablet activity
 * ({@code com.norteren.doevstream.tablet.MainActivity}).
 */
public final class TvLauncher {

    private TvLauncher() {
    }

    /** A TV: television UI mode, or a device that declares the leanback feature. */
    public static boolean isTelevision(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION
                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /** Starts the TV activity; a given intent (its action, data and extras) is passed on unchanged. */
    public static void startTvActivity(Activity activity, Intent intent) {
        Intent tvIntent = intent != null ? new Intent(intent) : new Intent();
        tvIntent.setClassName(activity, "com.norteren.doevstream.tablet.MainActivity");
        activity.startActivity(tvIntent);
    }
}
