package unnamed

import android.content.BroadcastReceiver
import android.util.Log
import com.norteren.doevstream.feature.home.BootReceiver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The work BootReceiver launches on BOOT_COMPLETED: the first page of every catalog of the active
 * profile's add-ons is fetched again past the cache (CatalogRepository.fetchCatalog keeps it in
 * catalog_cache, where Home and Live TV read it first), so the app opens on fresh catalogs after
 * the device starts. The broadcast held by goAsync is finished at the end, whatever happened.
 */
class CatalogFetcher(
    private val receiver: BootReceiver,
    private val pending: BroadcastReceiver.PendingResult,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val repository = receiver.component.catalogRepository
            var fetched = 0
            for (addon in repository.observeAddons().first()) {
                val manifest = repository.parseAddonManifest(addon.manifestJson) ?: continue
                val baseUrl = addon.manifestUrl.removeSuffix("/manifest.json")
                for (catalog in manifest.catalogs) {
                    repository.fetchCatalog(baseUrl, catalog.type, catalog.id, useCache = false)
                    fetched++
                }
            }
            Log.i("BootReceiver", LogRedactor.redact("boot: $fetched catalogs refreshed"))
        } finally {
            pending.finish()
        }
    }
}
