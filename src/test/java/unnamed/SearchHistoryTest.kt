package unnamed

import android.app.Application
import com.norteren.doevstream.core.database.entity.SearchHistoryEntity
import com.norteren.doevstream.core.di.AppModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The search_history table through the app's database and DAO, as the search view model saves to it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchHistoryTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        context.deleteDatabase("doevstream.db")
    }

    @Test
    fun searchHistoryKeepsTheQueryOncePerOwnerNewestFirst() = runBlocking {
        val db = AppModule.provideDoevDatabase(context)
        val dao = db.searchHistoryDao()
        dao.insert(SearchHistoryEntity("u1:p1", "dune", searchedAt = 1L))
        dao.insert(SearchHistoryEntity("u1:p1", "alien", searchedAt = 2L))
        dao.insert(SearchHistoryEntity("u1:p2", "other", searchedAt = 3L))
        // Searching "dune" again replaces its row and moves it to the top.
        dao.insert(SearchHistoryEntity("u1:p1", "dune", searchedAt = 4L))
        assertEquals(listOf("dune", "alien"), dao.getRecent("u1:p1").first().map { it.query })
        db.close()
    }
}
