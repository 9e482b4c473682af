/*
 * Declares the Room database over eleven entity tables at schema version 9. It has one abstract
 * accessor per DAO, which DoevDatabase_Impl overrides with a lazily built instance. The companion
 * holds one migration for each step from version 1 up to 9.
 */
package com.norteren.doevstream.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.norteren.doevstream.core.database.entity.*
import unnamed.AddonStore
import unnamed.CatalogCacheDao
import unnamed.ContentRatingCacheDao
import unnamed.DataSourceHolder
import unnamed.DispatcherHolder
import unnamed.HomeRowCacheDao
import unnamed.MetaCacheDao
import unnamed.PreferredStreamSourceDao
import unnamed.SearchHistoryDao
import unnamed.StringBatchProcessor
import unnamed.WatchDatabase
import unnamed.WatchDatabaseMigration

/**
 * Each accessor returns the DAO its name says (the DAO classes keep the names their callers use).
 */
@Database(
    entities = [AddonEntity::class, WatchHistoryEntity::class, WatchPositionEntity::class, MyListEntity::class,
        CatalogCacheEntity::class, MetaCacheEntity::class, SearchHistoryEntity::class, HomeRowCacheEntity::class,
        PendingSyncOpEntity::class, PreferredStreamSourceEntity::class, ContentRatingCacheEntity::class],
    version = 9,
)
/**
 * Raising the version means adding the next migration to the companion. The entities list must
 * stay in step with the table names that DoevDatabase_Impl passes to its invalidation tracker and
 * to clearAllTables.
 */
abstract class DoevDatabase : RoomDatabase() {
    abstract fun addonDao(): AddonStore
    abstract fun watchHistoryDao(): StringBatchProcessor
    abstract fun watchPositionDao(): WatchDatabase
    abstract fun myListDao(): DataSourceHolder
    abstract fun catalogCacheDao(): CatalogCacheDao
    abstract fun metaCacheDao(): MetaCacheDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun homeRowsCacheDao(): HomeRowCacheDao
    abstract fun pendingSyncOpDao(): DispatcherHolder
    abstract fun preferredStreamSourceDao(): PreferredStreamSourceDao
    abstract fun contentRatingCacheDao(): ContentRatingCacheDao

    // ── Migrations ────────────────────────────────────────────────────────────

    companion object {
        // Schema migrations between consecutive versions.
        @JvmField val Migration1to2 = WatchDatabaseMigration(0, 1, 2)
        /**
         * In each entry the last two arguments match the versions in the field name and the first
         * counts up from 0, so Migration2to3 is (1, 2, 3); the chain ends at 9, the version
         * declared on the class.
         */
        @JvmField val Migration2to3 = WatchDatabaseMigration(1, 2, 3)
        @JvmField val Migration3to4 = WatchDatabaseMigration(2, 3, 4)
        @JvmField val Migration4to5 = WatchDatabaseMigration(3, 4, 5)
        @JvmField val Migration5to6 = WatchDatabaseMigration(4, 5, 6)
        @JvmField val Migration6to7 = WatchDatabaseMigration(5, 6, 7)
        @JvmField val Migration7to8 = WatchDatabaseMigration(6, 7, 8)
        @JvmField val Migration8to9 = WatchDatabaseMigration(7, 8, 9)
    }
}
