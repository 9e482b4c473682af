package unnamed

import android.app.Application
import android.content.Context
import android.os.Looper
import com.norteren.doevstream.core.di.AppModule
import com.norteren.doevstream.feature.iptv.data.IptvDatabase
import com.norteren.doevstream.localSupabaseClient
import com.sun.net.httpserver.HttpServer
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import io.github.jan.supabase.postgrest.postgrest
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Two devices of one account share a playlist through the encrypted vault: the first turns sync on
 * with a passphrase (the vault row holds ciphertext), the second unlocks it with the same
 * passphrase (a wrong one is refused) and imports the playlist.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IptvVaultSyncTest {
    private lateinit var context: Context
    private lateinit var server: HttpServer
    private lateinit var db: IptvDatabase
    private lateinit var base: String
    private val vaults = ArrayList<JsonObject>()

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        context.deleteDatabase("iptv.db")
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        base = "http://127.0.0.1:${server.address.port}"
        server.createContext("/") { ex ->
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            var code = 200
            val body = synchronized(vaults) {
                when {
                    ex.requestURI.path == "/playlist.m3u" -> "#EXTM3U\n#EXTINF:-1 group-title=\"News\",One\n$base/s/1.ts\n"
                    ex.requestMethod == "POST" -> {
                        val added = Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonArray.map { it.jsonObject }
                        vaults.addAll(added)
                        code = 201
                        JsonArray(added).toString()
                    }
                    else -> JsonArray(vaults.filter { row ->
                        query.filterKeys { it != "select" }.all { (k, v) -> v == "eq." + row[k]?.jsonPrimitive?.content }
                    }).toString()
                }
            }.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(code, body.size.toLong())
            ex.responseBody.write(body)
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

    /** A device's vault sync, signed in to the account "user-1", on the current iptv.db. */
    @OptIn(kotlin.time.ExperimentalTime::class)
    private fun device(): Pair<IptvSync, IptvImporter> {
        val client = localSupabaseClient(base)
        runBlocking {
            client.auth.importSession(UserSession("at", "rt", expiresIn = 3600, tokenType = "bearer",
                user = UserInfo(aud = "authenticated", id = "user-1")), autoRefresh = false)
        }
        val prefs = AppPreferences(context)
        val importer = IptvImporter(context, db, CipherHelper(context), SyncState())
        return IptvSync(context, client.postgrest, client.auth, CipherHelper(context), importer, SyncState(),
            ChannelMarkSync(context, prefs, client, AuthRepository2(client, null, prefs)), emptySet()) to importer
    }

    private fun idle(until: () -> Boolean) {
        for (i in 0 until 300) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun playlistReachesTheSecondDeviceThroughTheVault() {
        val (syncA, importerA) = device()
        runBlocking { importerA.importPlaylist(M3uPlaylistConfig("Home", "$base/playlist.m3u")) }
        SettingsViewModel(syncA).enableSync("correct horse battery".toCharArray())
        idle { syncA.syncStatus.value is SyncSynced }
        assertFalse(vaults.single().toString().contains("playlist.m3u"))

        // The second device: no key and no playlists of its own.
        context.getSharedPreferences("iptv_sync", Context.MODE_PRIVATE).edit().clear().commit()
        db.close()
        context.deleteDatabase("iptv.db")
        db = AppModule.provideIptvDatabase(context)
        val (syncB, importerB) = device()
        val vm = SettingsViewModel(syncB)
        vm.unlock("wrong passphrase".toCharArray())
        idle { syncB.networkStatus.value == "wrong" }
        assertEquals("wrong", syncB.networkStatus.value)
        vm.unlock("correct horse battery".toCharArray())
        idle { runBlocking { importerB.playlistDao.getAllPlaylists() }.isNotEmpty() }
        assertEquals("Home", runBlocking { importerB.playlistDao.getAllPlaylists() }.single().name)
    }
}
