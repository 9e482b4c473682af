package unnamed

/** The VPN settings kept by VpnProfileStore, each under its own key of "vpn_store". */
data class VpnState(
    @JvmField val active: String?,
    @JvmField val mode: VpnMode,
    @JvmField val killSwitch: Boolean,
    @JvmField val autoConnect: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val sync: Boolean,
)
