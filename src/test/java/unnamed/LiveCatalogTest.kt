package unnamed

import com.norteren.doevstream.DoevStreamApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Live TV tab's free source is the live catalog: the tab's slots (FlavorLiveTv's LiveTvSlots on the app graph) load the
 * last fetched catalog, and the Live TV view model lists its groups and, for a group, its channels.
 */
@RunWith(RobolectricTestRunner::class)
class LiveCatalogTest {
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        scope.cancel()
        app.deleteDatabase("doevstream.db")
    }

    @Test
    fun theFreeSourceListsTheCachedCatalogsGroupsAndChannels() {
        fun group(id: String, numbers: IntRange) = """{"id":"$id","channels":[""" +
            numbers.joinToString(",") { """{"id":"ch-$it","name":"Channel $it","url":"https://streams.example/$it.m3u8"}""" } + "]}"
        val catalog = liveTvCatalog(app)
        catalog.cacheFile().parentFile!!.mkdirs()
        catalog.cacheFile().writeText(
            """{"version":1,"source":"test-catalog","updatedAt":"2026-12-01T00:00:00Z",""" +
                """"catalog":{"groups":[${group("news", 1..4)},${group("sports", 5..10)}]},""" +
                """"guides":[{"name":"Guide","url":"https://guide.example/epg.xml","start":"2026-12-01T00:00:00Z"}]}""",
        )
        val component = appGraphWithProfile(app)
        runBlocking { LiveTvSlots(catalog, component.slotRepository()).open(scope) }
        val viewModel = ViewModelFactory(component, null, 23).get() as LiveTvViewModel
        settle(5)

        val free = viewModel.sources.value.first { it.key == "free" }
        assertEquals(listOf("News", "Sports"), free.groups.map { it.title })
        viewModel.select("free", "sports")
        settle(5)
        assertEquals((5..10).map { "Channel $it" }, viewModel.channels.value.map { it.title })
    }
}
