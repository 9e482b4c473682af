/*
 * Runs the IPTV panel's send flow end to end in a Robolectric activity, against a local HTTP
 * server that answers the REST paths the flow uses. The test imports one playlist and publishes a
 * waiting session with a fresh P-256 public key. It puts hand-built view models into a
 * ViewModelStore the composed panel reads, then clicks through the dialog by matching semantics
 * nodes. The one posted payload must be ciphertext that only the session's key pair decrypts back
 * to the imported playlist's name and URL.
 */
package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.norteren.doevstream.tablet.livetv.FlavorIptvPanel
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.norteren.doevstream.core.di.AppModule
import com.norteren.doevstream.localSupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import io.github.jan.supabase.postgrest.postgrest
import java.security.KeyPairGenerator
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.time.Duration
import java.util.Base64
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The TV's IPTV settings send a playlist to a device waiting for one: a card's "Send to TV" lists the
 * waiting devices, the one picked is confirmed, and its table gets the playlist encrypted to its key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IptvHandoffSendTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Session rows the server returns for iptv_handoff_sessions; the test adds one before opening
     * the panel.
     */
    private val sessions = ArrayList<JsonObject>()
    /**
     * Every object POSTed to iptv_handoff_payloads, in arrival order.
     */
    private val payloads = ArrayList<JsonObject>()
    /**
     * The handler returns a body for the known paths and null otherwise; it runs on the server's
     * threads, so each body is built under the sessions lock.
     */
    private val server = startLocalServer { ex ->
        val path = ex.requestURI.path
        ex.responseHeaders.add("Content-Type", "application/json")
        synchronized(sessions) {
            when {
                path == "/playlist.m3u" -> "#EXTM3U\n#EXTINF:-1 group-title=\"News\",One\nhttp://127.0.0.1:9/s/1.ts\n"
                // The request body is a JSON array; each object in it is recorded, and the reply
                // is an empty array.
                path.endsWith("/iptv_handoff_payloads") && ex.requestMethod == "POST" ->
                    "[]".also { payloads += Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonArray.map { it.jsonObject } }
                // Query parameters are ignored: every request gets the whole list.
                path.endsWith("/iptv_handoff_sessions") -> JsonArray(sessions).toString()
                else -> null
            }
        }
    }
    private val base = "http://127.0.0.1:${server.address.port}"
    /**
     * The file is deleted before the database opens, so no playlist from an earlier run is
     * present.
     */
    private val db = AppModule.provideIptvDatabase(context.also { it.deleteDatabase("iptv.db") })

    @After
    fun tearDown() {
        server.stop(0)
        db.close()
        context.deleteDatabase("iptv.db")
    }

    /**
     * Collects semantics nodes. A Compose root yields its tree level by level, one
     * generateSequence step per level, until a level has no children. Other view groups are
     * searched child by child.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the button showing [text] once the screen shows it. */
    private fun click(root: View, text: String) {
        // Up to 100 tries, each advancing the main looper 100 ms and sleeping 30 ms, so a missing
        // button fails after at least 3 s of real time.
        repeat(100) {
            // A node matches only when one of its text values equals text exactly and it has a
            // click action; the first in tree order wins.
            val node = nodes(root).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.getOrNull(SemanticsActions.OnClick) != null }
            if (node != null) {
                node.config[SemanticsActions.OnClick].action!!.invoke()
                return
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
        throw AssertionError("no \"$text\" on the screen")
    }

    @OptIn(kotlin.time.ExperimentalTime::class)
    @Test
    fun sendToTvEncryptsThePlaylistToThePickedDevice() {
        val prefs = AppPreferences(context)
        val client = localSupabaseClient(base)
        runBlocking {
            // Imported directly as user-1, so no sign-in request reaches the server; with
            // autoRefresh off, no token refresh is attempted.
            client.auth.importSession(UserSession("at", "rt", expiresIn = 3600, tokenType = "bearer",
                user = UserInfo(aud = "authenticated", id = "user-1")), autoRefresh = false)
        }
        val auth = AuthRepository2(client, null, prefs)
        val importer = IptvImporter(context, db, CipherHelper(context), SyncState())
        val sync = IptvSync(context, client.postgrest, client.auth, CipherHelper(context), importer, SyncState(),
            ChannelMarkSync(context, prefs, client, auth), emptySet())
        // Gives the panel one saved playlist, "Shared", whose card offers Send to TV.
        runBlocking { importer.importPlaylist(M3uPlaylistConfig("Shared", "$base/playlist.m3u")) }
        // The waiting device: its session with its public key.
        val keys = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        // The row the handoff repository reads: id s1, the name the device list shows, and the
        // Base64 of the encoded public key.
        sessions += JsonObject(mapOf("id" to JsonPrimitive("s1"), "device_name" to JsonPrimitive("Living room TV"),
            "public_key" to JsonPrimitive(Base64.getEncoder().encodeToString(EciesHandoff.encodePublicKey(keys.public as ECPublicKey)))))

        // commit() writes notice_seen synchronously, before setContent first composes the panel.
        val editor = AuthRepositoryHolder(context, importer).apply { this.prefs.edit().putBoolean("notice_seen", true).commit() }
        val handoff = PlaylistViewModel(IptvHandoffRepository(context, client, auth), importer, sync, emptySet())
        // The editor finds its view models in the owner's store, as the app's Hilt factory leaves them there.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        val models = listOf(editor, handoff, SettingsViewModel(sync))
        // ViewModelProvider.get(Class) stores each instance under its class's default key, so the
        // panel's lookups by class find these objects; the factory just returns the prebuilt one.
        models.forEach { ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = it as T
        })[it.javaClass] }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { FlavorIptvPanel.PanelBody({}, {}, {}, {}) }
        }
        val root = activity.window.decorView
        // Each click waits for its text, so the steps run in the dialog's order: open, pick the
        // device, confirm, dismiss.
        click(root, "Send to TV")
        click(root, "Living room TV")
        click(root, "Confirm")
        click(root, "Close")

        // single() also fails if the send posted more than one row.
        val row = payloads.single()
        assertEquals("s1", row["session_id"]!!.jsonPrimitive.content)
        val blob = Base64.getDecoder().decode(row["ciphertext"]!!.jsonPrimitive.content)
        // ISO-8859-1 maps each byte to one char, so a plaintext URL inside the blob would show up
        // as this substring.
        assertFalse(String(blob, Charsets.ISO_8859_1).contains("playlist.m3u"))
        // Long.MAX_VALUE as expiry keeps the cipher from refusing the blob as expired.
        val sent = Json.decodeFromString(HandoffPayload.serializer(),
            HandoffSessionCipher("s1", Long.MAX_VALUE, keys).decrypt(blob).decodeToString())
        assertEquals("Shared" to "$base/playlist.m3u", sent.name to sent.source.url)
    }
}
