package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of watch_profiles: one viewing profile of the signed-in account. [ageRating] is the age
 * set for a kids profile (null when none is set).
 */
@Serializable
data class Profile(
    @JvmField val id: String,
    @SerialName("user_id") @JvmField val userId: String? = null,
    @JvmField val name: String,
    @SerialName("avatar_color") @JvmField val avatarColor: String? = null,
    @SerialName("avatar_emoji") @JvmField val avatarEmoji: String? = null,
    @SerialName("is_kids") @JvmField val isKids: Boolean = false,
    @SerialName("age_rating") @JvmField val ageRating: Int? = null,
    @SerialName("avatar_url") @JvmField val avatarImageUrl: String? = null,
    @SerialName("language_code") @JvmField val languageCode: String? = null,
    @SerialName("sort_order") @JvmField val sortOrder: Int = 0,
    @SerialName("created_at") @JvmField val createdAt: String? = null,
) {
    /** The age band the kids filter applies to this profile. */
    val kidsBand: AgeRating get() = AgeRating.fromAge(ageRating)
}

/** The row key of a queued watch_profiles delete. */
@Serializable
data class ProfileDeleteRow(val id: String)
