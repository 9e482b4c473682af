package unnamed

import androidx.room.Dao
import com.norteren.doevstream.core.database.entity.MetaCacheEntity

/** Room DAO of the `meta_cache` table; [Cache] is its generated implementation. */
@Dao
interface MetaCacheDao {
    /** The entry for [id] while cachedAt + ttl is after [now]; an expired entry reads as null. */
    suspend fun getIfFresh(id: String, now: Long): MetaCacheEntity?

    /** The entry for [id] however old it is. */
    suspend fun getStaleAny(id: String): MetaCacheEntity?

    /** Stores [entity], then keeps only the [Cache.MAX_ENTRIES] most recently cached entries. */
    suspend fun insertAndEnforceLru(entity: MetaCacheEntity)
}
