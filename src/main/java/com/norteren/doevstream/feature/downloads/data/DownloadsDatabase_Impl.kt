/*
 * Concrete DownloadsDatabase that builds its DownloadEntityStore lazily, registers the single
 * downloads table with the invalidation tracker and hands schema opening to SchemaDelegate. The
 * table name is repeated in the tracker and in clearAllTables, so both must change together with
 * the entity.
 */
package com.norteren.doevstream.feature.downloads.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import unnamed.DownloadEntityStore
import unnamed.SchemaDelegate

@Suppress("UNCHECKED_CAST", "LocalVariableName", "MaxLineLength")
class DownloadsDatabase_Impl : DownloadsDatabase() {
  /**
   * Lazy means one store per database, created on the first downloadDao call and reused
   * afterwards.
   */
  private val lazyDownloadDao: Lazy<DownloadEntityStore> = lazy { DownloadEntityStore(this) }

  /**
   * No auto-migrations are declared; the manual MIGRATION_1_2 lives on the parent class.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    return mutableListOf(
    )
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // There are no shadow tables or views, so only the downloads table is watched, by name.
    val shadowTablesMap: LinkedHashMap<String, String> = linkedMapOf(
    )
    val triggerList: LinkedHashMap<String, Set<String>> = linkedMapOf(
    )
    return InvalidationTracker(
      database = this,
      shadowTablesMap = shadowTablesMap,
      viewTables = triggerList,
      tableNames = *arrayOf("downloads"),
    )
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    return SchemaDelegate(this)
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    return linkedSetOf(
    )
  }

  /**
   * Lists the store class with no type converters.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    return linkedMapOf(
      DownloadEntityStore::class to emptyList<KClass<*>>(),
    )
  }

  override fun downloadDao(): DownloadEntityStore = lazyDownloadDao.value

  override fun clearAllTables() {
    // Must name every table, or rows would survive a clear.
    super.performClear(false, "downloads")
  }

  /** Called by the open delegate when the database opens, so table changes reach Flow queries. */
  fun attachConnection(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }
}
