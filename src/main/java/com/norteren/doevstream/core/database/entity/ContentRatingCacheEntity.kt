package com.norteren.doevstream.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The age certification found for an IMDb id; version tells which lookup rules produced it. */
@Entity(tableName = "content_rating_cache")
data class ContentRatingCacheEntity(
    @PrimaryKey @ColumnInfo(name = "imdb_id") val imdbId: String,
    @ColumnInfo(name = "tmdb_id") val tmdbId: Int?,
    @ColumnInfo(name = "media_type") val mediaType: String?,
    val cert: String,
    @ColumnInfo(name = "cached_at") val cachedAt: Long = System.currentTimeMillis(),
    val version: Int,
)
