package unnamed

/** What the tunnel carries: this app only, or the whole device. */
enum class VpnMode {
    APP_ONLY,
    WHOLE_DEVICE,
}
