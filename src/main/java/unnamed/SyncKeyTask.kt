/*
 * Turns on vault-based sync for the signed-in user, but only when no vault is stored yet. It
 * checks the password length, derives a key from a fresh random salt, creates the vault through a
 * VaultSyncManager, saves the credentials and then asks for a sync. Status flows on the sync
 * manager report progress and failures. Once the try block is entered, the password array is
 * zeroed whatever the outcome.
 */
package unnamed

import android.util.Log

class SyncKeyTask(
    private val syncManager: IptvSync,
    private val passwordChars: CharArray
) {
    suspend fun run(): Boolean {
        // Without a signed-in user this returns false and leaves every status flow untouched.
        val url = syncManager.credentialProvider.currentUserOrNull()?.id ?: return false

        // A password shorter than 10 chars, such as 9, marks the network status "weak" and fails
        // before any crypto runs.
        if (passwordChars.size < 10) {
            syncManager.networkStatusFlow.value = "weak"
            return false
        }

        syncManager.syncStatusFlow.value = SyncBusy

        try {
            val src = syncManager.createPlaylistSource(url)

            val stored = src.fetch()

            // Only a missing stored vault goes on; an existing one ends with SyncState2(false) and
            // false, without deriving a key.
            if (stored == null) {
                val salt = ByteArray(16)
                VaultCrypto.RANDOM.nextBytes(salt)
                val key = KdfParams.ARGON2ID_DEFAULT
                val start = System.currentTimeMillis()

                val derived = VaultCrypto.deriveKey(passwordChars, salt, key)
                Log.i(
                    "IptvSync",
                    LogRedactor.redact("key derived (${key.kdf}) in ${System.currentTimeMillis() - start} ms")
                )

                val session = VaultSyncManager(
                    src,
                    url,
                    VaultExtrasMerge(syncManager)
                )

                val diff = syncManager.loadSectionDiff()

                // If initializeVault returns false, no credentials are saved and the failure is
                // reported as SyncState2(false).
                val ok = session.initializeVault(derived, salt, key, diff)

                if (!ok) {
                    syncManager.syncStatusFlow.value = SyncState2(false)
                    return false
                }

                // Credentials are saved only after the vault was initialized, and requestSync runs
                // only after that.
                syncManager.saveCredentials(url, derived)
            } else {
                syncManager.syncStatusFlow.value = SyncState2(false)
                return false
            }

            Log.i("IptvSync", LogRedactor.redact("sync turned on"))
            syncManager.requestSync()
            return true

        } catch (e: Exception) {
            // Any exception from fetching, key derivation or vault setup is reported here and
            // turns into a false result.
            syncManager.reportSyncError(e)
            return false
        } finally {
            // The password must not stay in memory once the attempt is over
            passwordChars.fill('\u0000')
        }
    }
}
