/*
 * Keeps this device's IPTV playlists, channel marks and extra section payloads in step with an
 * account vault. requestSync and syncAfterDelay both go through runExclusive, which holds a mutex
 * while syncVault runs. syncVault builds a local snapshot with loadSectionDiff, merges it through
 * VaultSyncManager and writes the merged result back with applySections. The vault key is stored
 * encrypted in shared preferences next to a user id, and it is only usable while that same user is
 * signed in. Progress and failures are published through syncStatusFlow and networkStatusFlow.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.postgrest.Postgrest
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement

class IptvSync(
    context: Context,
    private val playlistStore: Postgrest,
    val credentialProvider: Auth,
    private val cipherHelper: CipherHelper,
    private val accountRepository: IptvImporter,
    private val statusStore: SyncState,
    private val sectionSyncer: ChannelMarkSync,
    @JvmField val sectionSource: Set<SyncSection>,
) {

    /**
     * Holds "uid" and "key" from saveCredentials, and "last", the millisecond time of the last
     * successful pass.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("iptv_sync", Context.MODE_PRIVATE)

    /**
     * SupervisorJob keeps a failed child, such as a launched import, from cancelling the scope and
     * later passes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Serialises vault passes so two merges never apply local changes at the same time.
     */
    private val mutex = Mutex()
    var lastSyncTime: Long = 0
    private var syncJob: Job? = null

    val syncStatusFlow = MutableStateFlow<SyncStatus>(SyncIdle)
    val syncStatus: StateFlow<SyncStatus> = syncStatusFlow.asStateFlow()

    val networkStatusFlow = MutableStateFlow<String?>(null)
    val networkStatus: StateFlow<String?> = networkStatusFlow.asStateFlow()

    init {
        scope.launch {
            // With no usable key the status is SyncState2(false); otherwise it is SyncSynced with
            // the stored time, which is 0 if no pass has ever succeeded.
            syncStatusFlow.value = if (loadStoredKey() == null) SyncState2(false)
            else SyncSynced(prefs.getLong("last", 0))
        }
    }

    fun requestSync() {
        scope.launch {
            runExclusive()
        }

        // Each call starts one pass at once and, unless an earlier syncJob is still active, a
        // second one through syncAfterDelay(0); the mutex runs them one after the other.
        if (syncJob?.isActive == true) return
        syncJob = scope.launch { syncAfterDelay(0) }
    }

    fun saveCredentials(uid: String, bytes: ByteArray) {
        // Clears any earlier network error. The key bytes are Base64-encoded and then encrypted
        // before they are stored.
        networkStatusFlow.value = null
        prefs.edit()
            .putString("uid", uid)
            .putString("key", cipherHelper.encrypt(Base64.getEncoder().encodeToString(bytes)))
            .apply()
    }

    fun clearCredentials() {
        // With both entries gone, loadStoredKey returns null and syncVault does nothing until
        // saveCredentials runs again.
        prefs.edit().remove("key").remove("uid").apply()
    }

    fun createPlaylistSource(name: String): PlaylistSource {
        return PlaylistSource(playlistStore, name)
    }

    fun loadStoredKey(): ByteArray? {
        // Returns null when nobody is signed in, the stored uid belongs to another user, no key is
        // stored, or decryption fails; otherwise it reverses saveCredentials.
        val uid = credentialProvider.currentUserOrNull()?.id ?: return null
        if (prefs.getString("uid", null) != uid) return null
        val cipher = prefs.getString("key", null) ?: return null
        val plain = cipherHelper.decrypt(cipher) ?: return null
        return Base64.getDecoder().decode(plain)
    }

    suspend fun loadSectionDiff(): SnapshotBundle {
        val playlists = accountRepository.playlistCounts()
        val states = statusStore.all()
        val remote = buildSections(playlists, states)
        val remoteIds = remote.map { it.id }.toSet()
        // Locally deleted playlists that are no longer present are sent as tombstones.
        val tombstones = states
            .filter { (id, entry) -> entry.deleted && id !in remoteIds }
            .map { (id, entry) -> SectionDefaults(id = id, at = entry.at) }
        // Example: states holds "a" deleted at 50 and no live playlist "a", so
        // SectionDefaults(id="a", at=50) comes before the live sections.
        val sections = tombstones + remote

        val extras = mutableListOf<Pair<String, JsonElement>>()
        sectionSource.forEach { section ->
            val payload = section.read()
            if (payload != null) {
                extras.add(VPN_KEY to payload)
            }
        }
        // Every non-null payload is stored under the same VPN_KEY, so toMap keeps only the last
        // one.
        val extrasMap = extras.toMap()
        val marks = sectionSyncer.buildLocalSnapshot()

        return SnapshotBundle(sections = sections, marks = marks, extras = extrasMap)
    }

    fun reportSyncError(e: Throwable) {
        // Only the exception's class name is logged; the status then falls back to the same choice
        // made in init.
        Log.w("IptvSync", LogRedactor.redact("sync failed: " + e.javaClass.simpleName))

        networkStatusFlow.value = "network"
        syncStatusFlow.value = if (loadStoredKey() == null) SyncState2(false)
        else SyncSynced(prefs.getLong("last", 0))
    }

    suspend fun applySections(snapshot: SnapshotBundle) {
        val localById = accountRepository.playlistCounts().associateBy { it.first.id }

        snapshot.sections.forEach { section ->
            val local = localById[section.id]

            if (section.deleted) {
                if (local != null) {
                    // A remote deletion removes the local copy if it exists and always records a
                    // tombstone, so buildSections skips this id afterwards.
                    accountRepository.deletePlaylist(section.id, true)
                }
                statusStore.set(section.id, SyncStamp(at = section.at, deleted = true))
                return@forEach
            }

            // A local deletion at least as recent as the remote change wins.
            val state = statusStore.all()[section.id]
            // Example: a local tombstone at 200 beats a remote change at 150, but a remote change
            // at 250 goes through.
            if (state != null && state.deleted && state.at >= section.at) return@forEach

            // A section without a source is skipped and gets no stamp.
            val config = section.source ?: return@forEach
            if (local != null) {
                if (local.first.name != section.name) {
                    accountRepository.renamePlaylist(section.id, section.name, true)
                }
                if (local.second != config) {
                    // Config updates and imports are launched without being awaited, so the stamp
                    // below is written before they finish.
                    scope.launch { accountRepository.updateConfig(section, config) }
                }
            } else {
                // An xtream source needs a server, username and password; any other type needs a
                // url. If a field is missing the request is null and the section is skipped
                // without a stamp.
                val request: PlaylistConfig? = if (config.type == "xtream") {
                    val server = config.server
                    val username = config.username
                    val password = config.password
                    if (server != null && username != null && password != null) {
                        XtreamPlaylistConfig(
                            section.name,
                            server,
                            username,
                            password,
                            config.epgUrl,
                            config.userAgent,
                            config.epgUrls,
                        )
                    } else {
                        null
                    }
                } else {
                    val url = config.url
                    if (url != null) {
                        M3uPlaylistConfig(section.name, url, config.epgUrl, config.epgUrls, config.userAgent)
                    } else {
                        null
                    }
                }
                if (request == null) return@forEach
                scope.launch { accountRepository.importPlaylist(request) }
            }

            statusStore.set(section.id, SyncStamp(at = section.at, deleted = false))
        }

        sectionSyncer.syncAll(snapshot.marks)

        sectionSource.forEach { section ->
            val raw = snapshot.extras[VPN_KEY] ?: return@forEach
            if (section.read() == null) return@forEach
            runCatching { section.apply(raw) }
                .onFailure {
                    Log.w("IptvSync", LogRedactor.redact("section vpn not applied: " + it.javaClass.simpleName))
                }
        }
    }

    suspend fun runExclusive() {
        mutex.withLock {
            withContext(Dispatchers.IO) {
                // Any failure in the pass goes to reportSyncError. The lock stays held for the
                // whole pass.
                runCatching { syncVault() }
                    .onFailure { reportSyncError(it) }
            }
        }
    }

    /**
     * One pass through the account's vault (VaultSyncManager): this device's playlists, marks and
     * sections merged into it, and the merged copy applied here. Without a stored key nothing runs.
     */
    private suspend fun syncVault() {
        // Without a key or a signed-in user the pass returns and leaves the status unchanged.
        val key = loadStoredKey() ?: return
        val uid = credentialProvider.currentUserOrNull()?.id ?: return
        val session = VaultSyncManager(createPlaylistSource(uid), uid, VaultExtrasMerge(this))
        val merged = try {
            session.syncSnapshot(key, loadSectionDiff(), 3).first
        } catch (e: VaultKeyMismatchException) {
            // The passphrase was changed on another device: the key here is no longer the vault's.
            clearCredentials()
            // The true flag sets this case apart from the no-key status set in init and
            // reportSyncError.
            syncStatusFlow.value = SyncState2(true)
            return
        }
        applySections(merged)
        // The time is recorded only after the merged data has been applied.
        val now = System.currentTimeMillis()
        prefs.edit().putLong("last", now).apply()
        networkStatusFlow.value = null
        syncStatusFlow.value = SyncSynced(now)
    }

    suspend fun syncAfterDelay(delayMs: Long) {
        withContext(Dispatchers.IO) {
            delay(delayMs)
            // Records when a pass starts after the delay, not whether it succeeds.
            lastSyncTime = System.currentTimeMillis()
            runExclusive()
        }
    }

    companion object {
        const val VPN_KEY = "vpn"

        /**
         * Drops playlists with no settings or with a deleted stamp. The timestamp is the stamp's
         * time if one exists, otherwise refreshedAt; for example, no stamp and refreshedAt 900
         * gives at = 900.
         */
        fun buildSections(
            playlists: List<Pair<PlaylistEntity, PlaylistSettings?>>,
            states: Map<String, SyncStamp>,
        ): List<SectionDefaults> = playlists.mapNotNull { (playlist, config) ->
            if (config == null) return@mapNotNull null
            val state = states[playlist.id]
            if (state != null && state.deleted) return@mapNotNull null

            SectionDefaults(playlist.id, playlist.name, config, states[playlist.id]?.at ?: playlist.refreshedAt)
        }
    }
}
