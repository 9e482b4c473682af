package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A row of my_list as MyListSyncRepository writes it. */
@Serializable
data class MyListDto(
    @SerialName("user_id") val userId: String,
    @SerialName("profile_id") val profileId: String,
    @SerialName("content_id") val contentId: String,
    @SerialName("content_type") val contentType: String,
    val name: String? = null,
    val poster: String? = null,
)

/** Identifies the my_list row to delete. */
@Serializable
data class MyListDeleteKey(
    @SerialName("profile_id") val profileId: String,
    @SerialName("content_id") val contentId: String,
)
