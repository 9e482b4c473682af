package unnamed

/** A channel that opens in another installed app, the one with [packageName]. */
data class InternalSource(@JvmField val packageName: String) : ChannelSource
