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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppPreferences
import unnamed.SingletonComponentImpl

/**
 * Signed in on a phone with a profile active: the phone home shows the rows of the profile's add-on catalogs under the
 * featured billboard, whose Play opens the title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneHomeTest {
    // The account's back end at the address the app's settings name, answering every query with no rows; when the
    // stand-ins hold that port, they answer instead.
    private val backEnd: HttpServer? = runCatching {
        val url = URI(AppModule.setting(RuntimeEnvironment.getApplication(), "supabase_url"))
        HttpServer.create(InetSocketAddress(url.host, url.port), 0).apply { createContext("/") { ex -> answer(ex, "[]") }; start() }
    }.getOrNull()

    // The add-on: every catalog holds the same two titles.
    private val addon: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex -> answer(ex, """{"metas":[{"id":"tt1","type":"movie","name":"One"},{"id":"tt2","type":"movie","name":"Two"}]}""") }
        start()
    }

    @After
    fun tearDown() {
        backEnd?.stop(0)
        addon.stop(0)
    }

    @OptIn(ExperimentalTime::class)
    @Test
    fun homeShowsTheRowsOfTheAddonCatalogs() {
        val app = RuntimeEnvironment.getApplication() as DoevStreamApp
        val component = app.generatedComponent() as SingletonComponentImpl
        val base = "http://${addon.address.address.hostAddress}:${addon.address.port}"
        val manifest = """{"id":"a","name":"Library","version":"1","types":["movie"],"resources":["catalog"],""" +
            """"catalogs":[{"type":"movie","id":"top","name":"Top"}]}"""
        runBlocking {
            (component.supabaseClientProvider.get() as SupabaseClient).auth.importSession(
                UserSession(accessToken = "at0", refreshToken = "rt0", expiresIn = 3600, tokenType = "bearer",
                    user = UserInfo(aud = "authenticated", id = "u1", email = "me@b.test")),
                autoRefresh = false,
            )
            (component.appPreferencesProvider.get() as AppPreferences).setActiveProfileId("p1")
            // Its address names Cinemeta, so the home's built-in Cinemeta rows come from it too.
            (component.databaseProvider.get() as DoevDatabase).addonDao()
                .insert(AddonEntity("a", "Library", null, null, "$base/cinemeta/manifest.json", manifest, profileId = "p1"))
        }
        val phone = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue("no rows on the phone home: ${texts(phone.window.decorView)}",
            awaitShown(phone) { "One" in it && "Two" in it })
        // The billboard shows the first title of the rows; its Play leaves the home for the title's page.
        assertTrue("no billboard: ${texts(phone.window.decorView)}", awaitShown(phone) { "Play" in it && "More info" in it })
        click(phone.window.decorView, "Play")
        assertTrue("Play did not open the title: ${texts(phone.window.decorView)}", awaitShown(phone) { "More info" !in it })
    }

    /** Runs the click action of the node showing [text] (the chip around it). */
    private fun click(view: View, text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) node
            else node.children.firstNotNullOfOrNull { find(it) }
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        var node = roots(view).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun answer(ex: com.sun.net.httpserver.HttpExchange, json: String) {
        val body = json.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    private fun awaitShown(activity: MainActivity, done: (List<String>) -> Boolean): Boolean {
        repeat(300) {
            if (done(texts(activity.window.decorView))) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return false
    }

    private fun texts(view: View): List<String> = when {
        // A lazy list composes its items when it is measured, which a frame without a draw never does here.
        view is ViewRootForTest -> { view.measureAndLayoutForTest(); nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode) }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { nodeTexts(it) }
}
