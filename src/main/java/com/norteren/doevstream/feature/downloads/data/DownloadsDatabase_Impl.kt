package com.norteren.doevstream.feature.downloads.data

import kotlin.reflect.KClass
import unnamed.AppDatabaseDelegate
import unnamed.DaoProducer
import unnamed.DownloadEntityStore
import unnamed.InvalidationTracker
import unnamed.LazyScope
import unnamed.SchemaDelegate

@Suppress("UNCHECKED_CAST", "LocalVariableName", "MaxLineLength")
class DownloadsDatabase_Impl : DownloadsDatabase() {
  private val lazyDownloadDao: LazyScope<DownloadEntityStore> = LazyScope(DaoProducer(this, 19))

  /**
   * Returns an empty list, so no automatic migrations run for this database.
   */
  override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<KClass<*>, Any>):
      List<Any> {
    return mutableListOf(
    )
  }

  /**
   * Only the downloads table is tracked. With no shadow tables or views, both maps stay empty.
   */
  internal override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: LinkedHashMap<String, String> = linkedMapOf(
    )
    val triggerList: LinkedHashMap<String, Set<String>> = linkedMapOf(
    )
    return InvalidationTracker(
      database = this,
      shadowTablesMap = shadowTablesMap,
      viewTables = triggerList,
      tableNames = "downloads",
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
   * The store gets no type converters. DownloadEntity keeps state as a String, so it needs none.
   */
  override fun getTypeConverters(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    return linkedMapOf(
      DownloadEntityStore::class to emptyList<KClass<*>>(),
    )
  }

  /**
   * Every call returns the value held by lazyDownloadDao instead of building a new store.
   */
  override fun downloadDao(): DownloadEntityStore = lazyDownloadDao.value
}
