package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import com.norteren.doevstream.feature.iptv.data.ChannelEntity
import com.norteren.doevstream.feature.iptv.data.EpgNameEntity
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity
import com.norteren.doevstream.feature.iptv.data.ProgrammeEntity
import kotlinx.coroutines.flow.Flow

/** One country of the channel list and how many current channels it has. */
data class PlaylistRow(val country: String, val n: Int)

/** A channel group of one playlist; [id] is the group's name. */
data class GuideGroup(@JvmField val id: String)

/**
 * Room DAO of the IPTV database (IptvDatabase.iptvDao), written the way Room's generated code is.
 *
 * Imports are generational: an import writes its channels (or guide programmes) under a new
 * generation and finishImport / finishEpg switch the playlist to it, so readers only see the rows
 * whose gen equals the playlist's gen (epgGen for programmes). bump / bumpEpg drop the rows of
 * every other generation of one playlist, resetInterruptedImports those of every playlist.
 *
 * The batch inserts block (they are called from parser callbacks); everything else suspends.
 */
@Suppress("UNCHECKED_CAST")
class PlaylistDao(@JvmField val database: RoomDatabase) {
    @JvmField val playlistInsertAdapter: EntityInsertAdapter<PlaylistEntity> = object : EntityInsertAdapter<PlaylistEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `playlists` (`id`,`name`,`kind`,`hasEpg`,`gen`,`epgGen`,`channelCount`,`programmeCount`,`refreshedAt`,`epgRefreshedAt`,`lastError`,`addedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: PlaylistEntity) = bindPlaylist(statement, entity)
    }

    @JvmField val playlistUpdateAdapter: EntityDeleteOrUpdateAdapter<PlaylistEntity> = object : EntityDeleteOrUpdateAdapter<PlaylistEntity>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `playlists` SET `id` = ?,`name` = ?,`kind` = ?,`hasEpg` = ?,`gen` = ?,`epgGen` = ?,`channelCount` = ?,`programmeCount` = ?,`refreshedAt` = ?,`epgRefreshedAt` = ?,`lastError` = ?,`addedAt` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: PlaylistEntity) {
            bindPlaylist(statement, entity)
            statement.bindText(13, entity.id)
        }
    }

    /** A rowId of 0 lets SQLite assign the next id. */
    @JvmField val channelInsertAdapter: EntityInsertAdapter<ChannelEntity> = object : EntityInsertAdapter<ChannelEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `channels` (`rowId`,`playlistId`,`gen`,`key`,`name`,`logo`,`country`,`groupName`,`adult`,`tvgId`,`epgName`,`epgRef`,`stream`,`position`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ChannelEntity) {
            statement.bindLong(1, entity.rowId)
            statement.bindText(2, entity.playlistId)
            statement.bindLong(3, entity.gen.toLong())
            statement.bindText(4, entity.key)
            statement.bindText(5, entity.name)
            bindNullable(statement, 6, entity.logo)
            statement.bindText(7, entity.country)
            statement.bindText(8, entity.groupName)
            statement.bindLong(9, if (entity.adult) 1L else 0L)
            bindNullable(statement, 10, entity.tvgId)
            statement.bindText(11, entity.epgName)
            bindNullable(statement, 12, entity.epgRef)
            statement.bindText(13, entity.stream)
            statement.bindLong(14, entity.position.toLong())
        }
    }

    /** An id of 0 lets SQLite assign the next id. */
    @JvmField val programmeInsertAdapter: EntityInsertAdapter<ProgrammeEntity> = object : EntityInsertAdapter<ProgrammeEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `programmes` (`id`,`playlistId`,`gen`,`channelRef`,`startMs`,`stopMs`,`title`,`subTitle`,`description`,`episode`,`rating`,`icon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ProgrammeEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.playlistId)
            statement.bindLong(3, entity.gen.toLong())
            statement.bindText(4, entity.channelRef)
            statement.bindLong(5, entity.startMs)
            statement.bindLong(6, entity.stopMs)
            statement.bindText(7, entity.title)
            bindNullable(statement, 8, entity.subTitle)
            bindNullable(statement, 9, entity.description)
            bindNullable(statement, 10, entity.episode)
            bindNullable(statement, 11, entity.rating)
            bindNullable(statement, 12, entity.icon)
        }
    }

    @JvmField val epgNameInsertAdapter: EntityInsertAdapter<EpgNameEntity> = object : EntityInsertAdapter<EpgNameEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `epg_names` (`playlistId`,`name`,`channelRef`) VALUES (?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: EpgNameEntity) {
            statement.bindText(1, entity.playlistId)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.channelRef)
        }
    }

    // ── Playlists ────────────────────────────────────────────────────────────

    /** Every playlist, oldest first; emits again whenever `playlists` changes. */
    fun observePlaylists(): Flow<List<PlaylistEntity>> =
        createFlow(database, false, arrayOf("playlists"), RowListQueries(PLAYLISTS)) as Flow<List<PlaylistEntity>>

    suspend fun getAllPlaylists(): List<PlaylistEntity> =
        performSuspending(database, true, false, RowListQueries(PLAYLISTS)) as List<PlaylistEntity>

    /** The playlists with their counts, refresh times and last errors. */
    suspend fun importStatus(): List<PlaylistEntity> = getAllPlaylists()

    suspend fun get(playlistId: String): PlaylistEntity? =
        performSuspending(database, true, false, SingleKeyQueries(playlistId, 16)) as PlaylistEntity?

    /** Inserts or replaces the playlist with the same id. */
    suspend fun insert(entity: PlaylistEntity) {
        performSuspending(database, false, true) { _connection -> playlistInsertAdapter.insert(_connection, entity) }
    }

    suspend fun update(entity: PlaylistEntity) {
        performSuspending(database, false, true) { _connection -> playlistUpdateAdapter.handle(_connection, entity) }
    }

    /** Deletes the playlist row only; its channels, programmes and guide names have their own deletes. */
    suspend fun deletePlaylist(playlistId: String) {
        performSuspending(database, false, true, SingleKeyQueries(playlistId, 15))
    }

    // ── Import generations ───────────────────────────────────────────────────

    suspend fun maxChannelGen(playlistId: String): Int? =
        performSuspending(database, true, false, SingleKeyQueries(playlistId, 13)) as Int?

    suspend fun maxEpgGen(playlistId: String): Int? =
        performSuspending(database, true, false, SingleKeyQueries(playlistId, 10)) as Int?

    /** Drops the playlist's channels of every generation but [gen]. */
    suspend fun bump(playlistId: String, gen: Int) {
        performSuspending(database, false, true) { _connection ->
            execute(_connection, "DELETE FROM channels WHERE playlistId = ? AND gen != ?", playlistId, gen.toLong())
        }
    }

    /** Drops the playlist's programmes of every generation but [epgGen]. */
    suspend fun bumpEpg(playlistId: String, epgGen: Int) {
        performSuspending(database, false, true) { _connection ->
            execute(_connection, "DELETE FROM programmes WHERE playlistId = ? AND gen != ?", playlistId, epgGen.toLong())
        }
    }

    /** Drops the rows an interrupted import left behind: channels and programmes of no current generation. */
    suspend fun resetInterruptedImports() {
        performSuspending(database, false, true) { _connection ->
            execute(_connection, "DELETE FROM channels WHERE gen IS NOT (SELECT p.gen FROM playlists p WHERE p.id = channels.playlistId)")
            execute(_connection, "DELETE FROM programmes WHERE gen IS NOT (SELECT p.epgGen FROM playlists p WHERE p.id = programmes.playlistId)")
        }
    }

    /** Switches the playlist to the channels of [gen], records [count] and the refresh time, and drops older channels. */
    suspend fun finishImport(playlistId: String, gen: Int, count: Int) {
        performSuspending(database, false, true) { _connection ->
            execute(
                _connection, "UPDATE playlists SET gen = ?, channelCount = ?, refreshedAt = ?, lastError = NULL WHERE id = ?",
                gen.toLong(), count.toLong(), System.currentTimeMillis(), playlistId,
            )
            execute(_connection, "DELETE FROM channels WHERE playlistId = ? AND gen != ?", playlistId, gen.toLong())
        }
    }

    /**
     * Switches the playlist to the programmes of [gen], records [programmes] and the refresh time,
     * and drops older programmes; lastError becomes "epg" when the primary guide source failed.
     */
    suspend fun finishEpg(playlistId: String, gen: Int, programmes: Int, primaryFailed: Boolean) {
        performSuspending(database, false, true) { _connection ->
            execute(
                _connection, "UPDATE playlists SET epgGen = ?, programmeCount = ?, epgRefreshedAt = ?, hasEpg = 1, lastError = ? WHERE id = ?",
                gen.toLong(), programmes.toLong(), System.currentTimeMillis(), if (primaryFailed) "epg" else null, playlistId,
            )
            execute(_connection, "DELETE FROM programmes WHERE playlistId = ? AND gen != ?", playlistId, gen.toLong())
        }
    }

    // ── Channels ─────────────────────────────────────────────────────────────

    fun insertChannels(channels: List<ChannelEntity>) {
        performBlocking(database, false, true) { _connection -> channelInsertAdapter.insert(_connection, channels) }
    }

    /** Channels of the playlist's current generation, in playlist order. */
    suspend fun getChannels(playlistId: String): List<ChannelEntity> {
        val _sql = "SELECT * FROM channels WHERE playlistId = ? AND gen = (SELECT p.gen FROM playlists p WHERE p.id = ?) ORDER BY position"
        return performSuspending(database, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, playlistId)
                _stmt.bindText(2, playlistId)
                val _result = ArrayList<ChannelEntity>()
                while (_stmt.step()) _result.add(readChannel(_stmt))
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /** The current channel with this key in any playlist, if any. */
    suspend fun getChannel(key: String): ChannelEntity? =
        performSuspending(database, true, false, SingleKeyQueries(key, 14)) as ChannelEntity?

    /** How many current channels there are in all playlists; emits again when channels or playlists change. */
    fun observeChannelCount(): Flow<Int> {
        val _sql = "SELECT COUNT(*) FROM channels WHERE gen = (SELECT p.gen FROM playlists p WHERE p.id = channels.playlistId)"
        return createFlow(database, false, arrayOf("channels", "playlists")) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }
    }

    suspend fun countChannels(playlistId: String): Int =
        performSuspending(database, true, false, SingleKeyQueries(playlistId, 11)) as Int

    suspend fun countGuidedChannels(playlistId: String): Int =
        performSuspending(database, true, false, SingleKeyQueries(playlistId, 12)) as Int

    /** Current channels per country; adult channels are counted only with [includeAdult]. */
    fun observeCountries(includeAdult: Boolean): Flow<List<PlaylistRow>> =
        createFlow(database, false, arrayOf("channels", "playlists"), CountryCountQuery(1, includeAdult)) as Flow<List<PlaylistRow>>

    suspend fun getCountries(includeAdult: Boolean): List<PlaylistRow> =
        performSuspending(database, true, false, CountryCountQuery(2, includeAdult)) as List<PlaylistRow>

    /** Points each channel of the playlist at its guide channel (see the statement in SingleKeyQueries). */
    suspend fun relinkGuide(playlistId: String) {
        performSuspending(database, false, true, SingleKeyQueries(playlistId, 9))
    }

    suspend fun deleteChannels(playlistId: String) {
        performSuspending(database, false, true, SingleKeyQueries(playlistId, 18))
    }

    // ── Guide ────────────────────────────────────────────────────────────────

    fun insertProgrammes(programmes: List<ProgrammeEntity>) {
        performBlocking(database, false, true) { _connection -> programmeInsertAdapter.insert(_connection, programmes) }
    }

    fun insertEpgNames(names: List<EpgNameEntity>) {
        performBlocking(database, false, true) { _connection -> epgNameInsertAdapter.insert(_connection, names) }
    }

    suspend fun deleteEpgNames(playlistId: String) {
        performSuspending(database, false, true, SingleKeyQueries(playlistId, 17))
    }

    suspend fun deleteProgrammes(playlistId: String) {
        performSuspending(database, false, true, SingleKeyQueries(playlistId, 8))
    }

    /** Drops programmes that ended before [cutoffMs]. */
    suspend fun deleteProgrammesBefore(cutoffMs: Long) {
        performSuspending(database, false, true) { _connection ->
            execute(_connection, "DELETE FROM programmes WHERE stopMs < ?", cutoffMs)
        }
    }

    /** Runs a programme query built at run time (a Room raw query); its columns are read by name. */
    suspend fun queryProgrammes(query: SupportSQLiteQuery): List<ProgrammeEntity> {
        val _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        val _sql = _rawQuery.sql
        return performSuspending(database, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            _rawQuery.getBindingFunction().invoke(_stmt)
            try {
                val _result = ArrayList<ProgrammeEntity>()
                while (_stmt.step()) _result.add(readProgramme(_stmt))
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    // ── Guide snapshot (EpgSnapshotLoader) ──────────────────────────────────

    /** Playlists, oldest first, with at least one current channel; adult channels count only with [includeAdult]. */
    suspend fun getActiveFeeds(includeAdult: Boolean): List<PlaylistEntity> {
        val _sql = "SELECT DISTINCT c.playlistId FROM channels c JOIN playlists p ON p.id = c.playlistId AND c.gen = p.gen WHERE (? OR c.adult = 0)"
        val ids = performSuspending(database, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, if (includeAdult) 1L else 0L)
                val _result = HashSet<String>()
                while (_stmt.step()) _result.add(_stmt.getText(0))
                _result
            } finally {
                _stmt.close()
            }
        }
        return getAllPlaylists().filter { it.id in ids }
    }

    /** The groups of the playlist's current channels, in the order their first channel appears. */
    suspend fun getGroups(playlistId: String, includeAdult: Boolean): List<GuideGroup> {
        val _sql = "SELECT groupName FROM channels WHERE playlistId = ? AND gen = (SELECT p.gen FROM playlists p WHERE p.id = ?) AND (? OR adult = 0) GROUP BY groupName ORDER BY MIN(position)"
        return performSuspending(database, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, playlistId)
                _stmt.bindText(2, playlistId)
                _stmt.bindLong(3, if (includeAdult) 1L else 0L)
                val _result = ArrayList<GuideGroup>()
                while (_stmt.step()) _result.add(GuideGroup(_stmt.getText(0)))
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /** At most [limit] current channels of one group of the playlist, in playlist order. */
    suspend fun getChannels(includeAdult: Boolean, playlistId: String, limit: Int, groupId: String): List<ChannelEntity> {
        val _sql = "SELECT * FROM channels WHERE playlistId = ? AND gen = (SELECT p.gen FROM playlists p WHERE p.id = ?) AND groupName = ? AND (? OR adult = 0) ORDER BY position LIMIT ?"
        return performSuspending(database, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, playlistId)
                _stmt.bindText(2, playlistId)
                _stmt.bindText(3, groupId)
                _stmt.bindLong(4, if (includeAdult) 1L else 0L)
                _stmt.bindLong(5, limit.toLong())
                val _result = ArrayList<ChannelEntity>()
                while (_stmt.step()) _result.add(readChannel(_stmt))
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    private companion object {
        /** RowListQueries reads playlists for every kind it has no case for. */
        const val PLAYLISTS: Byte = -1

        fun bindNullable(statement: SQLiteStatement, index: Int, value: String?) {
            if (value == null) statement.bindNull(index) else statement.bindText(index, value)
        }

        fun bindPlaylist(statement: SQLiteStatement, entity: PlaylistEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.kind)
            statement.bindLong(4, if (entity.hasEpg) 1L else 0L)
            statement.bindLong(5, entity.gen.toLong())
            statement.bindLong(6, entity.epgGen.toLong())
            statement.bindLong(7, entity.channelCount.toLong())
            statement.bindLong(8, entity.programmeCount.toLong())
            statement.bindLong(9, entity.refreshedAt)
            statement.bindLong(10, entity.epgRefreshedAt)
            bindNullable(statement, 11, entity.lastError)
            statement.bindLong(12, entity.addedAt)
        }

        /** Runs one write statement; each argument is bound in order as text, integer or NULL. */
        fun execute(connection: SQLiteConnection, sql: String, vararg args: Any?) {
            val _stmt = connection.prepare(sql)
            try {
                args.forEachIndexed { i, arg ->
                    when (arg) {
                        null -> _stmt.bindNull(i + 1)
                        is Long -> _stmt.bindLong(i + 1, arg)
                        else -> _stmt.bindText(i + 1, arg.toString())
                    }
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        fun readChannel(_stmt: SQLiteStatement): ChannelEntity {
            val logo = getColumnIndexOrThrow(_stmt, "logo")
            val tvgId = getColumnIndexOrThrow(_stmt, "tvgId")
            val epgRef = getColumnIndexOrThrow(_stmt, "epgRef")
            return ChannelEntity(
                _stmt.getLong(getColumnIndexOrThrow(_stmt, "rowId")),
                _stmt.getText(getColumnIndexOrThrow(_stmt, "playlistId")),
                _stmt.getLong(getColumnIndexOrThrow(_stmt, "gen")).toInt(),
                _stmt.getText(getColumnIndexOrThrow(_stmt, "key")),
                _stmt.getText(getColumnIndexOrThrow(_stmt, "name")),
                if (_stmt.isNull(logo)) null else _stmt.getText(logo),
                _stmt.getText(getColumnIndexOrThrow(_stmt, "country")),
                _stmt.getText(getColumnIndexOrThrow(_stmt, "groupName")),
                _stmt.getLong(getColumnIndexOrThrow(_stmt, "adult")).toInt() != 0,
                if (_stmt.isNull(tvgId)) null else _stmt.getText(tvgId),
                _stmt.getText(getColumnIndexOrThrow(_stmt, "epgName")),
                if (_stmt.isNull(epgRef)) null else _stmt.getText(epgRef),
                _stmt.getText(getColumnIndexOrThrow(_stmt, "stream")),
                _stmt.getLong(getColumnIndexOrThrow(_stmt, "position")).toInt(),
            )
        }

        /** Raw queries may select fewer columns, so a missing column reads as its default. */
        fun readProgramme(_stmt: SQLiteStatement): ProgrammeEntity {
            fun text(name: String): String? = getColumnIndex(_stmt, name).let { if (it == -1 || _stmt.isNull(it)) null else _stmt.getText(it) }
            fun long(name: String): Long = getColumnIndex(_stmt, name).let { if (it == -1) 0L else _stmt.getLong(it) }
            return ProgrammeEntity(
                long("id"), text("playlistId") ?: "", long("gen").toInt(), text("channelRef") ?: "",
                long("startMs"), long("stopMs"), text("title") ?: "",
                text("subTitle"), text("description"), text("episode"), text("rating"), text("icon"),
            )
        }
    }
}
