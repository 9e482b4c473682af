/*
 * Builds a Supabase client whose sessions live only in memory and wraps it in AuthRepository2 and
 * ProfileFlagsModel. It then moves the session from none to imported to cleared, reading authState
 * after each change. Every step waits up to five seconds for the expected phase, so a phase that
 * never arrives fails as a timeout.
 */
package unnamed

import android.app.Application
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.MemorySessionManager
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserSession
import io.github.jan.supabase.createSupabaseClient
import java.net.ServerSocket
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The phone activity's session gate: signed out shows sign-in, a session shows the app, clearing it signs out again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionGateTest {
    @OptIn(ExperimentalTime::class)
    @Test
    fun gateFollowsTheSession(): Unit = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The port is taken and released at once, so the client's URL has no server listening
        // behind it.
        val port = ServerSocket(0).use { it.localPort }
        val client = createSupabaseClient("http://127.0.0.1:$port", "anon-key") {
            install(Auth) {
                sessionManager = MemorySessionManager()
                // With no stored session loaded and no refreshing, authState changes only through
                // the import and clear below.
                autoLoadFromStorage = false
                alwaysAutoRefresh = false
            }
        }
        val gate = ProfileFlagsModel(AuthRepository2(client, null, AppPreferences(context)))

        withTimeout(5000) { gate.authState.first { it == AuthPhase.SIGNED_OUT } }
        client.auth.importSession(UserSession(accessToken = "a.b.c", refreshToken = "r", expiresIn = 3600, tokenType = "bearer", user = null), autoRefresh = false)
        withTimeout(5000) { gate.authState.first { it == Authenticated } }
        client.auth.clearSession()
        withTimeout(5000) { gate.authState.first { it == AuthPhase.SIGNED_OUT } }
    }
}
