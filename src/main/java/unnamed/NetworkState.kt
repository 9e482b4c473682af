package unnamed

import android.util.Log

/**
 * The VPN autostart's notes (VpnStartup): what it is doing and why a start failed, in the log; and
 * whether the app's network is held back (read as isBlocked and isPaused in the first commit).
 */
class NetworkState {
    fun log(message: String) {
        Log.i("Vpn", LogRedactor.redact("autostart: $message"))
    }

    companion object {
        @JvmField
        val instance = NetworkState()

        /** No default network for the app (ServiceChecker.isNetworkBlocked on the running application). */
        @JvmStatic
        fun isNetworkBlocked(): Boolean =
            com.norteren.doevstream.DoevStreamApp.instance?.let { ServiceChecker.isNetworkBlocked(it) } ?: false
    }
}
