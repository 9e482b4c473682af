package com.norteren.doevstream.feature.iptv.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Indices cover lookups by playlist and gen, by country and group in position order, by key, and
 * by playlist and EPG name.
 */
@Entity(
    tableName = "channels",
    indices = [Index("playlistId", "gen"), Index("country", "groupName", "position"), Index("key"), Index("playlistId", "epgName")],
)
data class ChannelEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long,
    val playlistId: String,
    val gen: Int,
    val key: String,
    val name: String,
    val logo: String?,
    val country: String,
    val groupName: String,
    val adult: Boolean,
    val tvgId: String?,
    val epgName: String,
    val epgRef: String?,
    val stream: String,
    val position: Int,
)
