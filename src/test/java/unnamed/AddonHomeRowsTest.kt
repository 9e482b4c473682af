/*
 * Runs the app's real dependency graph under Robolectric against a loopback server that serves one
 * add-on manifest and answers every other path with the same two-item catalog. A Cinemeta row is
 * seeded for profile p1 and the test waits for Home's rows. It then installs the served add-on
 * through the panel view model and waits for that add-on's rows to appear in the same
 * HomeViewModel instance. The app's on-disk database is the shared state, and tearDown deletes it.
 */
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
 * An add-on installed from the add-on panel while Home is open: HomeViewModel, as the app's graph
 * builds it, follows the profile's add-ons and adds the new add-on's catalog rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AddonHomeRowsTest {
    private lateinit var server: HttpServer
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp

    @Before
    fun setUp() {
        // Three catalogs are declared, one of them of type tv, so the test can check that only the
        // movie and series catalogs turn into home rows.
        val library = """{"id":"org.test.lib","name":"Test Library","version":"1.0.0","types":["movie","series"],""" +
            """"resources":["catalog"],"catalogs":[{"type":"movie","id":"top","name":"Library Movies"},""" +
            """{"type":"series","id":"new","name":"Library Series"},{"type":"tv","id":"ch","name":"Channels"}]}"""
        // Port 0 lets the system pick a free port, which the test reads back from
        // server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // One context at "/" takes every path, so any catalog request, Cinemeta's included, gets
        // the same items tt1 and tt2.
        server.createContext("/") { ex ->
            val body = (if (ex.requestURI.path == "/lib/manifest.json") library
            else """{"metas":[{"id":"tt1","type":"movie","name":"One"},{"id":"tt2","type":"movie","name":"Two"}]}""").toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
        // The app graph keeps add-ons in this file, so deleting it stops seeded rows from leaking
        // into the next test.
        app.deleteDatabase("doevstream.db")
    }

    /**
     * Polls at most 200 times, 50 ms apart (about 10 s), and returns quietly on timeout so that
     * the assertion after it reports the failure.
     */
    private fun awaitUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            // Running queued main-looper work first lets flow-backed values update before done()
            // reads them.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun anInstalledAddonsCatalogsBecomeHomeRows() = runBlocking {
        val base = "http://127.0.0.1:${server.address.port}"
        val graph = app.generatedComponent() as SingletonComponentImpl
        val cinemeta = """{"id":"com.linvo.cinemeta","name":"Cinemeta","version":"1","types":["movie"],"resources":["catalog"],""" +
            """"catalogs":[{"type":"movie","id":"top","name":"Popular"}]}"""
        // Cinemeta's manifest URL points at the local server, so its catalog request is answered
        // there.
        graph.databaseProvider.get().addonDao()
            .insert(AddonEntity("com.linvo.cinemeta", "Cinemeta", null, null, "$base/cinemeta/manifest.json", cinemeta, profileId = "p1"))
        // The profile is set before the view model is built, so Home reads p1's add-ons from the
        // start.
        graph.appPreferencesProvider.get().setActiveProfileId("p1")

        val home = ViewModelFactory(graph, null, 14).get() as HomeViewModel
        awaitUntil { home.allRowsFlow.value.any { it.title == "Trending Movies" } }
        // Baseline: before the install, no row comes from the library add-on.
        assertTrue(home.allRowsFlow.value.none { it.title.startsWith("Library") })

        // The panel's address field and Enter.
        val panel = ViewModelFactory(graph, null, 0).get() as AddonSyncer
        panel.setQuery("$base/lib")
        panel.search()
        // The wait is on the same Home instance, which shows that Home follows add-on changes
        // without being rebuilt.
        awaitUntil { home.allRowsFlow.value.any { it.title == "Library Series" } }
        // The row's base URL is the typed address, with no /manifest.json on it.
        val rows = home.allRowsFlow.value.filter { it.addonBaseUrl == "$base/lib" }
        // The tv catalog belongs to Live TV and makes no home row.
        assertEquals(listOf("Library Movies" to "movie", "Library Series" to "series"), rows.map { it.title to it.type })
        // These are the two metas from the server's catalog reply.
        assertEquals(2, rows.first().items.size)
    }
}
