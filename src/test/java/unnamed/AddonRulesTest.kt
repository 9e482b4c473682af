/*
 * Tests AddonRepository directly over an in-memory database and a loopback server whose `served`
 * map fixes the status and body for each path; any other path gets 404 with an empty body.
 * upsertAddon fetches a manifest and stores it, while fetchManifest only fetches. Failures come
 * back inside a Result and are turned into user-facing strings by addonErrorMessage. The last test
 * seeds rows straight into the DAO to check the Cinemeta rules of setAddonEnabled, syncAddons and
 * missingAddonNames.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import com.norteren.doevstream.R
import com.norteren.doevstream.core.database.DoevDatabase
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The add-on rules of AddonRepository: manifests read at install, their errors, Cinemeta kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddonRulesTest {
    private lateinit var context: Context
    private lateinit var server: HttpServer
    private lateinit var db: DoevDatabase
    private lateinit var repo: AddonRepository
    private lateinit var base: String

    /** Path -> status and body served by the add-on host of the test. */
    private val served = mapOf(
        "/good/manifest.json" to (200 to """{"id":"org.test.addon","name":"Test add-on","version":"1.2.0","types":["movie"],"resources":["stream"]}"""),
        "/html/manifest.json" to (200 to "<html>not an add-on</html>"),
    )

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val (code, body) = served[ex.requestURI.path] ?: (404 to "")
            val bytes = body.toByteArray()
            // For sendResponseHeaders, length 0 means a chunked body and -1 means none, so an
            // empty body is sent as -1.
            ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
        db = Room.inMemoryDatabaseBuilder(context, DoevDatabase::class.java).build()
        val service = Retrofit.Builder().baseUrl("$base/").addConverterFactory(GsonConverterFactory.create()).build()
            .create(StremioAddonService::class.java)
        // AppPreferences is kept local because only the repository needs it here.
        val prefs = AppPreferences(context)
        runBlocking { prefs.setActiveProfileId("p1") }
        repo = AddonRepository(db.addonDao(), service, Gson(), prefs)
    }

    @After
    fun tearDown() {
        db.close()
        server.stop(0)
    }

    @Test
    fun manifestIsReadAndInstalledForTheActiveProfile() = runBlocking {
        // A link without /manifest.json gets it appended.
        val manifest = repo.upsertAddon("$base/good").getOrThrow()
        assertEquals("Test add-on", manifest.name)
        val stored = repo.getAddon("org.test.addon")!!
        // The stored row takes the active profile set in setUp.
        assertEquals("p1", stored.profileId)
        // The stored manifest JSON is parsed back to check that the version survived the round
        // trip.
        assertEquals("1.2.0", repo.getManifestTyped(stored.manifestJson)!!.version)
    }

    @Test
    fun manifestLinkWithAQueryIsFetchedAsGiven() = runBlocking {
        // The server matches on the path alone, so the query string does not change what it
        // serves.
        assertEquals("Test add-on", repo.upsertAddon("$base/good/manifest.json?lang=en").getOrThrow().name)
    }

    @Test
    fun manifestErrorsInstallNothingAndSayWhy() = runBlocking {
        // A 200 reply with an HTML body fails as "not a manifest". Because it goes through
        // upsertAddon, this case also shows that nothing is stored.
        val notJson = repo.upsertAddon("$base/html/manifest.json").exceptionOrNull()!!
        assertEquals(context.getString(R.string.addons_error_not_manifest), addonErrorMessage(context, notJson))
        // fetchManifest only fetches, so the 404 comes back formatted into the http error text.
        val missing = repo.fetchManifest("$base/none/manifest.json").exceptionOrNull()!!
        assertEquals(context.getString(R.string.addons_error_http, 404), addonErrorMessage(context, missing))
        // Once the server is stopped, the next connection fails, which gives the unreachable
        // message.
        server.stop(0)
        val unreachable = repo.fetchManifest("$base/good/manifest.json").exceptionOrNull()!!
        assertEquals(context.getString(R.string.addons_error_unreachable), addonErrorMessage(context, unreachable))
        // None of the three failures wrote a row for p1.
        assertTrue(db.addonDao().addonsFor("p1").first().isEmpty())
    }

    @Test
    fun cinemetaCannotBeTurnedOffOrPruned() = runBlocking {
        val store = db.addonDao()
        store.insert(AddonEntity("com.linvo.cinemeta", "Cinemeta", null, null, "https://v3-cinemeta.strem.io/manifest.json", "{}", profileId = "p1"))
        store.insert(AddonEntity("org.other", "Other", null, null, "$base/other/manifest.json", "{}", sortOrder = 1, profileId = "p1"))
        // The request to turn Cinemeta off is ignored.
        repo.setAddonEnabled("com.linvo.cinemeta", false)
        // The server's "off" for Cinemeta is not taken over either.
        repo.syncAddons(listOf(AddonState(manifestUrl = "https://v3-cinemeta.strem.io/manifest.json", isEnabled = false)))
        assertEquals(1, repo.getAddon("com.linvo.cinemeta")!!.isEnabled)
        // Pruning to an empty server list removes every add-on but Cinemeta.
        assertEquals(listOf("Other"), repo.missingAddonNames(emptyList()))
        assertEquals(listOf("com.linvo.cinemeta"), store.addonsFor("p1").first().map { it.id })
    }
}
