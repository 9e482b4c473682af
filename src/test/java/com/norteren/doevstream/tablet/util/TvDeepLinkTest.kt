package com.norteren.doevstream.tablet.util

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.norteren.doevstream.tablet.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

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
}
