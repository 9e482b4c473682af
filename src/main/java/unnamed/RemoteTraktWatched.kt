package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A trakt_watched row. userId, profileId, imdbId, contentType and plays are required when decoding;
 * season, episode and lastWatchedAt are null when absent.
 */
@Serializable
data class RemoteTraktWatched(
    @SerialName("user_id") val userId: String,
    @SerialName("profile_id") val profileId: String,
    @SerialName("imdb_id") val imdbId: String,
    @SerialName("content_type") val contentType: String,
    val season: Int? = null,
    val episode: Int? = null,
    @SerialName("last_watched_at") val lastWatchedAt: String? = null,
    val plays: Int,
) {
    /**
     * Shorthand for a movie with no season or episode. Note that plays comes first here but last
     * in the full constructor.
     */
    constructor(plays: Int, userId: String, profileId: String, imdbId: String, lastWatchedAt: String?) :
        this(userId, profileId, imdbId, "movie", null, null, lastWatchedAt, plays)
}
