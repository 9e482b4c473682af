package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.norteren.doevstream.DoevStreamApp
import com.norteren.doevstream.core.database.DoevDatabase
import com.norteren.doevstream.core.database.entity.AddonEntity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A live add-on channel of the Live TV tab plays through the live add-on player (LiveTvViewModel on the app's graph):
 * its add-on's stream links are tried in order, and a link that fails gives way to the next one.
 */
@RunWith(RobolectricTestRunner::class)
class LiveAddonPlayTest {
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp
    private val clip = File("stubs/media/sample.ts").readBytes()
    private val server: com.sun.net.httpserver.HttpServer = startLocalServer { ex ->
        when {
            ex.requestURI.path.startsWith("/catalog/tv/ch") -> """{"metas":[{"id":"live:1","type":"tv","name":"Channel One"}]}"""
            ex.requestURI.path == "/stream/tv/live:1.json" ->
                """{"streams":[{"url":"$base/gone.ts"},{"url":"$base/live.ts"}]}"""
            else -> null
        }
    }
    private val base: String get() = "http://127.0.0.1:${server.address.port}"

    @After
    fun tearDown() {
        server.stop(0)
        app.deleteDatabase("doevstream.db")
    }

    @Test
    fun anAddonChannelPlaysItsNextLinkWhenTheFirstFails() {
        // The TS clip is served as the second link; the first answers 404.
        server.createContext("/live.ts") { ex ->
            ex.sendResponseHeaders(200, clip.size.toLong())
            ex.responseBody.use { it.write(clip) }
        }
        val component = appGraphWithProfile(app)
        val manifest = """{"id":"lib","name":"Library","version":"1","types":["tv"],"resources":["catalog","stream"],""" +
            """"catalogs":[{"type":"tv","id":"ch","name":"Channels"}]}"""
        runBlocking {
            (component.databaseProvider.get() as DoevDatabase).addonDao()
                .insert(AddonEntity("lib", "Library", null, null, "$base/manifest.json", manifest, profileId = "p1"))
        }
        val viewModel = ViewModelFactory(component, null, 23).get() as LiveTvViewModel
        repeat(100) { if (viewModel.liveAddons.value.isEmpty()) settle(1) }

        viewModel.playChannel(LiveChannel("addon:lib:live:1", "Channel One"))
        assertTrue(viewModel.playbackState().value is PlaybackActive)
        // The player's time and real time move on together until the second link is the one played.
        for (round in 1..100) {
            if (viewModel.player()?.currentMediaItem?.localConfiguration?.uri?.toString() == "$base/live.ts") break
            playFor(200)
        }
        assertEquals("$base/live.ts", viewModel.player()?.currentMediaItem?.localConfiguration?.uri?.toString())
    }

    /** The add-on "lib" of the tests installed for the active profile, with its tv catalog "ch". */
    private fun installLibrary(): SingletonComponentImpl {
        val component = appGraphWithProfile(app)
        val manifest = """{"id":"lib","name":"Library","version":"1","types":["tv"],"resources":["catalog","stream"],""" +
            """"catalogs":[{"type":"tv","id":"ch","name":"Channels"}]}"""
        runBlocking {
            (component.databaseProvider.get() as DoevDatabase).addonDao()
                .insert(AddonEntity("lib", "Library", null, null, "$base/manifest.json", manifest, profileId = "p1"))
        }
        return component
    }

    /** [path] answered with [body] a second late: a slow add-on. */
    private fun answerLate(path: String, body: String) = server.createContext(path) { ex ->
        Thread.sleep(1000)
        val bytes = body.toByteArray()
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    @Test
    fun aChannelChosenWhileAnAddonChannelFetchesItsLinksKeepsPlaying() {
        answerLate("/stream/tv/live:1.json", """{"streams":[{"url":"$base/live.ts"}]}""")
        server.createContext("/news.ts") { ex ->
            ex.sendResponseHeaders(200, clip.size.toLong())
            ex.responseBody.use { it.write(clip) }
        }
        val viewModel = ViewModelFactory(installLibrary(), null, 23).get() as LiveTvViewModel
        repeat(100) { if (viewModel.liveAddons.value.isEmpty()) settle(1) }
        viewModel.liveCatalog.value = LiveCatalog(FreeCatalog(listOf(FreeGroup("news", listOf(FreeChannel("n1", "News", "$base/news.ts"))))), emptyList())

        viewModel.playChannel(LiveChannel("addon:lib:live:1", "Channel One"))
        viewModel.playChannel(LiveChannel("free:n1", "News"))
        // The add-on's late answer does not take the player back to its channel.
        playFor(2000)
        assertEquals("$base/news.ts", viewModel.player()?.currentMediaItem?.localConfiguration?.uri?.toString())
    }

    @Test
    fun anAddonLoadCutOffWhenItsScreenGoesLoadsAgainOnTheNextScreen() {
        answerLate("/catalog/tv/ch", """{"metas":[{"id":"live:1","type":"tv","name":"Channel One"}]}""")
        val component = installLibrary()
        val store = ViewModelStore()
        val first = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ViewModelFactory(component, null, 23).get() as T
        })[LiveTvViewModel::class.java]
        repeat(100) { if (first.liveAddons.value.isEmpty()) settle(1) }
        first.select("addon:lib", null)
        // The screen is left while the catalog still loads.
        store.clear()
        settle(5)

        val next = ViewModelFactory(component, null, 23).get() as LiveTvViewModel
        repeat(100) { if (next.liveAddons.value.isEmpty()) settle(1) }
        next.select("addon:lib", null)
        repeat(100) { if (next.channels.value.isEmpty()) settle(1) }
        assertEquals(listOf("Channel One"), next.channels.value.map { it.title })
    }
}
