/*
 * Runs two cases against a local add-on server that answers by request path. The first drives the
 * phone from home through Categories, the Drama grid and a title's detail onto My List, then backs
 * out and opens My List. The second builds a DetailViewModel by hand, with a TMDB service aimed at
 * the same server, loads a TMDB tv id and polls the view model's state until a meta arrives.
 * MANIFEST is shared with PhoneLiveTvTest.
 */
package com.norteren.doevstream

import android.os.Looper
import com.google.gson.Gson
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.core.network.api.TmdbService
import java.time.Duration
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AppPreferences
import unnamed.AuthRepository2
import unnamed.CertificationRepository
import unnamed.DetailViewModel
import unnamed.MyListRepository
import unnamed.MyListSyncRepository
import unnamed.PrimaryFetcher
import unnamed.TmdbDetailsLoader
import unnamed.TraktSyncManager
import unnamed.TraktWatchedRepository
import unnamed.WatchProfileRepository
import unnamed.startLocalServer

/**
 * The phone's routes from its home (MainActivity, signed in, a profile active, an add-on with a genre catalog):
 * Categories and a genre's see-all grid, a title's detail put on My List; and a TMDB search id's detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
// The phone's home first: a MainActivity started after another test in this JVM stays blank.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class PhoneRoutesTest {
    /**
     * The back end may be null; tearDown stops it only when it exists.
     */
    private val backEnd = PhoneDriver.backEnd()

    // The add-on: its genre catalog holds "Funny" under Comedy, "One" under Drama; TMDB maps tv 920001 to tt5.
    private val server = startLocalServer { ex ->
        val path = ex.requestURI.path
        // Branch order matters: the other add-on's manifest is matched before the general manifest
        // rule, and a path carrying genre=Drama is matched before the general catalog rule. So the
        // Drama grid gets only One, and every other catalog request gets Funny.
        when {
            path == "/other/manifest.json" -> """{"id":"other","name":"Other","version":"1","types":["movie"],"resources":["stream"]}"""
            path.endsWith("/manifest.json") -> MANIFEST
            path.contains("genre=Drama") -> """{"metas":[{"id":"tt1","type":"movie","name":"One"}]}"""
            path.startsWith("/catalog/") -> """{"metas":[{"id":"tt2","type":"movie","name":"Funny"}]}"""
            path.startsWith("/meta/movie/tt1") -> """{"meta":{"id":"tt1","type":"movie","name":"One","description":"The first."}}"""
            path.startsWith("/meta/series/tt5") -> """{"meta":{"id":"tt5","type":"series","name":"Harbor Lights","description":"A harbour master."}}"""
            // Maps tv 920001 to tt5, whose series meta has its own rule just above.
            path.endsWith("/tv/920001/external_ids") -> """{"imdb_id":"tt5"}"""
            // Every stream request gets an empty list.
            path.startsWith("/stream/") -> """{"streams":[]}"""
            else -> null
        }
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun tearDown() {
        backEnd?.stop(0)
        server.stop(0)
    }

    @Test
    fun aGenreOfCategoriesOpensItsSeeAllGridAndATitleAddedFromItsDetailIsOnMyList() {
        val phone = PhoneDriver.home(base)
        PhoneDriver.click(phone, "Categories")
        PhoneDriver.awaitShown(phone) { "Drama" in it && "Funny" in it }
        PhoneDriver.click(phone, "Drama")
        PhoneDriver.awaitShown(phone) { "One" in it && "Funny" !in it }
        PhoneDriver.click(phone, "One")
        PhoneDriver.awaitShown(phone) { "The first." in it && "Add to My List" in it }
        PhoneDriver.click(phone, "Add to My List")
        PhoneDriver.awaitShown(phone) { "Remove from My List" in it }
        // Three backs go from the detail to the grid, then Categories, then home, and the looper
        // is run after each one.
        repeat(3) { phone.onBackPressedDispatcher.onBackPressed(); PhoneDriver.awaitShown(phone) { true } }
        PhoneDriver.click(phone, "My List")
        PhoneDriver.awaitShown(phone) { "One" in it }
    }

    @Test
    fun aTmdbIdLoadsTheDetailOfItsImdbTitle() {
        val graph = PhoneDriver.signedIn(base)
        // The base url ends with a slash because Retrofit requires one.
        val tmdb = Retrofit.Builder().baseUrl("$base/").addConverterFactory(GsonConverterFactory.create()).build()
            .create(TmdbService::class.java)
        // As ViewModelFactory builds it, but for TMDB.
        val viewModel = DetailViewModel(RuntimeEnvironment.getApplication(), graph.stremioAddonServiceProvider.get() as StremioAddonService,
            graph.primaryFetcherProvider.get() as PrimaryFetcher, graph.myListRepositoryProvider.get() as MyListRepository,
            graph.gsonProvider.get() as Gson, graph.stringProvider.get() as String, graph.extraStringProvider.get() as String,
            graph.myListSyncRepositoryProvider.get() as MyListSyncRepository, graph.authRepository2Provider.get() as AuthRepository2,
            graph.appPreferencesProvider.get() as AppPreferences, TmdbDetailsLoader(tmdb),
            graph.watchProfileRepositoryProvider.get() as WatchProfileRepository, graph.traktWatchedRepositoryProvider.get() as TraktWatchedRepository,
            graph.traktSyncManagerProvider.get() as TraktSyncManager, graph.certificationRepositoryProvider.get() as CertificationRepository)
        // The expected trace is tmdb:tv:920001, then external_ids gives tt5, then /meta/series/tt5
        // gives Harbor Lights with its description.
        viewModel.load("series", "tmdb:tv:920001")
        // This uses the same bounded polling: at most 100 rounds, and rounds after meta appears do
        // nothing.
        repeat(100) {
            if (viewModel.stateFlow.value.meta != null) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertEquals("Harbor Lights", viewModel.stateFlow.value.meta?.name)
        assertEquals("A harbour master.", viewModel.stateFlow.value.meta?.description)
    }

    internal companion object {
        /**
         * One add-on for movies and series serves catalogs, metas and streams. Its single catalog,
         * top, offers the genre extra with the options Comedy and Drama, which fills Categories.
         */
        const val MANIFEST = """{"id":"lib","name":"Library","version":"1","types":["movie","series"],"resources":["catalog","meta","stream"],""" +
            """"catalogs":[{"type":"movie","id":"top","name":"Top","extra":[{"name":"genre","options":["Comedy","Drama"]}]}]}"""
    }
}
