/*
 * Stores an M3U playlist that points at a local server, starts the phone activity and polls until
 * the EPG snapshot loader holds a cached snapshot, then checks that the snapshot lists exactly the
 * one served channel. Polling is the only link between the test and the start-up work: each round
 * moves the main looper's clock and also gives background threads real time.
 */
package com.norteren.doevstream

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AuthRepositoryHolder
import unnamed.M3uPlaylistConfig
import unnamed.SingletonComponentImpl
import unnamed.ViewModelFactory
import unnamed.ViewModelMapModule
import unnamed.settle
import unnamed.startLocalServer

/**
 * The phone start warms the IPTV guide up: after its first frame and a short pause FlavorIptv's warm-up (IptvWarmupTask)
 * has the EPG snapshot loader read the stored playlist, whose snapshot the channel screen then opens on.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneIptvWarmupTest {
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp
    /**
     * Only /playlist.m3u gets an answer, a playlist with the single entry One; any other path
     * makes the handler return null.
     */
    private val server = startLocalServer { ex ->
        if (ex.requestURI.path != "/playlist.m3u") null else "#EXTM3U\n" +
            "#EXTINF:-1 tvg-country=\"US\" group-title=\"News\",One\nhttp://127.0.0.1:9/1.ts\n"
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Removing iptv.db keeps the stored playlist and its channels from reaching later tests in
        // this process.
        app.deleteDatabase("iptv.db")
    }

    @Test
    fun theStartLoadsTheGuideSnapshotOfTheStoredPlaylist() {
        val component = app.generatedComponent() as SingletonComponentImpl
        val module = ViewModelMapModule(component, null, SavedStateHandle())
        val editor = ViewModelFactory(component, module, 17).get() as AuthRepositoryHolder
        // The save is awaited so the playlist is stored before the activity starts.
        runBlocking { editor.save(M3uPlaylistConfig("Home", "http://127.0.0.1:${server.address.port}/playlist.m3u", null, emptyList(), null)) }
        settle()
        val loader = component.epgSnapshotLoaderProvider.get()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // There are at most 100 rounds of 100 ms looper time plus 50 ms real sleep; return@repeat
        // only ends the current round, so the rounds left after the snapshot appears do nothing.
        repeat(100) {
            if (loader.cachedSnapshot != null) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // A snapshot that never arrived makes the safe-call chain yield null, so the assertion
        // fails instead of throwing.
        assertEquals(listOf("One"), loader.cachedSnapshot?.channels?.map { it.name })
    }
}
