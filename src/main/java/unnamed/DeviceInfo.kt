package unnamed

/** One device of the account as the settings' devices section lists it (SettingsScreens.deviceItem). */
class DeviceInfo(
    @JvmField val displayName: String?,
    @JvmField val deviceName: String?,
    /** ISO-8601 time with an offset of the device's last activity. */
    @JvmField val lastActiveAt: String?,
)
