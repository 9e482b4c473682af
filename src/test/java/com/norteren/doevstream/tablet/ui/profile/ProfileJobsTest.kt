/*
 * Runs the profile selector's create, edit and delete jobs and the kids PIN round trip against a
 * loopback HttpServer that answers the watch_profiles and profiles paths, with Room in memory for
 * the local stores. setUp starts the server and builds the Supabase client and database before
 * each test. viewModel() signs that client in as u1 and wires the repositories onto it, so every
 * request the view model makes lands in rows or accountPin. Tests drive the view model, poll its
 * state with awaitUntil while the main looper advances, then check both the state and the server's
 * rows.
 */
package com.norteren.doevstream.tablet.ui.profile

import android.app.Application
import android.os.Looper
import androidx.room.Room
import com.google.gson.Gson
import com.norteren.doevstream.R
import com.norteren.doevstream.core.database.DoevDatabase
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.core.network.api.TmdbService
import com.sun.net.httpserver.HttpServer
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import java.net.InetSocketAddress
import java.time.Duration
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AccountRepository
import unnamed.AddonRepository
import unnamed.AppPreferences
import unnamed.AuthRepository2
import unnamed.MyListRepository
import unnamed.SyncQueue
import unnamed.WatchHistoryRepository
import unnamed.WatchPositionStore
import unnamed.WatchProfileRepository
import com.norteren.doevstream.localSupabaseClient

