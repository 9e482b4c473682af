/*
 * Declares TMDB v3 endpoints for Retrofit, which builds the implementation. Each suspend method
 * sends one GET, fills the {placeholders} from its @Path arguments, appends each @Query argument
 * and decodes the JSON into the matching Tmdb model. Movie and TV lookups come in pairs with the
 * same parameters, so callers choose the method by media type. Calls share no state, and a non-2xx
 * reply makes the suspend call throw instead of returning a model.
 */
package com.norteren.doevstream.core.network.api

import com.norteren.doevstream.core.network.model.TmdbContentRatingsResponse
import com.norteren.doevstream.core.network.model.TmdbDetails
import com.norteren.doevstream.core.network.model.TmdbDiscoverResponse
import com.norteren.doevstream.core.network.model.TmdbExternalIds
import com.norteren.doevstream.core.network.model.TmdbFindResponse
import com.norteren.doevstream.core.network.model.TmdbPeopleResponse
import com.norteren.doevstream.core.network.model.TmdbReleaseDatesResponse
import com.norteren.doevstream.core.network.model.TmdbVideosResponse
import com.norteren.doevstream.core.network.model.TmdbWatchProvidersResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** TMDB API v3, relative to the base URL ending in "/3/"; the API key is added by the client. */
interface TmdbService {
    /**
     * With the default source the id is read as an IMDb id, "tt" followed by digits. A match lands
     * in movieResults or tvResults, and both lists are empty when nothing matches.
     */
    @GET("find/{id}")
    suspend fun findByExternalId(
        @Path("id") externalId: String,
        @Query("external_source") source: String = "imdb_id",
    ): TmdbFindResponse

    /**
     * includeLanguages is sent as a single query value, so several languages must already be
     * joined into that one string.
     */
    @GET("movie/{id}/videos")
    suspend fun getMovieVideos(
        @Path("id") id: Int,
        @Query("language") language: String,
        @Query("include_video_language") includeLanguages: String,
    ): TmdbVideosResponse

    /**
     * Takes the same parameters as getMovieVideos, but for a TV show id.
     */
    @GET("tv/{id}/videos")
    suspend fun getTvVideos(
        @Path("id") id: Int,
        @Query("language") language: String,
        @Query("include_video_language") includeLanguages: String,
    ): TmdbVideosResponse

    /**
     * There is no page parameter, so only the first page of the week's trending movies comes back.
     */
    @GET("trending/movie/week")
    suspend fun getTrendingMovies(@Query("language") language: String): TmdbDiscoverResponse

    /**
     * Each call returns one page of results, and later pages need further calls with a higher
     * page.
     */
    @GET("movie/{id}/recommendations")
    suspend fun getMovieRecommendations(@Path("id") id: Int, @Query("page") page: Int): TmdbDiscoverResponse

    /**
     * This is the TV counterpart of getMovieRecommendations, and page works the same way.
     */
    @GET("tv/{id}/recommendations")
    suspend fun getTvRecommendations(@Path("id") id: Int, @Query("page") page: Int): TmdbDiscoverResponse

    /** [mediaType] is "movie" or "tv". */
    @GET("{type}/{id}/external_ids")
    suspend fun getExternalIds(@Path("type") mediaType: String, @Path("id") id: Int): TmdbExternalIds

    /**
     * Sends the same request as getExternalIds with mediaType fixed to "movie". imdbId is null
     * when TMDB lists none.
     */
    @GET("movie/{id}/external_ids")
    suspend fun getMovieExternalIds(@Path("id") id: Int): TmdbExternalIds

    /**
     * Sends the same request as getExternalIds with mediaType "tv".
     */
    @GET("tv/{id}/external_ids")
    suspend fun getTvExternalIds(@Path("id") id: Int): TmdbExternalIds

    /**
     * A movie reply fills title, so name keeps its empty default.
     */
    @GET("movie/{id}")
    suspend fun getMovieDetails(@Path("id") id: Int, @Query("language") language: String): TmdbDetails

