package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** The download preferences (mobile data allowed, delete after watching), kept in "download_settings". */
class DownloadSettings(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("download_settings", Context.MODE_PRIVATE)

    /** Whether downloads may run over metered (mobile) networks. */
    @JvmField
    val mobileDataState = MutableStateFlow(prefs.getBoolean("mobile_data", false))

    @JvmField
    val deleteAfterWatchingState = MutableStateFlow(prefs.getBoolean("delete_after_watching", false))
}
