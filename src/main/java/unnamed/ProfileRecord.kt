package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A trakt_links row: one profile's Trakt login, shared between the user's devices. */
@Serializable
data class ProfileRecord(
    @SerialName("user_id") val userId: String,
    @SerialName("profile_id") val profileId: String,
    @SerialName("client_id") val clientId: String? = null,
    @SerialName("client_secret") val clientSecret: String? = null,
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
    val username: String? = null,
    /** ISO-8601; when the access token expires. */
    @SerialName("token_updated_at") val tokenUpdatedAt: String? = null,
)
