/*
 * Checks that the Kids lock unlocks only through a Google sign-in for the signed-in account. A
 * local server answers the token endpoint with a session and the profiles query with an empty
 * list, and logs each requested path. The test imports a session without a server call, then asks
 * KidsLockViewModel to re-authenticate with three Google results and uses the log to see whether a
 * token exchange took place.
 */
package com.norteren.doevstream.tablet.ui.profile

import android.app.Application
import androidx.room.Room
import com.norteren.doevstream.R
import com.norteren.doevstream.core.database.DoevDatabase
import com.sun.net.httpserver.HttpServer
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import java.net.InetSocketAddress
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AccountRepository
import unnamed.AppPreferences
import unnamed.AuthRepository2
import unnamed.GoogleSignInResult
import unnamed.SyncQueue
import com.norteren.doevstream.localSupabaseClient

/** The Kids lock's re-authentication: only the signed-in account's Google sign-in unlocks it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KidsLockRulesTest {
    /**
     * Bound to a free loopback port in setUp and stopped in tearDown.
     */
    private lateinit var server: HttpServer
    private lateinit var client: SupabaseClient
    /**
     * The in-memory database behind the sync queue's pending-operation DAO.
     */
    private lateinit var db: DoevDatabase
    /**
     * Each requested path; the test looks for "/auth/v1/token" in it.
     */
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            calls += ex.requestURI.path
            val (code, body) = when (ex.requestURI.path) {
                "/auth/v1/token" -> 200 to """{"access_token":"at","refresh_token":"rt","expires_in":3600,"token_type":"bearer","user":{"id":"u1","aud":"authenticated","email":"me@b.test"}}"""
                "/rest/v1/profiles" -> 200 to "[]"
                else -> 404 to "{}"
            }
            val bytes = body.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Unlike the other auth tests, no Functions plugin is installed on this client.
        client = localSupabaseClient("http://127.0.0.1:${server.address.port}")
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DoevDatabase::class.java).build()
    }

    @After
    fun tearDown() {
        db.close()
        server.stop(0)
    }

    @OptIn(ExperimentalTime::class)
    @Test
    fun googleReauthAcceptsOnlyTheSignedInAccount() = runBlocking {
        val auth = AuthRepository2(client, null, AppPreferences(RuntimeEnvironment.getApplication()))
        client.auth.importSession(
            UserSession(accessToken = "at0", refreshToken = "rt0", expiresIn = 3600, tokenType = "bearer",
                user = UserInfo(aud = "authenticated", id = "u1", email = "Me@B.test")),
            autoRefresh = false,
        )
        // The view model checks accounts through the shared auth repository and an
        // AccountRepository over the same client.
        val vm = KidsLockViewModel(AccountRepository(client, SyncQueue(db.pendingSyncOpDao(), client, auth)), auth)

        // Another Google account is refused before any token exchange.
        assertEquals(R.string.google_err_other_account,
            vm.reauthenticateWithGoogle(GoogleSignInResult.Success("other@b.test", "id-token", null)))
        // The refusal came before any request to the token endpoint.
        assertTrue(calls.none { it == "/auth/v1/token" })
        // The signed-in account (case ignored) is exchanged and unlocks.
        assertNull(vm.reauthenticateWithGoogle(GoogleSignInResult.Success("me@b.test", "id-token", "n")))
        // The matching account was exchanged through the token endpoint.
        assertTrue("/auth/v1/token" in calls)
        // A cancelled sign-in gives -1, distinct from null (unlocked) and from an error resource
        // (refused).
        assertEquals(-1, vm.reauthenticateWithGoogle(GoogleSignInResult.Cancelled))
    }
}
