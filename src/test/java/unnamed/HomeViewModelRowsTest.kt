package unnamed

import android.os.Looper
import com.norteren.doevstream.DoevStreamApp
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home rows: HomeViewModel, as the app's Hilt graph builds it, loads the Cinemeta rows and the
 * rows of the other catalog add-ons of the active profile from a local add-on server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class HomeViewModelRowsTest {
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Every catalog holds the same two titles; a genre page holds one.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val uri = ex.requestURI.toString()
            val body = (if ("genre=" in uri) """{"metas":[{"id":"tt3","type":"movie","name":"Three"}]}"""
            else if ("skip=2" in uri) """{"metas":[{"id":"tt2","type":"movie","name":"Two"},{"id":"tt4","type":"movie","name":"Four"}]}"""
            else if ("skip=4" in uri) """{"metas":[]}"""
            else """{"metas":[{"id":"tt1","type":"movie","name":"One","background":"http://img/1.jpg"},{"id":"tt2","type":"movie","name":"Two"}]}""")
                .toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun homeRowsLoadFromCinemetaAndTheOtherCatalogAddons() = runBlocking {
        val home = homeWithRows()
        val rows = home.allRowsFlow.value.map { it.title to it.items.size }
        // Cinemeta's trending row (and its copy), its genre rows, then the library's movie catalog;
        // the Cinemeta add-on's own catalogs and the tv catalog make no row.
        assertEquals("Trending Movies" to 2, rows.first())
        assertTrue(rows.toString(), "Popular Movies" to 2 in rows && "Action" to 1 in rows && "Library Top" to 2 in rows)
        assertEquals(rows.toString(), listOf("Library Top"), rows.map { it.first }.filter { it == "Popular" || it.startsWith("Library") || it == "Channels" })
        // The billboard shows the first title of the rows.
        assertEquals("tt1", home.featuredContent.value?.id)
    }

    /** Scrolling to a row's end loads its next page (repeats left out) until a page comes back empty. */
    @Test
    fun aRowLoadsItsNextPagesUntilAnEmptyOne() = runBlocking {
        val home = homeWithRows()
        fun row() = home.allRowsFlow.value.first { it.title == "Library Top" }
        home.loadMoreItems("Library Top")
        waitFor { row().items.size == 3 && !row().isLoading }
        assertEquals(listOf("tt1", "tt2", "tt4"), row().items.map { it.id })
        assertTrue(row().hasMore)
        home.loadMoreItems("Library Top")
        waitFor { !row().hasMore }
        assertEquals(3, row().items.size)
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private suspend fun homeWithRows(): HomeViewModel {
        val base = "http://127.0.0.1:${server.address.port}"
        val graph = (RuntimeEnvironment.getApplication() as DoevStreamApp).generatedComponent() as SingletonComponentImpl
        val cinemeta = """{"id":"com.linvo.cinemeta","name":"Cinemeta","version":"1","types":["movie","series"],"resources":["catalog","meta"],""" +
            """"catalogs":[{"type":"movie","id":"top","name":"Popular"}]}"""
        val library = """{"id":"lib","name":"Library","version":"1","types":["movie"],"resources":["catalog"],""" +
            """"catalogs":[{"type":"movie","id":"top","name":"Library Top"},{"type":"tv","id":"ch","name":"Channels"}]}"""
        val addons = graph.databaseProvider.get().addonDao()
        addons.insert(AddonEntity("com.linvo.cinemeta", "Cinemeta", null, null, "$base/cinemeta/manifest.json", cinemeta, profileId = "p1"))
        addons.insert(AddonEntity("lib", "Library", null, null, "$base/lib/manifest.json", library, profileId = "p1"))
        graph.appPreferencesProvider.get().setActiveProfileId("p1")

        val home = ViewModelFactory(graph, null, 14).get() as HomeViewModel
        waitFor { home.allRowsFlow.value.any { it.title == "Library Top" } }
        return home
    }
}
