package com.norteren.doevstream.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The items of one home row as JSON. */
@Entity(tableName = "home_rows_cache")
data class HomeRowCacheEntity(
    @PrimaryKey @ColumnInfo(name = "row_key") val rowKey: String,
    @ColumnInfo(name = "items_json") val itemsJson: String,
    @ColumnInfo(name = "saved_at") val savedAt: Long = System.currentTimeMillis(),
)
