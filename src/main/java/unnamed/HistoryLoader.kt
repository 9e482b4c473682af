package unnamed

import com.norteren.doevstream.core.database.entity.WatchHistoryEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** For the active profile id, the newest [limit] watch-history entries; empty while none is active. */
class HistoryLoader(
    private val completion: Continuation<Any?>?,
    private val repository: WatchHistoryRepository,
    private val limit: Int,
) : suspend (String?) -> Flow<List<WatchHistoryEntity>> {

    override suspend fun invoke(profileId: String?): Flow<List<WatchHistoryEntity>> =
        if (profileId == null) flowOf(emptyList()) else repository.processor.observeRecent(profileId, limit)
}
