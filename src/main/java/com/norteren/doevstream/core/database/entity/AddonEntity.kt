package com.norteren.doevstream.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/** An installed Stremio add-on of one profile; isEnabled is 1 or 0. */
@Entity(tableName = "addons", primaryKeys = ["profile_id", "id"])
data class AddonEntity(
    val id: String,
    val name: String,
    val description: String?,
    val logo: String?,
    @ColumnInfo(name = "manifest_url") val manifestUrl: String,
    @ColumnInfo(name = "manifest_json") val manifestJson: String,
    @ColumnInfo(name = "is_enabled") val isEnabled: Int = 1,
    @ColumnInfo(name = "sort_order") val sortOrder: Int = 0,
    @ColumnInfo(name = "installed_at") val installedAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "profile_id", defaultValue = "''") val profileId: String = "",
)
