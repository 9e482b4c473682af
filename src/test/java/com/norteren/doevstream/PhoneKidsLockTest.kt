package com.norteren.doevstream

import com.norteren.doevstream.PhoneDriver.awaitInWindows
import com.norteren.doevstream.PhoneDriver.texts
import com.norteren.doevstream.PhoneDriver.windowNodes
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The phone's Lock: the profile selector comes back over the active kids profile, and leaving it for another profile
 * asks for the account's app PIN (the TV's PIN pad), refusing a wrong one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneKidsLockTest {
    // The account's back end at the address the app's settings name: the kids profile Kid, the profile Gus, PIN 1234.
    private val backEnd: HttpServer = run {
        val url = URI(AppModule.setting(RuntimeEnvironment.getApplication(), "supabase_url"))
        HttpServer.create(InetSocketAddress(url.host, url.port), 0).apply {
            createContext("/") { ex ->
                val body = when {
                    ex.requestURI.path.endsWith("/watch_profiles") ->
                        """[{"id":"p1","user_id":"u1","name":"Kid","is_kids":true,"age_rating":8},{"id":"p2","user_id":"u1","name":"Gus"}]"""
                    ex.requestURI.path.endsWith("/profiles") -> """[{"id":"u1","kids_pin_hash":"1234"}]"""
                    else -> "[]"
                }.toByteArray()
                ex.responseHeaders.add("Content-Type", "application/json")
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    @After
    fun tearDown() {
        backEnd.stop(0)
        ShadowChoreographer.setPaused(false)
    }

    @OptIn(ExperimentalTime::class)
    @Test
    fun leavingTheKidsProfileAfterLockAsksForThePin() {
        // Frames come only as the clock moves: the home animates its load state for ever (no add-on serves rows).
        ShadowChoreographer.setPaused(true)
        val graph = (RuntimeEnvironment.getApplication() as DoevStreamApp).generatedComponent() as SingletonComponentImpl
        val prefs = graph.appPreferencesProvider.get() as AppPreferences
        runBlocking {
            (graph.supabaseClientProvider.get() as SupabaseClient).auth.importSession(
                UserSession(accessToken = "at0", refreshToken = "rt0", expiresIn = 3600, tokenType = "bearer",
                    user = UserInfo(aud = "authenticated", id = "u1", email = "me@b.test")),
                autoRefresh = false,
            )
            prefs.setActiveProfileId("p1")
        }
        val phone = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        PhoneDriver.awaitShown(phone) { "Lock" in it }
        PhoneDriver.click(phone, "Lock")
        PhoneDriver.awaitShown(phone) { "Who's watching?" in it && "Gus" in it }

        // The selector reads the account's PIN as it opens.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        tap(phone, "G")
        awaitInWindows { "Enter PIN" in it }
        enter("9999")
        awaitInWindows { "Incorrect PIN" in it }
        assertEquals("p1", runBlocking { prefs.activeProfileIdFlow.first() })

        enter("1234")
        PhoneDriver.awaitShown(phone) { "Lock" in it && "Who's watching?" !in it }
        assertEquals("p2", runBlocking { prefs.activeProfileIdFlow.first() })
    }

    /** Types [pin] on the PIN pad (a dialog window of its own), then OK. */
    private fun enter(pin: String) {
        (pin.map { it.toString() } + "OK").forEach { text ->
            var node = windowNodes().first { text in texts(it) }
            while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
            node.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** A finger touches the node showing [text] (a profile tile takes touches only). */
    private fun tap(phone: MainActivity, text: String) {
        val node = PhoneDriver.nodes(phone.window.decorView).first { text in texts(it) }
        val at = node.boundsInWindow.center
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            phone.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), action, at.x, at.y, 0))
        }
    }
}
