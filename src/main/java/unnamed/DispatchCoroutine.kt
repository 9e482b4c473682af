package unnamed

class DispatchCoroutine(private val kind: Byte, private val target: Any?, private val alignment: Boolean) {
    suspend operator fun invoke() {
        // Kind 0 saves the settings flag and any other kind switches the VPN (kind 1, the library's
        // text-selection copy, moved to DispatchCoroutineLibraryCases).
        when (kind.toInt()) {
            0 -> { val viewModel = target as SettingsViewModel; viewModel.preferences.saveFlag(alignment) }
            else -> { val vpn = target as WireGuardVpnManager
                // A false flag always starts the VPN; a true flag stops an active tunnel and
                // starts an inactive one.
                if (!alignment || !vpn.tunnel.monitor.state.value.isActive) vpn.start()
                else vpn.stop(false)
            }
        }
    }
}
