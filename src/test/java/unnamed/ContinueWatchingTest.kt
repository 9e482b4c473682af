package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.PlayerView
import com.norteren.doevstream.DoevStreamApp
import com.norteren.doevstream.core.database.entity.WatchHistoryEntity
import com.norteren.doevstream.core.database.entity.WatchPositionEntity
import com.norteren.doevstream.feature.player.PlayerActivity
import java.io.File
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Continue watching: the player started from its card resumes at the saved position (the entry itself:
 * ContinueWatchingEntryTest, in a JVM of its own, since a second player in this JVM starts no effects).
 */
// The resume runs first: after a Home view model of the app's graph, a later player's composition starts no effects
// in the same test JVM (so this class runs in a JVM of its own: pom.xml, execution own-jvm-tests).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ContinueWatchingTest {
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp

    @After
    fun tearDown() {
        app.deleteDatabase("doevstream.db")
    }

    private fun playerView(view: View): PlayerView? = view as? PlayerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { playerView(group.getChildAt(it)) } }

    @Test
    fun resumingFromContinueWatchingStartsAtTheSavedPosition() {
        val component = app.generatedComponent() as SingletonComponentImpl
        runBlocking {
            (component.appPreferencesProvider.get() as AppPreferences).setActiveProfileId("p1")
            (component.watchPositionStoreProvider.get() as WatchPositionStore).savePosition(WatchPositionEntity("tt90000127:1:1", 12000L, 60000L))
        }
        // As TvNavHost starts the player for a Continue Watching card.
        val intent = Intent(app, PlayerActivity::class.java)
            .putExtra("landscape", true)
            .putExtra("type", "series")
            .putExtra("contentId", "tt90000127")
            .putExtra("title", "Harbor Lights")
            .putExtra("streamUrl", Uri.fromFile(File("stubs/media/sample.mp4").absoluteFile).toString())
            .putExtra("launch_source", "resume")
            .putExtra("season", 1)
            .putExtra("episode", 1)
        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        // Held at the start, so only the resume moves the position.
        val exo = playerView(player.window.decorView)!!.player!!
        exo.pause()
        val viewModel = player.viewModel
        for (i in 0 until 300) { // the lookup runs on background threads: a loaded machine takes longer
            if (viewModel.resumePositionFlow.value != null && viewModel.pendingSeekMs == null) break
            playFor(100)
        }
        // Ten seconds before the saved position.
        assertEquals(2000L, viewModel.resumePositionFlow.value)
        assertTrue("not resumed: ${exo.currentPosition}", exo.currentPosition in 2000L..2999L)
    }

    @Test
    fun theStartOfADownloadsPlayClearsTheEntrysStream() {
        val viewModel = ViewModelFactory(appGraphWithProfile(app), null, 32).get() as PlayerProgressViewModel
        runBlocking {
            viewModel.historyRepository.saveHistory(WatchHistoryEntity("tt90000118", "movie", "The Borrowed Sky", null, null, 0L, 0L,
                streamUrl = "http://127.0.0.1:54333/clip.mp4", infoHash = "abc"))
            // As the player's start writes the entry for a downloaded file (local_file): clearStream set.
            WatchProgressWorker(viewModel, "tt90000118", 0, 0, "movie", "The Borrowed Sky", null, true, "file:///clip.mp4", null, null).run()
            val entry = viewModel.historyRepository.getHistory("tt90000118")!!
            assertEquals(null to null, entry.streamUrl to entry.infoHash)
        }
    }
}
