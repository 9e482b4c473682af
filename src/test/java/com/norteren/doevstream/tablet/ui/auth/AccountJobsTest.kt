/*
 * Drives the TV account flows through AuthViewModel, EmailCodeViewModel and TvDevicesViewModel
 * against a local HttpServer that answers like Supabase's auth and PostgREST endpoints for one
 * account. The server's handler holds the mutable state the tests check: the current password, a
 * deleted flag, the devices list and a log of "METHOD path" requests. Each test builds its view
 * models over the one AuthRepository2 made in setUp, starts a job, then pumps the main looper with
 * until() until the awaited state appears. The two Compose tests render a screen in a Robolectric
 * activity, open a confirm dialog and inject taps and keys through ShadowUiAutomation, then check
 * that the screen behind did not act.
 */
package com.norteren.doevstream.tablet.ui.auth

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.room.Room
import com.norteren.doevstream.R
import com.norteren.doevstream.core.database.DoevDatabase
import com.norteren.doevstream.tablet.ui.account.TvAccountScreen
import com.norteren.doevstream.tablet.ui.account.TvDevicesScreen
import com.norteren.doevstream.tablet.ui.account.TvDevicesViewModel
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel
import dagger.hilt.android.internal.modules.ApplicationContextModule
import com.sun.net.httpserver.HttpServer
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.status.SessionStatus
import io.github.jan.supabase.functions.Functions
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowUiAutomation
import unnamed.AppPreferences
import unnamed.AuthRepository2
import unnamed.BackfillDependencies
import unnamed.DeviceRepository
import unnamed.EmailCodeViewModel
import unnamed.SingletonComponentImpl
import unnamed.SyncQueue
import com.norteren.doevstream.PhoneDriver
import com.norteren.doevstream.localSupabaseClient
import unnamed.playFor

/**
 * The account jobs of the TV screens through their view models: sign in (a wrong password, then
 * the right one), sign out, reset by code, delete account, the devices list. The server answers as
 * Supabase's auth and PostgREST do, for one account; and the TV confirms of the devices and account screens, which keep
 * taps and keys from the screen behind them.
 */
