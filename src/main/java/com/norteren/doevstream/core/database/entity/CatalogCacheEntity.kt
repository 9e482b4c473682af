package com.norteren.doevstream.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The first page of a catalog as JSON; fresh while cachedAt + ttl is after now. */
@Entity(tableName = "catalog_cache")
data class CatalogCacheEntity(
    @PrimaryKey val key: String,
    val json: String,
    @ColumnInfo(name = "cached_at") val cachedAt: Long = System.currentTimeMillis(),
    val ttl: Long = DEFAULT_TTL_MS,
) {
    companion object {
        /** Six hours. */
        const val DEFAULT_TTL_MS: Long = 6L * 60 * 60 * 1000
    }
}
