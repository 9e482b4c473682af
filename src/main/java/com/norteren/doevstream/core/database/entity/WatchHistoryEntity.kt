package com.norteren.doevstream.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/** One resumable title or episode of a profile; an episode id is "imdbId:season:episode". */
@Entity(tableName = "watch_history", primaryKeys = ["profile_id", "id"])
data class WatchHistoryEntity(
    val id: String,
    val type: String,
    val name: String,
    val poster: String?,
    val background: String?,
    @ColumnInfo(name = "progress_ms") val progressMs: Long,
    @ColumnInfo(name = "duration_ms") val durationMs: Long,
    val season: Int = 0,
    val episode: Int = 0,
    @ColumnInfo(name = "last_watched") val lastWatched: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "trakt_synced") val traktSynced: Int = 0,
    @ColumnInfo(name = "stream_url") val streamUrl: String? = null,
    @ColumnInfo(name = "info_hash") val infoHash: String? = null,
    @ColumnInfo(name = "episode_thumbnail_url") val episodeThumbnailUrl: String? = null,
    @ColumnInfo(defaultValue = "''") val source: String = "",
    @ColumnInfo(name = "profile_id", defaultValue = "''") val profileId: String = "",
)
