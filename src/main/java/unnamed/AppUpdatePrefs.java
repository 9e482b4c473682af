/*
 * Holds the app_update SharedPreferences file, opened once in private mode 0 from the given
 * context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppUpdatePrefs {
    public final SharedPreferences prefs;

    public AppUpdatePrefs(Context context) {
        this.prefs = context.getSharedPreferences("app_update", 0);
    }
}
