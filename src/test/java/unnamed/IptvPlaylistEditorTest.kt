/*
 * Runs the IPTV editor view model against a loopback HTTP server that serves a two-channel M3U
 * playlist and an Xtream API reply whose auth is 0, then checks the editor's playlist list and
 * error state after each job. setUp deletes iptv.db before building the editor and tearDown
 * deletes it again, so each test starts with no stored playlists.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import com.norteren.doevstream.DoevStreamApp
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The IPTV settings' playlist jobs on the editor's view model as the app's graph builds it (AuthRepositoryHolder). */
@RunWith(RobolectricTestRunner::class)
class IptvPlaylistEditorTest {
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp
    private lateinit var server: HttpServer
    private lateinit var base: String
    private lateinit var editor: AuthRepositoryHolder

    @Before
    fun setUp() {
        app.deleteDatabase("iptv.db")
        // Port 0 lets the system pick a free port; the real one is read back from server.address.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        base = "http://localhost:${server.address.port}"
        // The M3U body embeds base, so its stream URLs point back at this server; any other path
        // gets an empty body and so a 404.
        server.createContext("/") { ex ->
            val body = when (ex.requestURI.path) {
                "/playlist.m3u" -> "#EXTM3U\n#EXTINF:-1 group-title=\"News\",One\n$base/s/1.ts\n#EXTINF:-1,Two\n$base/s/2.ts\n"
                "/player_api.php" -> """{"user_info":{"auth":0}}"""
                else -> ""
            }.toByteArray()
            // A length of -1 tells HttpServer that no response body follows.
            ex.sendResponseHeaders(if (body.isEmpty()) 404 else 200, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val component = app.generatedComponent() as SingletonComponentImpl
        editor = ViewModelFactory(component, ViewModelMapModule(component, null, SavedStateHandle()), 17).get() as AuthRepositoryHolder
    }

    @After
    fun tearDown() {
        server.stop(0)
        app.deleteDatabase("iptv.db")
    }

    /**
     * Pairs each playlist's name with its channel count; the served M3U has two EXTINF entries, so
     * a successful import shows 2.
     */
    private fun names() = editor.playlists.value.map { it.name to it.channelCount }

    @Test
    fun m3uPlaylistIsAddedByUrlThenRenamedAndRemoved() {
        runBlocking { editor.save(M3uPlaylistConfig("Home", "$base/playlist.m3u", null, emptyList(), null)) }
        settle()
        assertEquals(listOf("Home" to 2), names())

        // single() fails the test unless exactly one playlist exists.
        val id = editor.playlists.value.single().id
        editor.renamePlaylist(id, "Kitchen")
        settle()
        assertEquals(listOf("Kitchen" to 2), names())

        editor.removePlaylist(id)
        settle()
        assertEquals(emptyList<Pair<String, Int>>(), names())
    }

    @Test
    fun xtreamLoginWithAWrongPasswordReportsTheLoginError() {
        runBlocking { editor.save(XtreamPlaylistConfig("Box", base, "demo", "wrong", null, null, emptyList())) }
        settle()
        // The server's "auth":0 reply is expected to surface as the error value "login".
        assertEquals("login", editor.error.value)
    }
}
