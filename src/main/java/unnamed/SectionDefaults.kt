package unnamed

import kotlinx.serialization.Serializable

/**
 * One playlist as IptvSync sends and receives it: its id, name, source and when it last changed.
 * A tombstone (a playlist deleted here) carries only the id and time, so it has no [source].
 */
@Serializable
data class SectionDefaults(
    val id: String,
    val name: String = "",
    val source: PlaylistSettings? = null,
    val at: Long,
) {
    val deleted: Boolean get() = source == null
}
