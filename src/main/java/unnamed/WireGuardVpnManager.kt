package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Brings the active VPN profile's WireGuard tunnel up and down on the library's GoBackend, keeps its status,
 * and runs the TunnelWatchdog while the VPN setting is on.
 */
class WireGuardVpnManager(private val context: Context, @JvmField val settingsStore: VpnProfileStore) {
    /** SupervisorJob: a failed connect does not cancel the watchdog or later attempts. */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @JvmField val backendLazy: Lazy<GoBackend> = lazy { GoBackend(context) }
    @JvmField val tunnel = VpnTunnel(this)
    @JvmField val statusState = MutableStateFlow<VpnStatus>(VpnStatus.Disconnected)

    @Volatile @JvmField var tunnelUp = false
    @Volatile @JvmField var droppedNotified = false
    @Volatile @JvmField var lastEventMillis = 0L
    @Volatile @JvmField var lastConnectAttemptMillis = 0L
    /** The device's default network outside the tunnel (null: none). */
    @Volatile @JvmField var defaultNetwork: Network? = null
    /** The tunnel's first DNS server, probed through [network]. */
    @Volatile @JvmField var network: Network? = null
    @Volatile @JvmField var dnsServer: InetAddress? = null
    @Volatile @JvmField var failureCount = 0

    /** Checks the active profile before the autostart connects it. */
    @JvmField val usability = VpnUsability()

    private var watchdogJob: Job? = null

    init {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        defaultNetwork = connectivity?.activeNetwork
        connectivity?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                defaultNetwork = network
            }

            override fun onLost(network: Network) {
                if (defaultNetwork == network) defaultNetwork = null
            }
        })
    }

    private fun settings(): VpnState = settingsStore.settingsState.value as VpnState

    /**
     * Brings the active profile's tunnel up ([restart]: also when it is up already). Null when it is up,
     * else the reason it is not.
     */
    suspend fun connect(restart: Boolean): String? {
        val now = System.currentTimeMillis()
        lastConnectAttemptMillis = now
        if (tunnelUp && !restart) return null
        val settings = settings()
        val profile = settingsStore.findProfile(settings.active) ?: return fail("no profile")
        val config = try {
            ConfigParser.buildTunnelConfig(ConfigParser.parseConfig(profile.config), settings.mode, context.packageName)
        } catch (e: Exception) {
            return fail("invalid config")
        }
        dnsServer = config.`interface`.dnsServers.firstOrNull()
        droppedNotified = false
        failureCount = 0
        lastEventMillis = now
        statusState.value = VpnStatus.Connecting
        @Suppress("UNCHECKED_CAST")
        val up = withContext(Dispatchers.IO, TunnelStartCoroutine(this, config, null) as suspend CoroutineScope.() -> Any?) == true
        if (!up) return fail("tunnel did not start")
        startWatchdog()
        return null
    }

    /** VpnStartup's form: brings up [profileId]'s tunnel, which must be the active profile. */
    suspend fun connect(profileId: String?): String? =
        if (profileId == null || profileId != settings().active) fail("no profile") else connect(false)

    private fun fail(reason: String): String {
        Log.w("Vpn", LogRedactor.redact("connect failed: $reason"))
        lastEventMillis = System.currentTimeMillis()
        statusState.value = VpnStatus.Failed(reason)
        return reason
    }

    /** Takes the tunnel down; the VPN setting stays as it is. */
    fun disconnect() {
        watchdogJob?.cancel()
        scope.launch {
            runCatching { backendLazy.value.setState(tunnel, Tunnel.State.DOWN, null) }
            tunnelUp = false
            statusState.value = VpnStatus.Disconnected
        }
    }

    /** Turns the VPN setting on (connecting the active profile) or off (disconnecting). */
    fun setTunnelEnabled(enabled: Boolean) {
        settingsStore.updateSettings { state: Any? -> (state as VpnState).copy(enabled = enabled) }
        if (enabled) scope.launch { connect(true) } else disconnect()
    }

    /** Called by [tunnel] when the backend changes its state. */
    fun onTunnelState(up: Boolean) {
        tunnelUp = up
        lastEventMillis = System.currentTimeMillis()
        statusState.value = if (up) connectedState() else VpnStatus.Disconnected
    }

    /** Up on the active profile (its name) since the backend's last event. */
    fun connectedState(): ConnectedState =
        ConnectedState(settingsStore.findProfile(settings().active)?.name ?: "", lastEventMillis)

    /** Reads the backend's state of the tunnel into [tunnelUp] and the status. */
    fun updateStatus() {
        val up = runCatching { backendLazy.value.getState(tunnel) == Tunnel.State.UP }.getOrDefault(false)
        if (up != tunnelUp) onTunnelState(up)
    }

    /** The handshake check: peers without a handshake for 3 minutes, three checks running, count as a dropped tunnel. */
    fun monitor() {
        val stats = runCatching { backendLazy.value.getStatistics(tunnel) }.getOrNull() ?: return
        val now = System.currentTimeMillis()
        val peers = stats.peers()
        val stale = peers.isNotEmpty() && peers.all { now - (stats.peer(it)?.latestHandshakeEpochMillis() ?: 0L) > 180_000L }
        failureCount = if (stale) failureCount + 1 else 0
        if (failureCount >= 3 && !droppedNotified) {
            droppedNotified = true
            lastEventMillis = now
            Log.w("Vpn", LogRedactor.redact("tunnel dropped: no handshake"))
            statusState.value = VpnStatus.Failed("dropped")
        }
    }

    private fun startWatchdog() {
        if (watchdogJob?.isActive == true) return
        watchdogJob = scope.launch { TunnelWatchdog(this@WireGuardVpnManager).run(this) }
    }

    companion object {
        @Volatile
        private var instance: WireGuardVpnManager? = null

        /** The one manager of the process, on the one VpnProfileStore. */
        @JvmStatic
        fun instance(context: Context): WireGuardVpnManager = instance ?: synchronized(this) {
            instance ?: WireGuardVpnManager(context.applicationContext, VpnProfileStore.instance(context)).also { instance = it }
        }
    }
}
