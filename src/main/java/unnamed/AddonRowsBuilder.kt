/*
 * Builds home-screen content rows from one addon's stored manifest. It skips tv and channel
 * catalogs and fetches each remaining catalog through the repository's cacheStore. Non-empty
 * results are saved under a key built from the addon id and catalog id. Empty or failing fetches
 * fall back to the last saved row for that key. Catalogs with neither fresh nor cached items yield
 * no row.
 */
package unnamed

import android.util.Log
import com.norteren.doevstream.core.database.entity.AddonEntity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddonRowsBuilder(
    private val addon: AddonEntity,
    private val repository: HomeViewModel
) {
    suspend operator fun invoke(): List<ContentRow> {
        // A manifest that fails to parse gives no rows at all for this addon.
        val manifest = repository.cacheStore.parseAddonManifest(addon.manifestJson) ?: return emptyList()
        // A manifest URL without the "/manifest.json" suffix is kept unchanged as the base URL.
        val baseUrl = addon.manifestUrl.removeSuffix("/manifest.json")

        return manifest.catalogs
            .filter { !it.type.equals("tv", ignoreCase = true) && !it.type.equals("channel", ignoreCase = true) }
            .mapNotNull { catalog ->
                val rowKey = "home_addon_${addon.id}_${catalog.id}"
                try {
                    val raw = repository.cacheStore.fetchCatalog(baseUrl, catalog.type, catalog.id)
                    // Keeps at most the first 20 fetched entries per row, so a catalog returning
                    // 50 items shows 20.
                    val metaItems = raw
                        .take(20)
                        .map { it.toContentItem() }

                    if (metaItems.isNotEmpty()) {
                        // Only the cache write is moved to the IO dispatcher here; the fetch above
                        // runs in the caller's context.
                        withContext(Dispatchers.IO) {
                            repository.cacheStore.saveHomeRow(rowKey, metaItems)
                        }
                        ContentRow(
                            title = catalog.name,
                            type = catalog.type,
                            catalogId = catalog.id,
                            addonBaseUrl = baseUrl,
                            items = metaItems
                        )
                    } else {
                        // An empty fetch reuses the saved row; returning null makes mapNotNull
                        // drop this catalog.
                        val cached = repository.cacheStore.getHomeRow(rowKey)
                        if (cached != null) {
                            ContentRow(
                                title = catalog.name,
                                type = catalog.type,
                                catalogId = catalog.id,
                                addonBaseUrl = baseUrl,
                                items = cached
                            )
                        } else null
                    }
                } catch (e: CancellationException) {
                    // Rethrown so cancellation stops the whole build instead of being treated as a
                    // failed catalog by the catch below.
                    throw e
                } catch (e: Exception) {
                    Log.e("HomeViewModel", LogRedactor.redact(
                        "buildRows: '${addon.name}' → '${catalog.name}' FAILED: ${e.message}"))
                    // Fall back to the cached row; a failing cache read drops the row
                    runCatching {
                        repository.cacheStore.getHomeRow(rowKey)?.let { cached ->
                            ContentRow(
                                title = catalog.name,
                                type = catalog.type,
                                catalogId = catalog.id,
                                addonBaseUrl = baseUrl,
                                items = cached
                            )
                        }
                    }.getOrNull()
                }
            }
    }
}
