package unnamed

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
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
import org.junit.Rule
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
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IptvVaultSyncTest {
    @get:Rule
    val compose = createEmptyComposeRule()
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

    /** A packed TextUnit in sp, as the screens hand the card its text sizes. */
    private fun sp(value: Float) = 0x100000000L or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The sync card (AppUtils.PassphraseSyncContent, with the phone's slots) turns sync on only when the confirmation matches and the passphrase is long enough. */
    @Test
    fun theCardRefusesAPassphraseWhoseConfirmationDiffers() {
        showCard(SettingsViewModel(device().first))
        idle { compose.onAllNodes(hasText("Turn on sync")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Turn on sync").performClick()
        compose.onNode(hasText("Passphrase") and hasSetTextAction()).performTextInput("correct horse battery")
        compose.onNode(hasText("Confirm passphrase") and hasSetTextAction()).performTextInput("correct horse")
        compose.onNodeWithText("Turn on sync").performClick()
        compose.waitUntilAtLeastOneExists(hasText("The passphrases do not match."), 5_000)
        // Under ten characters the passphrase is refused as too short, even when both entries match.
        compose.onNode(hasText("Passphrase") and hasSetTextAction()).performTextReplacement("short one")
        compose.onNode(hasText("Confirm passphrase") and hasSetTextAction()).performTextReplacement("short one")
        compose.onNodeWithText("Turn on sync").performClick()
        compose.waitUntilAtLeastOneExists(hasText("The passphrase is too short."), 5_000)
        assertEquals(0, vaults.size)
    }

    /**
     * With sync on, New passphrase (SettingsActionCallback 0) opens the form and drops the last network error; Cancel (1)
     * closes it. (JUnit orders by the names' hash: this runs before the vault test, whose sync work outlives it.)
     */
    @Test
    fun theNewPassphraseButtonOpensTheFormAndCancelClosesIt() {
        val (sync, _) = device()
        val vm = SettingsViewModel(sync)
        vm.enableSync("correct horse battery".toCharArray())
        idle { sync.syncStatus.value is SyncSynced }
        showCard(vm)
        idle { compose.onAllNodes(hasText("New passphrase")).fetchSemanticsNodes().isNotEmpty() }
        sync.networkStatusFlow.value = "network"
        compose.onNodeWithText("New passphrase").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Confirm passphrase"), 5_000)
        assertEquals(null, sync.networkStatus.value)
        compose.onNodeWithText("Cancel").performClick()
        compose.waitUntilDoesNotExist(hasText("Confirm passphrase"), 5_000)
        compose.onNodeWithText("New passphrase").assertExists()
    }

    /** The sync card with the phone's slots. */
    private fun showCard(vm: SettingsViewModel) {
        val passphrase = mutableStateOf<Any?>("")
        val confirmation = mutableStateOf<Any?>("")
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { activity ->
            activity.setContent {
                @Suppress("UNCHECKED_CAST")
                AppUtils.PassphraseSyncContent(vm, TextScale(sp(18f), sp(15f), sp(13f)), true,
                    SyncKeyChange(passphrase, confirmation, 3) as (Int) -> CharSequence, { SyncKeySubmit(passphrase, confirmation, 0)() },
                    rememberComposableLambda(1, true, SyncKeyContent(passphrase, confirmation, 0)),
                    IptvSettingsSlots.TRAILING as Any as ComposableLambda, {}, {}, null, null, null, null, currentComposer, 0, 0, 7680)
            }
        }
    }
}
