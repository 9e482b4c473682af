package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import com.norteren.doevstream.core.database.entity.WatchHistoryEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the `watch_history` table (DoevDatabase.watchHistoryDao), written the way Room's
 * generated code is. Rows are per profile: every query takes the profile id first.
 */
@Suppress("UNCHECKED_CAST")
class StringBatchProcessor(@JvmField val db: RoomDatabase) {
    /** Any kind above 7 is the watch_history statement. */
    @JvmField val insertAdapter: EntityInsertionBinder = EntityInsertionBinder(8)

    /** The newest [limit] entries (at most 127) of a profile, by last_watched. */
    suspend fun getRecent(profileId: String, limit: Int): List<WatchHistoryEntity> =
        performSuspending(db, true, false, WatchHistoryQuery(profileId, limit)) as List<WatchHistoryEntity>

    /** Like [getRecent], emitting again whenever `watch_history` changes. */
    fun observeRecent(profileId: String, limit: Int): Flow<List<WatchHistoryEntity>> =
        createFlow(db, false, arrayOf("watch_history"), WatchHistoryQuery(profileId, limit)) as Flow<List<WatchHistoryEntity>>

    suspend fun findById(profileId: String, id: String): WatchHistoryEntity? =
        performSuspending(db, true, false, ProfileItemQueries(profileId, id, 9)) as WatchHistoryEntity?

    fun observeById(profileId: String, id: String): Flow<WatchHistoryEntity?> =
        createFlow(db, false, arrayOf("watch_history"), ProfileItemQueries(profileId, id, 9)) as Flow<WatchHistoryEntity?>

    /** Inserts or replaces the row with the same profile id and id. */
    suspend fun upsert(entity: WatchHistoryEntity) {
        // DaoInsertCall runs the watch-history insert for any kind without its own case.
        performSuspending(db, false, true, DaoInsertCall(this, entity, 29))
    }

    /** Writes [entities] and then deletes the ids in [deleteIds] of [profileId], in one transaction. */
    suspend fun upsertAll(entities: List<WatchHistoryEntity>, profileId: String, deleteIds: List<String>) {
        performSuspending(db, false, true) { _connection ->
            insertAdapter.insert(_connection, entities)
            for (id in deleteIds) ProfileItemQueries(profileId, id, 8).invoke(_connection)
        }
    }

    suspend fun deleteById(profileId: String, id: String) {
        performSuspending(db, false, true, ProfileItemQueries(profileId, id, 8))
    }

    suspend fun clearProfile(profileId: String) {
        val _sql = "DELETE FROM watch_history WHERE profile_id = ?"
        performSuspending(db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, profileId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
