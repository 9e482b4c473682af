package unnamed

/** Process-wide flags of the app's own state. */
class AppState {
    /** When set, the next device registration is written even if it is unchanged. */
    @Volatile
    var forceDeviceSync: Boolean = false
}
