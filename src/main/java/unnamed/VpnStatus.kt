package unnamed

/** The tunnel's status as WireGuardVpnManager reports it (VpnConnection); up, it is a ConnectedState. */
interface VpnStatus {
    object Disconnected : VpnStatus
    object Connecting : VpnStatus
    /** The tunnel would not come up, or it dropped; [reason] says which. */
    data class Failed(val reason: String) : VpnStatus
}
