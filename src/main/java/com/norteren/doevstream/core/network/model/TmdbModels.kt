/*
 * Gson models for TMDB replies. Every constructor parameter has a default, so Kotlin adds a
 * no-argument constructor, Gson uses it, and fields missing from the JSON keep those defaults.
 * Snake-case JSON keys map to camelCase properties through @SerializedName, and list replies wrap
 * their items in a results field.
 */
package com.norteren.doevstream.core.network.model

import com.google.gson.annotations.SerializedName

/** One result of TMDB discover, trending, now playing, recommendations, find and multi search. */
data class TmdbDiscoverItem(
    val id: Int = 0,
    val title: String? = null,
    val name: String? = null,
    @SerializedName("poster_path") val posterPath: String? = null,
    @SerializedName("backdrop_path") val backdropPath: String? = null,
    val overview: String? = null,
    @SerializedName("release_date") val releaseDate: String? = null,
    @SerializedName("first_air_date") val firstAirDate: String? = null,
    @SerializedName("vote_average") val voteAverage: Double = 0.0,
    @SerializedName("media_type") val mediaType: String? = null,
)

data class TmdbDiscoverResponse(val results: List<TmdbDiscoverItem> = emptyList())

/**
 * An id that matches nothing leaves both lists empty.
 */
data class TmdbFindResponse(
    @SerializedName("movie_results") val movieResults: List<TmdbDiscoverItem> = emptyList(),
    @SerializedName("tv_results") val tvResults: List<TmdbDiscoverItem> = emptyList(),
)

data class TmdbVideo @JvmOverloads constructor(
    val id: String = "",
    val key: String = "",
    val name: String = "",
    val site: String = "",
    val type: String = "",
    val official: Boolean = false,
    @SerializedName("iso_639_1") val iso639_1: String? = null,
    val size: Int? = null,
)

data class TmdbVideosResponse(val results: List<TmdbVideo> = emptyList())

/**
 * imdbId stays null when TMDB has no IMDb id for the title.
 */
data class TmdbExternalIds(@SerializedName("imdb_id") val imdbId: String? = null)

data class TmdbGenre(val name: String = "")

/** Movie details carry [title], TV details carry [name]. */
data class TmdbDetails(
    val title: String = "",
    val name: String = "",
    val overview: String? = null,
    val genres: List<TmdbGenre> = emptyList(),
)

/**
 * logoPath is a path, not a full URL like WatchProvider.logoUrl, so an image base must be put in
 * front of it.
 */
data class TmdbProvider(
    @SerializedName("provider_id") val providerId: Int = 0,
    @SerializedName("provider_name") val providerName: String = "",
    @SerializedName("logo_path") val logoPath: String? = null,
)

/**
 * Each list is null when the region offers no titles of that kind.
 */
data class TmdbRegionProviders(
    val flatrate: List<TmdbProvider>? = null,
    val ads: List<TmdbProvider>? = null,
    val free: List<TmdbProvider>? = null,
)

/** [results] is keyed by ISO 3166-1 country code. */
data class TmdbWatchProvidersResponse(val results: Map<String, TmdbRegionProviders>? = null)

/**
 * country is an ISO 3166-1 code, and rating is empty when it is absent from the JSON.
 */
data class TmdbContentRating(
    @SerializedName("iso_3166_1") val country: String = "",
    val rating: String = "",
)

data class TmdbContentRatingsResponse(val results: List<TmdbContentRating> = emptyList())

/**
 * certification is empty when the JSON omits it.
 */
data class TmdbReleaseDate(val certification: String = "")

/** A movie's releases in one country; [releaseDates] each carry the certification given there. */
data class TmdbCountryReleases(
    @SerializedName("iso_3166_1") val country: String = "",
    @SerializedName("release_dates") val releaseDates: List<TmdbReleaseDate> = emptyList(),
)

data class TmdbReleaseDatesResponse(val results: List<TmdbCountryReleases> = emptyList())

/**
 * profilePath is a relative image path and may be null for people without a photo.
 */
data class TmdbPerson(
    val id: Int = 0,
    val name: String = "",
    @SerializedName("profile_path") val profilePath: String? = null,
)

data class TmdbPeopleResponse(val results: List<TmdbPerson> = emptyList())

/** A streaming service shown on the detail screen; [logoUrl] is a full image URL. */
data class WatchProvider(val name: String, val logoUrl: String)
