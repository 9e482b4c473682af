package unnamed

import android.app.Application
import android.content.Context
import android.os.Looper
import com.norteren.doevstream.core.di.AppModule
import com.norteren.doevstream.feature.iptv.data.IptvDatabase
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
    private lateinit var account: AccountServer
    private lateinit var db: IptvDatabase
    private val vaults get() = account.tables.getValue("iptv_vaults")

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        context.deleteDatabase("iptv.db")
        account = AccountServer("iptv_vaults", file = { path ->
            if (path == "/playlist.m3u") "#EXTM3U\n#EXTINF:-1 group-title=\"News\",One\n${account.base}/s/1.ts\n" else null
        })
        db = AppModule.provideIptvDatabase(context)
    }

    @After
    fun tearDown() {
        account.stop()
        db.close()
        context.deleteDatabase("iptv.db")
    }

    /** A device's vault sync, signed in to the account "user-1", on the current iptv.db. */
    private fun device(): Pair<IptvSync, IptvImporter> {
        val client = account.device()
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
        runBlocking { importerA.importPlaylist(M3uPlaylistConfig("Home", "${account.base}/playlist.m3u")) }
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
