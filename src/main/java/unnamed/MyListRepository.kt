package unnamed

import com.norteren.doevstream.core.database.entity.MyListEntity

class MyListRepository(
    val dataSource: DataSourceHolder,
    val preferences: ProfileSource,
) {
    suspend fun updateField(field: String) {
        // Without a current profile this does nothing.
        val profileId = preferences.currentProfileId() ?: return
        NodeUtils.runOnDatabase(UpdateFieldContinuation(profileId, field, 4), dataSource.database, false, true)
    }

    suspend fun fetchAndSave(key: String): Any? {
        // Returns null without touching the database when no profile is selected.
        val profileId = preferences.currentProfileId() ?: return null
        return NodeUtils.runOnDatabase(UpdateFieldContinuation(profileId, key, 5), dataSource.database, true, false)
    }

    suspend fun emitString(s: String) {
        NodeUtils.runOnDatabase(UpdateValueContinuation(s, 22), dataSource.database, false, true)
    }

    suspend fun updateEntry(entry: MyListEntity) {
        val profileId = preferences.currentProfileId() ?: return
        // The entry's token is replaced with the current profile id before it is written.
        val updated = entry.copy(token = profileId)
        val dispatcher = dataSource.database
        NodeUtils.runOnDatabase(UpdateEntryAction(dataSource, updated, 14), dispatcher, false, true)
    }
}
