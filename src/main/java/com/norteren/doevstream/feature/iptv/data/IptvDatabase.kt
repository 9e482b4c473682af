package com.norteren.doevstream.feature.iptv.data

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.PlaylistDao

/**
 * The IPTV store: playlists, channels, programmes and EPG names.
 */
@Database(
    entities = [PlaylistEntity::class, ChannelEntity::class, ProgrammeEntity::class, EpgNameEntity::class],
    version = 1,
)
abstract class IptvDatabase : RoomDatabase() {
    /**
     * One DAO serves all four tables tracked in IptvDatabase_Impl.
     */
    abstract fun iptvDao(): PlaylistDao
}
