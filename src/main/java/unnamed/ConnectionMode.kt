package unnamed

/** The app's connection mode: not yet known at launch, online, or offline (downloads only). */
enum class ConnectionMode {
    UNKNOWN,
    ONLINE,
    OFFLINE,
}
