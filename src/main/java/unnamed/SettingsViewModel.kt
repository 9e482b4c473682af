package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Exposes the sync status and the network error ("network" or null) that settings holds, and the
 * sync settings' actions: turn sync on with a passphrase, unlock the account's vault on this
 * device with it, sync now.
 */
class SettingsViewModel(val settings: IptvSync) : ViewModel() {
    val source: StateFlow<SyncStatus> = settings.syncStatus
    val items: StateFlow<String?> = settings.networkStatus

    init {
        // The sync state is checked against the account's vault each time the settings open.
        viewModelScope.launch(Dispatchers.IO) { PlaylistSyncCoroutine(settings, STATUS_SYNC_INTERVAL_MS).oneShot() }
    }

    fun enableSync(passphrase: CharArray) {
        viewModelScope.launch(Dispatchers.IO) { SyncKeyTask(settings, passphrase).run() }
    }

    /** The key made from [passphrase] with the vault's salt is kept only when it passes the vault's key check. */
    fun unlock(passphrase: CharArray) = keepKey(passphrase) { uid ->
        val row = settings.createPlaylistSource(uid).fetch() ?: return@keepKey null
        val salt = Base64.getDecoder().decode(row.salt ?: return@keepKey null)
        val key = VaultCrypto.deriveKey(passphrase, salt, row.kdf ?: KdfParams.ARGON2ID_DEFAULT)
        if (!VaultCrypto.verifyKeyCheck(uid, row.keyCheck, key)) {
            settings.networkStatusFlow.value = "wrong"
            return@keepKey null
        }
        key
    }

    /** The vault is encrypted again under the key of [passphrase] with a new salt (VaultSyncManager.unlockVaultKey). */
    fun changePassphrase(passphrase: CharArray) = keepKey(passphrase) { uid ->
        val current = settings.loadStoredKey() ?: return@keepKey null
        val salt = ByteArray(16).also { VaultCrypto.RANDOM.nextBytes(it) }
        val key = VaultCrypto.deriveKey(passphrase, salt, KdfParams.ARGON2ID_DEFAULT)
        VaultSyncManager(settings.createPlaylistSource(uid), uid, VaultExtrasMerge(settings))
            .unlockVaultKey(current, key, salt, KdfParams.ARGON2ID_DEFAULT, 3)
        key
    }

    /** The key that [derive] makes for the signed-in user is kept on this device and a sync starts; the passphrase is wiped. */
    private fun keepKey(passphrase: CharArray, derive: suspend (uid: String) -> ByteArray?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val uid = settings.credentialProvider.currentUserOrNull()?.id ?: return@launch
                val key = derive(uid) ?: return@launch
                settings.saveCredentials(uid, key)
                settings.requestSync()
            } catch (e: Exception) {
                settings.reportSyncError(e)
            } finally {
                passphrase.fill('\u0000')
            }
        }
    }

    /** The account's synced copy is deleted and this device's key forgotten; the playlists here stay. */
    fun deleteSync() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val uid = settings.credentialProvider.currentUserOrNull()?.id ?: return@launch
                settings.createPlaylistSource(uid).delete()
                settings.clearCredentials()
                settings.syncStatusFlow.value = SyncNoData
            } catch (e: Exception) {
                settings.reportSyncError(e)
            }
        }
    }

    fun syncNow() {
        viewModelScope.launch { RefreshTrigger(false, this@SettingsViewModel).run() }
    }

    companion object {
        const val STATUS_SYNC_INTERVAL_MS = 60_000L
    }
}
