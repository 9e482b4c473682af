/*
 * Three tests drive the app's start on a 960×540 dp landscape television. One follows the splash
 * into the TV activity, one imports and then clears a Supabase session taken from the Hilt graph,
 * and one presses Back on the sign-in landing. Each test waits by polling: it advances the main
 * looper 100 ms at a time and rereads the texts of the Compose semantics tree through texts and
 * nodeTexts. The app_welcome preference and its done flag tie the welcome screen to the second and
 * third tests.
 */
package com.norteren.doevstream

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import java.time.Duration
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.SingletonComponentImpl

/**
 * The app's start on a TV: DoevStreamApp and its Hilt graph, the splash, then the TV activity on the welcome screen;
 * once signed in, the welcome is over, and signed out the TV opens on the sign-in landing.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AppStartTest {
    @Test
    fun splashHandsOverToTheTvWelcome() {
        // Marks the system package manager as having the leanback feature, which is the TV case in
        // which the splash is expected to hand over to tablet.MainActivity.
        shadowOf((android.app.ActivityThread.currentActivityThread().systemContext as Context).packageManager)
            .setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        assertTrue(RuntimeEnvironment.getApplication() is DoevStreamApp)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next = shadowOf(splash).nextStartedActivity
        // Runs up to 100 rounds of 100 ms looper time, so the splash gets about 10 seconds of
        // clock before the assertion below fails.
        for (i in 0 until 100) {
            if (next != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(splash).nextStartedActivity
        }
        assertNotNull("the splash started nothing", next)
        assertEquals(com.norteren.doevstream.tablet.MainActivity::class.java.name, next!!.component!!.className)

        val tv = Robolectric.buildActivity(com.norteren.doevstream.tablet.MainActivity::class.java, next).setup().get()
        var shown = texts(tv.window.decorView)
        for (i in 0 until 100) { // the first screen waits for the settings read on background threads
            if ("Welcome" in shown) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The real sleep gives background threads wall time, which idleFor does not give
            // because it only advances the looper clock.
            Thread.sleep(100)
            shown = texts(tv.window.decorView)
        }
        assertTrue("welcome screen not shown: $shown", "Welcome" in shown && "Continue" in shown)
    }

    @OptIn(ExperimentalTime::class)
    @Test
    fun afterASessionSigningOutOpensTheSignInLandingNotTheWelcome() {
        val app = RuntimeEnvironment.getApplication() as DoevStreamApp
        val auth = ((app.generatedComponent() as SingletonComponentImpl).supabaseClientProvider.get() as SupabaseClient).auth
        runBlocking {
            // Setting autoRefresh to false keeps the imported session from refreshing against a
            // server while the test runs.
            auth.importSession(UserSession("at", "rt", expiresIn = 3600, tokenType = "bearer",
                user = UserInfo(aud = "authenticated", id = "u1")), autoRefresh = false)
        }
        val tv = Robolectric.buildActivity(com.norteren.doevstream.tablet.MainActivity::class.java).setup().get()
        val welcome = app.getSharedPreferences("app_welcome", Context.MODE_PRIVATE)
        // A signed-in TV is expected to mark the welcome as done on its own, so this waits up to
        // 100 rounds for the flag.
        for (i in 0 until 100) {
            if (welcome.getBoolean("done", false)) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertTrue("the signed-in TV did not store the welcome as done", welcome.getBoolean("done", false))

        // Clearing the session on the running activity must move it to the landing without a
        // restart.
        runBlocking { auth.clearSession() }
        var shown = texts(tv.window.decorView)
        for (i in 0 until 100) {
            if ("Forgot password?" in shown) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            shown = texts(tv.window.decorView)
        }
        // "Forgot password?" marks the landing, and the missing "Welcome" shows that the stored
        // flag kept the welcome from returning.
        assertTrue("not the sign-in landing: $shown", "Forgot password?" in shown && "Welcome" !in shown)
    }

    @Test
    fun backOnTheSignInLandingClosesTheApp() {
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the flag is stored before the activity is built and the
        // landing is expected in place of the welcome.
        app.getSharedPreferences("app_welcome", Context.MODE_PRIVATE).edit().putBoolean("done", true).commit()
        val tv = Robolectric.buildActivity(com.norteren.doevstream.tablet.MainActivity::class.java).setup().get()
        for (i in 0 until 100) {
            if ("Forgot password?" in texts(tv.window.decorView)) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // The landing is the only screen on the back stack: Back leaves the app, not a blank screen.
        tv.onBackPressedDispatcher.onBackPressed()
        // idle runs the back handling queued on the main looper before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("Back on the only screen left the activity open", tv.isFinishing)
    }

    /**
     * Walks the view tree down to each Compose root and reads the unmerged semantics tree, where
     * every text sits on its own node.
     */
    private fun texts(view: View): List<String> = when {
        view is ViewRootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { nodeTexts(it) }
}
