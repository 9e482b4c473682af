package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The season and episode columns of a trakt_watched episode row. */
@Serializable
data class WatchedEpisodeRecord(val season: Int? = null, val episode: Int? = null)

/** A trakt_watched row as one page of [TraktWatchedRepository.getWatchedPage] selects it. */
@Serializable
data class WatchedItemRow(
    @SerialName("imdb_id") val imdbId: String,
    @SerialName("content_type") val contentType: String,
    val season: Int? = null,
    val episode: Int? = null,
    @SerialName("last_watched_at") val lastWatchedAt: String? = null,
)

/** A trakt_watched episode row with its show's imdb id. */
@Serializable
data class WatchedEpisodeRow(
    @SerialName("imdb_id") val imdbId: String,
    val season: Int? = null,
    val episode: Int? = null,
)

/** The imdb id of a trakt_watched movie row. */
@Serializable
data class WatchedMovieRow(@SerialName("imdb_id") val imdbId: String)

/** A watched episode of a show. */
data class WatchedEpisodeKey(val season: Int, val episode: Int)
