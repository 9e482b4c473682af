package unnamed

import com.norteren.doevstream.DoevStreamApp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Live TV tab's free source is the live catalog: the tab's slots (FlavorLiveTv's LiveTvSlots on the app graph) load the
 * last fetched catalog, and the Live TV view model lists its groups and, for a group, its channels; a free channel shows
 * the programme on now from the catalog's guide and plays the url the catalog gives it.
 */
@RunWith(RobolectricTestRunner::class)
class LiveCatalogTest {
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val now = System.currentTimeMillis()
    private val server = startLocalServer { ex ->
        // The guide: channel ch-2 has "Evening Bulletin" from ten minutes ago, then "Late Film".
        val time = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        fun programme(from: Long, to: Long, title: String) =
            """<programme start="${time.format(Date(from))}" stop="${time.format(Date(to))}" channel="ch-2"><title>$title</title></programme>"""
        if (ex.requestURI.path != "/guide.xml") null else "<tv>" + programme(now - 600_000, now + 1_200_000, "Evening Bulletin") +
            programme(now + 1_200_000, now + 4_800_000, "Late Film") + "</tv>"
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun tearDown() {
        scope.cancel()
        server.stop(0)
        app.deleteDatabase("doevstream.db")
    }

    /** The catalog's news (channels 1-4) and sports (5-10) groups as the last fetched catalog, then the tab opened on it. */
    private fun openedOnCachedCatalog(): LiveTvViewModel {
        fun group(id: String, numbers: IntRange) = """{"id":"$id","channels":[""" +
            numbers.joinToString(",") { """{"id":"ch-$it","name":"Channel $it","url":"$base/$it.m3u8"}""" } + "]}"
        val catalog = liveTvCatalog(app)
        catalog.cacheFile().parentFile!!.mkdirs()
        catalog.cacheFile().writeText(
            """{"version":1,"source":"test-catalog","updatedAt":"2026-12-01T00:00:00Z",""" +
                """"catalog":{"groups":[${group("news", 1..4)},${group("sports", 5..10)}]},""" +
                """"guides":[{"name":"Guide","url":"$base/guide.xml","start":"2026-12-01T00:00:00Z"}]}""",
        )
        val component = appGraphWithProfile(app)
        runBlocking { LiveTvSlots(catalog, component.slotRepository()).open(scope) }
        val viewModel = ViewModelFactory(component, null, 23).get() as LiveTvViewModel
        settle(5)
        return viewModel
    }

    @Test
    fun theFreeSourceListsTheCachedCatalogsGroupsAndChannels() {
        val viewModel = openedOnCachedCatalog()

        val free = viewModel.sources.value.first { it.key == "free" }
        assertEquals(listOf("News", "Sports"), free.groups.map { it.title })
        viewModel.select("free", "sports")
        settle(5)
        assertEquals((5..10).map { "Channel $it" }, viewModel.channels.value.map { it.title })
    }

    @Test
    fun aFreeChannelShowsTheProgrammeOnNowFromTheCatalogsGuideInItsGroupAndUnderRecent() {
        val viewModel = openedOnCachedCatalog()
        fun programmes(channel: LiveChannel) =
            programEntries(channel, viewModel.guide.programs.value[(channel.source as EpgSource).epgId], null).map { it.title }

        val channel = viewModel.channels.value.first { it.title == "Channel 2" }
        assertEquals(listOf("Evening Bulletin", "Late Film"), programmes(channel))
        viewModel.playChannel(channel)
        viewModel.select("recents", null)
        settle(5)
        assertEquals(listOf("Evening Bulletin", "Late Film"), programmes(viewModel.channels.value.single { it.title == "Channel 2" }))
    }

    @Test
    fun aChosenFreeChannelPlaysItsCatalogUrlInTheTabsPlayer() {
        val viewModel = openedOnCachedCatalog()

        viewModel.playChannel(viewModel.channels.value.first { it.title == "Channel 3" })
        assertTrue(viewModel.playbackState().value is PlaybackActive)
        assertEquals("$base/3.m3u8", viewModel.player()?.currentMediaItem?.localConfiguration?.uri?.toString())
    }
}
