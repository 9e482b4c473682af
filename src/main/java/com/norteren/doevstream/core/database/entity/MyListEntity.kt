package com.norteren.doevstream.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/** A My List entry of one profile; genres is a comma-separated list. */
@Entity(tableName = "my_list", primaryKeys = ["profile_id", "id"])
data class MyListEntity(
    val id: String,
    val type: String,
    val name: String,
    val poster: String? = null,
    val background: String? = null,
    val genres: String? = null,
    val year: Int? = null,
    @ColumnInfo(name = "added_at") val addedAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "trakt_synced") val traktSynced: Int = 0,
    @ColumnInfo(name = "profile_id", defaultValue = "''") val profileId: String = "",
)
