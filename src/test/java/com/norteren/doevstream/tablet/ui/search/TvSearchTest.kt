/*
 * Drives TvSearchViewModel through typed queries against one add-on served from a loopback
 * HttpServer, whose search catalog filters three titles by a case-insensitive substring. setUp
 * installs that add-on for the active profile p1 in an in-memory Room database and hands the
 * profile repository that profile directly. It points the Supabase client at a port with nothing
 * listening, so only the add-on server is reachable. The test types a query one character at a
 * time, lets the view model settle, and reads uiState.
 */
package com.norteren.doevstream.tablet.ui.search

import android.app.Application
import androidx.room.Room
import com.google.gson.Gson
import com.norteren.doevstream.core.database.DoevDatabase
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.core.network.api.TmdbService
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AddonRepository
import unnamed.AppPreferences
import unnamed.AuthRepository2
import unnamed.CertificationRepository
import unnamed.PrimaryFetcher
import unnamed.Profile
import unnamed.SyncQueue
import unnamed.TmdbDetailsLoader
import unnamed.WatchProfileRepository
import com.norteren.doevstream.localSupabaseClient
import unnamed.settle

/** The TV search: typed text asks the profile's add-ons' search catalogs; no match leaves the results empty. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvSearchTest {
    private lateinit var server: HttpServer
    private lateinit var db: DoevDatabase
    private lateinit var viewModel: TvSearchViewModel

    @Before
    fun setUp() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The add-on's search catalog matches the query against two titles.
        val titles = listOf("tt1" to "Glass Harbor", "tt2" to "Harbor Lights", "tt3" to "Quiet Orbit")
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val query = Regex("search=([^/]*)\\.json$").find(ex.requestURI.rawPath)?.groupValues?.get(1)
                ?.let { URLDecoder.decode(it, "UTF-8") }
            // Matching titles become movie metas in list order, so harbor yields tt1 and tt2.
            val hits = titles.filter { query != null && it.second.contains(query, ignoreCase = true) }
            // A path with no search value, manifest and TMDB calls included, gets 404 with {}.
            val body = if (query == null) "{}" else
                hits.joinToString(",", """{"metas":[""", "]}") { """{"id":"${it.first}","type":"movie","name":"${it.second}"}""" }
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(if (query == null) 404 else 200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        db = Room.inMemoryDatabaseBuilder(context, DoevDatabase::class.java).allowMainThreadQueries().build()
        val prefs = AppPreferences(context)
        // The active profile is p1, matching the add-on row's profileId and the profile set on the
        // repository below.
        prefs.setActiveProfileId("p1")
        // Manifest with one movie catalog that takes a search extra.
        val manifest = """{"id":"lib","name":"Library","version":"1","types":["movie"],"resources":["catalog"],""" +
            """"catalogs":[{"type":"movie","id":"top","name":"Top","extra":[{"name":"search"}]}]}"""
        // Stored for profile p1, with this server's manifest URL.
        db.addonDao().insert(AddonEntity("lib", "Library", null, null, "$base/manifest.json", manifest, profileId = "p1"))
        // The add-on service and TMDB both use this server; TMDB paths carry no search value and
        // get 404.
        val retrofit = Retrofit.Builder().baseUrl("$base/").addConverterFactory(GsonConverterFactory.create()).build()
        val service = retrofit.create(StremioAddonService::class.java)
        val tmdb = retrofit.create(TmdbService::class.java)
        // Nothing listens on port 9, so no Supabase request gets an answer.
        val client = localSupabaseClient("http://127.0.0.1:9")
        val auth = AuthRepository2(client, null, prefs)
        val profiles = WatchProfileRepository(client, auth, SyncQueue(db.pendingSyncOpDao(), client, auth))
        // Sets the profile list directly instead of loading it from the back end.
        profiles.profiles.value = listOf(Profile(id = "p1", name = "Me"))
        val addons = PrimaryFetcher(AddonRepository(db.addonDao(), service, Gson(), prefs), Gson())
        viewModel = TvSearchViewModel(
            context, service, addons, Gson(), TmdbDetailsLoader(tmdb), prefs, profiles, tmdb,
            CertificationRepository(tmdb, db.contentRatingCacheDao()),
        )
    }

    @After
    fun tearDown() {
        server.stop(0)
        db.close()
    }

    @Test
    fun typedTextFindsTheAddonsTitlesAndAnUnmatchedQueryFindsNothing() {
        "harbor".forEach { viewModel.onQueryChange(viewModel.uiState.value.query + it) }
        // Lets the view model's pending work run before the results are read.
        settle(60)
        assertEquals(listOf("Glass Harbor", "Harbor Lights"), viewModel.uiState.value.results.map { it.name })

        // No title contains the new query, so the add-on returns an empty metas array.
        viewModel.onQueryChange("harborxqz")
        settle(60)
        assertEquals(emptyList<String>(), viewModel.uiState.value.results.map { it.name })
        // Loading has ended even though nothing matched.
        assertEquals(false, viewModel.uiState.value.isLoading)
    }
}
