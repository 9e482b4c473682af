package unnamed

import android.os.SystemClock
import android.util.Log
import com.norteren.doevstream.core.network.model.AddonManifest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keeps the local add-on list and the saved server list consistent.
 */
class AddonSyncManager(
    private val serverApi: AddonRepository,
    private val profileApi: AddonRepository2,
    private val addonStore: AuthRepository2,
    private val dataSource: AppPreferences,
    private val localSource: SyncQueue,
    private val settings: UserSettingsRepository
) {
    /**
     * SupervisorJob keeps one failed retry job from cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val started = AtomicBoolean(false)

    // Cross-device sync state.
    private val mutex = Mutex()
    @Volatile private var lastPullTime = 0L
    @Volatile private var pushPending = false
    @Volatile private var pulling = false  // Suppresses push during pull write-back

    private var installJob: Job? = null

    private val _pushState = MutableStateFlow(false)

    /**
     * Called after login or pairing-code activation. If the server has no add-ons
     * but the device has local ones, store the local list on the server.
     * Returns the add-on list to install on the device.
     */
    suspend fun putLocalAddons(
        profileId: String,
        serverAddons: List<AddonState>
    ): List<AddonState> {
        if (serverAddons.isNotEmpty()) return serverAddons

        val localAddons = serverApi.toAddonStatesInverted(emptyList())
        // When both lists are empty, an empty list is returned and nothing is uploaded.
        if (localAddons.isEmpty()) return serverAddons

        // Server is empty; write local add-ons for this profile.
        profileApi.upsertAddons(profileId, localAddons)
            .onSuccess {
                Log.d(TAG, LogRedactor.redact("New profile: put ${localAddons.size} add-ons on the server: ${localAddons.joinToString { it.manifestUrl }}"))
            }
            .onFailure { error ->
                Log.w(TAG, LogRedactor.redact("Could not put local add-ons on the server: ${error.message}"))
            }

        // The local list is returned even when the upload failed, so the device keeps its add-ons.
        return localAddons
    }

    /**
     * Pulls the server's add-on list and reconciles it with the local one.
     *
     * - Runs under the add-on mutex
     * - 5-minute cooldown, unless [force] is set
     * - A pending push is sent before pulling
     * - Push is suppressed during pull write-back
     * - A failed pull resets the cooldown timer
     *
     * @param profileId The active profile ID
     * @param trigger Human-readable trigger source for diagnostics
     * @param force If true, bypass the cooldown timer
     */
    suspend fun pullAddons(
        profileId: String,
        trigger: String,
        force: Boolean = false
    ) {
        mutex.withLock {
            val now = SystemClock.elapsedRealtime()
            val elapsed = now - lastPullTime

            // 5-minute cooldown gate
            if (!force && lastPullTime != 0L && elapsed < SYNC_COOLDOWN_MS) {
                Log.d(TAG, LogRedactor.redact("Re-pull ($trigger) skipped: last pull ${elapsed / 1000}s ago"))
                return@withLock
            }
            val previousPullTime = lastPullTime
            // The timestamp is set before the push and the fetch; the mutex keeps other callers
            // waiting until this pull finishes.
            lastPullTime = now

            // Drain any pending push BEFORE pulling (protects unsynced local changes)
            if (pushPending) {
                pushLocalState(profileId)
            }

            Log.d(TAG, LogRedactor.redact("Pull ($trigger)"))

            // Suppress push during pull write-back
            pulling = true
            val succeeded = try {
                reconcileFromServer(profileId)
            } finally {
                pulling = false
            }
            // A failed pull restores the previous timestamp, so the next trigger is not held off
            // by the cooldown; a first pull that fails leaves it at 0, which again counts as never
            // pulled.
            if (!succeeded) lastPullTime = previousPullTime
        }
    }

    /**
     * Reconcile local addon state with server (full reconciliation):
     * 1. Fetch the server's add-on list (or upload the local one if the server has none)
     * 2. Install every server add-on; failed installs are retried in the background
     * 3. Of several rows with the same manifest id, keep the newest and remove the others from the server
     * 4. Uninstall local add-ons no longer on the server
     * 5. Apply the server's on/off state and order
     *
     * @return true if the server list could be fetched
     */
    suspend fun reconcileFromServer(profileId: String): Boolean {
        // Local state must be ready before putLocalAddons reads it or installs change it.
        localSource.drainQueueLocked()

        // A fetch failure skips the upload fallback and everything after it.
        val result = profileApi.fetchAddons(profileId)
            .map { fetched -> putLocalAddons(profileId, fetched) }

        result.onSuccess { serverAddons ->
            // Install every server add-on, at most five at a time
            val installSemaphore = Semaphore(5)
            val installResults = coroutineScope {
                serverAddons.map { addon ->
                    async {
                        installSemaphore.withPermit {
                            addon to serverApi.upsertAddon(addon.manifestUrl)
                        }
                    }
                }.awaitAll()
            }

            val failed = installResults.filter { it.second.isFailure }
            for ((addon, installResult) in failed) {
                Log.w(TAG, LogRedactor.redact("Install failed for ${addon.manifestUrl}: ${installResult.exceptionOrNull()?.message}"))
            }
            if (failed.isNotEmpty()) {
                val failedAddons = failed.map { it.first }
                // Only one background retry loop runs at a time; its results are not checked.
                installJob?.cancel()
                installJob = scope.launch {
                    for (addon in failedAddons) {
                        serverApi.upsertAddon(addon.manifestUrl)
                    }
                }
            }

            // Group installed rows by manifest id; the newest row of each group is kept
            val installedIds = installResults.mapNotNull { (addon, installResult) ->
                val manifest: AddonManifest? = installResult.getOrNull()
                if (manifest != null) addon to manifest.id else null
            }
            val newest = ArrayList<AddonState>()
            val duplicates = ArrayList<AddonState>()
            for (group in installedIds.groupBy({ it.second }, { it.first }).values) {
                // Newest by installedAt, with ties broken by id; groupBy never yields an empty
                // group, so maxWith does not throw.
                val keep = group.maxWith(compareBy<AddonState> { it.installedAt }.thenBy { it.id })
                newest.add(keep)
                // Identity comparison keeps only the exact chosen row out of the duplicates, even
                // when another row compares equal to it.
                duplicates.addAll(group.filter { it !== keep })
            }
            // Rows whose install failed have no manifest id and are never grouped, so they stay in
            // the kept list.
            val kept = serverAddons - duplicates.toSet()

            if (duplicates.isNotEmpty()) {
                val duplicateIds = duplicates.mapNotNull { duplicate ->
                    installResults.firstOrNull { it.first === duplicate }?.second?.getOrNull()?.id
                }.toSet()
                // Every row in a group was installed concurrently, so the newest one is installed
                // once more to make it the last install for that manifest id.
                val toReinstall = newest.filter { keep ->
                    duplicateIds.contains(installResults.firstOrNull { it.first === keep }?.second?.getOrNull()?.id)
                }
                for (addon in toReinstall) {
                    serverApi.upsertAddon(addon.manifestUrl)
                }
                for (addon in duplicates) {
                    profileApi.deleteAddon(profileId, addon.manifestUrl)
                        .onFailure { error ->
                            Log.w(TAG, LogRedactor.redact("Could not remove older duplicate: ${error.message}"))
                        }
                }
                Log.d(TAG, LogRedactor.redact("Replaced ${duplicates.size} older duplicate add-on rows with the newest install: ${duplicates.map { it.id }}"))
            }

            Log.d(TAG, LogRedactor.redact("Pulled ${serverAddons.size} addons for profileId=$profileId (${failed.size} failed)"))

            // An empty kept list skips removal entirely, so an empty server list never uninstalls
            // every local add-on.
            if (kept.isNotEmpty()) {
                val removed = serverApi.missingAddonNames(kept.map { it.manifestUrl })
                if (removed.isNotEmpty()) {
                    Log.d(TAG, LogRedactor.redact("Removed ${removed.size} add-ons no longer on the server: $removed"))
                }
            }

            val applied = serverApi.syncAddons(kept)
            if (applied > 0) {
                Log.d(TAG, LogRedactor.redact("Applied server on/off + order to $applied add-ons"))
            }
        }

        result.onFailure { error ->
            Log.w(TAG, LogRedactor.redact("Pull failed: ${error.message}"))
        }
        return result.isSuccess
    }

    /**
     * Push the device's current local addon state to the Profile Server.
     * If the server list is unavailable, the push is marked pending for the next pull.
     */
    private suspend fun pushLocalState(profileId: String) {
        val serverAddonsResult = profileApi.fetchAddons(profileId)
        val fetchError = serverAddonsResult.exceptionOrNull()
        if (fetchError != null) {
            // The flag is cleared only after a successful upsert; a failed upsert leaves it as it
            // was.
            pushPending = true
            Log.w(TAG, LogRedactor.redact("Add-on state not pushed yet (server list unavailable): ${fetchError.message}"))
            return
        }
        val serverAddons = serverAddonsResult.getOrThrow()
        // Local states are ordered by the server's current order.
        val addonStates = serverApi.toAddonStates(serverAddons.map { it.manifestUrl })

        profileApi.upsertAddons(profileId, addonStates)
            .onSuccess {
                pushPending = false
                Log.d(TAG, LogRedactor.redact("Pushed state of ${addonStates.size} add-ons: ${addonStates.joinToString { it.manifestUrl }}"))
            }
            .onFailure { error ->
                Log.w(TAG, LogRedactor.redact("Add-on state push failed: ${error.message}"))
            }
    }

    private companion object {
        const val TAG = "AddonSync"
        const val SYNC_COOLDOWN_MS = 300_000L
    }
}
