package unnamed

import android.content.Context
import android.util.Log
import android.util.Xml
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.StringReader
import kotlinx.coroutines.CancellationException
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
        val refresh = catalog.refresh(scope, snapshot)
        repository.guide.programs.value = withContext(Dispatchers.IO) { readGuides(snapshot.guides) }
        refresh?.join()
        val saved = catalog.cached
        if (saved != null && saved !== snapshot) {
            repository.catalog.value = LiveCatalog(saved.catalog, emptyList())
            repository.guide.programs.value = withContext(Dispatchers.IO) { readGuides(saved.guides) }
        }
    }

    /**
     * The programmes of the catalog's XMLTV [guides] by the guide's channel id (a free channel's id), from two hours ago
     * to a day ahead; a guide that can't be read adds none.
     */
    fun readGuides(guides: List<EpgEntry>): Map<String, ProgramGuide> {
        val now = System.currentTimeMillis()
        val byChannel = HashMap<String, MutableList<ProgramEntry>>()
        for (guide in guides) {
            try {
                val xml = LiveCatalogRepository.readCachedJson(guide.url) ?: continue
                val parser = Xml.newPullParser().apply { setInput(StringReader(xml)) }
                XmltvParser.parseXmltv(parser, now - 2 * 3600_000L, now + 24 * 3600_000L, { _, _ -> }) { programme ->
                    byChannel.getOrPut(programme.channel) { ArrayList() }.add(ProgramEntry(programme.title, programme.startMs, programme.stopMs))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w("LiveCatalog", LogRedactor.redact("guide ${guide.name} not loaded: ${e.javaClass.simpleName}"))
            }
        }
        return byChannel.mapValues { (_, entries) -> ProgramGuide(entries.sortedBy { it.start }) }
    }
}
