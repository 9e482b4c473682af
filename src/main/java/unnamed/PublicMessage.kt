package unnamed

import kotlinx.serialization.Serializable

/** A YouTube channel's live status from the "youtube-live" function: the live video, or the stream, when it is on air. */
@Serializable
data class PublicMessage(val videoId: String? = null, val streamId: String? = null)
