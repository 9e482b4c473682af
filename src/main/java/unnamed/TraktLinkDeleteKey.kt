package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The row key of a queued trakt_links delete: the profile whose link is removed. */
@Serializable
data class TraktLinkDeleteKey(@SerialName("profile_id") val profileId: String)
