package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A watch_progress row as ProgressRepository selects it; [updatedAt] is ISO-8601. */
@Serializable
data class ProgressRow(
    @SerialName("content_id") val contentId: String,
    @SerialName("content_type") val contentType: String,
    val season: Int? = null,
    val episode: Int? = null,
    @SerialName("position_ms") val positionMs: Long = 0L,
    @SerialName("duration_ms") val durationMs: Long = 0L,
    @SerialName("finished") val completed: Boolean = false,
    @SerialName("updated_at") val updatedAt: String? = null,
)
