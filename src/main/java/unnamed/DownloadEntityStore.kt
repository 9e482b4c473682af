/*
 * Stores download records in the Room `downloads` table and reads them back, either as one-off
 * suspend queries or as Flows that emit again when the table changes. Both write adapters call
 * bindDownload, so the insert and the update bind the same 24 columns in the same order. The
 * update adds the id as a 25th parameter for its WHERE clause. Single rows are mapped by
 * readDownload, which finds each column by name. List queries are passed to createFlow or
 * performSuspending as RowListQueries and SingleKeyQueries blocks.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.norteren.doevstream.feature.downloads.data.DownloadEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of the `downloads` table (DownloadsDatabase.downloadDao), written the way Room's generated code is. */
@Suppress("UNCHECKED_CAST")
class DownloadEntityStore(@JvmField val database: RoomDatabase) {
    /** An id of 0 lets SQLite assign the next id. */
    @JvmField val insertAdapter: EntityInsertAdapter<DownloadEntity> = object : EntityInsertAdapter<DownloadEntity>() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite assigns a fresh rowid. OR
        // REPLACE deletes any row that conflicts on a unique constraint and inserts this one
        // instead of failing.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `downloads` (`id`,`profileId`,`contentId`,`type`,`season`,`episode`,`title`,`episodeTitle`,`posterUrl`,`backdropUrl`,`posterPath`,`backdropPath`,`sourceUrl`,`filePath`,`sizeBytes`,`downloadedBytes`,`state`,`failReason`,`systemId`,`createdAt`,`year`,`description`,`thumbUrl`,`thumbPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: DownloadEntity) = bindDownload(statement, entity)
    }

    /** Writes every column of the row with the entity's id. */
    @JvmField val updateAdapter: EntityDeleteOrUpdateAdapter<DownloadEntity> = object : EntityDeleteOrUpdateAdapter<DownloadEntity>() {
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing a row.
        override fun createQuery(): String =
            "UPDATE OR ABORT `downloads` SET `id` = ?,`profileId` = ?,`contentId` = ?,`type` = ?,`season` = ?,`episode` = ?,`title` = ?,`episodeTitle` = ?,`posterUrl` = ?,`backdropUrl` = ?,`posterPath` = ?,`backdropPath` = ?,`sourceUrl` = ?,`filePath` = ?,`sizeBytes` = ?,`downloadedBytes` = ?,`state` = ?,`failReason` = ?,`systemId` = ?,`createdAt` = ?,`year` = ?,`description` = ?,`thumbUrl` = ?,`thumbPath` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: DownloadEntity) {
            bindDownload(statement, entity)
            // Parameter 25 fills the WHERE id. bindDownload already bound the 24 SET parameters,
            // with id again at position 1.
            statement.bindLong(25, entity.id)
        }
    }

    /** Every download; emits again whenever `downloads` changes. */
    fun observeAll(): Flow<List<DownloadEntity>> =
        createFlow(database, false, arrayOf("downloads"), RowListQueries(2)) as Flow<List<DownloadEntity>>

    /** The downloads of one profile, newest first; emits again whenever `downloads` changes. */
    fun observeForProfile(profileId: String): Flow<List<DownloadEntity>> =
        createFlow(database, false, arrayOf("downloads"), SingleKeyQueries(profileId, 5)) as Flow<List<DownloadEntity>>

    /**
     * Runs the same RowListQueries(2) block as observeAll once, without observing the table.
     */
    suspend fun getAll(): List<DownloadEntity> =
        performSuspending(database, true, false, RowListQueries(2)) as List<DownloadEntity>

    /** The downloads handed to the system DownloadManager (systemId set). */
    suspend fun getTracked(): List<DownloadEntity> =
        performSuspending(database, true, false, RowListQueries(1)) as List<DownloadEntity>

    /**
     * Returns null when no row has this id.
     */
    suspend fun get(id: Long): DownloadEntity? {
        val _sql = "SELECT * FROM downloads WHERE id = ?"
        return performSuspending(database, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, id)
                // step() is called once: true means a row exists and readDownload maps it, and
                // false gives null.
                if (_stmt.step()) readDownload(_stmt) else null
            } finally {
                _stmt.close()
            }
        }
    }

    /** The download of the same profile, content, season and episode (the unique index), if any. */
    suspend fun findExisting(profileId: String, contentId: String, season: Int, episode: Int): DownloadEntity? {
        // LIMIT 1 reads at most one row even if several match.
        val _sql = "SELECT * FROM downloads WHERE profileId = ? AND contentId = ? AND season = ? AND episode = ? LIMIT 1"
        return performSuspending(database, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, profileId)
                _stmt.bindText(2, contentId)
                _stmt.bindLong(3, season.toLong())
                _stmt.bindLong(4, episode.toLong())
                if (_stmt.step()) readDownload(_stmt) else null
            } finally {
                _stmt.close()
            }
        }
    }

    /** Inserts or replaces the row and returns its id. */
    suspend fun upsert(entity: DownloadEntity): Long =
        performSuspending(database, false, true) { _connection -> insertAdapter.insertAndReturnId(_connection, entity) }

    /**
     * The row to change is chosen by entity.id, so an entity whose id matches no row updates
     * nothing.
     */
    suspend fun update(entity: DownloadEntity) {
        performSuspending(database, false, true) { _connection -> updateAdapter.handle(_connection, entity) }
    }

    /**
     * Deleting a missing id affects no rows and does not throw.
     */
    suspend fun delete(id: Long) {
        val _sql = "DELETE FROM downloads WHERE id = ?"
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

    private companion object {
        /**
         * Binds parameters 1 to 24 in the column order of both the INSERT list and the UPDATE SET
         * list. A column change must be made in both queries and here together, or values land in
         * the wrong columns.
         */
        fun bindDownload(statement: SQLiteStatement, entity: DownloadEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.profileId)
            statement.bindText(3, entity.contentId)
            statement.bindText(4, entity.type)
            statement.bindLong(5, entity.season.toLong())
            statement.bindLong(6, entity.episode.toLong())
            statement.bindText(7, entity.title)
            bindNullable(statement, 8, entity.episodeTitle)
            bindNullable(statement, 9, entity.posterUrl)
            bindNullable(statement, 10, entity.backdropUrl)
            bindNullable(statement, 11, entity.posterPath)
            bindNullable(statement, 12, entity.backdropPath)
            statement.bindText(13, entity.sourceUrl)
            bindNullable(statement, 14, entity.filePath)
            statement.bindLong(15, entity.sizeBytes)
            statement.bindLong(16, entity.downloadedBytes)
            statement.bindText(17, entity.state)
            // failReason is bound as non-null text, unlike the optional text columns around it.
            statement.bindText(18, entity.failReason)
            val systemId = entity.systemId
            // systemId is a nullable Long, so it needs its own null check. bindNullable accepts
            // only strings.
            if (systemId == null) statement.bindNull(19) else statement.bindLong(19, systemId)
            statement.bindLong(20, entity.createdAt)
            bindNullable(statement, 21, entity.year)
            bindNullable(statement, 22, entity.description)
            bindNullable(statement, 23, entity.thumbUrl)
            bindNullable(statement, 24, entity.thumbPath)
        }

        fun bindNullable(statement: SQLiteStatement, index: Int, value: String?) {
            if (value == null) statement.bindNull(index) else statement.bindText(index, value)
        }

        /**
         * Finds each column index by name on every call, so any column order of SELECT * works.
         * Only the optional columns are checked for NULL; text() and long() read required columns
         * directly.
         */
        fun readDownload(_stmt: SQLiteStatement): DownloadEntity {
            fun text(name: String): String = _stmt.getText(getColumnIndexOrThrow(_stmt, name))
            fun textOrNull(name: String): String? = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
            fun long(name: String): Long = _stmt.getLong(getColumnIndexOrThrow(_stmt, name))
            // The systemId index is kept in a variable because it is used twice, once for isNull
            // and once for getLong.
            val systemId = getColumnIndexOrThrow(_stmt, "systemId")
            // Arguments follow DownloadEntity's constructor order, the same order bindDownload
            // uses. season and episode are narrowed from 64-bit to Int.
            return DownloadEntity(
                long("id"), text("profileId"), text("contentId"), text("type"), long("season").toInt(), long("episode").toInt(),
                text("title"), textOrNull("episodeTitle"), textOrNull("posterUrl"), textOrNull("backdropUrl"),
                textOrNull("posterPath"), textOrNull("backdropPath"), text("sourceUrl"), textOrNull("filePath"),
                long("sizeBytes"), long("downloadedBytes"), text("state"), text("failReason"),
                if (_stmt.isNull(systemId)) null else _stmt.getLong(systemId), long("createdAt"),
                textOrNull("year"), textOrNull("description"), textOrNull("thumbUrl"), textOrNull("thumbPath"),
            )
        }
    }
}
