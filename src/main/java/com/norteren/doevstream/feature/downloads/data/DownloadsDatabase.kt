package com.norteren.doevstream.feature.downloads.data

import unnamed.DbTransactor
import unnamed.DownloadEntityStore
import unnamed.SchemaMigration

abstract class DownloadsDatabase : DbTransactor() {
    abstract fun downloadDao(): DownloadEntityStore

companion object {
/**
 * Covers schema version 1 to version 2, as the name says.
 */
@JvmField
val MIGRATION_1_2 = SchemaMigration(10, 1, 2)
}
}
