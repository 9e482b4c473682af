package unnamed

/** Where a live channel comes from, as far as the Live TV screen needs to tell. */
abstract class ChannelSource

/** A channel with a programme guide, found under [epgId] in the guide. */
class EpgSource(@JvmField val epgId: String) : ChannelSource()

/** A channel that plays in another app, [player]. */
class ExternalSource(@JvmField val player: ExternalPlayerInfo) : ChannelSource()
