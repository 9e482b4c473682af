/*
 * Keeps each profile's installed add-ons in a local store and reconciles them with a server-side
 * list and with remote manifests. Nearly every method first resolves the current profile id from
 * the preferences. When there is none, it returns quietly with 0, null, an empty list or a failure
 * and does not touch the store. Installs fetch the manifest through the normalized URL and keep an
 * existing row's enabled flag, sort order and install time. One built-in add-on, recognized
 * through AddonUrls checks, is kept present and enabled, and enable-state changes are announced on
 * addonChanges.
 */
package unnamed

import android.util.Log
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.core.network.model.AddonManifest
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest

class AddonRepository(
    private val store: AddonStore,
    private val addonService: StremioAddonService,
    private val gson: Gson,
    private val profileSource: AppPreferences,
) {
    /** Set once the first warning about a re-enabled built-in add-on has been logged. */
    @Volatile var builtInReEnabled: Boolean = false

    /**
     * With no replay and a buffer of 8, tryEmit never suspends. An emit with no collectors is
     * discarded, and when slow collectors have filled the buffer, tryEmit returns false and the
     * event is lost.
     */
    private val addonChangeEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 8)

    /**
     * Collectors see only the events emitted after they subscribe, because there is no replay.
     */
    val addonChanges: SharedFlow<Unit> = addonChangeEvents.asSharedFlow()

    /**
     * Reflect the server's add-on list into the local view: for every server entry we can
     * match (by normalized URL), copy the server's enabled state, and its sort order when the
     * server sends any. Built-in add-ons always stay enabled. Returns the number of updated add-ons.
     */
    suspend fun syncAddons(serverAddons: List<AddonState>): Int {
        val profileId = profileSource.currentProfileId() ?: return 0
        val serverByUrl = serverAddons.associateBy { toHttpsUrl(it.manifestUrl) }
        // If every server sortOrder is 0, the server is treated as sending no order, and local
        // orders are kept.
        val serverOwnsOrder = serverAddons.any { it.sortOrder != 0 }
        val changes = store.addonsFor(profileId).first()
            .mapNotNull { entity ->
                val server = serverByUrl[toHttpsUrl(entity.manifestUrl)] ?: return@mapNotNull null
                // The enabled state is stored as 1 or 0. The built-in add-on is forced to 1 even
                // when the server disables it.
                val isEnabled = if (server.isEnabled || AddonUrls.isCinemeta(entity)) 1 else 0
                val sortOrder = if (serverOwnsOrder) server.sortOrder else entity.sortOrder
                // Only rows whose flag or order actually differs become updates. The return value
                // therefore counts changed rows, not matched ones.
                if (entity.isEnabled != isEnabled || entity.sortOrder != sortOrder) {
                    AddonUpdate(entity.id, isEnabled, sortOrder)
                } else {
                    null
                }
            }
        if (changes.isNotEmpty()) store.updateAll(profileId, changes)
        // Checks the server list itself, not the local rows. The warning is logged once per
        // repository instance, but the change event fires on every such sync.
        if (serverAddons.any { !it.isEnabled && AddonUrls.isCinemetaAddon(null, it.manifestUrl) }) {
            if (!builtInReEnabled) {
                builtInReEnabled = true
                Log.w("AddonRepository", LogRedactor.redact("built-in add-on is disabled on the server; re-enabling"))
            }
            addonChangeEvents.tryEmit(Unit)
        }
        return changes.size
    }

    /** The active profile's add-ons in list order; follows profile switches. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeAddons(): Flow<List<AddonEntity>> =
        profileSource.activeProfileIdFlow.flatMapLatest { store.addonsFor(it ?: "") }

    suspend fun refreshProfile(profileId: String?) {
        store.clearProfile(profileId)
    }

    suspend fun fetchManifest(url: String): Result<AddonManifest> {
        // runCatching would otherwise turn coroutine cancellation into a failed Result, so
        // cancellation is rethrown.
        return runCatching { addonService.getManifest(toManifestUrl(url)) }.onFailure { if (it is CancellationException) throw it }
    }

    suspend fun getAddon(id: String): AddonEntity? {
        val profileId = profileSource.currentProfileId() ?: return null
        return store.findAddon(profileId, id)
    }

    suspend fun upsertAddon(installUrl: String): Result<AddonManifest> {
        return try {
            val profileId = profileSource.currentProfileId()
                ?: return Result.failure(IllegalStateException("No active profile"))
            val manifest = addonService.getManifest(toManifestUrl(installUrl))
            val manifestJson = gson.toJson(manifest)
            val existing = store.findAddon(profileId, manifest.id)
            // If nothing would change, the write is skipped. The stored URL is compared as given,
            // without normalization.
            if (existing != null && existing.manifestJson == manifestJson &&
                existing.manifestUrl == installUrl && existing.name == manifest.name &&
                existing.description == manifest.description && existing.logo == manifest.logo) {
                return Result.success(manifest)
            }
            // A new add-on is enabled and appended after the highest existing order, and an empty
            // profile starts at 0. For example, orders 0, 2 and 5 give 6.
            val entity = AddonEntity(
                id = manifest.id,
                name = manifest.name,
                description = manifest.description,
                logo = manifest.logo,
                manifestUrl = installUrl,
                manifestJson = manifestJson,
                isEnabled = existing?.isEnabled ?: 1,
                sortOrder = existing?.sortOrder
                    ?: ((store.addonsFor(profileId).first().map { it.sortOrder }.maxOrNull() ?: -1) + 1),
                installedAt = existing?.installedAt ?: System.currentTimeMillis(),
                profileId = profileId,
            )
            store.insert(entity)
            Result.success(manifest)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun removeAddon(id: String) {
        val activeProfileId = profileSource.currentProfileId() ?: return
        store.deleteAddon(activeProfileId, id)
    }

    suspend fun reEnableBuiltIn(profileId: String, addons: List<AddonEntity>) {
        // Only the first disabled built-in in the given list is re-enabled.
        val disabled = addons.firstOrNull { AddonUrls.isCinemeta(it) && it.isEnabled == 0 } ?: return
        store.setEnabled(1, profileId, disabled.id)
        if (!builtInReEnabled) {
            builtInReEnabled = true
            Log.w("AddonRepository", LogRedactor.redact("built-in add-on ${disabled.id} was disabled; re-enabled"))
        }
        addonChangeEvents.tryEmit(Unit)
    }

    suspend fun ensureBuiltIns() {
        val profileId = profileSource.currentProfileId() ?: return
        // A profile without add-ons gets every default one; otherwise only Cinemeta is restored when missing.
        if (store.countAddons(profileId) == 0) {
            // Each install's Result is discarded, so one failing URL does not stop the others.
            AddonUrls.defaultAddonUrls.forEach { upsertAddon(it) }
            return
        }
        val addons = store.addonsFor(profileId).first()
        if (addons.none { AddonUrls.isCinemetaAddon(it.id, it.manifestUrl) }) {
            upsertAddon("https://v3-cinemeta.strem.io/manifest.json")
        }
    }

    suspend fun setAddonEnabled(id: String, enabled: Boolean) {
        val profileId = profileSource.currentProfileId() ?: return
        // Built-in add-ons cannot be disabled.
        if (!enabled && store.findAddon(profileId, id)?.let(AddonUrls::isCinemeta) == true) return
        store.setEnabled(if (enabled) 1 else 0, profileId, id)
        // The event fires even when the stored flag already had this value.
        addonChangeEvents.tryEmit(Unit)
    }

    /**
     * Deletes every local add-on whose normalized URL is not in the given list, except the
     * built-in one, and returns the deleted names. The deletes run over a snapshot taken by
     * first().
     */
    suspend fun missingAddonNames(manifestUrls: List<String>): List<String> {
        val profileId = profileSource.currentProfileId() ?: return emptyList()
        val listedUrls = manifestUrls.mapTo(mutableSetOf(), AddonRepository::toHttpsUrl)
        val pruned = mutableListOf<String>()
        store.addonsFor(profileId).first().forEach { entity ->
            val url = toHttpsUrl(entity.manifestUrl)
            val keep = listedUrls.contains(url) || AddonUrls.isCinemetaAddon(entity.id, url)
            if (!keep) {
                store.deleteAddon(profileId, entity.id)
                pruned.add(entity.name)
            }
        }
        return pruned
    }

    suspend fun toAddonStates(urls: List<String>): List<AddonState> {
        val profileId = profileSource.currentProfileId() ?: return emptyList()
        val urlSet = urls.mapTo(mutableSetOf(), AddonRepository::toHttpsUrl)
        // sortOrder is the entity's position in the full store list, not its stored order. Skipped
        // entries leave gaps: if A, B and C are stored and only A and C match, they get 0 and 2.
        // Version is null when the stored manifest JSON cannot be parsed.
        return store.addonsFor(profileId).first().mapIndexedNotNull { i, entity ->
            if (urlSet.contains(toHttpsUrl(entity.manifestUrl))) {
                val manifest = getManifestTyped(entity.manifestJson)
                AddonState(
                    manifestUrl = entity.manifestUrl, name = entity.name,
                    version = manifest?.version, isEnabled = entity.isEnabled == 1, sortOrder = i,
                )
            } else null
        }
    }

    /**
     * The complement of toAddonStates: it keeps the entities whose URL is not in the set, and
     * positions count the same way.
     */
    suspend fun toAddonStatesInverted(urls: Collection<String>): List<AddonState> {
        val profileId = profileSource.currentProfileId() ?: return emptyList()
        val urlSet = urls.mapTo(mutableSetOf(), AddonRepository::toHttpsUrl)
        return store.addonsFor(profileId).first().mapIndexedNotNull { i, entity ->
            if (!urlSet.contains(toHttpsUrl(entity.manifestUrl))) {
                val manifest = getManifestTyped(entity.manifestJson)
                AddonState(
                    manifestUrl = entity.manifestUrl, name = entity.name,
                    version = manifest?.version, isEnabled = entity.isEnabled == 1, sortOrder = i,
                )
            } else null
        }
    }

    /**
     * Malformed JSON yields null instead of throwing.
     */
    fun getManifestTyped(manifestJson: String): AddonManifest? = runCatching {
        gson.fromJson(manifestJson, AddonManifest::class.java)
    }.getOrNull()

    companion object {
        fun toHttpsUrl(url: String): String {
            val trimmed = url.trim()
            return when {
                trimmed.startsWith("stremio://") -> "https://${trimmed.removePrefix("stremio://")}"
                else -> trimmed
            }
        }

        fun toManifestUrl(installUrl: String): String {
            var r = installUrl.trim()
            if (r.startsWith("stremio://")) r = "https://" + r.removePrefix("stremio://")

            // When the part before any query already ends with /manifest.json, the URL is returned
            // with its query intact.
            if (r.substringBefore('?').endsWith("/manifest.json")) return r

            val queryIndex = r.indexOf('?')
            if (queryIndex >= 0) r = r.substring(0, queryIndex)

            val pathParts = r.split("/")
            // Segments containing '=' or '|' are dropped. Empty segments are kept so the "//"
            // after the scheme survives the join.
            val filtered = pathParts.filter { part ->
                part.isEmpty() || !(part.contains('=') || part.contains('|'))
            }
            return filtered.joinToString("/").trim('/') + "/manifest.json"
        }
    }
}
