/*
 * Checks that WatchPositionStore and WatchHistoryRepository read and write through the active
 * profile id kept in AppPreferences. Each test uses a fresh in-memory database and a cleared
 * session, then switches the active profile between calls and expects each profile to see only its
 * own rows.
 */
package unnamed

import android.app.Application
import androidx.room.Room
import com.norteren.doevstream.core.database.DoevDatabase
import com.norteren.doevstream.core.database.entity.WatchHistoryEntity
import com.norteren.doevstream.core.database.entity.WatchPositionEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Resume positions and watch history are kept per active profile, as the players write them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatchStateRepositoriesTest {
    private lateinit var db: DoevDatabase
    private lateinit var prefs: AppPreferences

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        db = Room.inMemoryDatabaseBuilder(context, DoevDatabase::class.java).build()
        prefs = AppPreferences(context)
        // Clears the session so each test starts with no active profile.
        runBlocking { prefs.clearSession() }
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun positionsBelongToTheActiveProfile() = runBlocking {
        val store = WatchPositionStore(db.watchPositionDao(), prefs)
        // With no active profile nothing is saved.
        store.savePosition(WatchPositionEntity("tt1:2:5", 60_000L, 3_600_000L))
        prefs.setActiveProfileId("p1")
        // The save made before any profile was active is not found under p1.
        assertNull(store.getPosition("tt1:2:5"))

        store.savePosition(WatchPositionEntity("tt1:2:5", 60_000L, 3_600_000L))
        assertEquals(60_000L, store.getPosition("tt1:2:5")?.positionMs)
        prefs.setActiveProfileId("p2")
        // A position saved under p1 is hidden once p2 is active.
        assertNull(store.getPosition("tt1:2:5"))

        // A finished episode loses its resume point.
        prefs.setActiveProfileId("p1")
        store.removePosition("tt1:2:5")
        assertNull(store.getPosition("tt1:2:5"))
    }

    @Test
    fun historyFollowsTheActiveProfile() = runBlocking {
        val history = WatchHistoryRepository(db.watchHistoryDao(), prefs)
        prefs.setActiveProfileId("p1")
        // The entity carries no profile id, and the assertion below shows the repository fills it
        // in as p1.
        history.saveHistory(WatchHistoryEntity("tt1", "series", "Show", null, null, 60_000L, 3_600_000L, 2, 5))
        assertEquals("p1", history.observeWatchHistory("tt1").first()?.profileId)

        prefs.setActiveProfileId("p2")
        // Both the one-shot read and the observed flow filter by the active profile, so p2 sees
        // neither.
        assertNull(history.getHistory("tt1"))
        assertNull(history.observeWatchHistory("tt1").first())

        prefs.setActiveProfileId("p1")
        // Removal is made as p1, the owner of the row.
        history.removeHistory("tt1")
        assertNull(history.getHistory("tt1"))
    }
}
