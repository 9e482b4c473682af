package com.norteren.doevstream.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/** A search of one owner ("profileId:scope"); searching the same query again replaces the row. */
@Entity(tableName = "search_history", primaryKeys = ["owner", "query"])
data class SearchHistoryEntity(
    val owner: String,
    val query: String,
    @ColumnInfo(name = "searched_at") val searchedAt: Long = System.currentTimeMillis(),
)
