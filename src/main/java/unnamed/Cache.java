/*
 * Room-backed DAO for the meta_cache table, with every call run through DBUtil.performSuspending.
 * The two lookups run read-only and outside a transaction, each handing its query to a separate
 * callable object. insertAndEnforceLru runs as a write inside one transaction that first inserts
 * the entity and then trims the table.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.norteren.doevstream.core.database.entity.MetaCacheEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Generated implementation of {@link MetaCacheDao}. */
public final class Cache implements MetaCacheDao
{
    /** How many meta entries insertAndEnforceLru keeps. */
    public static final int MAX_ENTRIES = 500;

    public final EntityInsertionBinder insertAdapter;
    public final RoomDatabase transactor;
    
    public Cache(final RoomDatabase transactor) {
        this.transactor = transactor;
        this.insertAdapter = new EntityInsertionBinder((byte) 4);
    }

    @Override
    public Object getIfFresh(String id, long now, Continuation<? super MetaCacheEntity> $completion) {
        return DBUtil.performSuspending(this.transactor, true, false, new CacheLookup(id, now, (byte) 1), $completion);
    }

    @Override
    public Object getStaleAny(String id, Continuation<? super MetaCacheEntity> $completion) {
        return DBUtil.performSuspending(this.transactor, true, false, new SingleKeyQueries(id, (byte) 21), $completion);
    }

    @Override
    public Object insertAndEnforceLru(MetaCacheEntity entity, Continuation<? super Unit> $completion) {
        DaoInsertCall insert = new DaoInsertCall(this, entity, (byte) 10);
        return DBUtil.performSuspending(this.transactor, false, true, _connection -> {
            insert.invoke(_connection);
            // Keeps the MAX_ENTRIES rows with the newest cached_at and deletes the rest, so with
            // 501 rows after the insert the row with the oldest cached_at is removed. Because it
            // runs in the same transaction as the insert, the trim commits or fails together with
            // it.
            SQLiteStatement _stmt = _connection.prepare("DELETE FROM meta_cache WHERE id NOT IN (SELECT id FROM meta_cache ORDER BY cached_at DESC LIMIT ?)");
            try {
                _stmt.bindLong(1, MAX_ENTRIES);
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return Unit.INSTANCE;
        }, $completion);
    }
}
