package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.norteren.doevstream.core.di.AppModule
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The connection as OfflineModeManager sees it: [connected] follows the device's default network
 * (null until the first report), [reachable] the last probe of the back end ([ping]).
 */
class ConnectionHealthChecker(context: Context) {
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    private val pingUrl = AppModule.setting(context, "supabase_url")
    private val client = OkHttpClient.Builder().callTimeout(5, TimeUnit.SECONDS).build()

    private val connectedState = MutableStateFlow<Boolean?>(null)
    val connected: StateFlow<Boolean?> = connectedState

    private val reachableState = MutableStateFlow<Boolean?>(null)
    val reachable: StateFlow<Boolean?> = reachableState

    init {
        connectivityManager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connectedState.value = true
            }

            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                reachableState.value = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }

            override fun onLost(network: Network) {
                // Unreachable before disconnected: a collector of [connected] reads both.
                reachableState.value = false
                connectedState.value = false
            }
        })
        if (connectivityManager?.activeNetwork == null) connectedState.value = false
    }

    /** True when the back end answers at all; the answer also becomes [reachable]. */
    suspend fun ping(): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            client.newCall(Request.Builder().url(pingUrl).head().build()).execute().use { true }
        }.getOrDefault(false)
    }.also { reachableState.value = it }
}
