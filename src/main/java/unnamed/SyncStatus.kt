package unnamed

/** The state of the encrypted playlist sync (IptvSync.syncStatus). */
sealed interface SyncStatus

/** No signed-in user to sync for. */
data object SyncIdle : SyncStatus

/** The account holds no sync data yet. */
data object SyncNoData : SyncStatus

/** Sync data exists but this device has no usable key; [hasSecret] is true when a stored key failed its check. */
data class SyncState2(val hasSecret: Boolean) : SyncStatus

/** Sync is on; [lastSyncedAt] is when it last ran (0 if never). */
data class SyncSynced(val lastSyncedAt: Long) : SyncStatus

/** A sync is being turned on or run (SyncKeyTask). */
data object SyncBusy : SyncStatus
