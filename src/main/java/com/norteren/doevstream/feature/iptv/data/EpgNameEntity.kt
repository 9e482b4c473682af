package com.norteren.doevstream.feature.iptv.data

/**
 * Maps a name to a channelRef within the playlist given by playlistId.
 */
data class EpgNameEntity(
    val playlistId: String,
    val name: String,
    val channelRef: String,
)
