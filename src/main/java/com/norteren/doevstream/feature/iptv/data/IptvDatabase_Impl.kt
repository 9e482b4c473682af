/*
 * Concrete IptvDatabase that lazily builds one PlaylistDao, watches all four IPTV tables for
 * invalidation and hands schema opening to SchemaDelegate. The same four table names appear in the
 * tracker and in clearAllTables, so a new entity must be added to both lists.
 */
package com.norteren.doevstream.feature.iptv.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import unnamed.PlaylistDao
import unnamed.SchemaDelegate

@Suppress("UNCHECKED_CAST", "LocalVariableName", "MaxLineLength")
class IptvDatabase_Impl : IptvDatabase() {
  /**
   * Lazy keeps a single PlaylistDao per database, built on the first iptvDao call.
   */
  private val lazyIptvDao: Lazy<PlaylistDao> = lazy { PlaylistDao(this) }

  /**
   * Declares no auto-migrations; the database is at schema version 1.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    return mutableListOf(
    )
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // With empty shadow-table and view maps, invalidation comes only from the four named tables.
    val shadowTablesMap: LinkedHashMap<String, String> = linkedMapOf(
    )
    val triggerList: LinkedHashMap<String, Set<String>> = linkedMapOf(
    )
    return InvalidationTracker(
      database = this,
      shadowTablesMap = shadowTablesMap,
      viewTables = triggerList,
      tableNames = *arrayOf(
          "playlists",
          "channels",
          "programmes",
          "epg_names"),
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
   * Registers PlaylistDao with an empty type-converter list.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    return linkedMapOf(
      PlaylistDao::class to emptyList<KClass<*>>(),
    )
  }

  override fun iptvDao(): PlaylistDao = lazyIptvDao.value

  override fun clearAllTables() {
    // The names must match those given to the tracker, or a clear would leave a table populated.
    super.performClear(false, "playlists", "channels", "programmes", "epg_names")
  }

  /** Called by the open delegate when the database opens, so table changes reach Flow queries. */
  fun attachConnection(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }
}
