package unnamed

import android.util.Log
import com.norteren.doevstream.core.database.entity.AddonEntity
import kotlinx.coroutines.flow.update

/** Load show progress rows. */
internal suspend fun HomeViewModel.loadShowProgressRows(showId: String) =
    refreshShowProgress(showId)

/** Filter installed addons down to catalog addons and rebuild rows when they changed. */
internal suspend fun HomeViewModel.observeAddonRows(installed: List<AddonEntity>, isForceRefresh: Int) {
    // An empty list returns before any state changes, so the loading flag stays as it was.
    if (installed.isEmpty()) return
    // An addon is kept only if its manifest lists a "catalog" resource, in any letter case, and is
    // not flagged adult. An unparseable manifest drops the addon.
    val allInstalled = installed.filter { entity ->
        val manifest = cacheStore.parseAddonManifest(entity.manifestJson)
        val hasCatalog =
            manifest?.resources?.any { it.equals("catalog", ignoreCase = true) } == true
        val isAdultAddon = manifest?.behaviorHints?.adult == true
        if (!hasCatalog) Log.d(
            "HomeViewModel",
            LogRedactor.redact("Stream-only addon ignored: '${entity.name}' resources=${manifest?.resources}")
        )
        hasCatalog && !isAdultAddon
    }
    val addons = allInstalled
    val currentIds = addons.map { it.id }.toSet()

    // Skip the buildRows pipeline when the catalog addon set hasn't changed
    // and we already have cached content.
    val contentUnchanged = currentIds == pendingIds && pendingIds.isNotEmpty()
        && allRowsFlow.value.isNotEmpty()
    // A changed force-refresh value rebuilds even when the addon set is the same.
    val profileChanged = isForceRefresh != lastForceRefresh
    if (!profileChanged && contentUnchanged) {
        Log.d(
            "HomeViewModel",
            LogRedactor.redact("Stream-only addon change — skipping buildRows(). Catalog set: $currentIds")
        )
        // Only clear the loading flag.
        _ui.update { s ->
            if (s.isLoading) s.copy(isLoading = false) else s
        }
        return
    }
    // These are stored before buildRows, so the next call compares against this set and value.
    lastForceRefresh = isForceRefresh
    pendingIds = currentIds

    // Force refresh → clear the in-memory caches so each catalog re-fetches from the network.
    if (profileChanged && isForceRefresh > 0) {
        // Caches are cleared only when the value changed and is above zero.
        loadingFlow.value = null
        errorFlow2.value = null
        detailFlow.value = null
        addonRowsFlow.value = emptyList()
        Log.d(
            "HomeViewModel",
            LogRedactor.redact("Force refresh — in-memory caches cleared, will re-fetch from network")
        )
    }

    Log.d(
        "HomeViewModel",
        LogRedactor.redact(
            "observeAddons: building home rows — catalogAddons=${addons.size} " +
                    "[${addons.joinToString { it.name }}], isForceRefresh=$profileChanged"
        )
    )
    buildRows(ArrayList(addons))
}
