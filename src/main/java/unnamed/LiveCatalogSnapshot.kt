package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The live catalog as served (`downloads.example/live/channels.json`) and cached: its format [version], the [source]
 * that made it, when it was updated ([updatedAt], ISO 8601, so newer compares greater), its free channel groups
 * ([catalog]) and the programme guides of those channels ([guides]). IptvPlaylists checks and parses it.
 */
@Serializable
class LiveCatalogSnapshot(
    @JvmField val version: Int = 0,
    @JvmField val source: String = "",
    @JvmField val updatedAt: String = "",
    @JvmField val catalog: FreeCatalog = FreeCatalog(),
    @JvmField val guides: List<EpgEntry> = emptyList(),
)

/** A channel of a free group: its [id] (unique in the catalog), its [name] and the [url] it plays from. */
@Serializable
class FreeChannel(@JvmField val id: String, @JvmField val name: String, @JvmField val url: String)

/** A programme guide of the catalog: its [name], the XMLTV [url] and the time it covers ([start], [stop]). */
@Serializable
class EpgEntry(@JvmField val name: String, @JvmField val url: String, @JvmField val start: String? = null, @JvmField val stop: String? = null)

/** The live catalog's reader and its checks: the catalog's [source] and each channel id match these. */
object Patterns {
    @JvmField
    val json = Json { ignoreUnknownKeys = true }

    @JvmField
    val sourcePattern = Regex("[a-z0-9][a-z0-9._-]*")

    @JvmField
    val channelIdPattern = Regex("[a-z0-9][a-z0-9._-]*")
}
