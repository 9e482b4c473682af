package com.norteren.doevstream

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import com.norteren.doevstream.core.di.AppModule
import com.sun.net.httpserver.HttpServer
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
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
import org.robolectric.shadows.ShadowChoreographer
import unnamed.AppPreferences
import unnamed.SingletonComponentImpl

/**
 * Signed in on a phone: the phone activity shows the profile selector until a profile is active,
 * then leaves it. (Its Sign out is PhoneSignOutTest, in a JVM of its own: the sign-out clears the active profile in
 * the process-wide preferences store after its screen has changed, and that late write reached a case run after it.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneProfileSelectorTest {
    // The account's back end at the address the app's settings name (the app builds its client before a test
    // starts): no profiles yet, and sign-out answered. When the stand-ins hold that port, they answer instead.
    private val server: HttpServer? = runCatching {
        val url = URI(AppModule.setting(RuntimeEnvironment.getApplication(), "supabase_url"))
        HttpServer.create(InetSocketAddress(url.host, url.port), 0).apply {
            createContext("/") { ex ->
                val body = "[]".toByteArray()
                ex.responseHeaders.add("Content-Type", "application/json")
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
    }.getOrNull()

    @After
    fun tearDown() {
        server?.stop(0)
        ShadowChoreographer.setPaused(false)
    }

    @OptIn(ExperimentalTime::class)
    @Test
    fun signedInShowsTheSelectorUntilAProfileIsChosen() {
        // Frames come only as the clock moves: the home that the chosen profile leads to animates its load state for
        // ever, which would keep the looper from idling.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication() as DoevStreamApp
        val component = app.generatedComponent() as SingletonComponentImpl
        val prefs = component.appPreferencesProvider.get() as AppPreferences
        runBlocking {
            (component.supabaseClientProvider.get() as SupabaseClient).auth.importSession(
                UserSession(accessToken = "at0", refreshToken = "rt0", expiresIn = 3600, tokenType = "bearer",
                    user = UserInfo(aud = "authenticated", id = "u1", email = "me@b.test")),
                autoRefresh = false,
            )
        }
        val phone = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue("the selector was not shown: ${texts(phone.window.decorView)}", awaitShown(phone) { "Who's watching?" in it })

        runBlocking { prefs.setActiveProfileId("p1") }
        assertTrue("the selector stayed after a profile was chosen: ${texts(phone.window.decorView)}", awaitShown(phone) { "Who's watching?" !in it })
    }

    private fun awaitShown(activity: MainActivity, done: (List<String>) -> Boolean): Boolean {
        repeat(100) {
            if (done(texts(activity.window.decorView))) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return false
    }

    private fun texts(view: View): List<String> = when {
        view is ViewRootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { nodeTexts(it) }
}