    /**
     * A TV reply fills name, so title keeps its empty default.
     */
    @GET("tv/{id}")
    suspend fun getTvDetails(@Path("id") id: Int, @Query("language") language: String): TmdbDetails

    /**
     * results maps country codes to providers, and the caller picks its own region from the map.
     */
    @GET("movie/{id}/watch/providers")
    suspend fun getMovieWatchProviders(@Path("id") id: Int): TmdbWatchProvidersResponse

    @GET("tv/{id}/watch/providers")
    suspend fun getTvWatchProviders(@Path("id") id: Int): TmdbWatchProvidersResponse

    @GET("movie/now_playing")
    suspend fun getNowPlayingMovies(@Query("region") region: String): TmdbDiscoverResponse

    /** Null certification arguments are left out of the request. */
    @GET("discover/movie")
    suspend fun discoverMovies(
        @Query("with_watch_providers") withWatchProviders: String,
        @Query("watch_region") watchRegion: String,
        @Query("sort_by") sortBy: String,
        @Query("with_watch_monetization_types") monetizationTypes: String,
        @Query("page") page: Int,
        @Query("region") region: String,
        @Query("certification_country") certificationCountry: String?,
        @Query("certification.lte") certificationLte: String?,
    ): TmdbDiscoverResponse

    /**
     * Uses the same filters as discoverMovies without the two certification arguments, so shows
     * are not limited by age rating here.
     */
    @GET("discover/tv")
    suspend fun discoverShows(
        @Query("with_watch_providers") withWatchProviders: String,
        @Query("watch_region") watchRegion: String,
        @Query("sort_by") sortBy: String,
        @Query("with_watch_monetization_types") monetizationTypes: String,
        @Query("page") page: Int,
        @Query("region") region: String,
    ): TmdbDiscoverResponse

    /** Newest first-aired shows up to [firstAirDateLte] (yyyy-MM-dd). */
    @GET("discover/tv")
    suspend fun discoverNewShows(
        @Query("first_air_date.lte") firstAirDateLte: String,
        @Query("region") region: String,
        @Query("sort_by") sortBy: String = "first_air_date.desc",
        @Query("page") page: Int = 1,
    ): TmdbDiscoverResponse

    @GET("discover/movie")
    suspend fun discoverKidsMovies(
        @Query("certification.lte") certificationLte: String,
        @Query("with_genres") withGenres: String?,
        @Query("certification_country") certificationCountry: String,
        @Query("sort_by") sortBy: String,
        @Query("vote_count.gte") minVoteCount: Int,
        @Query("include_adult") includeAdult: Boolean,
        @Query("page") page: Int,
        @Query("language") language: String,
    ): TmdbDiscoverResponse

    /**
     * Unlike discoverKidsMovies, the genre filter is required and no certification is sent, so
     * genreIds alone narrows the results.
     */
    @GET("discover/tv")
    suspend fun discoverKidsShows(
        @Query("with_genres") genreIds: String,
        @Query("sort_by") sortBy: String,
        @Query("vote_count.gte") minVoteCount: Int,
        @Query("include_adult") includeAdult: Boolean,
        @Query("page") page: Int,
        @Query("language") language: String,
    ): TmdbDiscoverResponse

    /**
     * results holds one rating per country, and the caller picks the country it needs.
     */
    @GET("tv/{id}/content_ratings")
    suspend fun getTvContentRatings(@Path("id") id: Int): TmdbContentRatingsResponse

    /**
     * Certifications are grouped by country and then by release date, so one country can list
     * several.
     */
    @GET("movie/{id}/release_dates")
    suspend fun getMovieReleaseDates(@Path("id") id: Int): TmdbReleaseDatesResponse

    /** Movies, shows and people in one list; mediaType tells them apart. */
    @GET("search/multi")
    suspend fun searchMulti(
        @Query("query") query: String,
        @Query("page") page: Int = 1,
        @Query("include_adult") includeAdult: Boolean = false,
    ): TmdbDiscoverResponse

    /** The most popular people; the avatar choices of the profile screens. */
    @GET("person/popular")
    suspend fun getPopularPeople(@Query("language") language: String): TmdbPeopleResponse
}
