package unnamed

/** An add-on asked for a title's streams: its [name] and its [baseUrl] (manifest URL minus "/manifest.json"). */
data class AddonSource(val name: String, val baseUrl: String)
