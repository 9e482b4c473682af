package com.norteren.doevstream.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One add-on meta response as JSON, keyed "type:id"; fresh while cachedAt + ttl is after now. */
@Entity(tableName = "meta_cache")
data class MetaCacheEntity(
    @PrimaryKey val id: String,
    val type: String,
    val json: String,
    @ColumnInfo(name = "cached_at") val cachedAt: Long = System.currentTimeMillis(),
    val ttl: Long = DEFAULT_TTL_MS,
) {
    companion object {
        /** One day. */
        const val DEFAULT_TTL_MS: Long = 24L * 60 * 60 * 1000
    }
}
