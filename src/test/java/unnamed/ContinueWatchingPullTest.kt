package unnamed

import com.norteren.doevstream.DoevStreamApp
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.tablet.util.LocalBackendPackageManager
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Continue Watching on a new install: HomeViewModel pulls the account's progress row (the history
 * row it writes has no name), and its rebuild names the title from the Cinemeta meta (homeStateFlow).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [LocalBackendPackageManager::class])
class ContinueWatchingPullTest {
    private val account = AccountServer("watch_progress", file = { path ->
        if (path == "/cinemeta/meta/movie/tt90000118.json") """{"meta":{"id":"tt90000118","type":"movie","name":"The Borrowed Sky"}}""" else null
    })

    @After
    fun tearDown() {
        account.stop()
        LocalBackendPackageManager.supabaseUrl = null
        RuntimeEnvironment.getApplication().deleteDatabase("doevstream.db")
    }

    @Test
    fun aPulledRowWithoutANameComesOutNamed() {
        LocalBackendPackageManager.supabaseUrl = account.base
        val graph = appGraphWithProfile(RuntimeEnvironment.getApplication() as DoevStreamApp)
        account.tables.getValue("watch_progress").add(Json.parseToJsonElement(
            """{"user_id":"user-1","profile_id":"p1","content_id":"tt90000118","content_type":"movie","position_ms":12000,""" +
                """"duration_ms":60000,"finished":false,"updated_at":"2026-12-01T10:00:00Z"}"""
        ).jsonObject)
        val cinemeta = """{"id":"com.linvo.cinemeta","name":"Cinemeta","version":"1","types":["movie"],"resources":["meta"],"catalogs":[]}"""
        runBlocking {
            graph.databaseProvider.get().addonDao()
                .insert(AddonEntity("com.linvo.cinemeta", "Cinemeta", null, null, "${account.base}/cinemeta/manifest.json", cinemeta, profileId = "p1"))
        }
        account.device(graph.supabaseClientProvider.get())

        val home = ViewModelFactory(graph, null, 14).get() as HomeViewModel
        for (i in 0 until 150) {
            if (home.homeStateFlow.value.isNotEmpty()) break
            settle(2)
        }
        assertEquals(listOf("tt90000118" to "The Borrowed Sky"), home.homeStateFlow.value.map { it.id to it.name })
        assertEquals(20, home.homeStateFlow.value.single().progressPercent)
    }
}
