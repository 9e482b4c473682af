package com.norteren.doevstream.tablet.vpn

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.norteren.doevstream.tablet.ui.theme.TvColors
import unnamed.VpnState
import unnamed.VpnStatus
import unnamed.WireGuardVpnManager

/** Tablet entry points for the WireGuard VPN. */
object FlavorVpn {

    /**
     * The top bar's VPN mark: a dot in the tunnel's status colour while the VPN setting is on
     * (connected green, connecting amber, failed brand red, down grey); nothing while it is off.
     */
    @Composable
    fun Indicator(modifier: Modifier) {
        val context = LocalContext.current
        val manager = remember { WireGuardVpnManager.instance(context) }
        val settings by manager.settingsStore.settingsState.collectAsState()
        val status by manager.statusState.collectAsState()
        if (!(settings as VpnState).enabled) return
        val color = when (status) {
            VpnStatus.Connected -> Color(0xFF2ECC71)
            VpnStatus.Connecting -> Color(0xFFF5A623)
            is VpnStatus.Failed -> TvColors.brandRed
            VpnStatus.Disconnected -> TvColors.textTertiary
        }
        Box(modifier.size(8.dp).background(color, CircleShape))
    }
}
