/*
 * One playlist row keyed by its string id, with separate gen, count and refresh-time fields for
 * channels and for EPG data, plus the last error.
 */
package com.norteren.doevstream.feature.iptv.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "playlists")
data class PlaylistEntity(
    @PrimaryKey val id: String,
    val name: String,
    val kind: String,
    val hasEpg: Boolean,
    val gen: Int,
    val epgGen: Int,
    val channelCount: Int,
    val programmeCount: Int,
    val refreshedAt: Long,
    val epgRefreshedAt: Long,
    val lastError: String?,
    val addedAt: Long,
)
