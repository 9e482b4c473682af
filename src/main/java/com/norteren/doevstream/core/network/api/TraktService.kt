/*
 * Declares the Trakt endpoints for Retrofit. Sign-in runs getDeviceCode, then getToken with the
 * device code, later refreshToken and finally revokeToken. The sync, calendar, progress and
 * scrobble calls read and write the signed-in user's data. List endpoints return one page per
 * call, and POST calls send their request object as a JSON body.
 */
package com.norteren.doevstream.core.network.api

import com.norteren.doevstream.core.network.model.TraktCalendarEntry
import com.norteren.doevstream.core.network.model.TraktDeviceCodeRequest
import com.norteren.doevstream.core.network.model.TraktDeviceCodeResponse
import com.norteren.doevstream.core.network.model.TraktHistoryItem
import com.norteren.doevstream.core.network.model.TraktHistoryRequest
import com.norteren.doevstream.core.network.model.TraktPlaybackResponse
import com.norteren.doevstream.core.network.model.TraktRefreshRequest
import com.norteren.doevstream.core.network.model.TraktRevokeRequest
import com.norteren.doevstream.core.network.model.TraktScrobbleRequest
import com.norteren.doevstream.core.network.model.TraktShowProgressItem
import com.norteren.doevstream.core.network.model.TraktShowProgressResponse
import com.norteren.doevstream.core.network.model.TraktSyncRequest
import com.norteren.doevstream.core.network.model.TraktSyncResult
import com.norteren.doevstream.core.network.model.TraktTokenRequest
import com.norteren.doevstream.core.network.model.TraktTokenResponse
import com.norteren.doevstream.core.network.model.TraktUserSettings
import com.norteren.doevstream.core.network.model.TraktWatchedMovie
import com.norteren.doevstream.core.network.model.TraktWatchedShow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Trakt API, relative to "https://api.trakt.tv/". The client adds the trakt-api-key and
 * trakt-api-version headers and the profile's bearer token. A null type filter is left out.
 */
interface TraktService {
    /**
     * The reply carries the deviceCode for getToken, the userCode the user enters at
     * verificationUrl, and the polling interval, which defaults to 5 when absent.
     */
    @POST("oauth/device/code")
    suspend fun getDeviceCode(@Body request: TraktDeviceCodeRequest): TraktDeviceCodeResponse

    /**
     * The request's code is the deviceCode from getDeviceCode. Until the user approves, the call
     * fails with an exception, so callers repeat it every interval.
     */
    @POST("oauth/device/token")
    suspend fun getToken(@Body request: TraktTokenRequest): TraktTokenResponse

    /**
     * TraktRefreshRequest already defaults grant_type and redirect_uri, so only the refresh token
     * and the client credentials must be set.
     */
    @POST("oauth/token")
    suspend fun refreshToken(@Body request: TraktRefreshRequest): TraktTokenResponse

    /**
     * Returns Unit, so any reply body is discarded and only a failing status surfaces, as an
     * exception.
     */
    @POST("oauth/revoke")
    suspend fun revokeToken(@Body request: TraktRevokeRequest)

    @GET("users/settings")
    suspend fun getUserSettings(): TraktUserSettings

    /**
     * Each call returns one page, 100 items by default, so reading every movie needs repeated
     * calls with a rising page.
     */
    @GET("sync/watched/movies")
    suspend fun getWatchedMovies(@Query("page") page: Int, @Query("limit") limit: Int = 100): List<TraktWatchedMovie>

    @GET("sync/watched/shows")
    suspend fun getWatchedShows(@Query("page") page: Int, @Query("limit") limit: Int = 100): List<TraktWatchedShow>

    /**
     * Unlike the watched calls, limit has no default and must be chosen by the caller.
     */
    @GET("sync/history/episodes")
    suspend fun getWatchedHistory(@Query("page") page: Int, @Query("limit") limit: Int): List<TraktHistoryItem>

    /**
     * With a null type, entries of every kind come back, so callers must check
     * TraktHistoryItem.type.
     */
    @GET("sync/history")
    suspend fun getHistory(
        @Query("type") type: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): List<TraktHistoryItem>

    @GET("sync/playback")
    suspend fun getPlayback(@Query("type") type: String?): List<TraktPlaybackResponse>

    @GET("sync/watchlist")
    suspend fun getWatchlist(@Query("type") type: String?): List<TraktHistoryItem>

    /** [startDate] is yyyy-MM-dd. */
    @GET("calendars/my/movies/{start}/{days}")
    suspend fun getCalendarMovies(@Path("start") startDate: String, @Path("days") days: Int): List<TraktCalendarEntry>

    @GET("calendars/my/shows/{start}/{days}")
    suspend fun getCalendarShows(@Path("start") startDate: String, @Path("days") days: Int): List<TraktCalendarEntry>

    /**
     * The three flags are strings sent as given, so callers pass text such as "false" rather than
     * booleans.
     */
    @GET("shows/{id}/progress/watched")
    suspend fun getShowProgressWatched(
        @Path("id") id: String,
        @Query("hidden") hidden: String,
        @Query("specials") specials: String,
        @Query("count_specials") countSpecials: String,
    ): TraktShowProgressResponse

    @GET("sync/progress/watched")
    suspend fun getSyncProgressWatched(@Query("page") page: Int, @Query("limit") limit: Int): List<TraktShowProgressItem>

    /**
     * Gson leaves null lists out of the body, so a request may carry only movies or only shows.
     */
    @POST("sync/history")
    suspend fun addToHistory(@Body request: TraktHistoryRequest)

    /**
     * Takes the same body shape as addToHistory.
     */
    @POST("sync/history/remove")
    suspend fun removeFromHistory(@Body request: TraktHistoryRequest)

    /**
     * TraktSyncResult has no fields, so the content of the reply is not read.
     */
    @POST("sync/watchlist")
    suspend fun addToWatchlist(@Body request: TraktSyncRequest): TraktSyncResult

    @POST("sync/watchlist/remove")
    suspend fun removeFromWatchlist(@Body request: TraktSyncRequest): TraktSyncResult

    @POST("scrobble/stop")
    suspend fun scrobbleStop(@Body request: TraktScrobbleRequest)
}
