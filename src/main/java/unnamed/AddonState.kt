package unnamed

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One row of the Supabase `user_addons` table: an add-on of one profile, by manifest URL, with its
 * on/off state and place in the list. The server gives id and installed_at; local rows have none.
 * The on/off state and the place are always sent, so turning an add-on back on or moving it to the
 * top reaches the row (an upsert changes only the columns it sends).
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class AddonState(
    @SerialName("user_id") val userId: String? = null,
    @SerialName("manifest_url") val manifestUrl: String,
    val name: String? = null,
    val version: String? = null,
    @EncodeDefault @SerialName("is_enabled") val isEnabled: Boolean = true,
    @EncodeDefault @SerialName("sort_order") val sortOrder: Int = 0,
    val id: String? = null,
    @SerialName("profile_id") val profileId: String? = null,
    @SerialName("installed_at") val installedAt: String? = null,
)

/** Identifies the `user_addons` row of a queued delete. */
@Serializable
data class AddonDeleteKey(
    @SerialName("profile_id") val profileId: String,
    @SerialName("manifest_url") val manifestUrl: String,
)
