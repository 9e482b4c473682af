package unnamed

import androidx.room.Dao
import com.norteren.doevstream.core.database.entity.SearchHistoryEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of the `search_history` table; [StateHolder2] is its generated implementation. */
@Dao
interface SearchHistoryDao {
    /** The newest 20 searches of [owner]; emits again whenever `search_history` changes. */
    fun getRecent(owner: String): Flow<List<SearchHistoryEntity>>

    /** Inserts the search, replacing an earlier one of the same owner and query. */
    suspend fun insert(entity: SearchHistoryEntity)

    /** Deletes the searches of every owner "[profileId]:…". */
    suspend fun deleteForProfile(profileId: String)
}
