package unnamed

import com.wireguard.android.backend.Tunnel

/** The app's one WireGuard tunnel; the backend's state changes go to its manager. */
class VpnTunnel(private val manager: WireGuardVpnManager) : Tunnel {
    override fun getName(): String = "doevstream"

    override fun onStateChange(newState: Tunnel.State) {
        manager.onTunnelState(newState == Tunnel.State.UP)
    }
}
