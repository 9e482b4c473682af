package com.norteren.doevstream.feature.iptv.data

/**
 * Linked to its channel by channelRef, not by a ChannelEntity rowId.
 */
data class ProgrammeEntity(
    val id: Long,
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
