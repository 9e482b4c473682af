/*
 * One EPG programme row tied to a playlist, a gen and a channelRef, with start and stop times in
 * milliseconds.
 */
package com.norteren.doevstream.feature.iptv.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Indices serve per-channel lookups ordered by start time and scans by stop time.
 */
@Entity(tableName = "programmes", indices = [Index("playlistId", "channelRef", "startMs"), Index("stopMs")])
data class ProgrammeEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val playlistId: String,
    val gen: Int,
    val channelRef: String,
    val startMs: Long,
    val stopMs: Long,
    val title: String,
    val subTitle: String?,
    val description: String?,
    val episode: String?,
    val rating: String?,
    val icon: String?,
)
