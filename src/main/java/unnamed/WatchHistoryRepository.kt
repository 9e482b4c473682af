package unnamed

/** The local watch history (table watch_history), kept per profile. */
class WatchHistoryRepository(private val dao: StringBatchProcessor) {
    /** Removes every history entry of [profileId]. */
    suspend fun deleteHistory(profileId: String) {
        dao.clearProfile(profileId)
    }
}
