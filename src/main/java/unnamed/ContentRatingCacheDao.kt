/*
 * Reads, writes and prunes cached content ratings keyed by IMDb id through Room's connection-based
 * API. Each query runs inside performSuspending, prepares a statement and binds its one argument.
 * It then closes the statement in finally, even when stepping or reading throws. Reads ask for a
 * read-only connection and writes for a transaction, and readRating does the row decoding for both
 * reads.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.norteren.doevstream.core.database.entity.ContentRatingCacheEntity

/** Room DAO of the `content_rating_cache` table, written the way Room's generated code is. */
class ContentRatingCacheDao(@JvmField val database: RoomDatabase) {
    @JvmField val insertAdapter: EntityInsertionBinder = EntityInsertionBinder(2)

    suspend fun get(imdbId: String): ContentRatingCacheEntity? {
        val _sql = "SELECT * FROM content_rating_cache WHERE imdb_id = ?"
        return performSuspending(database, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, imdbId)
                // step is called once, so at most the first matching row is returned, and no match
                // gives null.
                if (_stmt.step()) readRating(_stmt) else null
            } finally {
                _stmt.close()
            }
        }
    }

    /** Inserts or replaces the rating of the same IMDb id. */
    suspend fun upsert(entity: ContentRatingCacheEntity) {
        performSuspending(database, false, true) { _connection -> insertAdapter.insert(_connection, entity) }
    }

    /** The ratings cached at or after [cutoff]. */
    suspend fun fetchRatingsSince(cutoff: Long): List<ContentRatingCacheEntity> {
        val _sql = "SELECT * FROM content_rating_cache WHERE cached_at >= ?"
        return performSuspending(database, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                // A row whose cached_at equals cutoff is included here and kept by
                // deleteRatingsBefore. The two queries therefore split the table at the same
                // cutoff.
                _stmt.bindLong(1, cutoff)
                val _result = ArrayList<ContentRatingCacheEntity>()
                while (_stmt.step()) _result.add(readRating(_stmt))
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    suspend fun deleteRatingsBefore(cutoff: Long) {
        val _sql = "DELETE FROM content_rating_cache WHERE cached_at < ?"
        performSuspending(database, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, cutoff)
                // One step executes the DELETE; there are no result rows to read.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Column indexes are looked up by name for each row, so a missing column throws rather than
     * reading the wrong field. tmdb_id and media_type are checked with isNull before reading.
     * tmdb_id and version are read as Long and narrowed with toInt, which keeps only the low 32
     * bits.
     */
    private fun readRating(_stmt: SQLiteStatement): ContentRatingCacheEntity {
        val tmdbId = getColumnIndexOrThrow(_stmt, "tmdb_id")
        val mediaType = getColumnIndexOrThrow(_stmt, "media_type")
        return ContentRatingCacheEntity(
            _stmt.getText(getColumnIndexOrThrow(_stmt, "imdb_id")),
            if (_stmt.isNull(tmdbId)) null else _stmt.getLong(tmdbId).toInt(),
            if (_stmt.isNull(mediaType)) null else _stmt.getText(mediaType),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "cert")),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "cached_at")),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "version")).toInt(),
        )
    }
}
