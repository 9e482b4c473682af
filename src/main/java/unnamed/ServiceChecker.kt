package unnamed

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable

/** Device checks, and the main activity's root around its content. */
object ServiceChecker {
    /** A television: the UI mode is television or the device has the leanback feature. */
    @JvmStatic
    fun isTelevision(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        return (uiModeManager != null && uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) ||
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    }

    /** The network is blocked for the app: it has no default network. */
    @JvmStatic
    fun isNetworkBlocked(context: Context): Boolean {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager? ?: return false
        return connectivity.activeNetwork == null
    }

    /** The tablet activity's root: its picture-in-picture host lives with the activity; the content is drawn as given. */
    @Composable
    operator fun invoke(activity: ComponentActivity, pipHost: PipHost, content: @Composable () -> Unit) {
        content()
    }
}
