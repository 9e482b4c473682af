/*
 * Launches PlayerActivity with extras for season 1, episode 1 of a series and a local mp4, plays
 * for about 1.5 s of looper and real time, then pauses and stops it. A fresh HomeViewModel from
 * the app graph must then show that episode first in watchHistoryState, with a position and
 * duration above zero. The activity's saves reach the database on other threads, so the test polls
 * for the entry.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.PlayerView
import com.norteren.doevstream.DoevStreamApp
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

/** Continue watching: an episode stopped in PlayerActivity is in Home's watch history (its row) with the position reached. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ContinueWatchingEntryTest {
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp

    @After
    fun tearDown() {
        app.deleteDatabase("doevstream.db")
    }

    @Test
    fun stoppingTheEpisodePutsItInContinueWatching() {
        // The graph is fetched first so that profile p1 is active before the player saves
        // anything.
        val component = appGraphWithProfile(app)
        val clip = File("stubs/media/sample.mp4").absoluteFile
        val intent = Intent(app, PlayerActivity::class.java)
            .putExtra("landscape", true)
            .putExtra("type", "series")
            .putExtra("contentId", "tt90000127")
            .putExtra("title", "Harbor Lights")
            .putExtra("streamUrl", Uri.fromFile(clip).toString())
            .putExtra("launch_source", "detail")
            .putExtra("season", 1)
            .putExtra("episode", 1)
        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        playFor(1500)
        // Pause, then stop: the order the lifecycle follows when the screen is left.
        player.pause().stop()

        val home = ViewModelFactory(component, null, 14).get() as HomeViewModel
        // A collector keeps the state flow receiving updates. It ends when the scope is cancelled
        // at the end of the test.
        home.viewModelScope.launch { home.watchHistoryState.collect {} }
        var entry = home.watchHistoryState.value.firstOrNull()
        for (i in 0 until 150) { // the saves run on background threads: a loaded machine takes longer
            // An entry can appear before its position is saved, so a position above zero is
            // required as well.
            if (entry != null && entry.progressMs > 0) break
            playFor(100)
            entry = home.watchHistoryState.value.firstOrNull()
        }
        assertNotNull("no continue-watching entry", entry)
        assertEquals("tt90000127", entry!!.id)
        assertEquals("Harbor Lights", entry.name)
        // Season and episode come from the launch extras.
        assertEquals(1 to 1, entry.season to entry.episode)
        assertTrue("no position reached: $entry", entry.progressMs > 0 && entry.durationMs > 0)
        player.destroy()
        // Cancelling the scope stops the collector started above.
        home.viewModelScope.cancel()
    }
}
