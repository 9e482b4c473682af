package com.norteren.doevstream.feature.iptv.data

import unnamed.DbTransactor
import unnamed.PlaylistDao

/**
 * The IPTV store: playlists, channels, programmes and EPG names.
 */
abstract class IptvDatabase : DbTransactor() {
    /**
     * One DAO serves all four tables tracked in IptvDatabase_Impl.
     */
    abstract fun iptvDao(): PlaylistDao
}
