package unnamed

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A change made in the home settings panel is kept in the app's preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeSettingsTest {
    @Test
    fun aSubtitleSizeChangeIsReadBackAndStoredForTheNextStart() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val prefs = AppPreferences(context)
        // What the panel's "Subtitle size" does when it steps from 100% to 125%.
        prefs.setPreference(prefs.SUBTITLE_TEXT_SIZE_PERCENT_KEY, 125)
        // A new AppPreferences (as the next start and the player make) reads it back from the
        // DataStore file doevstream_prefs.
        assertEquals(125, AppPreferences(context).subtitleTextSizePercentFlow.first())
    }
}
