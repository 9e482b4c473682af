/*
 * Reads and writes my-list entries for the profile id that AppPreferences reports as current, and
 * leaves storage to DataSourceHolder. Each profile-scoped method returns early, doing nothing or
 * returning null, when no profile is current. emitString does not consult preferences and passes
 * its argument straight to clearProfile.
 */
package unnamed

import com.norteren.doevstream.core.database.entity.MyListEntity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class MyListRepository(
    val dataSource: DataSourceHolder,
    val preferences: AppPreferences,
) {
    /**
     * Deletes the current profile's row for field, and does nothing when no profile is current.
     */
    suspend fun updateField(field: String) {
        val profileId = preferences.currentProfileId() ?: return
        dataSource.delete(profileId, field)
    }

    /**
     * Only reads and stores nothing; null means either no current profile or no match from find.
     */
    suspend fun fetchAndSave(key: String): Any? {
        val profileId = preferences.currentProfileId() ?: return null
        return dataSource.find(profileId, key)
    }

    suspend fun emitString(s: String) {
        dataSource.clearProfile(s)
    }

    /**
     * Whatever profile id the entry arrives with is replaced, so callers cannot write into another
     * profile.
     */
    suspend fun updateEntry(entry: MyListEntity) {
        val profileId = preferences.currentProfileId() ?: return
        // The entry's profile id is replaced with the current profile id before it is written.
        val updated = entry.copy(profileId = profileId)
        dataSource.upsert(updated)
    }

    /** The active profile's list; empty while no profile is active. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeAll(): Flow<List<MyListEntity>> =
        preferences.activeProfileIdFlow.flatMapLatest { profileId ->
            if (profileId == null) flowOf(emptyList()) else dataSource.observeAll(profileId)
        }
}
