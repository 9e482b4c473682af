package com.norteren.doevstream.core.database

import kotlin.reflect.KClass
import unnamed.AddonStore
import unnamed.Cache
import unnamed.CatalogCacheDao
import unnamed.ContentRatingCacheDao
import unnamed.DataSourceHolder
import unnamed.DaoFactory
import unnamed.DatabaseOpenCallback
import unnamed.DispatcherHolder
import unnamed.HomeRowCacheDao
import unnamed.MetaCacheDao
import unnamed.StateHolder2
import unnamed.StringBatchProcessor
import unnamed.WatchDatabase
import unnamed.eq7
import unnamed.gs6
import unnamed.mk3

/**
 * Each DAO field wraps a DaoFactory with its own index. Indices 0 to 10 are each used once, and
 * they don't follow field order: contentRatingCache is 1 and metaCache is 2.
 */
public class DoevDatabase_Impl : DoevDatabase() {
  private val addonDaoLazy: eq7<AddonStore> = eq7(DaoFactory(this, 0)
)

  private val watchHistoryDaoLazy: eq7<StringBatchProcessor> = eq7(DaoFactory(this, 3)
)

  private val watchPositionDaoLazy: eq7<WatchDatabase> =
      eq7(DaoFactory(this, 4))

  private val searchHistoryDaoLazy: eq7<DataSourceHolder> = eq7(DaoFactory(this, 5)
)

  private val myListDaoLazy: eq7<CatalogCacheDao> = eq7(DaoFactory(this, 6)
)

  private val pendingSyncOpDaoLazy: eq7<Cache> = eq7(DaoFactory(this, 7)
)

  private val homeRowsCacheDaoLazy: eq7<StateHolder2> = eq7(DaoFactory(this, 8)
)

  private val catalogCacheDaoLazy: eq7<HomeRowCacheDao> = eq7(DaoFactory(this, 9)
)

  private val preferredStreamSourceDaoLazy: eq7<DispatcherHolder> =
      eq7(DaoFactory(this, 10))

  private val contentRatingCacheDaoLazy: eq7<ContentRatingCacheDao> =
      eq7(DaoFactory(this, 1))

  private val metaCacheDaoLazy: eq7<MetaCacheDao> = eq7(DaoFactory(this, 2)
)

  /**
   * One table name per DAO accessor, eleven in all. No shadow tables or views are registered, so
   * both maps stay empty.
   */
  public override fun e(): mk3 {
    val shadowTablesMap: MutableMap<String, String> = LinkedHashMap<String, String>()
    val viewTables: MutableMap<String, MutableSet<String>> = LinkedHashMap<String,
        MutableSet<String>>()
    return mk3(this, shadowTablesMap, viewTables, "addons", "watch_history",
        "watch_positions", "my_list", "catalog_cache", "meta_cache", "search_history",
        "home_rows_cache", "pending_sync_ops", "preferred_stream_source", "content_rating_cache")
  }

  /**
   * Builds a new DatabaseOpenCallback bound to this database on each call.
   */
  public override fun f(): gs6 {
    val _delegate = DatabaseOpenCallback(this)
    return _delegate
  }

  /**
   * Each of the eleven DAO types maps to an empty list, so none declares a type converter.
   */
  public override fun m(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>,
        List<KClass<*>>>()
    _typeConvertersMap.put(AddonStore::class, listOf())
    _typeConvertersMap.put(StringBatchProcessor::class, listOf())
    _typeConvertersMap.put(WatchDatabase::class, listOf())
    _typeConvertersMap.put(DataSourceHolder::class, listOf())
    _typeConvertersMap.put(CatalogCacheDao::class, listOf())
    _typeConvertersMap.put(Cache::class, listOf())
    _typeConvertersMap.put(StateHolder2::class, listOf())
    _typeConvertersMap.put(HomeRowCacheDao::class, listOf())
    _typeConvertersMap.put(DispatcherHolder::class, listOf())
    _typeConvertersMap.put(ContentRatingCacheDao::class, listOf())
    _typeConvertersMap.put(MetaCacheDao::class, listOf())
    return _typeConvertersMap
  }

  /**
   * The spec map is ignored and no auto-migrations are returned. Schema changes rely on the
   * explicit steps in DoevDatabase.
   */
  public override fun d(autoMigrationSpecs: LinkedHashMap<*, *>): List<Any> {
    val _autoMigrations: MutableList<Any> = mutableListOf()
    return _autoMigrations
  }

  /**
   * No auto-migration specs are declared, matching the empty list above.
   */
  public override fun k(): Set<Any>
      {
    val _autoMigrationSpecsSet: MutableSet<Any> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Accessors hand out the value held in each field's wrapper rather than building a DAO
   * themselves.
   */
  public override fun addonDao(): AddonStore = addonDaoLazy.value

  public override fun watchPositionDao(): WatchDatabase =
      watchPositionDaoLazy.value

  public override fun myListDao(): CatalogCacheDao = myListDaoLazy.value

  public override fun metaCacheDao(): MetaCacheDao = metaCacheDaoLazy.value

  public override fun searchHistoryDao(): DataSourceHolder = searchHistoryDaoLazy.value

  public override fun homeRowsCacheDao(): StateHolder2 = homeRowsCacheDaoLazy.value

  public override fun pendingSyncOpDao(): Cache = pendingSyncOpDaoLazy.value

  public override fun preferredStreamSourceDao(): DispatcherHolder = preferredStreamSourceDaoLazy.value

  public override fun contentRatingCacheDao(): ContentRatingCacheDao = contentRatingCacheDaoLazy.value

  public override fun catalogCacheDao(): HomeRowCacheDao = catalogCacheDaoLazy.value

  public override fun watchHistoryDao(): StringBatchProcessor = watchHistoryDaoLazy.value
}
