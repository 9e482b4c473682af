/*
 * Reads and writes the queue of pending sync operations kept in SQLite through Room. Each query
 * runs inside performSuspending, whose two booleans choose read-only access and whether a
 * transaction wraps the block. Each statement prepared here is bound, stepped and then closed in a
 * finally block, even when a step throws. getReady yields due ops in creation order,
 * updateAttempts reschedules one op, and delete, purge and deleteStaleOlderThan remove rows.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import com.norteren.doevstream.core.database.entity.PendingSyncOpEntity

/**
 * Room DAO of the `pending_sync_ops` table (DoevDatabase.pendingSyncOpDao), written the way Room's
 * generated code is.
 */
@Suppress("UNCHECKED_CAST")
class DispatcherHolder(@JvmField val database: RoomDatabase) {
    @JvmField val insertAdapter: EntityInsertionBinder = EntityInsertionBinder(6)

    /** Stores a new op (an id of 0 gets the next id) and returns its id. */
    suspend fun insert(entity: PendingSyncOpEntity): Long =
        performSuspending(database, false, true, DaoInsertCall(this, entity, 16)) as Long

    /** The ops whose next attempt is due at [now], oldest first. */
    suspend fun getReady(now: Long): List<PendingSyncOpEntity> {
        // With <=, an op whose next_attempt_at equals now is already due. Ordering by id after
        // created_at makes the order of ops created at the same time stable.
        val _sql = "SELECT * FROM pending_sync_ops WHERE next_attempt_at <= ? ORDER BY created_at, id"
        return performSuspending(database, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, now)
                // Column indexes are looked up by name once, before the loop, and
                // getColumnIndexOrThrow fails if the result lacks a column.
                val _cId = getColumnIndexOrThrow(_stmt, "id")
                val _cOpType = getColumnIndexOrThrow(_stmt, "op_type")
                val _cTableName = getColumnIndexOrThrow(_stmt, "table_name")
                val _cPayloadJson = getColumnIndexOrThrow(_stmt, "payload_json")
                val _cRowKeyJson = getColumnIndexOrThrow(_stmt, "row_key_json")
                val _cCreatedAt = getColumnIndexOrThrow(_stmt, "created_at")
                val _cAttempts = getColumnIndexOrThrow(_stmt, "attempts")
                val _cLastError = getColumnIndexOrThrow(_stmt, "last_error")
                val _cNextAttemptAt = getColumnIndexOrThrow(_stmt, "next_attempt_at")
                val _result = ArrayList<PendingSyncOpEntity>()
                while (_stmt.step()) {
                    // row_key_json and last_error may be SQL NULL and are read as null. attempts
                    // is read as a 64-bit integer and narrowed to Int.
                    _result.add(
                        PendingSyncOpEntity(
                            _stmt.getLong(_cId), _stmt.getText(_cOpType), _stmt.getText(_cTableName),
                            _stmt.getText(_cPayloadJson), if (_stmt.isNull(_cRowKeyJson)) null else _stmt.getText(_cRowKeyJson),
                            _stmt.getLong(_cCreatedAt), _stmt.getLong(_cAttempts).toInt(),
                            if (_stmt.isNull(_cLastError)) null else _stmt.getText(_cLastError), _stmt.getLong(_cNextAttemptAt),
                        )
                    )
                }
                // When no op is due, an empty list is returned, not null.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deleting an id that matches no row affects nothing and does not throw.
     */
    suspend fun delete(id: Long) {
        val _sql = "DELETE FROM pending_sync_ops WHERE id = ?"
        performSuspending(database, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Overwrites the retry fields of one op. The caller computes the new count and due time, and
     * an id that matches no row changes nothing.
     */
    suspend fun updateAttempts(id: Long, nextAttemptAt: Long, attempts: Int, lastError: String?) {
        val _sql = "UPDATE pending_sync_ops SET next_attempt_at = ?, attempts = ?, last_error = ? WHERE id = ?"
        performSuspending(database, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, nextAttemptAt)
                _stmt.bindLong(2, attempts.toLong())
                // A null lastError is bound as SQL NULL, which clears any earlier error text.
                if (lastError == null) _stmt.bindNull(3) else _stmt.bindText(3, lastError)
                _stmt.bindLong(4, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /** Deletes every queued op. */
    suspend fun purge() {
        val _sql = "DELETE FROM pending_sync_ops"
        performSuspending(database, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /** Deletes the ops created before [cutoff] and returns how many were deleted. */
    suspend fun deleteStaleOlderThan(cutoff: Long): Int {
        // The comparison is strict, so an op whose created_at equals cutoff is kept.
        val _sql = "DELETE FROM pending_sync_ops WHERE created_at < ?"
        return performSuspending(database, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, cutoff)
                _stmt.step()
                // getTotalChangedRows reads the row count of the last statement on this
                // connection. That statement is the DELETE just stepped, so the result is the
                // number of rows deleted.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }
}
