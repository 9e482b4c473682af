package unnamed

import androidx.lifecycle.SavedStateHandle
import com.norteren.doevstream.DoevStreamApp
import com.norteren.doevstream.core.network.model.MetaFull
import com.norteren.doevstream.tablet.ui.TvDetailViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The detail page's My List button, on the view model the app's graph builds: add, then remove. */
@RunWith(RobolectricTestRunner::class)
class DetailMyListTest {
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp

    @After
    fun tearDown() {
        app.deleteDatabase("doevstream.db")
    }

    @Test
    fun myListAddsAndRemovesTheTitleOfTheActiveProfile() {
        val component = appGraphWithProfile(app)
        val myList = component.myListRepositoryProvider.get() as MyListRepository
        val viewModel = ViewModelFactory(component, ViewModelMapModule(component, null, SavedStateHandle()), 43).get() as TvDetailViewModel
        val meta = MetaFull(id = "tt90000127", type = "series", name = "Harbor Lights")
        viewModel.loadForContent("series", "tt90000127")
        settle()
        assertFalse(viewModel.state.value.isInMyList)

        viewModel.toggleMyList(meta)
        settle()
        assertTrue(viewModel.state.value.isInMyList)
        assertEquals(listOf("Harbor Lights"), runBlocking { myList.observeAll().first() }.map { it.name })

        viewModel.toggleMyList(meta)
        settle()
        assertFalse(viewModel.state.value.isInMyList)
        assertEquals(emptyList<String>(), runBlocking { myList.observeAll().first() }.map { it.name })
    }
}
