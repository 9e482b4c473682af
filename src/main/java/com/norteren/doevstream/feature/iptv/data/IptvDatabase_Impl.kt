package com.norteren.doevstream.feature.iptv.data

import kotlin.reflect.KClass
import unnamed.AppDatabaseDelegate
import unnamed.DaoProducer
import unnamed.InvalidationTracker
import unnamed.LazyScope
import unnamed.PlaylistDao
import unnamed.SchemaDelegate

@Suppress("UNCHECKED_CAST", "LocalVariableName", "MaxLineLength")
class IptvDatabase_Impl : IptvDatabase() {
  private val lazyIptvDao: LazyScope<PlaylistDao> = LazyScope(DaoProducer(this, 27))

  /**
   * Empty. Unlike DownloadsDatabase, no manual migration is declared either.
   */
  override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<KClass<*>, Any>):
      List<Any> {
    return mutableListOf(
    )
  }

  internal override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: LinkedHashMap<String, String> = linkedMapOf(
    )
    val triggerList: LinkedHashMap<String, Set<String>> = linkedMapOf(
    )
    // Playlists, channels, programmes and EPG names are all tracked. A table added to this store
    // must also be added to this list.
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

  internal override fun createOpenDelegate(): AppDatabaseDelegate {
    return SchemaDelegate(this)
  }

  override fun getRequiredAutoMigrationSpecs(): Set<KClass<*>> {
    return linkedSetOf(
    )
  }

  /**
   * PlaylistDao is registered with no type converters.
   */
  override fun getTypeConverters(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    return linkedMapOf(
      PlaylistDao::class to emptyList<KClass<*>>(),
    )
  }

  override fun iptvDao(): PlaylistDao = lazyIptvDao.value
}
