package unnamed

import android.content.Context
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Entry point through which the Live TV tab's flavour hook (FlavorLiveTv) reaches the app-wide Live TV store. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface LiveTvEntryPoint {
    fun slotRepository(): LiveChannelRepository
}

/** The live catalog of this flavour: the one kept in the app's files. */
fun liveTvCatalog(context: Context): LiveCatalogRepository = LiveCatalogRepository(context.applicationContext)

/** What the flavour puts into the Live TV tab: its live catalog ([catalog]) and the app-wide store the tab reads ([repository]). */
class LiveTvSlots(@JvmField val catalog: LiveCatalogRepository, @JvmField val repository: LiveChannelRepository) {
    /**
     * The page opens: the catalog in memory, else the bundled or cached one, becomes the free source of the tab, and a
     * refresh from the server starts; a newer catalog that it saves is shown as soon as it is saved.
     */
    suspend fun open(scope: CoroutineScope) {
        val snapshot = catalog.cached ?: withContext(Dispatchers.IO) { catalog.loadSnapshot() }.also { catalog.cached = it }
        repository.catalog.value = LiveCatalog(snapshot.catalog, emptyList())
        catalog.refresh(scope, snapshot)?.join()
        val saved = catalog.cached
        if (saved != null && saved !== snapshot) repository.catalog.value = LiveCatalog(saved.catalog, emptyList())
    }
}
