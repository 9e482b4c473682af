/*
 * Drives the TV IPTV panel inside a Robolectric activity and finds its controls by walking the
 * Compose semantics tree directly, without a compose test rule. A loopback server serves a
 * one-channel M3U, which is imported as "Shared" before the panel is shown. The view models are
 * placed in a hand-made ViewModelStore that is provided through LocalViewModelStoreOwner, so the
 * panel looks up these same instances.
 */
package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.norteren.doevstream.core.di.AppModule
import com.norteren.doevstream.localSupabaseClient
import com.norteren.doevstream.tablet.livetv.FlavorIptvPanel
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The TV's IPTV editor (ComposableBlock's bodies): the new playlist's kind buttons switch the form between an M3U URL and an
 * Xtream login, and a card's Remove asks first (its Cancel holding the focus), its confirm removing the playlist.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IptvPlaylistFormTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = startLocalServer { ex ->
        if (ex.requestURI.path == "/playlist.m3u") "#EXTM3U\n#EXTINF:-1 group-title=\"News\",One\nhttp://127.0.0.1:9/s/1.ts\n" else null
    }
    private val base = "http://127.0.0.1:${server.address.port}"
    /**
     * deleteDatabase runs inside also, before provideIptvDatabase opens the database, so the
     * database starts empty.
     */
    private val db = AppModule.provideIptvDatabase(context.also { it.deleteDatabase("iptv.db") })

    @After
    fun tearDown() {
        server.stop(0)
        // The database is closed before its file is deleted.
        db.close()
        context.deleteDatabase("iptv.db")
    }

    /**
     * For a Compose root, generateSequence walks the unmerged tree one level at a time, replacing
     * the list with all children and stopping when a level is empty; flatten then joins the
     * levels. Plain ViewGroups recurse into their children, and every other view adds nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A node can carry several Text entries, and all of them are collected in traversal order.
     */
    private fun texts(root: View) = nodes(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The texts inside the node that holds the focus. */
    private fun focused(root: View) = nodes(root).filter { it.config.getOrNull(SemanticsProperties.Focused) == true }
        .flatMap { n -> generateSequence(listOf(n)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten() }
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the button showing [text] once the screen shows it. */
    private fun click(root: View, text: String) {
        // Makes up to 100 tries. Between tries it advances the main looper by 100 ms and sleeps 30
        // ms of real time, so work off the main thread can finish.
        repeat(100) {
            // A node matches only if it has both the exact text and an OnClick action. When
            // several nodes match, the first in traversal order is clicked.
            val node = nodes(root).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.getOrNull(SemanticsActions.OnClick) != null }
            if (node != null) {
                node.config[SemanticsActions.OnClick].action!!.invoke()
                settle(10)
                return
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
        // The failure message lists the screen's current texts.
        throw AssertionError("no \"$text\" on the screen: ${texts(root)}")
    }

    @Test
    fun kindButtonsSwitchTheFormAndRemoveAsksFirst() {
        val prefs = AppPreferences(context)
        val client = localSupabaseClient(base)
        val auth = AuthRepository2(client, null, prefs)
        val importer = IptvImporter(context, db, CipherHelper(context), SyncState())
        val sync = IptvSync(context, client.postgrest, client.auth, CipherHelper(context), importer, SyncState(),
            ChannelMarkSync(context, prefs, client, auth), emptySet())
        // The playlist is imported before composition, so the panel opens with its card already
        // present.
        runBlocking { importer.importPlaylist(M3uPlaylistConfig("Shared", "$base/playlist.m3u")) }
        // commit() writes notice_seen synchronously, before the panel reads the preferences.
        val editor = AuthRepositoryHolder(context, importer).apply { this.prefs.edit().putBoolean("notice_seen", true).commit() }
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        // The factory ignores modelClass and returns the instance, and the provider's get stores
        // it in the owner's store under its own class.
        listOf(editor, PlaylistViewModel(IptvHandoffRepository(context, client, auth), importer, sync, emptySet()), SettingsViewModel(sync)).forEach {
            ViewModelProvider(owner, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>) = it as T
            })[it.javaClass]
        }
        // setup() moves the activity through create, start and resume before content is set.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { FlavorIptvPanel.PanelBody({}, {}, {}, {}) }
        }
        val root = activity.window.decorView

        click(root, "Add playlist")
        click(root, "Xtream")
        // Choosing Xtream shows a Server field and hides Playlist URL; choosing M3U reverses this.
        assertTrue(texts(root).toString(), "Server" in texts(root) && "Playlist URL" !in texts(root))
        click(root, "M3U")
        assertTrue(texts(root).toString(), "Playlist URL" in texts(root) && "Server" !in texts(root))
        click(root, "Cancel")

        click(root, "Remove")
        assertTrue(texts(root).toString(), "Remove Shared?" in texts(root))
        playFor(300)
        // focused returns the texts of the focused node and its descendants, so exactly ["Cancel"]
        // means the dialog's Cancel button holds the focus.
        assertEquals(listOf("Cancel"), focused(root))
        click(root, "Remove")
        // Settles up to 50 times while "Shared" is still on screen, then stops doing anything once
        // it is gone.
        repeat(50) { if ("Shared" in texts(root)) settle(5) }
        assertFalse(texts(root).toString(), "Shared" in texts(root))
    }
}
