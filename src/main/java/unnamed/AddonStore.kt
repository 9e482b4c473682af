/*
 * Every method prepares its SQL on the connection Room hands it, binds the profile id (and the
 * add-on id where one is needed), steps the statement and closes it in a finally block. addonsFor
 * returns a Flow from createFlow that reruns its query when Room reports a write to `addons`. The
 * suspending methods go through performSuspending: reads use a read-only connection outside a
 * transaction, and writes use a writable one inside a transaction. Insert and the two deletes hand
 * their work to helper objects instead of preparing SQL here.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.norteren.doevstream.core.database.entity.AddonEntity
import kotlinx.coroutines.flow.Flow

/** New enabled flag and sort order for one add-on of a profile, written by [AddonStore.updateAll]. */
data class AddonUpdate(val id: String, val isEnabled: Int, val sortOrder: Int)

/**
 * Room DAO of the `addons` table, written the way Room's generated code is (no processor runs).
 * Rows are per profile: every query takes the profile id first.
 */
class AddonStore(@JvmField val __db: RoomDatabase) {
    /**
     * insert() hands this binder the open connection and the entity to write.
     */
    @JvmField val insertAdapter: EntityInsertionBinder = EntityInsertionBinder(0)

    /** The add-ons of one profile in sort order; emits again whenever `addons` changes. */
    fun addonsFor(profileId: String): Flow<List<AddonEntity>> {
        // Ties on sort_order are broken by installed_at, so two add-ons that both have sort order
        // 0 come out with the smaller installed_at first.
        val _sql = "SELECT * FROM addons WHERE profile_id = ? ORDER BY sort_order, installed_at"
        // false runs the query outside a transaction. The table list tells Room to rerun this
        // block and emit a new list after any write to `addons`.
        return createFlow(__db, false, arrayOf("addons")) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, profileId)
                val _result = ArrayList<AddonEntity>()
                // A profile with no rows gives an empty list, not null.
                while (_stmt.step()) _result.add(readAddon(_stmt))
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    suspend fun countAddons(profileId: String): Int {
        val _sql = "SELECT COUNT(*) FROM addons WHERE profile_id = ?"
        // true, false: a read-only connection without a transaction.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, profileId)
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }
    }

    suspend fun findAddon(profileId: String, id: String): AddonEntity? {
        val _sql = "SELECT * FROM addons WHERE profile_id = ? AND id = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, profileId)
                _stmt.bindText(2, id)
                // Only the first matching row is read, and no match returns null.
                if (_stmt.step()) readAddon(_stmt) else null
            } finally {
                _stmt.close()
            }
        }
    }

    /** Inserts or replaces the row with the same profile id and id. */
    suspend fun insert(entity: AddonEntity) {
        // false, true: a writable connection inside a transaction, so a failed insert leaves the
        // table unchanged.
        performSuspending(__db, false, true) { _connection -> insertAdapter.insert(_connection, entity) }
    }

    suspend fun deleteAddon(profileId: String, id: String) {
        performSuspending(__db, false, true, ProfileItemQueries(profileId, id, 0))
    }

    /** Deletes every add-on of the profile; a null profile has no rows, so nothing is deleted. */
    suspend fun clearProfile(profileId: String?) {
        if (profileId == null) return
        performSuspending(__db, false, true, SingleKeyQueries(profileId, 0))
    }

    suspend fun setEnabled(isEnabled: Int, profileId: String, id: String) {
        val _sql = "UPDATE addons SET is_enabled = ? WHERE profile_id = ? AND id = ?"
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                // An id that matches no row of the profile changes nothing and raises no error.
                _stmt.bindLong(1, isEnabled.toLong())
                _stmt.bindText(2, profileId)
                _stmt.bindText(3, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /** Writes all [changes] in one transaction. */
    suspend fun updateAll(profileId: String, changes: List<AddonUpdate>) {
        val _sql = "UPDATE addons SET is_enabled = ?, sort_order = ? WHERE profile_id = ? AND id = ?"
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                for (change in changes) {
                    _stmt.bindLong(1, change.isEnabled.toLong())
                    _stmt.bindLong(2, change.sortOrder.toLong())
                    _stmt.bindText(3, profileId)
                    _stmt.bindText(4, change.id)
                    _stmt.step()
                    // reset() returns the statement to its start, so the next change's bindings
                    // run as a fresh update.
                    _stmt.reset()
                }
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Column indexes are looked up by name for each row, and getColumnIndexOrThrow fails when a
     * column is missing. Description and logo are the only two columns read with an isNull check,
     * so they come back as null instead of text.
     */
    private fun readAddon(_stmt: SQLiteStatement): AddonEntity {
        val description = getColumnIndexOrThrow(_stmt, "description")
        val logo = getColumnIndexOrThrow(_stmt, "logo")
        // The arguments are positional, so swapping two text columns here would still compile but
        // would put the values into the wrong fields.
        return AddonEntity(
            _stmt.getText(getColumnIndexOrThrow(_stmt, "id")),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "name")),
            if (_stmt.isNull(description)) null else _stmt.getText(description),
            if (_stmt.isNull(logo)) null else _stmt.getText(logo),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "manifest_url")),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "manifest_json")),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "is_enabled")).toInt(),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "sort_order")).toInt(),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "installed_at")),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "profile_id")),
        )
    }
}
