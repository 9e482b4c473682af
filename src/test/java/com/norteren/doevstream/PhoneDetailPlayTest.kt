/*
 * Seeds a signed-in state straight into the Hilt graph, then builds MainActivity and clicks
 * through it. The seeded state is a Supabase session, the active profile p1, and an add-on row
 * whose manifest points at a local HttpServer. Two local servers answer the app: backEnd takes the
 * address the settings give for the account back end and returns no rows, and addon serves the
 * catalog, meta and stream of one movie. Frames are paused for the whole test, so nodes forces
 * measuring and layout before it reads the semantics tree. The player launch is checked on the
 * intent the detail page starts.
 */
package com.norteren.doevstream

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.norteren.doevstream.core.database.DoevDatabase
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.di.AppModule
import com.norteren.doevstream.feature.player.PlayerActivity
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.time.Duration
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import unnamed.AppPreferences
import unnamed.SingletonComponentImpl

/** On a phone: a home card opens the title's detail page (title, overview, the add-on's streams); a stream starts the player on it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneDetailPlayTest {
    // The account's back end at the address the app's settings name, answering every query with no rows.
    private val backEnd: HttpServer? = runCatching {
        // If the URL cannot be read or its port cannot be bound, runCatching yields null and
        // tearDown skips the stop.
        val url = URI(AppModule.setting(RuntimeEnvironment.getApplication(), "supabase_url"))
        HttpServer.create(InetSocketAddress(url.host, url.port), 0).apply { createContext("/") { ex -> answer(ex, "[]") }; start() }
    }.getOrNull()

    // The add-on: one movie in its catalog, its meta and one stream.
    private val addon: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // Routes by path suffix; anything else gets a 404 with length -1, which HttpServer sends
        // with no body.
        createContext("/") { ex ->
            val path = ex.requestURI.path
            when {
                path.endsWith("/meta/movie/sl1.json") ->
                    answer(ex, """{"meta":{"id":"sl1","type":"movie","name":"Fathom","description":"A dive to the bottom."}}""")
                path.endsWith("/stream/movie/sl1.json") ->
                    answer(ex, """{"streams":[{"name":"Local","title":"Fathom\nMP4 · 1 KB","url":"http://127.0.0.1:9/fathom.mp4"}]}""")
                path.contains("/catalog/") -> answer(ex, """{"metas":[{"id":"sl1","type":"movie","name":"Fathom"}]}""")
                else -> { ex.sendResponseHeaders(404, -1); ex.close() }
            }
        }
        start()
    }

    // Frames come only as the clock moves: the pages' load states animate for ever.
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        backEnd?.stop(0)
        addon.stop(0)
        ShadowChoreographer.setPaused(false)
    }

    @OptIn(ExperimentalTime::class)
    @Test
    fun aHomeCardOpensItsDetailWhoseStreamStartsThePlayer() {
        val app = RuntimeEnvironment.getApplication() as DoevStreamApp
        val component = app.generatedComponent() as SingletonComponentImpl
        // Port 0 above asked for a free port, so the add-on's base URL is known only from the
        // started server.
        val base = "http://${addon.address.address.hostAddress}:${addon.address.port}"
        val manifest = """{"id":"a","name":"Library","version":"1","types":["movie"],"resources":["catalog","meta","stream"],""" +
            """"catalogs":[{"type":"movie","id":"top","name":"Top"}]}"""
        // Everything the home needs is stored before the activity is built: the session, the
        // profile id, and then the add-on row for p1.
        runBlocking {
            (component.supabaseClientProvider.get() as SupabaseClient).auth.importSession(
                UserSession(accessToken = "at0", refreshToken = "rt0", expiresIn = 3600, tokenType = "bearer",
                    user = UserInfo(aud = "authenticated", id = "u1", email = "me@b.test")),
                autoRefresh = false,
            )
            (component.appPreferencesProvider.get() as AppPreferences).setActiveProfileId("p1")
            (component.databaseProvider.get() as DoevDatabase).addonDao()
                .insert(AddonEntity("a", "Library", null, null, "$base/manifest.json", manifest, profileId = "p1"))
        }
        val phone = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Each click waits for its target, so the second click also waits for the detail page to
        // show the stream.
        click(phone.window.decorView, "Fathom")
        click(phone.window.decorView, "MP4 · 1 KB")
        assertNotNull("the detail page shows no overview", nodes(phone.window.decorView).firstOrNull { "A dive to the bottom." in texts(it) })

        // Robolectric records the started intent without running PlayerActivity, so the test
        // checks the intent's extras directly.
        val started = shadowOf(phone).nextStartedActivity
        assertNotNull("the stream started nothing", started)
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
        assertEquals("http://127.0.0.1:9/fathom.mp4", started.getStringExtra("streamUrl"))
        assertEquals("sl1", started.getStringExtra("contentId"))
        assertEquals("Fathom", started.getStringExtra("title"))
        assertEquals("detail", started.getStringExtra("launch_source"))
    }

    private fun answer(ex: HttpExchange, json: String) {
        val body = json.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        // The length is the byte count: "·" takes two bytes in UTF-8, so "MP4 · 1 KB" is 11 bytes
        // though it is 10 characters.
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    /** Clicks the first node that takes a click and shows a text containing [text], once the screen shows it. */
    private fun click(view: View, text: String) {
        var node: SemanticsNode? = null
        // Runs up to 300 rounds, each with 100 ms of looper time and 50 ms of real sleep, which is
        // about 30 seconds of clock before the click fails.
        for (i in 0 until 300) {
            // nodes reads the merged tree, so a clickable card carries its children's texts and
            // one node can match both conditions.
            node = nodes(view).firstOrNull { n -> texts(n).any { text in it } && n.config.getOrNull(SemanticsActions.OnClick) != null }
            if (node != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertNotNull("nothing shows $text: " + nodes(view).flatMap { texts(it) }, node)
        // The final idle lets the click's navigation or launch run before the caller looks at the
        // result.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Returns only the node's own texts; its children are reached through allNodes.
     */
    private fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    // A lazy list composes its items when it is measured, which a frame without a draw never does here.
    private fun nodes(view: View): List<SemanticsNode> = when {
        // rootSemanticsNode is the merged tree, unlike the unmerged tree that PhoneDriver reads.
        view is ViewRootForTest -> view.measureAndLayoutForTest().let { allNodes(view.semanticsOwner.rootSemanticsNode) }
        view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { allNodes(it) }
}
