package unnamed

/** The tunnel's status as WireGuardVpnManager reports it. */
sealed interface VpnStatus {
    object Disconnected : VpnStatus
    object Connecting : VpnStatus
    object Connected : VpnStatus
    /** The tunnel would not come up, or it dropped; [reason] says which. */
    data class Failed(val reason: String) : VpnStatus
}
