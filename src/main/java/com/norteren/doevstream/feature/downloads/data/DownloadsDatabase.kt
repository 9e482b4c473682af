package com.norteren.doevstream.feature.downloads.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import unnamed.DownloadEntityStore

@Database(entities = [DownloadEntity::class], version = 2)
abstract class DownloadsDatabase : RoomDatabase() {
    abstract fun downloadDao(): DownloadEntityStore

companion object {
/**
 * Covers schema version 1 to version 2, as the name says: version 2 adds the four nullable
 * metadata columns at the end of the table (year, description and the thumbnail URL and path).
 */
@JvmField
val MIGRATION_1_2: Migration = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `downloads` ADD COLUMN `year` TEXT")
        db.execSQL("ALTER TABLE `downloads` ADD COLUMN `description` TEXT")
        db.execSQL("ALTER TABLE `downloads` ADD COLUMN `thumbUrl` TEXT")
        db.execSQL("ALTER TABLE `downloads` ADD COLUMN `thumbPath` TEXT")
    }
}
}
}
