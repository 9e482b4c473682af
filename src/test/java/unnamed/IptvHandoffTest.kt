package unnamed

import android.app.Application
import android.content.Context
import android.os.Looper
import com.norteren.doevstream.core.di.AppModule
import com.norteren.doevstream.feature.iptv.data.IptvDatabase
import com.sun.net.httpserver.HttpServer
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import io.github.jan.supabase.postgrest.postgrest
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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
import com.norteren.doevstream.localSupabaseClient

/**
 * A playlist handed from one signed-in device to another: the receiver's PlaylistViewModel opens a
 * session, the sender encrypts the playlist to its key, the receiver imports it. The server keeps
 * the two PostgREST tables as the Supabase project does and sees only ciphertext.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IptvHandoffTest {
    private lateinit var context: Context
    private lateinit var server: HttpServer
    private lateinit var db: IptvDatabase
    private lateinit var base: String
    private val tables = mapOf("iptv_handoff_sessions" to ArrayList<JsonObject>(), "iptv_handoff_payloads" to ArrayList<JsonObject>())

    private fun matches(row: JsonObject, query: Map<String, String>) =
        query.filterKeys { it != "select" && it != "order" }.all { (k, v) -> v == "eq." + row[k]?.jsonPrimitive?.content }

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        context.deleteDatabase("iptv.db")
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        base = "http://127.0.0.1:${server.address.port}"
        server.createContext("/") { ex ->
            val path = ex.requestURI.path
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val rows = tables[path.removePrefix("/rest/v1/")]
            var code = 200
            val body = synchronized(tables) {
                when {
                    path == "/playlist.m3u" -> "#EXTM3U\n#EXTINF:-1 group-title=\"News\",One\n$base/s/1.ts\n"
                    rows == null -> { code = 404; "{}" }
                    ex.requestMethod == "POST" -> {
                        val added = Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonArray.map { row ->
                            if (path.endsWith("sessions")) JsonObject(row.jsonObject + mapOf(
                                "id" to JsonPrimitive(UUID.randomUUID().toString()),
                                "expires_at" to JsonPrimitive(Instant.now().plusSeconds(600).toString()))) else row.jsonObject
                        }
                        rows.addAll(added)
                        code = 201
                        JsonArray(added).toString()
                    }
                    ex.requestMethod == "DELETE" -> { rows.removeAll { matches(it, query) }; code = 204; "" }
                    else -> JsonArray(rows.filter { matches(it, query) }.reversed()).toString()
                }
            }.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
            if (body.isNotEmpty()) ex.responseBody.write(body)
            ex.close()
        }
        server.start()
        db = AppModule.provideIptvDatabase(context)
    }

    @After
    fun tearDown() {
        server.stop(0)
        db.close()
        context.deleteDatabase("iptv.db")
    }

    /** One device: its own Supabase client, signed in to the same account. */
    @OptIn(kotlin.time.ExperimentalTime::class)
    private fun device(): SupabaseClient = localSupabaseClient(base).also { client ->
        runBlocking {
            client.auth.importSession(UserSession("at", "rt", expiresIn = 3600, tokenType = "bearer",
                user = UserInfo(aud = "authenticated", id = "user-1")), autoRefresh = false)
        }
    }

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
        vm.startLogin(autoImport = true)
        idle { tables.getValue("iptv_handoff_sessions").isNotEmpty() }
        assertEquals(LoginStateLoading, vm.syncStatus.value)

        // The sender lists the waiting devices and sends its playlist to the newest.
        val sender = device()
        val senderRepo = IptvHandoffRepository(context, sender, AuthRepository2(sender, null, prefs))
        runBlocking {
            val session = senderRepo.listSessions().getOrThrow().first()
            senderRepo.sendPayload(session, HandoffPayload("Shared", PlaylistSettings("m3u", url = "$base/playlist.m3u"))).getOrThrow()
        }
        assertFalse(tables.getValue("iptv_handoff_payloads").single().toString().contains("playlist.m3u"))

        idle { vm.syncStatus.value == LoginStateIdle }
        assertEquals(LoginStateIdle, vm.syncStatus.value)
        val playlist = runBlocking { importer.playlistDao.getAllPlaylists() }.single()
        assertEquals("Shared", playlist.name)
        assertEquals(listOf("One"), runBlocking { importer.playlistDao.getChannels(playlist.id) }.map { it.name })
        // The receiver closes its session once the playlist is in.
        assertTrue(tables.getValue("iptv_handoff_sessions").isEmpty())
    }
}
