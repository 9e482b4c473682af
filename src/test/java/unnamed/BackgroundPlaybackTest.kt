/*
 * Calls PlaybackServiceLauncher.startPlayback directly with a real ExoPlayer, then builds the
 * started BackgroundPlaybackService from the recorded intent. The service's media session must
 * wrap the player in ControllablePlayer and carry the config's title. Setting serviceState to null
 * must then make the service stop itself.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import com.norteren.doevstream.core.ui.playback.BackgroundPlaybackService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Background playback: starting it runs BackgroundPlaybackService with a media session on the player; it stops when playback ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackgroundPlaybackTest {
    @Test
    fun serviceHoldsTheSessionUntilPlaybackEnds() {
        val context = RuntimeEnvironment.getApplication()
        val player = ExoPlayer.Builder(context).build()
        // The title "News 24" is what the session's metadata is expected to show.
        PlaybackServiceLauncher.startPlayback(context, PlaybackConfig(player, true, "News 24", "Live", null, null, null))
        val started = shadowOf(context).nextStartedService
        assertEquals(BackgroundPlaybackService::class.java.name, started.component!!.className)

        // The service is built from the recorded intent, so it gets exactly what startPlayback
        // sent.
        val controller = Robolectric.buildService(BackgroundPlaybackService::class.java, started).create()
        // Idling runs the work posted during onCreate before the session is read.
        shadowOf(Looper.getMainLooper()).idle()
        val service = controller.get()
        val session = service.mediaSession!!
        assertTrue(session.player is ControllablePlayer)
        assertEquals("News 24", session.player.mediaMetadata.title.toString())

        // Clearing the shared state is what the service reacts to by stopping.
        PlaybackServiceLauncher.serviceState.value = null
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(service).isStoppedBySelf)
        // Destroying the service and releasing the player leave no player running after the test.
        controller.destroy()
        player.release()
    }
}
