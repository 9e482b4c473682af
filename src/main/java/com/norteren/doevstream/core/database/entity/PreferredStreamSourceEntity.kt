package com.norteren.doevstream.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/** The add-on a profile last picked a stream from for one content id. */
@Entity(tableName = "preferred_stream_source", primaryKeys = ["profile_id", "content_id"])
data class PreferredStreamSourceEntity(
    @ColumnInfo(name = "content_id") val contentId: String,
    @ColumnInfo(name = "addon_id") val addonId: String,
    @ColumnInfo(name = "addon_name") val addonName: String,
    @ColumnInfo(name = "updated_at") val updatedAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "profile_id", defaultValue = "''") val profileId: String = "",
)
