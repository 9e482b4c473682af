package unnamed

/** The VPN settings kept by VpnProfileStore, each under its own key of "vpn_store". */
data class VpnState(
    @JvmField val active: String?,
    @JvmField val mode: VpnMode,
    @JvmField val killSwitch: Boolean,
    @JvmField val autoConnect: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val sync: Boolean,
) {
    companion object {
        /** The compiled copy form ActionDispatcher's settings toggles use: a set bit of [mask] (bit 0 the first parameter) keeps [state]'s value. */
        @JvmStatic
        fun copy(state: VpnState, active: String?, mode: VpnMode?, killSwitch: Boolean, autoConnect: Boolean, enabled: Boolean, sync: Boolean, mask: Int) =
            VpnState(
                if (mask and 1 != 0) state.active else active,
                if (mask and 2 != 0) state.mode else mode!!,
                if (mask and 4 != 0) state.killSwitch else killSwitch,
                if (mask and 8 != 0) state.autoConnect else autoConnect,
                if (mask and 16 != 0) state.enabled else enabled,
                if (mask and 32 != 0) state.sync else sync,
            )
    }
}
