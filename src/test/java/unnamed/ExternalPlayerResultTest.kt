/*
 * Feeds ExternalPlayerViewModel, built from the app's own graph, two external-player results and
 * reads back the resume position stored per title, season and episode. Each result is followed by
 * settle() before it is read back.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import com.norteren.doevstream.DoevStreamApp
import com.norteren.doevstream.tablet.ExternalPlayerViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An external player's result, as TvNavHost hands it to the app graph's ExternalPlayerViewModel: kept as the resume position. */
@RunWith(RobolectricTestRunner::class)
class ExternalPlayerResultTest {
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp

    @After
    fun tearDown() {
        // Removes the database file the graph wrote, so saved positions do not carry into the next
        // test.
        app.deleteDatabase("doevstream.db")
    }

    @Test
    fun aResultWithAPositionIsTheNextResumePointAndACompletedOneClearsIt() {
        val component = appGraphWithProfile(app)
        val viewModel = ViewModelFactory(component, ViewModelMapModule(component, null, SavedStateHandle()), 13).get() as ExternalPlayerViewModel

        // Position 1_200_000 of 3_120_000 ms with completed false, so this becomes the resume
        // point for season 2, episode 5.
        viewModel.handleResult("series", "tt90000127", "Harbor Lights", null, 2, 5, 1_200_000L, 3_120_000L, false)
        settle()
        assertEquals(1_200_000L, runBlocking { viewModel.getResumePosition("tt90000127", 2, 5) })
        // Another episode of the show has its own key.
        assertEquals(0L, runBlocking { viewModel.getResumePosition("tt90000127", 2, 6) })

        // Position equal to the duration and completed true; the next read gives 0 for that
        // episode.
        viewModel.handleResult("series", "tt90000127", "Harbor Lights", null, 2, 5, 3_120_000L, 3_120_000L, true)
        settle()
        assertEquals(0L, runBlocking { viewModel.getResumePosition("tt90000127", 2, 5) })
    }
}
