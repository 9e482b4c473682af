package unnamed

/** A channel of a live add-on: its meta [metaId] in the catalog of the add-on [addonId], played from the add-on's streams. */
data class StreamSource(@JvmField val addonId: String, @JvmField val metaId: String) : ChannelSource
