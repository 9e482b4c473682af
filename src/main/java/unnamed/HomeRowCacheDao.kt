/*
 * Reads and writes cached home rows by key on the given RoomDatabase. getByKey maps the first row
 * of a keyed SELECT to a HomeRowCacheEntity or null, and insertUnlimited passes an entity to the
 * shared insertAdapter.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.norteren.doevstream.core.database.entity.HomeRowCacheEntity

/** Room DAO of the `home_rows_cache` table, written the way Room's generated code is. */
class HomeRowCacheDao(@JvmField val database: RoomDatabase) {
    @JvmField val insertAdapter: EntityInsertionBinder = EntityInsertionBinder(3)

    suspend fun getByKey(rowKey: String): HomeRowCacheEntity? {
        val _sql = "SELECT * FROM home_rows_cache WHERE row_key = ?"
        return performSuspending(database, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, rowKey)
                // Only the first result row is read. With no matching row, step() returns false
                // and the lookup yields null.
                if (_stmt.step()) {
                    HomeRowCacheEntity(
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "row_key")),
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "items_json")),
                        _stmt.getLong(getColumnIndexOrThrow(_stmt, "saved_at")),
                    )
                } else {
                    null
                }
            } finally {
                // Runs whether binding, stepping or a column lookup succeeds or throws, so the
                // statement is closed on every path.
                _stmt.close()
            }
        }
    }

    /** Inserts or replaces the row; home rows are kept however old they are. */
    suspend fun insertUnlimited(entity: HomeRowCacheEntity) {
        performSuspending(database, false, true) { _connection -> insertAdapter.insert(_connection, entity) }
    }
}
