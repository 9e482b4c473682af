/*
 * Checks that a queued write survives a failed replay: an in-memory Room database holds the
 * pending ops, and the Supabase client points at a closed local port, so every network call fails.
 * The queue and its auth repository share that one client, so the session that signIn imports
 * changes what drainQueueLocked does. The test drains once while signed out and expects the op
 * untouched, then signs in, drains again, and expects one counted attempt and a nextAttemptAt that
 * keeps the op out of ready queries.
 */
package unnamed

import android.app.Application
import android.util.Base64
import androidx.room.Room
import com.norteren.doevstream.core.database.DoevDatabase
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserSession
import java.net.ServerSocket
import kotlin.time.ExperimentalTime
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
import com.norteren.doevstream.localSupabaseClient

/** The sync queue's retry rule: a write the server can't take now stays queued and backs off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncQueueTest {
    private lateinit var db: DoevDatabase
    private lateinit var client: SupabaseClient
    private lateinit var queue: SyncQueue

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // Each test gets a fresh in-memory database, closed again in tearDown.
        db = Room.inMemoryDatabaseBuilder(context, DoevDatabase::class.java).build()
        // A port nobody listens on: every replay fails to connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        // The port was bound and released just before, so connections to it are refused and each
        // replay fails.
        client = localSupabaseClient("http://127.0.0.1:$closedPort")
        // Queue and auth repository are built on the same client, so a session imported into it is
        // what the queue sees.
        queue = SyncQueue(db.pendingSyncOpDao(), client, AuthRepository2(client, null, AppPreferences(context)))
    }

    @After
    fun tearDown() = db.close()

    @OptIn(ExperimentalTime::class)
    private suspend fun signIn(userId: String) {
        // Builds a JWT-shaped access token whose middle segment is URL-safe, unpadded Base64 of a
        // JSON object with the user id as sub.
        val payload = Base64.encodeToString("""{"sub":"$userId"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        client.auth.importSession(UserSession(accessToken = "h.$payload.s", refreshToken = "r", expiresIn = 3600, tokenType = "bearer", user = null), autoRefresh = false)
    }

    @Test
    fun failedReplayStaysQueuedWithBackoff() = runBlocking {
        val row = MyListDto(userId = "u1", profileId = "p1", contentId = "tt1", contentType = "movie")
        // The row is serialized with the app's own Json instance, so the queued payload has the
        // shape a replay reads.
        queue.enqueue("upsert", "my_list", OfflineHelper.json().encodeToString(MyListDto.serializer(), row), null)

        // Signed out: nothing is replayed, the op is untouched.
        queue.drainQueueLocked()
        // Long.MAX_VALUE counts every op as due whatever its nextAttemptAt, and single() also
        // asserts that exactly one op is queued.
        assertEquals(0, db.pendingSyncOpDao().getReady(Long.MAX_VALUE).single().attempts)

        signIn("u1")
        // Taken before the drain, so it is a lower bound for the clock the queue reads when it
        // sets nextAttemptAt.
        val before = System.currentTimeMillis()
        queue.drainQueueLocked()
        val op = db.pendingSyncOpDao().getReady(Long.MAX_VALUE).single()
        assertEquals(1, op.attempts)
        // First retry after 2^1 s; until then the op is not ready.
        assertTrue(op.nextAttemptAt >= before + 2000)
        // With the current time as the cutoff, the op is filtered out by its future nextAttemptAt,
        // although the Long.MAX_VALUE query above still finds it stored.
        assertTrue(db.pendingSyncOpDao().getReady(System.currentTimeMillis()).isEmpty())
    }
}
