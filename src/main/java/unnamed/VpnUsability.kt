package unnamed

/** Whether the VPN's active profile can be used for a tunnel (VpnStartup checks it before connecting). */
class VpnUsability {
    /** Null when the active profile is stored and its config parses; else the reason it can't be used. */
    suspend fun awaitUsableProfile(store: VpnProfileStore): String? {
        val profile = store.findProfile((store.settingsFlow.value as VpnState).active) ?: return "no profile"
        return try {
            ConfigParser.parseConfig(profile.config)
            null
        } catch (e: ConfigException) {
            "invalid config"
        }
    }
}
