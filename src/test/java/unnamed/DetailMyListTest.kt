/*
 * Drives TvDetailViewModel, built through ViewModelFactory and ViewModelMapModule on the app graph
 * with an active profile. One test toggles My List twice and checks both the state flag and the
 * repository's stored names. The other tests replace the view model's private tmdbService with a
 * Retrofit client aimed at a loopback HTTP server, so TMDB lookups get fixed JSON. Those tests
 * check that one title's localized text and providers do not carry over to a later title, and that
 * a trailer cleared mid-lookup stays empty. Each test deletes doevstream.db afterwards.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import com.norteren.doevstream.DoevStreamApp
import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.core.network.model.MetaFull
import com.norteren.doevstream.core.network.model.WatchProvider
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The detail page's view model as the app's graph builds it: the My List button (add, then remove); a new title's TMDB text, providers and trailer. */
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
        // tearDown deletes the database after each test, so after this load the title starts
        // outside My List.
        viewModel.loadForContent("series", "tt90000127")
        settle()
        assertFalse(viewModel.state.value.isInMyList)

        viewModel.toggleMyList(meta)
        settle()
        assertTrue(viewModel.state.value.isInMyList)
        // Reads the repository's first emission directly, so the check covers what is stored, not
        // only the view model's state.
        assertEquals(listOf("Harbor Lights"), runBlocking { myList.observeAll().first() }.map { it.name })

        viewModel.toggleMyList(meta)
        settle()
        assertFalse(viewModel.state.value.isInMyList)
        // A second toggle with the same meta removes the title: the flag and the stored list both
        // return to empty.
        assertEquals(emptyList<String>(), runBlocking { myList.observeAll().first() }.map { it.name })
    }

    /** The app graph's detail view model, its TMDB on loopback [port]. */
    private fun detailViewModel(port: Int): TvDetailViewModel {
        val component = appGraphWithProfile(app)
        val viewModel = ViewModelFactory(component, ViewModelMapModule(component, null, SavedStateHandle()), 43).get() as TvDetailViewModel
        // tmdbService is private, so reflection replaces it after construction. The base URL ends
        // in /3/, so request paths match the server's /3/ cases.
        TvDetailViewModel::class.java.getDeclaredField("tmdbService").apply { isAccessible = true }.set(viewModel,
            Retrofit.Builder().baseUrl("http://127.0.0.1:$port/3/").addConverterFactory(GsonConverterFactory.create()).build().create(TmdbService::class.java))
        return viewModel
    }

    @Test
    fun aTitleShowsNoLocalizedTextOrProvidersOfTheTitleBefore() {
        // Returns a body for three paths and null for any other, including every request for
        // tt90000102.
        val server = startLocalServer { ex ->
            when (ex.requestURI.path) {
                "/3/find/tt90000101" -> """{"movie_results":[{"id":1}]}"""
                "/3/movie/1" -> """{"title":"Los guardianes del faro","overview":"Dos hermanos heredan un faro."}"""
                "/3/movie/1/watch/providers" -> """{"results":{"US":{"flatrate":[{"provider_id":8,"provider_name":"Harborline+","logo_path":"/p.png"}]}}}"""
                else -> null
            }
        }
        val viewModel = detailViewModel(server.address.port)
        viewModel.loadForContent("movie", "tt90000101")
        settle()
        assertEquals("Los guardianes del faro", viewModel.state.value.localizedName)

        // A title without an IMDb id has no TMDB text.
        viewModel.loadForContent("movie", "local:7")
        settle()
        assertEquals(null, viewModel.state.value.localizedName)

        // A title opened before the answers for the one before arrive.
        viewModel.loadForContent("movie", "tt90000101")
        // Two loads with no settle between them. The second title's find gets no answer here, so a
        // null name and an empty provider list show that nothing from the first title's answers
        // was kept.
        viewModel.loadForContent("movie", "tt90000102")
        settle()
        assertEquals(null to emptyList<WatchProvider>(), viewModel.state.value.let { it.localizedName to it.watchProviders })
        server.stop(0)
    }

    @Test
    fun aClearedTrailerIsNotRefilledByTheLookupItCancelled() {
        // Every path gets the same empty movie_results body.
        val server = startLocalServer { """{"movie_results":[]}""" }
        val viewModel = detailViewModel(server.address.port)
        // The meta carries its own trailer id, yet the candidates asserted below are empty, so the
        // clear must outlast the lookup's answer.
        viewModel.resolveTrailerVideoId(MetaFull(id = "tt90000101", type = "movie", name = "The Lantern Keepers", trailer = "abcdefghijk"))
        // TMDB answers while the main thread is still busy; the trailer is cleared before that answer is taken.
        Thread.sleep(500)
        viewModel.clearTrailerState()
        settle()
        assertEquals(emptyList<String>(), viewModel.state.value.trailerCandidates)
        server.stop(0)
    }
}
