package com.norteren.doevstream.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/** The playback position of one content id for one profile. */
@Entity(tableName = "watch_positions", primaryKeys = ["profile_id", "content_id"])
data class WatchPositionEntity(
    @ColumnInfo(name = "content_id") val contentId: String,
    @ColumnInfo(name = "position_ms") val positionMs: Long,
    @ColumnInfo(name = "duration_ms") val durationMs: Long,
    @ColumnInfo(name = "updated_at") val updatedAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "profile_id", defaultValue = "''") val profileId: String = "",
)
