/*
 * Reads and writes per-profile my_list rows through a RoomDatabase. observeAll builds a Flow with
 * createFlow that runs its query again whenever my_list changes, while find, upsert, delete and
 * clearProfile each run one suspending operation through performSuspending, handing the work to
 * query objects or to the shared insertAdapter.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.norteren.doevstream.core.database.entity.MyListEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the `my_list` table (DoevDatabase.myListDao), written the way Room's generated code
 * is. Rows are per profile: every query takes the profile id first.
 */
class DataSourceHolder(@JvmField val database: RoomDatabase) {
    /**
     * Created once per instance and shared by every upsert.
     */
    @JvmField val insertAdapter: EntityInsertionBinder = EntityInsertionBinder(5)

    /** The profile's list, newest first; emits again whenever `my_list` changes. */
    fun observeAll(profileId: String): Flow<List<MyListEntity>> {
        val _sql = "SELECT * FROM my_list WHERE profile_id = ? ORDER BY added_at DESC"
        // The block runs outside a transaction and runs again on each invalidation of the listed
        // table, preparing a fresh statement every time.
        return createFlow(database, false, arrayOf("my_list")) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, profileId)
                // Indexes are looked up by column name, so the column order of SELECT * does not
                // matter; a missing column throws.
                val _cId = getColumnIndexOrThrow(_stmt, "id")
                val _cType = getColumnIndexOrThrow(_stmt, "type")
                val _cName = getColumnIndexOrThrow(_stmt, "name")
                val _cPoster = getColumnIndexOrThrow(_stmt, "poster")
                val _cBackground = getColumnIndexOrThrow(_stmt, "background")
                val _cGenres = getColumnIndexOrThrow(_stmt, "genres")
                val _cYear = getColumnIndexOrThrow(_stmt, "year")
                val _cAddedAt = getColumnIndexOrThrow(_stmt, "added_at")
                val _cTraktSynced = getColumnIndexOrThrow(_stmt, "trakt_synced")
                val _cProfileId = getColumnIndexOrThrow(_stmt, "profile_id")
                val _result = ArrayList<MyListEntity>()
                // Poster, background, genres and year become null when their column is NULL; year
                // and trakt_synced are read as Long and narrowed to Int.
                while (_stmt.step()) {
                    _result.add(
                        MyListEntity(
                            _stmt.getText(_cId), _stmt.getText(_cType), _stmt.getText(_cName),
                            if (_stmt.isNull(_cPoster)) null else _stmt.getText(_cPoster),
                            if (_stmt.isNull(_cBackground)) null else _stmt.getText(_cBackground),
                            if (_stmt.isNull(_cGenres)) null else _stmt.getText(_cGenres),
                            if (_stmt.isNull(_cYear)) null else _stmt.getLong(_cYear).toInt(),
                            _stmt.getLong(_cAddedAt), _stmt.getLong(_cTraktSynced).toInt(), _stmt.getText(_cProfileId),
                        )
                    )
                }
                _result
            } finally {
                // Closed even when binding or reading throws.
                _stmt.close()
            }
        }
    }

    /**
     * Read-only and not in a transaction; the untyped result is cast to MyListEntity?, so a null
     * result stays null.
     */
    suspend fun find(profileId: String, id: String): MyListEntity? =
        performSuspending(database, true, false, ProfileItemQueries(profileId, id, 5)) as MyListEntity?

    /** Inserts or replaces the row with the same profile id and id. */
    suspend fun upsert(entity: MyListEntity) {
        // Runs as a write inside a transaction.
        performSuspending(database, false, true) { _connection -> insertAdapter.insert(_connection, entity) }
    }

    suspend fun delete(profileId: String, id: String) {
        performSuspending(database, false, true, ProfileItemQueries(profileId, id, 4))
    }

    suspend fun clearProfile(profileId: String) {
        performSuspending(database, false, true, SingleKeyQueries(profileId, 22))
    }
}
