/*
 * Keeps, per profile and content id, which add-on is stored as the preferred stream source,
 * through Room. Each call passes its work to performSuspending, whose two flags mark it as
 * read-only or writing, and as in a transaction or not. get reads outside a transaction, while
 * upsert, delete and clearProfile write inside one.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.norteren.doevstream.core.database.entity.PreferredStreamSourceEntity

/**
 * Room DAO of the `preferred_stream_source` table, written the way Room's generated code is. Rows
 * are per profile: every query takes the profile id first.
 */
class PreferredStreamSourceDao(@JvmField val database: RoomDatabase) {
    /**
     * OR REPLACE makes a row that collides with a stored key overwrite that row instead of
     * failing, so upsert covers both insert and update.
     */
    @JvmField val insertAdapter: EntityInsertAdapter<PreferredStreamSourceEntity> = object : EntityInsertAdapter<PreferredStreamSourceEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `preferred_stream_source` (`content_id`,`addon_id`,`addon_name`,`updated_at`,`profile_id`) VALUES (?,?,?,?,?)"

        // Positions 1 to 5 follow the column list in createQuery, so profile_id binds last.
        override fun bind(statement: SQLiteStatement, entity: PreferredStreamSourceEntity) {
            statement.bindText(1, entity.contentId)
            statement.bindText(2, entity.addonId)
            statement.bindText(3, entity.addonName)
            statement.bindLong(4, entity.updatedAt)
            statement.bindText(5, entity.profileId)
        }
    }

    /**
     * The flags make this a read outside a transaction, and the block's result is cast to a
     * nullable entity.
     */
    suspend fun get(profileId: String, contentId: String): PreferredStreamSourceEntity? =
        performSuspending(database, true, false, ProfileItemQueries(profileId, contentId, 7)) as PreferredStreamSourceEntity?

    /** Inserts or replaces the row with the same profile id and content id. */
    suspend fun upsert(entity: PreferredStreamSourceEntity) {
        performSuspending(database, false, true, DaoInsertCall(this, entity, 25))
    }

    suspend fun delete(profileId: String, contentId: String) {
        performSuspending(database, false, true, ProfileItemQueries(profileId, contentId, 6))
    }

    suspend fun clearProfile(profileId: String) {
        val _sql = "DELETE FROM preferred_stream_source WHERE profile_id = ?"
        // The finally block closes the statement even when bind or step throws. A profile with no
        // rows deletes nothing.
        performSuspending(database, false, true) { _connection ->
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
