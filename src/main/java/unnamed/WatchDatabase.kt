/*
 * Stores and reads per-profile playback positions in the watch_positions table through the given
 * RoomDatabase. Every call runs through performSuspending. get runs as a read-only call outside a
 * transaction, and the others run as writing transactions. get and delete hand the profile id and
 * content id to ProfileItemQueries, while upsert and clearProfile carry their own SQL here.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.norteren.doevstream.core.database.entity.WatchPositionEntity

/**
 * Room DAO of the `watch_positions` table (DoevDatabase.watchPositionDao), written the way Room's
 * generated code is. Rows are per profile: every query takes the profile id first.
 */
class WatchDatabase(@JvmField val transactor: RoomDatabase) {
    @JvmField val insertAdapter: EntityInsertAdapter<WatchPositionEntity> = object : EntityInsertAdapter<WatchPositionEntity>() {
        // OR REPLACE means a row clashing on a unique key is overwritten instead of failing the
        // insert.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `watch_positions` (`content_id`,`position_ms`,`duration_ms`,`updated_at`,`profile_id`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: WatchPositionEntity) {
            // Indexes are 1-based and follow the column list of createQuery, so the two must
            // change together.
            statement.bindText(1, entity.contentId)
            statement.bindLong(2, entity.positionMs)
            statement.bindLong(3, entity.durationMs)
            statement.bindLong(4, entity.updatedAt)
            statement.bindText(5, entity.profileId)
        }
    }

    /** Inserts or replaces the row with the same profile id and content id. */
    suspend fun upsert(entity: WatchPositionEntity) {
        performSuspending(transactor, false, true) { _connection -> insertAdapter.insert(_connection, entity) }
    }

    suspend fun get(profileId: String, contentId: String): WatchPositionEntity? =
        performSuspending(transactor, true, false, ProfileItemQueries(profileId, contentId, 11)) as WatchPositionEntity?

    suspend fun delete(profileId: String, contentId: String) {
        performSuspending(transactor, false, true, ProfileItemQueries(profileId, contentId, 10))
    }

    suspend fun clearProfile(profileId: String) {
        val _sql = "DELETE FROM watch_positions WHERE profile_id = ?"
        performSuspending(transactor, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, profileId)
                // One step runs the whole DELETE; the finally closes the statement even if binding
                // or stepping throws.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
