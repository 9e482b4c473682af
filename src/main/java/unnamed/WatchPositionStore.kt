package unnamed

import com.norteren.doevstream.core.database.entity.WatchPositionEntity

class WatchPositionStore(val database: WatchDatabase, val positionSource: AppDispatchers) {
    /**
     * Without a value from fetchPosition nothing is saved, and the caller is not told.
     */
    suspend fun savePosition(entity: WatchPositionEntity) {
        val remoteId = positionSource.fetchPosition()
        if (remoteId != null) {
            val entityWithRemote = entity.copy(profileId = remoteId)
            database.upsert(entityWithRemote)
        }
    }

    suspend fun syncPosition(profileId: String) {
        val remoteId = positionSource.fetchPosition()
        if (remoteId != null) {
            database.delete(remoteId, profileId)
        }
    }

    suspend fun deletePosition(profileId: String) {
        database.clearProfile(profileId)
    }

    /**
     * Returns null both when fetchPosition gives nothing and when the database call does.
     */
    suspend fun refreshPosition(profileId: String): WatchPositionEntity? {
        val remoteId = positionSource.fetchPosition()
        return remoteId?.let { database.get(it, profileId) }
    }
}
