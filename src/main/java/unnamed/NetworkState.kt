package unnamed

import android.util.Log

/** The VPN autostart's notes (VpnStartup): what it is doing and why a start failed, in the log. */
class NetworkState {
    fun log(message: String) {
        Log.i("Vpn", LogRedactor.redact("autostart: $message"))
    }

    companion object {
        @JvmField
        val instance = NetworkState()
    }
}
