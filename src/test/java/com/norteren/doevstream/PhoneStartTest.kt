/*
 * Checks the phone start-up path: SplashActivity is set up, the test waits for the intent it
 * starts, and that intent is fed to a fresh MainActivity whose texts must show the signed-out
 * welcome screen. Because the splash waits for a clip played on another thread, the wait both
 * advances the main looper and sleeps in real time. Texts are read from every Compose root under
 * the decor view.
 */
package com.norteren.doevstream

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The app's start on a phone: the splash hands over to the phone MainActivity, whose session gate shows the sign-in flow while signed out. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneStartTest {
    @Test
    fun splashHandsOverToThePhoneSignIn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // nextStartedActivity takes the intent off the shadow's queue, so each check consumes what
        // it reads.
        var next = shadowOf(splash).nextStartedActivity
        // The phone splash moves on when its intro clip ends; the player runs on its own thread, so time passes for real too.
        for (i in 0 until 150) {
            if (next != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            next = shadowOf(splash).nextStartedActivity
        }
        // After 150 rounds of 100 ms looper time and a 100 ms sleep, about 15 s of each, a
        // still-null intent fails here.
        assertNotNull("the splash started nothing", next)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)

        val phone = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertFalse("the phone activity handed over to the TV one", phone.isFinishing)
        // Two seconds of looper time let the session gate settle; the texts are then read once,
        // with no polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val shown = texts(phone.window.decorView)
        assertTrue("phone sign-in flow not shown: $shown", "Welcome" in shown && "Continue" in shown)
    }

    private fun texts(view: View): List<String> = when {
        // The unmerged tree keeps each Text as its own node, so every label appears separately in
        // the list.
        view is ViewRootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { nodeTexts(it) }
}
