package com.norteren.doevstream.feature.vpn

import android.content.Context
import androidx.startup.Initializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.NetworkState
import unnamed.VpnState
import unnamed.VpnProfileStore
import unnamed.WireGuardVpnManager

/**
 * Re-establishes the VPN tunnel as soon as the process starts, without any
 * screen having to initialize it first. The handshake itself runs in a
 * coroutine on [WireGuardVpnManager.scope]; nothing here blocks.
 */
class VpnStartup : Initializer<Unit> {

    override fun create(context: Context) {
        if (!(VpnProfileStore.instance(context).settingsFlow.value as VpnState).enabled) return

        val manager = WireGuardVpnManager.instance(context)
        val settings = manager.settingsStore.settingsFlow.value as VpnState
        if (!settings.enabled) return

        if (!settings.autoConnect || manager.settingsStore.findProfile(settings.active) == null) {
            // Auto-connect is off or its profile is gone: switch the VPN setting off.
            manager.settingsStore.updateSettings { (it as VpnState).copy(enabled = false) }
            return
        }
        if (settings.killSwitch) NetworkState.instance.log("connecting")
        // Recorded before the coroutine starts, so it marks when the attempt was scheduled.
        manager.lastConnectAttemptMillis = System.currentTimeMillis()
        // The connection attempt runs here, so create() returns without waiting for it.
        manager.scope.launch {
            // If no usable profile turns up, the returned reason is kept and connect is skipped.
            // Settings are read again because they may have changed while waiting.
            val reason = manager.usability.awaitUsableProfile(manager.settingsStore)
                ?: manager.connect((manager.settingsStore.settingsFlow.first() as VpnState).active)
            if (reason != null && (manager.settingsStore.settingsFlow.first() as VpnState).killSwitch) NetworkState.instance.log(reason)
        }
    }

    /**
     * No prerequisites, so this can run before any other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
