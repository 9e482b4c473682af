/*
 * Shared steps for the phone tests. backEnd stands up the account server, and signedIn seeds a
 * session, profile p1 and a Library add-on into the Hilt graph. home builds MainActivity after
 * that seeding and waits for its route entries. Callers then find and click nodes by text and wait
 * with awaitShown, or with awaitInWindows when a dialog's window must be seen too. Each lookup
 * reads the unmerged semantics tree, so each text sits on its own node and click climbs to a
 * clickable parent.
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
import com.sun.net.httpserver.HttpServer
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import java.net.InetSocketAddress
import java.net.URI
import java.time.Duration
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppPreferences
import unnamed.SingletonComponentImpl

/** The phone as a user reaches its routes: signed in, profile p1 active, the add-on of [PhoneRoutesTest.MANIFEST] at base. */
object PhoneDriver {
    /** The account's back end at the address the app's settings name: [answer] gives each path's body, by default no rows. */
    fun backEnd(answer: (path: String) -> String = { "[]" }): HttpServer? = runCatching {
        // runCatching turns a bad URL or a taken port into null, so callers must allow for there
        // being no server.
        val url = URI(AppModule.setting(RuntimeEnvironment.getApplication(), "supabase_url"))
        HttpServer.create(InetSocketAddress(url.host, url.port), 0).apply {
            createContext("/") { ex ->
                val body = answer(ex.requestURI.path).toByteArray()
                // Every path gets status 200 with the answer's bytes; answer chooses only the
                // body.
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
    }.getOrNull()

    @OptIn(ExperimentalTime::class)
    fun signedIn(base: String): SingletonComponentImpl {
        val app = RuntimeEnvironment.getApplication() as DoevStreamApp
        val graph = app.generatedComponent() as SingletonComponentImpl
        runBlocking {
            (graph.supabaseClientProvider.get() as SupabaseClient).auth.importSession(
                UserSession(accessToken = "at0", refreshToken = "rt0", expiresIn = 3600, tokenType = "bearer",
                    user = UserInfo(aud = "authenticated", id = "u1", email = "me@b.test")),
                autoRefresh = false,
            )
            (graph.appPreferencesProvider.get() as AppPreferences).setActiveProfileId("p1")
            (graph.databaseProvider.get() as DoevDatabase).addonDao()
                .insert(AddonEntity("lib", "Library", null, null, "$base/manifest.json", PhoneRoutesTest.MANIFEST, profileId = "p1"))
        }
        // Returned so callers can reach other providers in the same graph.
        return graph
    }

    /** The phone home (MainActivity) with its route entries. */
    fun home(base: String): MainActivity {
        // Seeding runs before the activity exists, so its first screen already sees the session
        // and profile.
        signedIn(base)
        val phone = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitShown(phone) { "Categories" in it && "Add-ons" in it }
        return phone
    }

    /** Clicks the first node showing [text] that takes a click, or the nearest one above it. */
    fun click(activity: MainActivity, text: String) {
        // first throws when no node shows the text yet, so callers wait with awaitShown before
        // clicking.
        var node: SemanticsNode? = nodes(activity.window.decorView).first { text in texts(it) }
        // In the unmerged tree the text can lie on a child of the clickable node, so the loop
        // climbs parents; if no ancestor takes a click, the !! below fails.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    fun awaitShown(activity: MainActivity, done: (List<String>) -> Boolean) {
        // Idles before each check, for up to 300 rounds of 100 ms looper time plus 50 ms of sleep.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done(nodes(activity.window.decorView).flatMap { texts(it) })) return
            Thread.sleep(50)
        }
        // Fails with the texts last seen, which shows the screen the app ended on.
        assertTrue("not shown: ${nodes(activity.window.decorView).flatMap { texts(it) }}", false)
    }

    fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The nodes of every window, dialogs included. */
    fun windowNodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        // mViews holds the root view of each added window and is reached by reflection because the
        // class is hidden.
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return views.toList().flatMap { nodes(it as View) }
    }

    /** Waits until [done] holds for the texts of every window. */
    fun awaitInWindows(done: (List<String>) -> Boolean) {
        // Checks before idling, so a condition that is already true returns without advancing the
        // clock; there are at most 100 rounds.
        repeat(100) {
            if (done(windowNodes().flatMap { texts(it) })) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertTrue("not shown: ${windowNodes().flatMap { texts(it) }}", false)
    }

    fun nodes(view: View): List<SemanticsNode> = when (view) {
        // A lazy list composes its items when it is measured, which a frame without a draw never does here.
        is ViewRootForTest -> { view.measureAndLayoutForTest(); allNodes(view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { allNodes(it) }
}