// A JVM of its own (pom.xml, own-jvm-tests): after other classes' compositions in the same JVM, the screens' compositions
// update no more.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountJobsTest {
    /**
     * Bound to a free loopback port in setUp and stopped in tearDown, so each test starts with a
     * fresh server and fresh state.
     */
    private lateinit var server: HttpServer
    /**
     * Points at the local server; shared by the auth repository and by the device repository and
     * sync queue the devices tests build.
     */
    private lateinit var client: SupabaseClient
    /**
     * One repository per test, shared by every view model in it; the reset test relies on this
     * when a fresh AuthViewModel signs out whatever session the reset left behind.
     */
    private lateinit var repo: AuthRepository2
    /**
     * Each request is logged as method and path, without the query, e.g. "PUT /auth/v1/user"; the
     * reset test waits on that entry.
     */
    private val calls = mutableListOf<String>()
    /**
     * The only password the token endpoint accepts; a request to /auth/v1/user whose body carries
     * a password replaces it, which is how the reset test sees the new password arrive.
     */
    private var password = "Secret123!"
    /**
     * Set by the delete_account call; once true, the token endpoint refuses every password with
     * invalid_credentials.
     */
    private var deleted = false
    /**
     * The server's device list, served in list order; the devices test appends this device's id
     * after "phone-1".
     */
    private val devices = mutableListOf("phone-1")

    /**
     * The user object returned by /auth/v1/user and embedded in the session answer.
     */
    private val user = """{"id":"u1","aud":"authenticated","role":"authenticated","email":"gus@b.test",""" +
        """"app_metadata":{"provider":"email","providers":["email"]},"user_metadata":{},"created_at":"2026-01-01T00:00:00Z"}"""
    /**
     * A token answer carrying the user; returned by a password sign-in with the right password and
     * by a verify with the right code.
     */
    private val session = """{"access_token":"at","token_type":"bearer","expires_in":3600,"refresh_token":"rt","user":$user}"""

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; a backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // One context for "/" catches every path; the when below picks the answer by path, method
        // and body fields.
        server.createContext("/") { ex ->
            val path = ex.requestURI.path
            // The body is read before the answer is chosen because field() matches against it.
            val body = ex.requestBody.readBytes().decodeToString()
            calls += "${ex.requestMethod} $path"
            fun field(name: String) = Regex("\"$name\":\"([^\"]*)\"").find(body)?.groupValues?.get(1)
            // The first matching branch wins, so each path's successful answer must come before
            // that path's fallback.
            val (code, answer) = when {
                // Sign-in succeeds only with the current password and while the account is not
                // deleted; "Wrong9999" falls through to the 400 below, which the view model shows
                // as auth_err_credentials.
                path == "/auth/v1/token" && field("password") == password && !deleted -> 200 to session
                path == "/auth/v1/token" ->
                    400 to """{"code":400,"error_code":"invalid_credentials","msg":"Invalid login credentials"}"""
                // Sending the reset code and signing out both get an empty 204.
                path == "/auth/v1/recover" || path == "/auth/v1/logout" -> 204 to ""
                // Only the code "123456" verifies, and it returns a full session.
                path == "/auth/v1/verify" && field("token") == "123456" -> 200 to session
                // Any other code gets the otp_expired refusal.
                path == "/auth/v1/verify" -> 403 to """{"code":403,"error_code":"otp_expired","msg":"Token has expired or is invalid"}"""
                // Any method on this path answers with the user; only a body with a password field
                // changes the stored password.
                path == "/auth/v1/user" -> {
                    field("password")?.let { password = it }
                    200 to user
                }
                // The account deletion call only flips the flag; the token branch above then
                // refuses sign-in.
                path == "/rest/v1/rpc/delete_account" -> {
                    deleted = true
                    204 to ""
                }
                // A delete names its rows in the query as filters such as device_id=eq.phone-1;
                // the query is URL-decoded first so the encoded form still matches.
                path == "/rest/v1/devices" && ex.requestMethod == "DELETE" -> {
                    val query = URLDecoder.decode(ex.requestURI.rawQuery.orEmpty(), "UTF-8")
                    // Removes each listed device whose filter text appears in the decoded query.
                    devices.removeAll { "device_id=eq.$it" in query }
                    204 to ""
                }
                // Any other method lists the devices as a JSON array in list order, e.g.
                // ["phone-1"] becomes [{"user_id":"u1","device_id":"phone-1",...}].
                path == "/rest/v1/devices" -> 200 to devices.joinToString(",", "[", "]") {
                    """{"user_id":"u1","device_id":"$it","device_name":"$it","created_at":"2026-01-01T00:00:00Z"}"""
                }
                else -> 404 to "{}"
            }
            val bytes = answer.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            // A length of -1 tells HttpExchange there is no body, as the 204 answers need; 0 would
            // instead start a chunked body.
            ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            // Closing the response stream ends the exchange.
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Functions is installed on top of the client from localSupabaseClient.
        client = localSupabaseClient("http://127.0.0.1:${server.address.port}") { install(Functions) }
        // The preferences are built over the Robolectric application.
        repo = AuthRepository2(client, null, AppPreferences(RuntimeEnvironment.getApplication()))
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Polls the condition, idling the main looper between tries so work posted to the main thread
     * runs, and sleeping 20 ms so the server thread can answer; fails the test after 10 s of
     * wall-clock time.
     */
    private fun until(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            // The assertion message names what was awaited, e.g. "timed out waiting for the
            // session".
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Fills in the e-mail and the given password, then logs in and waits only until loading ends;
     * callers that need the session wait on sessionStatus themselves.
     */
    private fun signIn(vm: AuthViewModel, pw: String) {
        vm.onEmailChanged("gus@b.test")
        vm.onPasswordChanged(pw)
        vm.login()
        until("the sign-in answer") { !vm.uiState.value.isLoading }
    }

    @Test
    fun aWrongPasswordShowsTheAppsTextAndTheRightOneSignsIn() {
        val vm = AuthViewModel(repo)
        signIn(vm, "Wrong9999")
        assertEquals(R.string.auth_err_credentials, vm.uiState.value.errorRes)
        signIn(vm, "Secret123!")
        // The end of loading is not the check here; the test waits on the session status on its
        // own.
        until("the session") { vm.sessionStatus.value is SessionStatus.Authenticated }
        assertEquals("gus@b.test", vm.getCurrentUserEmail())
    }

    @Test
    fun signOutEndsTheSession() {
        // After a sign-in, logout must move the session to NotAuthenticated and clear the current
        // e-mail.
        val vm = AuthViewModel(repo)
        signIn(vm, "Secret123!")
        until("the session") { vm.sessionStatus.value is SessionStatus.Authenticated }
        vm.logout()
        until("the sign-out") { vm.sessionStatus.value is SessionStatus.NotAuthenticated }
        assertEquals(null, vm.getCurrentUserEmail())
    }

    @Test
    fun aResetCodeSetsTheNewPasswordThatThenSignsIn() {
        // Walks the reset flow: the recover call reveals the code step, the code "123456"
        // verifies, and a PUT to /auth/v1/user carries the new password.
        val reset = EmailCodeViewModel(repo)
        reset.onResetEmail("gus@b.test")
        reset.sendResetCode()
        until("the code step") { reset.resetState.value.codeSent }
        reset.onResetCode("123456")
        reset.onNewPassword("NewPass456")
        reset.onConfirmPassword("NewPass456")
        reset.submitReset()
        // Waits for both the PUT to reach the server and the view model to stop loading before
        // reading the server's password.
        until("the reset") { "PUT /auth/v1/user" in calls && !reset.resetState.value.loading }
        assertEquals("NewPass456", password)

        // Signs out through a fresh view model on the same repository first, so the sign-in below
        // goes through the token endpoint with the new password.
        val vm = AuthViewModel(repo)
        vm.logout()
        until("the sign-out") { vm.sessionStatus.value is SessionStatus.NotAuthenticated }
        signIn(vm, "NewPass456")
        until("the session") { vm.sessionStatus.value is SessionStatus.Authenticated }
    }

    @Test
    fun aDeletedAccountIsSignedOutAndCanNoLongerSignIn() {
        // Deletion must end the session and make the same password fail afterwards.
        val vm = AuthViewModel(repo)
        signIn(vm, "Secret123!")
        until("the session") { vm.sessionStatus.value is SessionStatus.Authenticated }
        vm.deleteAccount()
        // The delete state reaches Success, and then the session status moves to NotAuthenticated
        // on its own.
        until("the deletion") { vm.deleteState.value == AccountDeleteState.Success }
        until("the sign-out") { vm.sessionStatus.value is SessionStatus.NotAuthenticated }
        signIn(vm, "Secret123!")
        // The server now refuses every password, so the same credentials error as a wrong password
        // is shown.
        assertEquals(R.string.auth_err_credentials, vm.uiState.value.errorRes)
    }

    @Test
    fun theDevicesListShowsThisDeviceFirstAndRemovesAnother() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = AppPreferences(context)
        // The in-memory database backs only the sync queue's pending-operation DAO; main-thread
        // queries are allowed because the test runs on Robolectric's main thread.
        val db = Room.inMemoryDatabaseBuilder(context, DoevDatabase::class.java).allowMainThreadQueries().build()
        val vm = AuthViewModel(repo)
        signIn(vm, "Secret123!")
        until("the session") { vm.sessionStatus.value is SessionStatus.Authenticated }
        // Appends this device's id, created if absent, so the server serves "phone-1" first and
        // this device second.
        kotlinx.coroutines.runBlocking { devices += prefs.getOrCreateDeviceId() }
        val devicesVm = TvDevicesViewModel(context, DeviceRepository(client, repo, SyncQueue(db.pendingSyncOpDao(), client, repo)), prefs, repo)
        until("the list") { devicesVm.uiState.value is TvDevicesViewModel.UiState.Loaded }
        val loaded = devicesVm.uiState.value as TvDevicesViewModel.UiState.Loaded
        // The assertion expects this device first and "phone-1" second, the reverse of the
        // server's order, so the view model puts the current device first.
        assertEquals(listOf(loaded.currentDeviceId, "phone-1"), loaded.devices.map { it.deviceId })

        // Removal sends the DELETE above; the reload must then show one device.
        devicesVm.removeDevice("phone-1")
        until("the reload") {
            (devicesVm.uiState.value as? TvDevicesViewModel.UiState.Loaded)?.devices?.size == 1
        }
        // The server's own list no longer holds "phone-1".
        assertTrue("phone-1" !in devices)
        db.close()
    }

    @Test
    fun theRemoveConfirmKeepsTapsAndKeysFromTheScreenBehindIt() {
        val context = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(context, DoevDatabase::class.java).allowMainThreadQueries().build()
        val vm = AuthViewModel(repo)
        signIn(vm, "Secret123!")
        until("the session") { vm.sessionStatus.value is SessionStatus.Authenticated }
        val devicesVm = TvDevicesViewModel(context, DeviceRepository(client, repo, SyncQueue(db.pendingSyncOpDao(), client, repo)), AppPreferences(context), repo)
        // Counts calls of the screen's back callback; it must stay 0.
        var backs = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { TvDevicesScreen({ backs++ }, devicesVm) }
        // The "Remove" text appears once the list has loaded.
        until("the list") { "Remove" in shown() }
        // Opens the remove confirm over the list.
        tap("Remove")
        // The confirm dialog is open: a tap on the back button behind it, then the D-pad up to it and its centre key.
        tap("←")
        press(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER)
        // Neither the tap on the back arrow nor the keys reached the screen behind the dialog.
        assertEquals(0, backs)
        db.close()
    }

    /**
     * Runs under a landscape television configuration of 960 by 540 dp.
     */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    fun theSignOutConfirmKeepsKeysFromTheAccountPanelBehindIt() {
        val context = RuntimeEnvironment.getApplication()
        // Builds the app's singleton dependency graph directly over the application context; its
        // providers supply the repositories the account screen needs.
        val g = SingletonComponentImpl(ApplicationContextModule(context))
        // Passed to the screen as its viewModel, with the same auth repository the test's
        // AuthViewModel uses.
        val trakt = BackfillDependencies(context, g.appPreferencesProvider.get(), g.traktSyncManagerProvider.get(), g.traktWatchedRepositoryProvider.get(),
            g.userSettingsRepositoryProvider.get(), repo, g.volatileCacheProvider.get(), g.deviceRepositoryProvider.get(), context,
            g.watchProfileRepositoryProvider.get(), g.watchHistoryRepositoryProvider.get(), g.progressRepositoryProvider.get())
        // The profile view model, also fed from the graph's providers and the shared auth
        // repository.
        val profiles = ProfileSelectorViewModel(context, g.watchProfileRepositoryProvider.get(), g.appPreferencesProvider.get(), repo,
            g.tmdbServiceProvider.get(), g.activeProfileLanguageProvider.get(), g.watchHistoryRepositoryProvider.get(),
            g.myListRepositoryProvider.get(), g.watchPositionStoreProvider.get(), g.addonRepositoryProvider.get())
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { TvAccountScreen({}, viewModel = trakt, authViewModel = AuthViewModel(repo), profileViewModel = profiles) }
        playFor(500)
        // Focus starts on "Manage devices": up to "Sign out" opens its confirm; then up, up and the centre key in it.
        press(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER)
        // The sign-out confirm's title is shown in one of the windows.
        assertTrue("Sign out?" in shown())
        press(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER)
        // Had the keys reached the account panel behind the confirm, they could have opened its
        // delete confirm; that title must be absent.
        assertTrue("Delete your account?" !in shown())
    }

    /** The texts of every window. */
    private fun shown() = PhoneDriver.windowNodes().flatMap { PhoneDriver.texts(it) }

    /** Remote keys, each pressed and let go, delivered to the window on top. */
    private fun press(vararg codes: Int) = codes.forEach { code ->
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { ShadowUiAutomation.injectInputEvent(KeyEvent(it, code)) }
        // Lets the UI run after each key's down and up pair before the next key.
        playFor(500)
    }

    /** A finger on the middle of the node showing [text], delivered to the window on top there. */
    private fun tap(text: String) {
        // The first window node whose texts include the given text; the tap lands on the centre of
        // its bounds.
        val at = PhoneDriver.windowNodes().first { text in PhoneDriver.texts(it) }.boundsInWindow.center
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Down and up at the same point, with a down time of 0 and no meta state.
            ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), it, at.x, at.y, 0))
        }
        playFor(500)
    }
}
