package unnamed

import com.norteren.doevstream.core.database.entity.WatchPositionEntity

class WatchPositionStore(val database: WatchDatabase, val positionSource: AppPreferences) {
    /**
     * Without a value from currentProfileId nothing is saved, and the caller is not told.
     */
    suspend fun savePosition(entity: WatchPositionEntity) {
        val remoteId = positionSource.currentProfileId()
        if (remoteId != null) {
            val entityWithRemote = entity.copy(profileId = remoteId)
            database.upsert(entityWithRemote)
        }
    }

    suspend fun removePosition(contentId: String) {
        val remoteId = positionSource.currentProfileId()
        if (remoteId != null) {
            database.delete(remoteId, contentId)
        }
    }

    suspend fun deletePosition(profileId: String) {
        database.clearProfile(profileId)
    }

    /**
     * Returns null both when currentProfileId gives nothing and when the database call does.
     */
    suspend fun getPosition(contentId: String): WatchPositionEntity? {
        val remoteId = positionSource.currentProfileId()
        return remoteId?.let { database.get(it, contentId) }
    }
}
