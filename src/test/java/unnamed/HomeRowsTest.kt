/*
 * Checks CatalogRepository's home-row cache over an in-memory Room database. saveHomeRow stores a
 * ContentItem list under a key and getHomeRow returns it. An empty save leaves the old row in
 * place, and a missing, empty or unparseable stored row reads as null. The Retrofit service points
 * at a local port where nothing listens.
 */
package unnamed

import android.app.Application
import androidx.room.Room
import com.google.gson.Gson
import com.norteren.doevstream.core.database.DoevDatabase
import com.norteren.doevstream.core.database.entity.HomeRowCacheEntity
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.core.ui.model.ContentItem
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The home-row cache (home_rows_cache) the home rows are first filled from. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeRowsTest {
    private lateinit var db: DoevDatabase
    private lateinit var repo: CatalogRepository

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // In memory, so each test starts empty; main-thread queries are allowed because the test
        // calls the DAOs from its own thread.
        db = Room.inMemoryDatabaseBuilder(context, DoevDatabase::class.java).allowMainThreadQueries().build()
        // Nothing listens here: the cache never goes to the network.
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1:9/").addConverterFactory(GsonConverterFactory.create())
            .build().create(StremioAddonService::class.java)
        repo = CatalogRepository(db.addonDao(), db.catalogCacheDao(), db.homeRowsCacheDao(), db.metaCacheDao(), service, Gson(), AppPreferences(context))
    }

    /**
     * Closing the in-memory database drops it, so the next test builds a new one.
     */
    @After
    fun tearDown() = db.close()

    @Test
    fun aCachedRowComesBackAndAnEmptyLoadKeepsIt() = runBlocking {
        val row = listOf(
            ContentItem("tt0000001", "movie", "First", poster = "https://img/1.jpg", year = "2020", genres = listOf("Drama")),
            ContentItem("tt0000002", "movie", "Second"),
        )
        repo.saveHomeRow("home_trending", row)
        // Equality covers the optional poster, year and genres too, so they survive the stored
        // form.
        assertEquals(row, repo.getHomeRow("home_trending"))

        // A load that found nothing does not wipe the row shown from the cache.
        repo.saveHomeRow("home_trending", emptyList())
        assertEquals(row, repo.getHomeRow("home_trending"))
    }

    @Test
    fun aMissingEmptyOrUnreadableRowIsAMiss() = runBlocking {
        assertNull(repo.getHomeRow("home_series"))
        // "[]" written straight through the DAO, not through saveHomeRow, still reads as a miss.
        db.homeRowsCacheDao().insertUnlimited(HomeRowCacheEntity("home_series", "[]"))
        assertNull(repo.getHomeRow("home_series"))
        // Stored text that is not JSON yields null rather than an exception.
        db.homeRowsCacheDao().insertUnlimited(HomeRowCacheEntity("home_series", "{not json"))
        assertNull(repo.getHomeRow("home_series"))
    }
}
