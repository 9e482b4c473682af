/*
 * Calls ContentLoader.loadMeta twice on the same stream. The first call runs on the app's
 * generated component with no active profile, where the callback must not fire. The second runs
 * after appGraphWithProfile sets profile p1, where it must report Queued exactly once. The last
 * check reads the download row back from the entity store and compares its state and size.
 */
package unnamed

import com.norteren.doevstream.DoevStreamApp
import com.norteren.doevstream.core.network.model.StreamBehaviorHints
import com.norteren.doevstream.core.network.model.StreamObject
import com.norteren.doevstream.core.network.model.StreamTitleContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs

/** A stream row's download (ContentLoader.loadMeta, what its download button runs): queued for the active profile, nothing without one. */
@RunWith(RobolectricTestRunner::class)
class StreamDownloadTest {
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp

    @After
    fun tearDown() {
        app.deleteDatabase("downloads.db")
    }

    @Test
    fun aStreamIsQueuedForTheActiveProfileAndNotWithoutOne() = runBlocking {
        ShadowStatFs.registerStats("/", 4_000_000, 2_000_000, 2_000_000) // the device's storage: 8 GB free
        val component = app.generatedComponent() as SingletonComponentImpl
        val history = ViewModelFactory(component, null, 8).get() as WatchHistory
        history.downloadRepository.settings.mobileDataState.value = true // Robolectric's network is metered
        val stream = StreamObject(name = "Stand-in", url = "http://127.0.0.1:1/media/fathom-720p.mp4", behaviorHints = StreamBehaviorHints(videoSize = 1000L))
        val title = StreamTitleContext("tt90000123", "movie", title = "Fathom", posterUrl = null, backdropUrl = null)
        val results = mutableListOf<Any?>()

        // The same results list is reused for both calls, so the second check expects exactly one
        // entry in total.
        ContentLoader().loadMeta(stream.url!!, history, stream, { results.add(it) }, title)
        assertTrue("enqueued without a profile: $results", results.isEmpty())

        appGraphWithProfile(app, "p1")
        settle()
        ContentLoader().loadMeta(stream.url!!, history, stream, { results.add(it) }, title)
        assertEquals(listOf<Any?>(EnqueueResult.Queued), results)
        // The row is looked up under p1 and the title's id, so a row written for another profile
        // fails the !!. The expected size of 1000 comes from the stream's videoSize hint.
        val row = history.downloadRepository.entityStore.findExisting("p1", "tt90000123", 0, 0)!!
        assertEquals("QUEUED" to 1000L, row.state to row.sizeBytes)
    }
}
