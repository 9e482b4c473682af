package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Periodic tunnel health check: polls the status, restarts a connection stuck in connecting, and restarts a tunnel that has no network. */
class TunnelWatchdog(private val tunnel: WireGuardVpnManager) {

    suspend fun run(scope: CoroutineScope) {
        var tickCount = 0
        while (scope.isActive && (tunnel.settingsStore.settingsState.value as VpnState).enabled) {
            // Runs on tick 0 and then every third tick, so with 5 s ticks the handshake check
            // happens every 15 s.
            if (tunnel.tunnelUp && tickCount % HANDSHAKE_CHECK_INTERVAL_TICKS == 0) {
                tunnel.monitor()
            }
            tunnel.updateStatus()
            val now = System.currentTimeMillis()
            // A drop that was already reported blocks this restart.
            val connectingTooLong = tunnel.statusState.value == VpnStatus.Connecting &&
                !tunnel.droppedNotified &&
                now - tunnel.lastEventMillis > CONNECT_TIMEOUT_MS
            if (connectingTooLong) {
                // Resetting the timestamp makes the next restart wait another full timeout instead
                // of firing every tick.
                tunnel.lastEventMillis = now
                tunnel.connect(true)
            } else if (tunnel.tunnelUp && !tunnel.droppedNotified && tunnel.defaultNetwork == null &&
                now - tunnel.lastConnectAttemptMillis > NET_GRACE_MS &&
                now - tunnel.lastEventMillis > NET_GRACE_MS
            ) {
                Log.i(TAG, LogRedactor.redact("tunnel has no network yet: restarting it"))
                // Same reset; this restart also needs 8 s since the last connect attempt.
                tunnel.lastEventMillis = now
                tunnel.connect(true)
            }
            tickCount++
            delay(HANDSHAKE_CHECK_INTERVAL_MS)
        }
    }

    companion object {

        private const val TAG = "Vpn"

        /** Pause between two watchdog ticks. */
        private const val HANDSHAKE_CHECK_INTERVAL_MS = 5_000L

        /** Every how many ticks [WireGuardVpnManager.monitor] runs while the tunnel is up. */
        private const val HANDSHAKE_CHECK_INTERVAL_TICKS = 3

        /** How long the tunnel may stay connecting before it is restarted. */
        private const val CONNECT_TIMEOUT_MS = 30_000L

        /** How long an up tunnel may go without a network before it is restarted. */
        private const val NET_GRACE_MS = 8_000L
    }
}
