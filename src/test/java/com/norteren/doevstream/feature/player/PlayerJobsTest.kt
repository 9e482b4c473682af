package com.norteren.doevstream.feature.player

import android.content.Intent
import android.view.KeyEvent
import com.norteren.doevstream.DoevStreamApp
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.tablet.util.LocalBackendPackageManager
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.AccountServer
import unnamed.appGraphWithProfile
import unnamed.playFor

/**
 * The player's jobs as the detail page starts PlayerActivity on an episode, on the app's graph and a local add-on
 * (streams, the series' meta, a 63 s HLS stream): a failed stream hands on to the next, the remote seeks by the seek
 * step setting, and the end of an episode starts the next one (the finished one's progress saved on the account).
 */
// Each job's test is a class of its own in its own JVM (pom.xml, own-jvm-tests): after one player, a second player's
// composition in the same JVM starts no effects.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
abstract class PlayerJobsBase {
    protected val app get() = RuntimeEnvironment.getApplication() as DoevStreamApp
    private lateinit var server: HttpServer
    protected lateinit var base: String
    private val segment = File("stubs/media/sample.ts").readBytes()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val path = ex.requestURI.path
            val body: ByteArray? = when {
                path == "/stream/series/tt7:1:1.json" -> streams("$base/gone.mkv", "$base/e1.m3u8")
                path == "/stream/series/tt7:1:2.json" -> streams("$base/e2.m3u8")
                path == "/meta/series/tt7.json" -> """{"meta":{"id":"tt7","type":"series","name":"Seven","videos":[
                    {"id":"tt7:1:1","season":1,"episode":1,"name":"One"},{"id":"tt7:1:2","season":1,"episode":2,"name":"Two"}]}}""".toByteArray()
                path.endsWith(".m3u8") -> (listOf("#EXTM3U", "#EXT-X-TARGETDURATION:4", "#EXT-X-PLAYLIST-TYPE:VOD") +
                    (0 until 21).flatMap { listOf("#EXT-X-DISCONTINUITY", "#EXTINF:3.0,", "part$it.ts") } + "#EXT-X-ENDLIST")
                    .joinToString("\n").toByteArray()
                path.endsWith(".ts") -> segment
                else -> null
            }
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { ex.responseBody.write(it) }
            ex.close()
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
        val graph = appGraphWithProfile(app)
        val manifest = """{"id":"lib","name":"Library","version":"1","types":["series"],"resources":["stream","meta"],"catalogs":[]}"""
        runBlocking { graph.databaseProvider.get().addonDao().insert(AddonEntity("lib", "Library", null, null, "$base/manifest.json", manifest, profileId = "p1")) }
    }

    @After
    fun tearDown() {
        server.stop(0)
        app.deleteDatabase("doevstream.db")
    }

    private fun streams(vararg urls: String) =
        urls.joinToString(",", """{"streams":[""", "]}") { """{"name":"Library","title":"${it.substringAfterLast('/')}","url":"$it"}""" }.toByteArray()

    protected fun openEpisode(streamUrl: String) = Robolectric.buildActivity(
        PlayerActivity::class.java,
        Intent(app, PlayerActivity::class.java).putExtra("type", "series").putExtra("contentId", "tt7").putExtra("title", "Seven")
            .putExtra("season", 1).putExtra("episode", 1).putExtra("streamUrl", streamUrl).putExtra("launch_source", "episode"),
    ).setup()

    protected fun waitFor(ms: Long, check: () -> Boolean): Boolean {
        repeat((ms / 100).toInt()) { if (check()) return true; playFor(100) }
        return check()
    }

    protected fun press(activity: PlayerActivity, code: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        playFor(300)
    }

}

// The account's back end (watch_progress) is set before the app, made lazily, reads its address.
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [LocalBackendPackageManager::class])
class PlayerJobsTest : PlayerJobsBase() {
    private val account = AccountServer("watch_progress").also { LocalBackendPackageManager.supabaseUrl = it.base }

    @After
    fun stopAccount() {
        account.stop()
        LocalBackendPackageManager.supabaseUrl = null
    }

    @Test
    fun theRemoteSeeksByTheSeekStepAndTheEndStartsTheNextEpisode() {
        runBlocking { appGraphWithProfile(app).appPreferencesProvider.get().let { it.setPreference(it.SEEK_STEP_SECONDS_KEY, 30) } }
        account.device(appGraphWithProfile(app).supabaseClientProvider.get())
        val player = openEpisode("$base/e1.m3u8")
        val activity = player.get()
        val state = activity.viewModel.uiState
        assertTrue("the stream does not play", waitFor(10_000) { state.value.durationMs > 60_000L && state.value.playing })
        val before = state.value.positionMs
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT) // the controls' seek bar has the focus
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue("not seeked by 2 x 30 s from $before: ${state.value.positionMs}", waitFor(5_000) { state.value.positionMs >= before + 60_000L - 1_000L })
        // The last seconds play out; the next episode's stream then plays.
        assertTrue("the next episode did not start", waitFor(20_000) { activity.viewModel.episode == 2 && activity.viewModel.streamUrl == "$base/e2.m3u8" })
        assertEquals(1, activity.viewModel.completedCount)
        // The finished episode's progress is saved under the series' id and its own numbers.
        val saved = { synchronized(account.tables) { account.tables.getValue("watch_progress").map { row -> listOf("content_id", "season", "episode").map { row[it]?.jsonPrimitive?.content } } } }
        assertTrue("nothing saved", waitFor(5_000) { saved().isNotEmpty() })
        assertEquals(listOf(listOf("tt7", "1", "1")), saved())
    }
}

class PlayerFailoverTest : PlayerJobsBase() {
    @Test
    fun aStreamThatFailsHandsOnToTheNextCandidate() {
        val player = openEpisode("$base/gone.mkv").get()
        assertTrue("no failover: ${player.viewModel.streamUrl} (candidates ${player.viewModel.candidates.size}, ${player.viewModel.uiState.value.sheetError})", waitFor(40_000) { player.viewModel.streamUrl == "$base/e1.m3u8" })
        assertTrue("the next stream does not play", waitFor(30_000) { player.viewModel.uiState.value.positionMs > 0L })
    }
}
