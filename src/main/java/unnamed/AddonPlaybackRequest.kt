package unnamed

/**
 * A channel of the Live TV screens, whatever it plays from ([source]): its [id] (with its source
 * prefix, "iptv:…", "yt:…"), the source list it belongs to ([sourceKey]: "free", "app:<id>",
 * "addon:<id>"), its group, who provides it, its logo and backdrop, and whether it needs premium.
 */
class AddonPlaybackRequest(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val sourceKey: String,
    @JvmField val group: String?,
    @JvmField val providerName: String?,
    @JvmField val source: ChannelSource,
    @JvmField val logoUrl: String?,
    @JvmField val backdropUrl: String?,
    @JvmField val description: String = "",
    private val premium: Boolean = false,
) {
    fun isPremium(): Boolean = premium
}
