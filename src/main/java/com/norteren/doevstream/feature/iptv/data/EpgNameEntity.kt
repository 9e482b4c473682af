/*
 * Links one EPG name within a playlist to a channel reference.
 */
package com.norteren.doevstream.feature.iptv.data

import androidx.room.Entity

/**
 * The composite key permits one row per playlist and name.
 */
@Entity(tableName = "epg_names", primaryKeys = ["playlistId", "name"])
data class EpgNameEntity(
    val playlistId: String,
    val name: String,
    val channelRef: String,
)
