package com.norteren.doevstream.tablet.util

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.norteren.doevstream.DoevStreamApp
import com.norteren.doevstream.tablet.MainActivity
import com.sun.net.httpserver.HttpServer
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import java.net.InetSocketAddress
import java.time.Duration
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowApplicationPackageManager
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.RuntimeEnvironment
import unnamed.SingletonComponentImpl
import unnamed.pressRemoteCenter

/** A stremio:// link to the TV activity becomes the pending add-on install URL (https) of the app's graph. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TvDeepLinkTest {
    @Test
    fun aStremioLinkWaitsAsTheInstallUrlUntilHomeTakesItUp() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("stremio://addons.example/lib/manifest.json"))
        val controller = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Nobody is signed in: the welcome route does not take the link, so it stays pending.
        assertEquals("https://addons.example/lib/manifest.json", controller.get().deepLinkCoordinator.pendingAddonUrl.value)

        // A later link to the running activity (onNewIntent) replaces it.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("stremio://other.example/manifest.json")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://other.example/manifest.json", controller.get().deepLinkCoordinator.pendingAddonUrl.value)
    }

    @OptIn(ExperimentalTime::class)
    @Test
    @Config(shadows = [LocalBackendPackageManager::class])
    fun aKidsProfileOnHomeDropsTheLink() {
        // The account's back end: one kids profile and the account's kids PIN; every other table is empty.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val body = when (ex.requestURI.path) {
                "/rest/v1/watch_profiles" -> """[{"id":"k1","user_id":"u1","name":"Kid","is_kids":true,"age_rating":8}]"""
                "/rest/v1/profiles" -> """[{"id":"u1","kids_pin_hash":"pin-hash"}]"""
                else -> "[]"
            }.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // Frames come only as the clock moves (Home's endless animations would keep the looper busy).
            ShadowChoreographer.setPaused(true)
            // The app reads its back end's address from the manifest's meta-data when its graph is made.
            LocalBackendPackageManager.supabaseUrl = "http://127.0.0.1:${server.address.port}"
            val graph = (RuntimeEnvironment.getApplication() as DoevStreamApp).generatedComponent() as SingletonComponentImpl
            runBlocking {
                graph.supabaseClientProvider.get().auth.importSession(
                    UserSession(accessToken = "at0", refreshToken = "rt0", expiresIn = 3600, tokenType = "bearer",
                        user = UserInfo(aud = "authenticated", id = "u1")),
                    autoRefresh = false,
                )
            }
            // An add-on host that answers at once: as https (the link's scheme) it fails, which an
            // install screen would show as an error with Retry.
            val addonUrl = "127.0.0.1:${server.address.port}/lib/manifest.json"
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("stremio://$addonUrl"))
            val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
            // The profile selector keeps the link waiting; choosing the kids profile goes Home.
            awaitShown(activity.window.decorView, "Kid")
            assertEquals("https://$addonUrl", activity.deepLinkCoordinator.pendingAddonUrl.value)
            // The remote's centre key on the focused profile card.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            pressRemoteCenter()
            awaitShown(activity.window.decorView, "My Stuff")
            repeat(30) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
            }
            // Home took the link up and dropped it: no install screen, Home's tabs stay.
            assertNull(activity.deepLinkCoordinator.pendingAddonUrl.value)
            val shown = texts(activity.window.decorView)
            assertTrue(shown.toString(), "My Stuff" in shown && "Retry" !in shown && "Install" !in shown)
        } finally {
            server.stop(0)
            ShadowChoreographer.setPaused(false)
            LocalBackendPackageManager.supabaseUrl = null
        }
    }

    private fun awaitShown(root: View, text: String) {
        for (i in 0 until 150) {
            if (text in texts(root)) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        throw AssertionError("\"$text\" not shown: ${texts(root)}")
    }

    private fun roots(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun texts(root: View): List<String> =
        roots(root).flatMap { all(it) }.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}

/** The package manager with the test's back end address in the app's supabase_url meta-data. */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
class LocalBackendPackageManager : ShadowApplicationPackageManager() {
    @Implementation
    public override fun getApplicationInfo(packageName: String, flags: Int): ApplicationInfo =
        super.getApplicationInfo(packageName, flags).apply { supabaseUrl?.let { metaData?.putString("supabase_url", it) } }

    companion object {
        @JvmStatic var supabaseUrl: String? = null
    }
}
