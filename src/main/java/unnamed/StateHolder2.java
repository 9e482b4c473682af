/*
 * Room data access for the search_history table. getRecent returns a Flow that Room re-runs
 * whenever search_history changes. insert and deleteForProfile run as suspending writes inside a
 * transaction and finish through the given Continuation. The read and the delete both use
 * SingleKeyQueries, told apart by a byte.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;

import com.norteren.doevstream.core.database.entity.SearchHistoryEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Generated implementation of {@link SearchHistoryDao}. Each holder creates its own buffer, which
 * other instances never share.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class StateHolder2 implements SearchHistoryDao {
    public final RoomDatabase source;
    public final EntityInsertionBinder buffer;

    public StateHolder2(RoomDatabase dbTransactor) {
        this.source = dbTransactor;
        this.buffer = new EntityInsertionBinder((byte) 7);
    }

    @Override
    public Flow<java.util.List<SearchHistoryEntity>> getRecent(String owner) {
        // false means the query is not run in a transaction. SingleKeyQueries kind 25 receives the
        // owner string.
        return (Flow) FlowUtil.createFlow(this.source, false, new String[]{"search_history"}, new SingleKeyQueries(owner, (byte) 25));
    }

    @Override
    public Object insert(SearchHistoryEntity entity, Continuation<? super Unit> $completion) {
        // false, true request a writable connection inside a transaction. DaoInsertCall kind 1
        // receives this holder and the entity.
        return DBUtil.performSuspending(this.source, false, true, new DaoInsertCall(this, entity, (byte) 1), $completion);
    }

    @Override
    public Object deleteForProfile(String profileId, Continuation<? super Unit> $completion) {
        // Same write settings as insert. SingleKeyQueries kind 24 receives the profile id.
        return DBUtil.performSuspending(this.source, false, true, new SingleKeyQueries(profileId, (byte) 24), $completion);
    }
}
