/*
 * Plays a local MP4 in PlayerActivity, launched with the extras the detail page sends, on the app
 * graph with a profile. The activity is then paused and stopped, and the WatchPositionStore is
 * polled until a position for the content id appears. The saved record must carry a positive
 * duration, which shows the player had read the clip's length before it was left.
 */
package com.norteren.doevstream.feature.player

import android.content.Intent
import android.net.Uri
import com.norteren.doevstream.DoevStreamApp
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.appGraphWithProfile
import unnamed.playFor
import unnamed.AppPreferences
import unnamed.SingletonComponentImpl
import unnamed.WatchPositionStore

/** PlayerActivity as the detail page starts it: ExoPlayer opens the clip, and leaving the player saves the position in Room. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerPositionTest {
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp

    @After
    fun tearDown() {
        app.deleteDatabase("doevstream.db")
    }

    @Test
    fun leavingThePlayerSavesThePositionOfTheClip() {
        val component = appGraphWithProfile(app)
        // The relative path is resolved against the directory the tests run in.
        val clip = File("stubs/media/sample.mp4").absoluteFile
        val intent = Intent(app, PlayerActivity::class.java)
            .putExtra("landscape", true)
            .putExtra("type", "movie")
            .putExtra("contentId", "tt90000101")
            .putExtra("title", "The Lantern Keepers")
            .putExtra("streamUrl", Uri.fromFile(clip).toString())
            .putExtra("launch_source", "detail")
        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        playFor(4000)
        player.pause().stop()
        var saved = runBlocking { (component.watchPositionStoreProvider.get() as WatchPositionStore).getPosition("tt90000101") }
        for (i in 0 until 100) { // the save runs on background threads: a loaded machine takes longer
            if (saved != null) break
            playFor(100)
            saved = runBlocking { (component.watchPositionStoreProvider.get() as WatchPositionStore).getPosition("tt90000101") }
        }
        // The first read plus up to 100 more, each after another playFor(100), come before a null
        // fails here.
        assertNotNull("no position saved", saved)
        // A positive durationMs shows the record holds the clip's length, not only a position.
        assertTrue("duration of the clip not known: $saved", saved!!.durationMs > 0)
    }
}
