package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A favourite or recent channel of a profile: its key ("iptv:…", "yt:…", "app:…", "addon:…"), title, logo and when it was marked. */
@Serializable
data class Channel(
    val key: String,
    val title: String,
    val logoUrl: String? = null,
    val markedAtMs: Long = 0L,
)

/** A profile's device-only marks as a local snapshot carries them; [deleted] maps a key to when its favourite was removed. */
@Serializable
data class ChannelMarks(
    val favorites: List<Channel> = emptyList(),
    val deleted: Map<String, Long> = emptyMap(),
    val recents: List<Channel> = emptyList(),
)

/** A row of the "live_channel_marks" table (MarkRow); [url] is the logo. */
@Serializable
data class RemoteMark(
    @SerialName("profile_id") val profileId: String,
    val kind: String,
    @SerialName("channel_key") val key: String,
    @SerialName("name") val title: String,
    @SerialName("logo") val url: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
)

/** IPTV channels ("iptv:" keys) belong to this device's playlists: their marks never reach the server table. */
fun String.isPortable(): Boolean = startsWith("iptv:")
