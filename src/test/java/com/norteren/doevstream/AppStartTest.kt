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
import java.time.Duration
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

/** The app's start on a TV: DoevStreamApp and its Hilt graph, the splash, then the TV activity on the welcome screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AppStartTest {
    @Test
    fun splashHandsOverToTheTvWelcome() {
        shadowOf((android.app.ActivityThread.currentActivityThread().systemContext as Context).packageManager)
            .setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        assertTrue(RuntimeEnvironment.getApplication() is DoevStreamApp)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next = shadowOf(splash).nextStartedActivity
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
            Thread.sleep(100)
            shown = texts(tv.window.decorView)
        }
        assertTrue("welcome screen not shown: $shown", "Welcome" in shown && "Continue" in shown)
    }

    private fun texts(view: View): List<String> = when {
        view is ViewRootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { nodeTexts(it) }
}
