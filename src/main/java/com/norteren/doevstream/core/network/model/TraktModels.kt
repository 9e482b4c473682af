package com.norteren.doevstream.core.network.model

import com.google.gson.annotations.SerializedName

/** Trakt ids of a movie or show; [trakt] is Trakt's numeric id as text. */
data class TraktIds(val imdb: String? = null, val trakt: String? = null)

/** A movie or show as Trakt returns it. */
data class TraktMedia(val title: String = "", val year: Int? = null, val ids: TraktIds = TraktIds())

/** An episode in history, playback, calendar and progress responses, and in watched seasons. */
data class TraktProgressEpisode(
    val season: Int = 0,
    val number: Int = 0,
    val title: String? = null,
    val completed: Boolean = false,
    @SerializedName("last_watched_at") val lastWatchedAt: String? = null,
)

data class TraktSeason(val number: Int = 0, val episodes: List<TraktProgressEpisode>? = null)

data class TraktShowProgressResponse(
    val aired: Int = 0,
    val completed: Int = 0,
    @SerializedName("last_watched_at") val lastWatchedAt: String? = null,
    @SerializedName("last_episode") val lastEpisode: TraktProgressEpisode? = null,
    val next_episode: TraktProgressEpisode? = null,
    val seasons: List<TraktSeason>? = null,
)

/** One show of sync/progress/watched. */
data class TraktShowProgressItem(
    val show: TraktMedia = TraktMedia(),
    val progress: TraktShowProgressResponse = TraktShowProgressResponse(),
)

data class TraktWatchedMovie(
    val plays: Int = 0,
    @SerializedName("last_watched_at") val lastWatchedAt: String? = null,
    val movie: TraktMedia = TraktMedia(),
)

data class TraktWatchedShow(
    @SerializedName("last_watched_at") val lastWatchedAt: String? = null,
    val show: TraktMedia = TraktMedia(),
    val seasons: List<TraktSeason>? = null,
)

/** A history or watchlist entry; [type] is "movie", "show" or "episode". */
data class TraktHistoryItem(
    val type: String = "",
    val movie: TraktMedia? = null,
    val show: TraktMedia? = null,
    val episode: TraktProgressEpisode? = null,
    @SerializedName("watched_at") val watchedAt: String? = null,
)

/** A paused playback; [progress] is a percentage. */
data class TraktPlaybackResponse(
    val type: String = "",
    val progress: Double = 0.0,
    @SerializedName("paused_at") val pausedAt: String? = null,
    val movie: TraktMedia? = null,
    val show: TraktMedia? = null,
    val episode: TraktProgressEpisode? = null,
)

/** A calendar entry: [movie] with [released], or [show] with [episode] and [firstAired]. */
data class TraktCalendarEntry(
    val movie: TraktMedia = TraktMedia(),
    val released: String? = null,
    val show: TraktMedia = TraktMedia(),
    val episode: TraktProgressEpisode = TraktProgressEpisode(),
    @SerializedName("first_aired") val firstAired: String? = null,
)

data class TraktUser(val username: String = "")

data class TraktUserSettings(val user: TraktUser = TraktUser())

data class TraktDeviceCodeRequest(@SerializedName("client_id") val clientId: String)

data class TraktDeviceCodeResponse(
    @SerializedName("device_code") val deviceCode: String = "",
    @SerializedName("user_code") val userCode: String = "",
    @SerializedName("verification_url") val verificationUrl: String = "",
    @SerializedName("expires_in") val expiresIn: Int = 0,
    val interval: Int = 5,
)

data class TraktTokenRequest(
    val code: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("client_secret") val clientSecret: String,
)

data class TraktRefreshRequest(
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("client_secret") val clientSecret: String,
    @SerializedName("redirect_uri") val redirectUri: String = "urn:ietf:wg:oauth:2.0:oob",
    @SerializedName("grant_type") val grantType: String = "refresh_token",
)

data class TraktRevokeRequest(
    val token: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("client_secret") val clientSecret: String,
)

data class TraktTokenResponse(
    @SerializedName("access_token") val accessToken: String = "",
    @SerializedName("refresh_token") val refreshToken: String = "",
    @SerializedName("expires_in") val expiresIn: Int = 0,
)

data class TraktHistoryEpisode(val number: Int, @SerializedName("watched_at") val watchedAt: String? = null)

data class TraktHistorySeason(val number: Int, val episodes: List<TraktHistoryEpisode>)

data class TraktHistoryShow(val ids: TraktIds, val seasons: List<TraktHistorySeason>)

data class TraktHistoryMovie(val ids: TraktIds, @SerializedName("watched_at") val watchedAt: String? = null)

data class TraktHistoryRequest(
    val movies: List<TraktHistoryMovie>? = null,
    val shows: List<TraktHistoryShow>? = null,
)

data class TraktSyncMovieItem(val ids: TraktIds)

data class TraktSyncShowItem(val ids: TraktIds)

data class TraktSyncRequest(
    val movies: List<TraktSyncMovieItem>? = null,
    val shows: List<TraktSyncShowItem>? = null,
)

class TraktSyncResult

data class TraktMoviePayload(val ids: TraktIds)

data class TraktEpisodePayload(val season: Int, val number: Int)

/** Scrobbles a movie, or a show with its episode; [progress] is a percentage. */
data class TraktScrobbleRequest(
    val movie: TraktMoviePayload? = null,
    val show: TraktMoviePayload? = null,
    val episode: TraktEpisodePayload? = null,
    val progress: Double,
)

/** Watched (season, episode) pairs listed inline with the show, or null when none are listed. */
fun TraktWatchedShow.watchedEpisodesOrNull(): Set<Pair<Int, Int>>? =
    seasons?.flatMap { s -> s.episodes.orEmpty().map { s.number to it.number } }?.toSet()?.takeIf { it.isNotEmpty() }

/** Completed (season, episode) pairs of a show's progress, or null when none are completed. */
fun TraktShowProgressResponse.completedEpisodesOrNull(): Set<Pair<Int, Int>>? =
    seasons?.flatMap { s -> s.episodes.orEmpty().filter { it.completed }.map { s.number to it.number } }?.toSet()
        ?.takeIf { it.isNotEmpty() }
