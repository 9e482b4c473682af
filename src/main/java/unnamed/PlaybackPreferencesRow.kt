package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of user_settings: one profile's synced settings, by the keys UserSettingsRepository names
 * (SECONDS_SETTING_KEYS). [subject] is the signed-in user's id.
 */
@Serializable
data class PlaybackPreferencesRow(
    @SerialName("user_id") val subject: String? = null,
    @SerialName("profile_id") val profileId: String? = null,
    @SerialName("next_popup_seconds") val nextPopupSeconds: Int? = null,
    @SerialName("autoplay_countdown_seconds") val autoplayCountdownSeconds: Int? = null,
    @SerialName("seek_step_seconds") val seekStepSeconds: Int? = null,
)
