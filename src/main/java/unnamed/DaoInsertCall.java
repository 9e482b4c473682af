/*
 * Defers a single-row insert until a database connection is supplied: first holds the DAO object,
 * second the entity, and kind decides how both are cast and which adapter runs. Kinds 10, 16 and
 * 25 are handled in the switch, kind 1 after it, and any other kind reaches the watch-history
 * insert at the end. Only kind 16 returns something other than Unit, the new row id.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.norteren.doevstream.core.database.entity.MetaCacheEntity;
import com.norteren.doevstream.core.database.entity.PendingSyncOpEntity;
import com.norteren.doevstream.core.database.entity.PreferredStreamSourceEntity;
import com.norteren.doevstream.core.database.entity.SearchHistoryEntity;
import com.norteren.doevstream.core.database.entity.WatchHistoryEntity;

import kotlin.Unit;

/**
 * The single-row inserts of DoevDatabase's DAOs, run on the connection Room passes in, moved with
 * their kinds out of SwitchFunction1 (10, 16, 25) and LambdaDispatcher2 (1 and the default
 * watch-history insert): first is the DAO, second the entity.
 */
public final class DaoInsertCall implements kotlin.jvm.functions.Function1 {

    /**
     * A kind that does not match the runtime types of first and second fails with
     * ClassCastException at the cast.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public DaoInsertCall(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = kind;
        switch (b) {
            case 10:
                {
                    Cache metaCacheDao = (Cache) first;
                    MetaCacheEntity metaCacheEntity = (MetaCacheEntity) second;
                    SQLiteConnection db = (SQLiteConnection) obj;
                    // getClass throws NullPointerException on a null connection before any insert
                    // runs; every branch below does the same.
                    db.getClass();
                    // Runs inside the database callback that supplies db.
                    metaCacheDao.insertAdapter.insert(db, metaCacheEntity);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    DispatcherHolder dao = (DispatcherHolder) first;
                    PendingSyncOpEntity entity = (PendingSyncOpEntity) second;
                    SQLiteConnection db = (SQLiteConnection) obj;
                    db.getClass();
                    // Returns the row id produced by the insert.
                    return dao.insertAdapter.insertAndReturnId(db, entity);
                }
            case 25:
                {
                    PreferredStreamSourceDao callback = (PreferredStreamSourceDao) first;
                    PreferredStreamSourceEntity entity = (PreferredStreamSourceEntity) second;
                    SQLiteConnection db2 = (SQLiteConnection) obj;
                    db2.getClass();
                    callback.insertAdapter.insert(db2, entity);
                    return Unit.INSTANCE;
                }
        }

        // Any kind other than 1, 10, 16 or 25, such as 0 or 7, fails this test and falls through
        // to the watch-history insert.
        if (kind == 1)
        {
            StateHolder2 textFieldEdge = (StateHolder2) this.first;
            SearchHistoryEntity el = (SearchHistoryEntity) this.second;
            SQLiteConnection doPerformIteration = (SQLiteConnection) obj;
            doPerformIteration.getClass();
            // Kind 1 inserts through the DAO's buffer field rather than an insertAdapter.
            textFieldEdge.buffer.insert(doPerformIteration, el);
            return Unit.INSTANCE;
        }

        // Default branch: inserts the watch-history entity on the given connection.
        StringBatchProcessor historyStore = (StringBatchProcessor) this.first;
        WatchHistoryEntity entity = (WatchHistoryEntity) this.second;
        SQLiteConnection connection = (SQLiteConnection) obj;
        connection.getClass();
        historyStore.insertAdapter.insert(connection, entity);
        return Unit.INSTANCE;
    }
}