/**
 * The profile jobs through ProfileSelectorViewModel, wired as the app's graph wires it, against a
 * server that keeps watch_profiles as the Supabase project does (at most 5 a user, the last stays).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileJobsTest {
    private lateinit var server: HttpServer
    private lateinit var client: SupabaseClient
    private lateinit var db: DoevDatabase
    /**
     * Server-side watch_profiles rows in insertion order; the handler, row() and the assertions
     * touch them only inside synchronized(rows).
     */
    private val rows = mutableListOf<JsonObject>()
    /**
     * The account's kids_pin_hash as last PATCHed, null until then, which GET serves as JSON null;
     * volatile because the test thread reads it without the lock.
     */
    @Volatile private var accountPin: String? = null

    @Before
    fun setUp() {
        // Port 0 lets the OS pick a free port, read back through server.address when the client is
        // built; a backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/rest/v1/watch_profiles") { ex ->
            val query = ex.requestURI.rawQuery.orEmpty()
            // Only the id=eq.<value> filter is read, and id stays null when it is absent; for
            // select=*&id=eq.abc the captured group is abc.
            val id = Regex("(?:^|&)id=eq\\.([^&]+)").find(query)?.groupValues?.get(1)
            val sent = ex.requestBody.readBytes().decodeToString()
            // Status and body are chosen under the lock, so concurrent requests see one consistent
            // list.
            val (code, body) = synchronized(rows) {
                // POST inserts and PATCH merges. DELETE refuses while one row is left, whatever
                // the id, and otherwise removes the matching rows. Any other method, GET included,
                // returns every row unfiltered.
                when (ex.requestMethod) {
                    "POST" -> {
                        // Accepts one object or an array of them, so an insert of either shape
                        // adds every row it carries.
                        val added = Json.parseToJsonElement(sent).let { if (it is JsonArray) it.map { r -> r.jsonObject } else listOf(it.jsonObject) }
                        // The whole insert is refused when it would pass five rows: with five
                        // stored, adding one gives 6 > 5 and a 400 with P0001, while the fifth is
                        // still accepted.
                        if (rows.size + added.size > 5) 400 to """{"code":"P0001","message":"Profile limit reached"}"""
                        else { rows += added; 201 to JsonArray(added).toString() }
                    }
                    "PATCH" -> {
                        val i = rows.indexOfFirst { it["id"]?.jsonPrimitive?.content == id }
                        // Sent fields are laid over the stored row and win on a clash, so a body
                        // with only name and language_code leaves avatar_color as stored.
                        rows[i] = JsonObject(rows[i] + Json.parseToJsonElement(sent).jsonObject)
                        204 to ""
                    }
                    "DELETE" ->
                        if (rows.size == 1) 400 to """{"code":"P0001","message":"Cannot delete last profile"}"""
                        else { rows.removeAll { it["id"]?.jsonPrimitive?.content == id }; 204 to "" }
                    else -> 200 to JsonArray(rows.toList()).toString()
                }
            }
            val bytes = body.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            // A length of -1 tells HttpServer there is no body, as the 204 replies need; otherwise
            // the exact byte count is declared.
            ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        // The account row that holds the app PIN.
        server.createContext("/rest/v1/profiles") { ex ->
            val sent = ex.requestBody.readBytes().decodeToString()
            if (ex.requestMethod == "PATCH") synchronized(rows) {
                // contentOrNull turns a JSON null into null, so a PATCH that sets kids_pin_hash to
                // null clears the PIN.
                accountPin = Json.parseToJsonElement(sent).jsonObject["kids_pin_hash"]?.jsonPrimitive?.contentOrNull
            }
            // GET returns one row for u1; the template writes the PIN quoted or, when it is null,
            // the bare word null, so the JSON is valid either way. Any other method gets an empty
            // body.
            val bytes = (if (ex.requestMethod == "GET") """[{"id":"u1","kids_pin_hash":${accountPin?.let { "\"$it\"" }}}]""" else "").toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            // An empty body answers 204 with no body, anything else 200.
            ex.sendResponseHeaders(if (bytes.isEmpty()) 204 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        client = localSupabaseClient("http://127.0.0.1:${server.address.port}")
        // The in-memory database starts every test with empty local tables.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DoevDatabase::class.java).build()
    }

    @After
    fun tearDown() {
        db.close()
        server.stop(0)
    }

    /**
     * Imports a ready session for u1 straight into the shared client, so no sign-in request is
     * made; autoRefresh false keeps the client from refreshing the token against the server.
     */
    @OptIn(ExperimentalTime::class)
    private fun signIn(auth: AuthRepository2) {
        runBlocking {
            client.auth.importSession(
                UserSession(accessToken = "at0", refreshToken = "rt0", expiresIn = 3600, tokenType = "bearer",
                    user = UserInfo(aud = "authenticated", id = "u1", email = "me@b.test")),
                autoRefresh = false,
            )
        }
    }

    /**
     * Builds the view model from fresh repositories on the shared client and database, after the
     * client holds the u1 session.
     */
    private fun viewModel(): ProfileSelectorViewModel {
        val app = RuntimeEnvironment.getApplication()
        val prefs = AppPreferences(app)
        val auth = AuthRepository2(client, null, prefs)
        signIn(auth)
        // Nothing listens here: the backdrops and avatars are left out.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:9/3/").addConverterFactory(GsonConverterFactory.create()).build()
        // Profile changes go through WatchProfileRepository, with a SyncQueue on the in-memory
        // pending-op table.
        val repo = WatchProfileRepository(client, auth, SyncQueue(db.pendingSyncOpDao(), client, auth))
        return ProfileSelectorViewModel(
            app, repo, prefs, auth, retrofit.create(TmdbService::class.java), ActiveProfileLanguage(repo, prefs),
            WatchHistoryRepository(db.watchHistoryDao(), prefs), MyListRepository(db.myListDao(), prefs),
            WatchPositionStore(db.watchPositionDao(), prefs),
            AddonRepository(db.addonDao(), retrofit.create(StremioAddonService::class.java), Gson(), prefs),
        )
    }

    /**
     * Polls up to 200 times. Each round checks first, so a condition that already holds returns at
     * once, then advances the main looper by 50 ms of virtual time so posted work and state
     * updates run. It then sleeps 10 ms so server and background threads can progress. After the
     * last round it fails with the label.
     */
    private fun awaitUntil(what: String, done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * First server row with that name; throws NoSuchElementException when there is none.
     */
    private fun row(name: String) = synchronized(rows) { rows.first { it["name"]?.jsonPrimitive?.content == name } }

    @Test
    fun createdProfileKeepsNameColourAvatarAndLanguageUpToTheLimit() {
        val vm = viewModel()
        var created = 0
        // Five creates reach the limit exactly, and each success bumps created once.
        for (name in listOf("Mia", "B", "C", "D", "E")) {
            vm.createProfile(name, "#2E7D32", null, false, null, "https://image.tmdb.org/t/p/w342/p.png", "es") { created++ }
        }
        awaitUntil("five profiles") { created == 5 && vm.state.value.profiles.size == 5 }
        val mia = row("Mia")
        // The server row keeps the colour, avatar URL and language passed to createProfile.
        assertEquals("#2E7D32", mia["avatar_color"]?.jsonPrimitive?.content)
        assertEquals("https://image.tmdb.org/t/p/w342/p.png", mia["avatar_url"]?.jsonPrimitive?.content)
        assertEquals("es", mia["language_code"]?.jsonPrimitive?.content)

        // A sixth create meets the server's 400; the view model must show the limit message and
        // skip the callback, so created stays 5.
        vm.createProfile("F", "#E50914", null, false, null, null, "en") { created++ }
        awaitUntil("limit error") { vm.state.value.error != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.profile_err_limit), vm.state.value.error)
        assertEquals(5, created)
    }

    @Test
    fun editedProfileIsSavedAndListed() {
        val vm = viewModel()
        var done = 0
        vm.createProfile("Mia", "#2E7D32", null, false, null, null, "en") { done++ }
        awaitUntil("created") { vm.state.value.profiles.size == 1 }
        val id = vm.state.value.profiles.single().id
        // Changes name, kids flag, age 8, avatar image and language in one call; done reaches 2
        // only after both callbacks have run.
        vm.updateProfile(id, "MiaRose", "#2E7D32", null, true, 8, "https://image.tmdb.org/t/p/w342/q.png", "es") { done++ }
        awaitUntil("edited") { done == 2 && vm.state.value.profiles.singleOrNull()?.name == "MiaRose" }
        val saved = vm.state.value.profiles.single()
        assertEquals(listOf("es", "https://image.tmdb.org/t/p/w342/q.png"), listOf(saved.languageCode, saved.avatarImageUrl))
        assertTrue(saved.isKids && saved.ageRating == 8)
        // The new name is found among the server's rows, so the edit reached the server and was
        // not only kept in state.
        assertEquals("MiaRose", row("MiaRose")["name"]?.jsonPrimitive?.content)
    }

    @Test
    fun aProfileIsDeletedButNotTheLastOne() {
        val vm = viewModel()
        vm.createProfile("Mia", "#2E7D32", null, false, null, null, "en") {}
        vm.createProfile("Gus", "#E50914", null, false, null, null, "en") {}
        awaitUntil("two profiles") { vm.state.value.profiles.size == 2 }
        // false sorts before true, so the profile named Gus comes first and is deleted, and the
        // other becomes the last one.
        val (first, second) = vm.state.value.profiles.sortedBy { it.name != "Gus" }
        var deleted: Boolean? = null
        vm.deleteProfile(first.id) { deleted = it }
        // The wait needs both the callback's answer and a state that lists only the remaining
        // name.
        awaitUntil("deleted") { deleted != null && vm.state.value.profiles.map { it.name } == listOf(second.name) }

        // The server refuses because one row is left; the callback throws if the view model
        // invokes it at all.
        vm.deleteProfile(second.id) { throw AssertionError("the last profile was deleted") }
        awaitUntil("last-profile error") { vm.state.value.error != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.profile_err_last), vm.state.value.error)
        // The server still holds its one row.
        assertEquals(1, synchronized(rows) { rows.size })
    }

    @Test
    fun aPinSetOnTheCreateScreenIsKnownToTheSelectorOnReturn() {
        val auth = AuthRepository2(client, null, AppPreferences(RuntimeEnvironment.getApplication()))
        signIn(auth)
        // Each call makes a new KidsLockViewModel on a new AccountRepository, so the selector and
        // the create screen share only the client and database.
        fun kidsLock() = KidsLockViewModel(AccountRepository(client, SyncQueue(db.pendingSyncOpDao(), client, auth)), auth)
        val selector = kidsLock()
        // With no PATCH yet, the server serves a null PIN, which shows as Known(null).
        awaitUntil("no PIN yet") { selector.pinState.value == KidsPinState.Known(null) }
        // The create screen has its own KidsLockViewModel.
        assertTrue(runBlocking { kidsLock().setPin(" 2468 ") }.isSuccess)
        // The server received the PIN without the spaces around it in the value given to setPin.
        assertEquals("2468", accountPin)
        // The selector keeps its earlier read until refresh asks the server again.
        selector.refresh()
        awaitUntil("PIN read again") { selector.pinState.value == KidsPinState.Known("2468") }
    }
}
