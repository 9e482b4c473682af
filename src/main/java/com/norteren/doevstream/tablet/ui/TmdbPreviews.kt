package com.norteren.doevstream.tablet.ui

import com.norteren.doevstream.core.network.model.MetaPreview
import com.norteren.doevstream.core.network.model.TmdbDiscoverItem
import java.util.Locale

/** Id prefix of a TMDB title that has no IMDb id: "tmdb:movie:" or "tmdb:tv:". */
internal fun browsedIdPrefix(isMovie: Boolean): String = if (isMovie) "tmdb:movie:" else "tmdb:tv:"

/**
 * A TMDB result as a catalog preview: its id is [idOverride] when given, else the TMDB id after
 * [defaultIdPrefix]; a result without a media type takes [typeFallback].
 */
internal fun TmdbDiscoverItem.toPreview(defaultIdPrefix: String, typeFallback: String, idOverride: String? = null): MetaPreview =
    MetaPreview(
        id = idOverride ?: "$defaultIdPrefix$id",
        type = when (mediaType) {
            "movie" -> "movie"
            "tv" -> "series"
            else -> typeFallback
        },
        name = title ?: name ?: "",
        poster = posterPath?.let { "https://image.tmdb.org/t/p/w500$it" },
        background = backdropPath?.let { "https://image.tmdb.org/t/p/w1280$it" },
        description = overview,
        releaseInfo = (releaseDate ?: firstAirDate)?.take(4),
        imdbRating = voteAverage.takeIf { it > 0.0 }?.let { String.format(Locale.ROOT, "%.1f", it) },
    )
