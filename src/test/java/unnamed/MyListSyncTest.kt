package unnamed

import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.DoevStreamApp
import com.norteren.doevstream.core.database.entity.MyListEntity
import com.norteren.doevstream.tablet.util.LocalBackendPackageManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * My List between two devices of one account: device B adds a title (the detail page's push to
 * the account's my_list); device A, the app's graph, pulls it into its own list when Home starts.
 * Home's myListFlow (the TV's My Stuff row) is the active profile's list in the store's order.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [LocalBackendPackageManager::class])
class MyListSyncTest {
    private val account = AccountServer("my_list")

    @After
    fun tearDown() {
        account.stop()
        LocalBackendPackageManager.supabaseUrl = null
        RuntimeEnvironment.getApplication().deleteDatabase("doevstream.db")
    }

    @Test
    fun aTitleAddedOnOneDeviceReachesTheOtherAtItsNextStart() {
        // The app reads its back end's address from the manifest's meta-data when its graph is made.
        LocalBackendPackageManager.supabaseUrl = account.base
        val graph = appGraphWithProfile(RuntimeEnvironment.getApplication() as DoevStreamApp)
        val deviceB = account.device()
        val pushed = runBlocking {
            MyListSyncRepository(deviceB, AuthRepository2(deviceB, null, graph.appPreferencesProvider.get()), graph.syncQueueProvider.get())
                .push("p1", "tt90000101", "movie", "The Borrowed Sky", "http://img/sky.jpg")
        }
        assertEquals(Result.success(Unit), pushed)

        account.device(graph.supabaseClientProvider.get())
        ViewModelFactory(graph, null, 14).get() as HomeViewModel
        val myList = graph.myListRepositoryProvider.get()
        for (i in 0 until 100) {
            if (runBlocking { myList.observeAll().first() }.isNotEmpty()) break
            settle(2)
        }
        assertEquals(listOf("tt90000101" to "The Borrowed Sky"), runBlocking { myList.observeAll().first() }.map { it.id to it.name })
    }

    @Test
    fun homeListsTheProfilesMyListNewestFirst() {
        val graph = appGraphWithProfile(RuntimeEnvironment.getApplication() as DoevStreamApp)
        val myList = graph.myListRepositoryProvider.get()
        runBlocking {
            myList.updateEntry(MyListEntity("tt90000118", "movie", "The Borrowed Sky", addedAt = 1000L))
            myList.updateEntry(MyListEntity("tt90000127", "series", "Harbor Lights", addedAt = 2000L))
        }
        val home = ViewModelFactory(graph, null, 14).get() as HomeViewModel
        home.viewModelScope.launch { home.myListFlow.collect {} }
        for (i in 0 until 100) {
            if (home.myListFlow.value.size == 2) break
            settle(2)
        }
        assertEquals(listOf("tt90000127", "tt90000118"), home.myListFlow.value.map { it.id })
    }
}
