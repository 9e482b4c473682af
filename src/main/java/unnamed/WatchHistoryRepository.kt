package unnamed

import com.norteren.doevstream.core.database.entity.WatchHistoryEntity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/** The local watch history (Continue Watching) of the active profile. */
class WatchHistoryRepository(
    val processor: StringBatchProcessor,
    private val appPreferences: AppPreferences,
) {
    /** Null when no profile is active or the id has no entry. */
    suspend fun getHistory(id: String): WatchHistoryEntity? {
        val profileId = appPreferences.currentProfileId() ?: return null
        return processor.findById(profileId, id)
    }

    /** Written under the active profile; nothing is written when none is active. */
    suspend fun saveHistory(entity: WatchHistoryEntity) {
        val profileId = appPreferences.currentProfileId() ?: return
        processor.upsert(entity.copy(profileId = profileId))
    }

    suspend fun removeHistory(id: String) {
        val profileId = appPreferences.currentProfileId() ?: return
        processor.deleteById(profileId, id)
    }

    /** Removes every entry of [profileId]. */
    suspend fun deleteHistory(profileId: String) {
        processor.clearProfile(profileId)
    }

    /** The entry of [id] for whichever profile is active; a single null while none is. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeWatchHistory(id: String): Flow<WatchHistoryEntity?> =
        appPreferences.activeProfileIdFlow.flatMapLatest { profileId ->
            if (profileId == null) flowOf(null) else processor.observeById(profileId, id)
        }

    /** Every entry of the active profile, newest first; empty while no profile is active. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getWatchHistory(): Flow<List<WatchHistoryEntity>> =
        appPreferences.activeProfileIdFlow.flatMapLatest { profileId ->
            if (profileId == null) flowOf(emptyList()) else processor.observeRecent(profileId, -1)
        }
}
