package unnamed

class DispatchCoroutine(private val kind: Byte, private val target: Any?, private val alignment: Boolean) {
    suspend operator fun invoke() {
        // Kind 0 saves the settings flag, kind 1 copies the text selection, and any other kind
        // switches the VPN.
        when (kind.toInt()) {
            0 -> { val viewModel = target as SettingsViewModel; viewModel.preferences.saveFlag(alignment) }
            1 -> { val manager = target as yv7
                var selectedText: ep? = null
                // Only a non-empty selection outside a zp5 transformation is taken
                if (!fx7.c(manager.l().b) && manager.f !is zp5) {
                    selectedText = wv5.w(manager.l())
                    // The text is taken before the selection collapses to its end, so the copied
                    // text stays intact.
                    if (alignment) {
                        // Collapse the selection to its end
                        val end = fx7.e(manager.l().b)
                        val newValue = yv7.b(manager.l().a, ur2.i(end, end))
                        manager.c.invoke(newValue)
                        manager.r(ox2.None)
                    }
                }
                if (selectedText != null) {
                    val clipboard = manager.h
                    if (clipboard != null) {
                        (clipboard as tf).a(uj3.J(selectedText))
                    }
                }
            }
            else -> { val vpn = target as WireGuardVpnManager
                // A false flag always starts the VPN; a true flag stops an active tunnel and
                // starts an inactive one.
                if (!alignment || !vpn.tunnel.monitor.state.value.isActive) vpn.start()
                else vpn.stop(false)
            }
        }
    }
}
