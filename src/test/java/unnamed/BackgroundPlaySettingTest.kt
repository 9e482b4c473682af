/*
 * Uses the app's real graph with profile p1 and a loopback server serving an M3U playlist that has
 * one channel pointing at a local .ts clip. The playlist is saved through one view model and
 * background play is switched on through another. LiveChannelsScreen is then composed in a bare
 * ComponentActivity and the channel is played. The service start is polled while playback time
 * moves on. Closing the activity must clear PlaybackServiceLauncher.serviceState, a process-wide
 * holder that the test reads directly.
 */
package unnamed

import android.content.ComponentName
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ActivityScenario
import com.norteren.doevstream.DoevStreamApp
import com.norteren.doevstream.core.ui.playback.BackgroundPlaybackService
import com.sun.net.httpserver.HttpServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Background play on the phone: with the setting written by the settings view model, a channel played on the IPTV
 * channel page (LiveTvScreens.LiveChannelsScreen on the app graph's view models) starts BackgroundPlaybackService;
 * leaving the page ends the hand-over.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundPlaySettingTest {
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp
    private lateinit var server: HttpServer

    @After
    fun tearDown() {
        server.stop(0)
        // The IPTV data lives in its own database file, separate from doevstream.db.
        app.deleteDatabase("iptv.db")
    }

    @Test
    fun playingAChannelWithBackgroundPlayOnStartsTheService() {
        // Deleting it before the run as well keeps channels left by earlier runs from breaking the
        // single() call below.
        app.deleteDatabase("iptv.db")
        // A file URI lets the player read the clip without any network.
        val clip = Uri.fromFile(File("stubs/media/sample.ts").absoluteFile)
        // Only /playlist.m3u is served. The #EXTINF name, Aurora News, is what later shows up as
        // the service's title.
        server = startLocalServer { ex ->
            if (ex.requestURI.path != "/playlist.m3u") null else "#EXTM3U\n#EXTINF:-1 tvg-country=\"US\" group-title=\"News\",Aurora News\n$clip\n"
        }
        val component = appGraphWithProfile(app)
        // All three view models come from factories sharing this module and its empty
        // SavedStateHandle.
        val module = ViewModelMapModule(component, null, SavedStateHandle())
        val editor = ViewModelFactory(component, module, 17).get() as AuthRepositoryHolder
        // save is a suspend call, so it is run to completion before the channel view model is
        // built.
        runBlocking { editor.save(M3uPlaylistConfig("Home", "http://127.0.0.1:${server.address.port}/playlist.m3u", null, emptyList(), null)) }
        settle()
        val settings = ViewModelFactory(component, module, 37).get() as BackfillDependencies
        // The setting as the settings screen's background-play switch writes it.
        settings.setBackgroundPlay(true)
        settle()
        val channels = ViewModelFactory(component, module, 19).get() as IptvChannelViewModel
        settle()

        // ActivityScenario can only launch an activity the package manager knows, so the bare
        // ComponentActivity is registered first.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        val scenario = ActivityScenario.launch(ComponentActivity::class.java)
        scenario.onActivity { activity ->
            activity.setContent {
                LiveTvScreens.LiveChannelsScreen(channels, LiveScreenHost(remember { FocusRequester() }, {}, 0f), Modifier.fillMaxSize(), currentComposer, 0)
            }
        }
        settle()
        // single() relies on the playlist giving exactly one channel.
        channels.play(channels.channels.value.single())
        // nextStartedService hands back the next recorded start intent, or null while none has
        // been recorded.
        var started = shadowOf(app).nextStartedService
        // Checks up to 100 times, each after 100 ms of playback, for about 10 s in all.
        for (i in 0 until 100) {
            if (started != null) break
            playFor(100)
            started = shadowOf(app).nextStartedService
        }
        assertNotNull("no service started", started)
        assertEquals(BackgroundPlaybackService::class.java.name, started!!.component!!.className)
        // The title comes from the playlist entry's name.
        assertEquals("Aurora News", (PlaybackServiceLauncher.serviceState.value as PlaybackConfig).title)

        // Leaving the page lets go of the playback: the service's pending config is cleared.
        scenario.close()
        settle()
        assertNull(PlaybackServiceLauncher.serviceState.value)
    }
}
