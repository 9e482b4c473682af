package com.norteren.doevstream.feature.iptv.data

/**
 * Tied to its playlist by playlistId and carries a gen value, as PlaylistEntity does.
 */
data class ChannelEntity(
    val rowId: Long,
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
