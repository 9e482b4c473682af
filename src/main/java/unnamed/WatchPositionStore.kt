package unnamed

import com.norteren.doevstream.core.database.entity.WatchPositionEntity

class WatchPositionStore(val database: WatchDatabase, val positionSource: AppDispatchers) {
    /**
     * Without a value from fetchPosition nothing is saved, and the caller is not told.
     */
    suspend fun savePosition(entity: WatchPositionEntity) {
        val remoteId = positionSource.fetchPosition()
        if (remoteId != null) {
            val entityWithRemote = entity.copy(remoteId = remoteId)
            NodeUtils.runInDatabase(SavePositionAction(database, entityWithRemote, 0), database.transactor, false, true)
        }
    }

    suspend fun syncPosition(profileId: String) {
        val remoteId = positionSource.fetchPosition()
        if (remoteId != null) {
            NodeUtils.runInDatabase(AuthRequest(remoteId, profileId, 10), database.transactor, false, true)
        }
    }

    suspend fun deletePosition(profileId: String) {
        NodeUtils.runInDatabase(DeleteAction(profileId, 3), database.transactor, false, true)
    }

    /**
     * Returns null both when fetchPosition gives nothing and when the database call does.
     */
    suspend fun refreshPosition(profileId: String): WatchPositionEntity? {
        val remoteId = positionSource.fetchPosition()
        return remoteId?.let { NodeUtils.runInDatabase(AuthRequest(it, profileId, 11), database.transactor, true, false) }
    }
}
