/*
 * Gives DoevDatabase its concrete Room implementation: each DAO accessor hands back an object
 * built through a DaoFactory on its first call and reused after that for this database instance.
 * The invalidation tracker and clearAllTables name the same eleven tables, in the same order as
 * the entities declared on DoevDatabase. The type-converter map has an entry for each of the
 * eleven DAO types. No type converters, auto-migrations or auto-migration specs are declared, so
 * those lists and sets come back empty.
 */
package com.norteren.doevstream.core.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import unnamed.AddonStore
import unnamed.CatalogCacheDao
import unnamed.ContentRatingCacheDao
import unnamed.DataSourceHolder
import unnamed.DaoFactory
import unnamed.DatabaseOpenCallback
import unnamed.DispatcherHolder
import unnamed.HomeRowCacheDao
import unnamed.MetaCacheDao
import unnamed.PreferredStreamSourceDao
import unnamed.SearchHistoryDao
import unnamed.StringBatchProcessor
import unnamed.WatchDatabase

/**
 * Each DAO field wraps a DaoFactory with its own index. Indices 0 to 10 are each used once, and
 * they don't follow field order: contentRatingCache is 1 and preferredStreamSource is 2.
 */
@Suppress("UNCHECKED_CAST")
public class DoevDatabase_Impl : DoevDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so two threads calling addonDao() at the same moment
   * still share one instance; the cast lets the factory object act as the initializer for its DAO
   * type.
   */
  private val addonDaoLazy: Lazy<AddonStore> = lazy(DaoFactory(this, 0) as () -> AddonStore
)

  private val watchHistoryDaoLazy: Lazy<StringBatchProcessor> = lazy(DaoFactory(this, 3) as () -> StringBatchProcessor
)

  private val watchPositionDaoLazy: Lazy<WatchDatabase> =
      lazy(DaoFactory(this, 4) as () -> WatchDatabase)

  private val searchHistoryDaoLazy: Lazy<SearchHistoryDao> = lazy(DaoFactory(this, 8) as () -> SearchHistoryDao
)

  private val myListDaoLazy: Lazy<DataSourceHolder> = lazy(DaoFactory(this, 5) as () -> DataSourceHolder
)

  private val pendingSyncOpDaoLazy: Lazy<DispatcherHolder> = lazy(DaoFactory(this, 10) as () -> DispatcherHolder
)

  private val homeRowsCacheDaoLazy: Lazy<HomeRowCacheDao> = lazy(DaoFactory(this, 9) as () -> HomeRowCacheDao
)

  private val catalogCacheDaoLazy: Lazy<CatalogCacheDao> = lazy(DaoFactory(this, 6) as () -> CatalogCacheDao
)

  private val preferredStreamSourceDaoLazy: Lazy<PreferredStreamSourceDao> =
      lazy(DaoFactory(this, 2) as () -> PreferredStreamSourceDao)

  private val contentRatingCacheDaoLazy: Lazy<ContentRatingCacheDao> =
      lazy(DaoFactory(this, 1) as () -> ContentRatingCacheDao)

  private val metaCacheDaoLazy: Lazy<MetaCacheDao> = lazy(DaoFactory(this, 7) as () -> MetaCacheDao
)

  /**
   * Room watches these table names for changes; both maps stay empty because no table has shadow
   * tables and no view is declared.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = LinkedHashMap<String, String>()
    val viewTables: MutableMap<String, MutableSet<String>> = LinkedHashMap<String,
        MutableSet<String>>()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "addons", "watch_history",
        "watch_positions", "my_list", "catalog_cache", "meta_cache", "search_history",
        "home_rows_cache", "pending_sync_ops", "preferred_stream_source", "content_rating_cache")
  }

  /**
   * Each call returns a new DatabaseOpenCallback tied to this database instance.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _delegate = DatabaseOpenCallback(this)
    return _delegate
  }

  /**
   * Each of the eleven DAO types maps to an empty list, so none needs a type-converter class; a
   * DAO added to DoevDatabase gets an entry here as well.
   */
  public override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>,
        List<KClass<*>>>()
    _typeConvertersMap.put(AddonStore::class, listOf())
    _typeConvertersMap.put(StringBatchProcessor::class, listOf())
    _typeConvertersMap.put(WatchDatabase::class, listOf())
    _typeConvertersMap.put(DataSourceHolder::class, listOf())
    _typeConvertersMap.put(CatalogCacheDao::class, listOf())
    _typeConvertersMap.put(PreferredStreamSourceDao::class, listOf())
    _typeConvertersMap.put(SearchHistoryDao::class, listOf())
    _typeConvertersMap.put(HomeRowCacheDao::class, listOf())
    _typeConvertersMap.put(DispatcherHolder::class, listOf())
    _typeConvertersMap.put(ContentRatingCacheDao::class, listOf())
    _typeConvertersMap.put(MetaCacheDao::class, listOf())
    return _typeConvertersMap
  }

  /**
   * No auto-migration is built here, so no version step is migrated automatically by this method.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>>
      {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Every accessor below returns its lazy value, so repeated calls give back the same DAO and only
   * the first call pays for its construction.
   */
  public override fun addonDao(): AddonStore = addonDaoLazy.value

  public override fun watchPositionDao(): WatchDatabase =
      watchPositionDaoLazy.value

  public override fun myListDao(): DataSourceHolder = myListDaoLazy.value

  public override fun metaCacheDao(): MetaCacheDao = metaCacheDaoLazy.value

  public override fun searchHistoryDao(): SearchHistoryDao = searchHistoryDaoLazy.value

  public override fun homeRowsCacheDao(): HomeRowCacheDao = homeRowsCacheDaoLazy.value

  public override fun pendingSyncOpDao(): DispatcherHolder = pendingSyncOpDaoLazy.value

  public override fun preferredStreamSourceDao(): PreferredStreamSourceDao = preferredStreamSourceDaoLazy.value

  public override fun contentRatingCacheDao(): ContentRatingCacheDao = contentRatingCacheDaoLazy.value

  public override fun catalogCacheDao(): CatalogCacheDao = catalogCacheDaoLazy.value

  public override fun watchHistoryDao(): StringBatchProcessor = watchHistoryDaoLazy.value

  /**
   * Deletes the rows of the same eleven tables the tracker watches; a table added to the entities
   * has to be added both to this list and to the tracker's list.
   */
  public override fun clearAllTables() {
    super.performClear(false, "addons", "watch_history", "watch_positions", "my_list", "catalog_cache", "meta_cache",
        "search_history", "home_rows_cache", "pending_sync_ops", "preferred_stream_source", "content_rating_cache")
  }

  /** Called by the open delegate when the database opens, so table changes reach Flow queries. */
  public fun attachConnection(connection: SQLiteConnection) {
    // Starts the tracker built in createInvalidationTracker on this connection.
    internalInitInvalidationTracker(connection)
  }
}
