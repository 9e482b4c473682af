/*
 * Runs one sync check and sets syncStatusFlow to match. Without a signed-in user it goes idle;
 * otherwise it fetches that user's playlist source and checks the stored key against the fetched
 * key check. It clears credentials when a stored key comes back with no data or fails the check.
 * When all checks pass it reports synced, and it runs the exclusive sync only if minIntervalMs has
 * passed since the last one.
 */
package unnamed

import android.util.Log

class PlaylistSyncCoroutine(
    val tagSet: IptvSync,
    val minIntervalMs: Long,
) {

    suspend fun oneShot() {
        val status = tagSet.syncStatusFlow

        val login = tagSet.credentialProvider.currentUserOrNull()?.id
        if (login == null) {
            status.value = SyncIdle
            return
        }

        val outcome = kotlin.runCatching { tagSet.createPlaylistSource(login).fetch() }

        val error = outcome.exceptionOrNull()
        if (error != null) {
            Log.w("IptvSync", LogRedactor.redact("status failed: ${error::class.java.simpleName}"))
            // A failed fetch leaves the status unchanged.
            return
        }

        val build = outcome.getOrNull()
        val storedKey = tagSet.loadStoredKey()
        if (build == null) {
            if (storedKey != null) {
                tagSet.clearCredentials()
                status.value = SyncNoData
            } else {
                status.value = SyncNoData
            }
            return
        }

        if (storedKey == null) {
            status.value = SyncState2(hasSecret = false)
            return
        }

        val keyOk = VaultCrypto.verifyKeyCheck(login, build.keyCheck, storedKey)
        if (!keyOk) {
            tagSet.clearCredentials()
            status.value = SyncState2(hasSecret = true)
            return
        }


        // An existing synced state is kept, so its timestamp is not reset from prefs.
        if (status.value !is SyncSynced) {
            status.value = SyncSynced(lastSyncedAt = tagSet.prefs.getLong(PREF_LAST_SYNC_MS, 0L))
        }

        val msSinceLast = System.currentTimeMillis() - tagSet.lastSyncTime
        if (msSinceLast >= minIntervalMs) {
            tagSet.runExclusive()
        }
    }

    companion object {
        private const val PREF_LAST_SYNC_MS = "last"
    }
}
