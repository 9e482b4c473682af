/*
 * Builds the add-on stack by hand: an in-memory Room database, AppPreferences with profile p1, a
 * Retrofit service aimed at a loopback server, and Supabase-backed repositories. It then drives
 * the stack through InstallAddonViewModel and AddonSyncer. One server plays two roles:
 * /rest/v1/user_addons records POST bodies and answers with an empty array, and every other path
 * is looked up in `served`, which a test may extend to change what the host serves. settle()
 * follows each view-model call so that their coroutines finish before state is read.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.google.gson.Gson
import com.norteren.doevstream.R
import com.norteren.doevstream.core.database.DoevDatabase
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.sun.net.httpserver.HttpServer
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import java.net.InetSocketAddress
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
import com.norteren.doevstream.localSupabaseClient

/**
 * The add-on jobs through their view models: install from a link (preview, then installed), a bad
 * link's error and retry, and the panel's on/off and remove. The add-on host is a local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddonJobsTest {
    private lateinit var context: Context
    private lateinit var server: HttpServer
    private lateinit var db: DoevDatabase
    private lateinit var prefs: AppPreferences
    private lateinit var repo: AddonRepository
    private lateinit var repo2: AddonRepository2
    private lateinit var syncManager: AddonSyncManager
    private lateinit var base: String

    /** Paths served by the add-on host; a test may add one. */
    private val served = mutableMapOf(
        "/lib/manifest.json" to """{"id":"org.test.lib","name":"Test Library","version":"1.0.0","types":["movie"],""" +
            """"resources":["catalog"],"catalogs":[{"type":"movie","id":"top","name":"Top Movies"}]}""",
    )

    /** Bodies of the user_addons upserts the app sent to the local back end. */
    private val upserts = mutableListOf<String>()

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // HttpServer routes each request to the longest matching context path, so user_addons
        // calls land here and not in the "/" handler below.
        server.createContext("/rest/v1/user_addons") { ex ->
            if (ex.requestMethod == "POST") upserts.add(ex.requestBody.readBytes().decodeToString())
            val bytes = "[]".toByteArray()
            // A POST is answered 201 and anything else 200, always with the body "[]".
            ex.sendResponseHeaders(if (ex.requestMethod == "POST") 201 else 200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.createContext("/") { ex ->
            val bytes = served[ex.requestURI.path]?.toByteArray()
            // An unknown path gets 404 with length -1, which sends no body at all.
            ex.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
            ex.responseBody.use { if (bytes != null) it.write(bytes) }
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
        // allowMainThreadQueries lets DAO calls made on the Robolectric main thread go through
        // instead of being rejected by Room.
        db = Room.inMemoryDatabaseBuilder(context, DoevDatabase::class.java).allowMainThreadQueries().build()
        prefs = AppPreferences(context)
        // The active profile is set before the repositories are built, so every install in these
        // tests is stored under p1.
        runBlocking { prefs.setActiveProfileId("p1") }
        // Retrofit needs a base URL ending in a slash.
        val service = Retrofit.Builder().baseUrl("$base/").addConverterFactory(GsonConverterFactory.create()).build()
            .create(StremioAddonService::class.java)
        repo = AddonRepository(db.addonDao(), service, Gson(), prefs)
        // Nobody is signed in, so the user_addons writes fail and are not queued.
        val client = localSupabaseClient("http://127.0.0.1:9")
        val auth = AuthRepository2(client, null, prefs)
        val queue = SyncQueue(db.pendingSyncOpDao(), client, auth)
        repo2 = AddonRepository2(client, auth, queue)
        // The panel tests share this sync manager, which is built on the signed-out
        // AddonRepository2.
        syncManager = AddonSyncManager(repo, repo2, auth, prefs, queue, UserSettingsRepository(client, auth, queue, prefs))
    }

    @After
    fun tearDown() {
        server.stop(0)
        db.close()
    }

    @Test
    fun aLinkShowsTheManifestPreviewThenInstallsTheAddon() {
        // The link reaches the view model through the "url" key. The manifest is fetched without
        // any further call, as the Preview read after settle() shows.
        val vm = InstallAddonViewModel(context, SavedStateHandle(mapOf("url" to "$base/lib/manifest.json")), repo, repo2, prefs)
        settle()
        val preview = vm.state.value as InstallUiState.Preview
        assertEquals("Test Library", preview.manifest.name)
        assertEquals(listOf("Top Movies"), preview.manifest.catalogs.map { it.name })
        vm.install()
        settle()
        assertEquals(InstallUiState.Done, vm.state.value)
        // The install stores the add-on under its manifest id.
        assertEquals("Test Library", runBlocking { repo.getAddon("org.test.lib") }!!.name)
    }

    @Test
    fun aBadLinkShowsTheErrorAndRetryFetchesAgain() {
        // /late/ is not in `served` yet, so the fetch gets a 404 and the error text is the http
        // message formatted with 404.
        val vm = InstallAddonViewModel(context, SavedStateHandle(mapOf("url" to "$base/late/manifest.json")), repo, repo2, prefs)
        settle()
        assertEquals(InstallUiState.Error(context.getString(R.string.addons_error_http, 404)), vm.state.value)
        // The path starts being served only after the first fetch failed, so Preview can only come
        // from retry() asking the server again.
        served["/late/manifest.json"] = served.getValue("/lib/manifest.json")
        vm.retry()
        settle()
        assertEquals("Test Library", (vm.state.value as InstallUiState.Preview).manifest.name)
    }

    @Test
    fun thePanelTypesAnAddressInstallsTurnsOffAndOnAndRemovesButKeepsCinemeta() {
        runBlocking {
            db.addonDao().insert(AddonEntity("com.linvo.cinemeta", "Cinemeta", null, null,
                "https://v3-cinemeta.strem.io/manifest.json", "{}", profileId = "p1"))
        }
        val vm = AddonSyncer(context, repo, repo2, prefs, syncManager)
        vm.setQuery("$base/lib")
        vm.search()
        settle()
        // The typed add-on comes after Cinemeta, and a successful search clears the query field.
        assertEquals(listOf("Cinemeta", "Test Library"), vm.addons.value.map { it.name })
        assertEquals("", vm.searchState.value.query)

        vm.setAddonEnabled("org.test.lib", false)
        settle()
        // isEnabled is stored as an Int, 0 for off and 1 for on.
        assertEquals(0, vm.addons.value.single { it.id == "org.test.lib" }.isEnabled)
        vm.setAddonEnabled("org.test.lib", true)
        settle()
        assertEquals(1, vm.addons.value.single { it.id == "org.test.lib" }.isEnabled)

        // Both removals are asked for, but only the library add-on goes. Refusing Cinemeta leaves
        // urlError null.
        vm.remove("org.test.lib")
        vm.remove("com.linvo.cinemeta")
        settle()
        assertEquals(listOf("Cinemeta"), vm.addons.value.map { it.name })
        assertTrue(vm.uiState.value.urlError == null)
    }

    @OptIn(kotlin.time.ExperimentalTime::class)
    @Test
    fun turningAnAddonBackOnReachesTheAccountsUserAddonsRow() {
        // Signed in against the local back end, so the panel's changes are written to user_addons.
        val client = localSupabaseClient(base)
        runBlocking {
            // autoRefresh = false keeps the client from trying to refresh the imported token.
            client.auth.importSession(UserSession("token", "refresh", expiresIn = 3600, tokenType = "bearer",
                user = UserInfo(id = "u1", aud = "authenticated")), autoRefresh = false)
        }
        val auth = AuthRepository2(client, null, prefs)
        val queue = SyncQueue(db.pendingSyncOpDao(), client, auth)
        // Only this AddonRepository2 is signed in. repo and syncManager are the ones built in
        // setUp.
        val vm = AddonSyncer(context, repo, AddonRepository2(client, auth, queue), prefs, syncManager)
        vm.setQuery("$base/lib")
        vm.search()
        settle()
        vm.setAddonEnabled("org.test.lib", false)
        settle()
        vm.setAddonEnabled("org.test.lib", true)
        settle()
        // One POST per step: the install, then off, then on.
        assertEquals(3, upserts.size)
        // The body is passed as the assertion message, so a failure shows what was sent.
        assertTrue(upserts[1], upserts[1].contains("\"is_enabled\":false"))
        // An upsert changes only the columns it names, so "on" has to be sent as well.
        assertTrue(upserts[2], upserts[2].contains("\"is_enabled\":true"))
    }
}
