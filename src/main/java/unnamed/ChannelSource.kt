package unnamed

/**
 * Where a Live TV channel plays from: an add-on stream ([StreamSource]), another installed app
 * ([InternalSource]), a YouTube live video ([YouTubeChannelId]) or an IPTV playlist channel
 * ([DirectSourceKey]); on the Live TV screen also a channel with a programme guide ([EpgSource])
 * or one that plays in another app ([ExternalSource]).
 */
interface ChannelSource

/** A channel with a programme guide, found under [epgId] in the guide. */
class EpgSource(@JvmField val epgId: String) : ChannelSource

/** A channel that plays in another app, [player]. */
class ExternalSource(@JvmField val player: ExternalPlayerInfo) : ChannelSource
