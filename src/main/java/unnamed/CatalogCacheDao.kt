package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.norteren.doevstream.core.database.entity.CatalogCacheEntity

/** Room DAO of the `catalog_cache` table, written the way Room's generated code is. */
class CatalogCacheDao(@JvmField val database: RoomDatabase) {
    @JvmField val insertAdapter: EntityInsertionBinder = EntityInsertionBinder(1)

    /** The entry for [key] while cachedAt + ttl is after [now]; an expired entry reads as null. */
    suspend fun getByKey(key: String, now: Long = System.currentTimeMillis()): CatalogCacheEntity? =
        performSuspending(database, true, false, CacheLookup(key, now, 0)) as CatalogCacheEntity?

    /**
     * Stores [entity] and, in the same transaction, drops entries cached more than a week before
     * it, so the table never holds more than a week of catalogs.
     */
    suspend fun insertWeekLimited(entity: CatalogCacheEntity) {
        val _sql = "DELETE FROM catalog_cache WHERE cached_at < ?"
        performSuspending(database, false, true) { _connection ->
            insertAdapter.insert(_connection, entity)
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, entity.cachedAt - WEEK_MS)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    companion object {
        const val WEEK_MS: Long = 7L * 24 * 60 * 60 * 1000
    }
}
