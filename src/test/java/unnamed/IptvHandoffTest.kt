/*
 * Runs both sides of a hand-off through one local account server with two Supabase clients. The
 * receiver's PlaylistViewModel opens a session, the sender lists sessions and posts an encrypted
 * payload, and the receiver imports it and removes its session. Steps are sequenced by idle(),
 * which polls the server's tables and the view model's status while advancing the main looper.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Looper
import com.norteren.doevstream.core.di.AppModule
import com.norteren.doevstream.feature.iptv.data.IptvDatabase
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import java.time.Duration
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A playlist handed from one signed-in device to another: the receiver's PlaylistViewModel opens a
 * session, the sender encrypts the playlist to its key, the receiver imports it. The server keeps
 * the two PostgREST tables as the Supabase project does and sees only ciphertext.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IptvHandoffTest {
    private lateinit var context: Context
    private lateinit var account: AccountServer
    private lateinit var db: IptvDatabase
    /**
     * Read on each use, since account is only assigned in setUp.
     */
    private val tables get() = account.tables

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        context.deleteDatabase("iptv.db")
        // The added hook gives each inserted session row a random UUID id and an expiry 600 s
        // ahead; payload rows are kept as posted. The served playlist's channel URL points back at
        // the same server.
        account = AccountServer("iptv_handoff_sessions", "iptv_handoff_payloads",
            file = { path -> if (path == "/playlist.m3u") "#EXTM3U\n#EXTINF:-1 group-title=\"News\",One\n${account.base}/s/1.ts\n" else null },
            added = { table, row ->
                if (table.endsWith("sessions")) JsonObject(row + mapOf(
                    "id" to JsonPrimitive(UUID.randomUUID().toString()),
                    "expires_at" to JsonPrimitive(Instant.now().plusSeconds(600).toString()))) else row
            })
        db = AppModule.provideIptvDatabase(context)
    }

    @After
    fun tearDown() {
        account.stop()
        db.close()
        context.deleteDatabase("iptv.db")
    }

    /** One device: its own Supabase client, signed in to the same account. */
    private fun device(): SupabaseClient = account.device()

    /**
     * Checks the condition first, then advances the main looper 100 ms and sleeps 20 ms, for at
     * most 300 rounds. On timeout it returns silently and leaves the failure to the assertions
     * after it.
     */
    private fun idle(until: () -> Boolean) {
        for (i in 0 until 300) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun playlistHandedOffReachesTheSecondDevice() {
        val prefs = AppPreferences(context)
        val receiver = device()
        val importer = IptvImporter(context, db, CipherHelper(context), SyncState())
        val receiverSync = IptvSync(context, receiver.postgrest, receiver.auth, CipherHelper(context), importer, SyncState(),
            ChannelMarkSync(context, prefs, receiver, AuthRepository2(receiver, null, prefs)), emptySet())
        val vm = PlaylistViewModel(IptvHandoffRepository(context, receiver, AuthRepository2(receiver, null, prefs)), importer, receiverSync, emptySet())
        // Opens a session and waits for a payload; the test goes on once the session row reaches
        // the server.
        vm.startLogin(autoImport = true)
        idle { tables.getValue("iptv_handoff_sessions").isNotEmpty() }
        // While waiting for a sender, the status stays LoginStateLoading.
        assertEquals(LoginStateLoading, vm.syncStatus.value)

        // The sender lists the waiting devices and sends its playlist to the newest.
        val sender = device()
        val senderRepo = IptvHandoffRepository(context, sender, AuthRepository2(sender, null, prefs))
        runBlocking {
            // first() takes the only session, the one the receiver just opened.
            val session = senderRepo.listSessions().getOrThrow().first()
            senderRepo.sendPayload(session, HandoffPayload("Shared", PlaylistSettings("m3u", url = "${account.base}/playlist.m3u"))).getOrThrow()
        }
        // The stored payload row must not contain the playlist URL, so the server holds it only as
        // ciphertext.
        assertFalse(tables.getValue("iptv_handoff_payloads").single().toString().contains("playlist.m3u"))

        // Returning to LoginStateIdle marks the end of the receiver's import.
        idle { vm.syncStatus.value == LoginStateIdle }
        assertEquals(LoginStateIdle, vm.syncStatus.value)
        val playlist = runBlocking { importer.playlistDao.getAllPlaylists() }.single()
        assertEquals("Shared", playlist.name)
        // The served playlist's one channel is now in the receiver's database.
        assertEquals(listOf("One"), runBlocking { importer.playlistDao.getChannels(playlist.id) }.map { it.name })
        // The receiver closes its session once the playlist is in.
        assertTrue(tables.getValue("iptv_handoff_sessions").isEmpty())
    }
}
