package unnamed

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Live TV tab row's d-pad keys (DpadKeyHandler): right/left move to the next/previous tab, which becomes selected; up and down leave the row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w1280dp-h720dp-television")
class LiveTvTabRowKeysTest {
    @Test
    fun dpadMovesBetweenTabsAndUpDownLeaveTheRow() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        var selected by mutableIntStateOf(0)
        var ups = 0
        var downs = 0
        val rowFocus = FocusRequester()
        val looper = shadowOf(Looper.getMainLooper())
        // A remote's device is never in touch mode (an earlier test's clicks may have left this JVM in it).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { activity ->
            activity.setContent {
                LiveTvScreenUi.tabRow(listOf("IPTV", "Free"), selected, { i: Int -> selected = i }, rowFocus, { ups++ }, { downs++ }, currentComposer, 0)
            }
            looper.idleFor(Duration.ofMillis(100))
            rowFocus.requestFocus()
            looper.idleFor(Duration.ofMillis(100))
            fun press(code: Int) {
                activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
                activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
                looper.idleFor(Duration.ofMillis(100))
            }
            press(KeyEvent.KEYCODE_DPAD_RIGHT)
            assertEquals(1, selected)
            // Past the last tab the key is taken and nothing moves.
            press(KeyEvent.KEYCODE_DPAD_RIGHT)
            press(KeyEvent.KEYCODE_DPAD_LEFT)
            assertEquals(0, selected)
            press(KeyEvent.KEYCODE_DPAD_UP)
            press(KeyEvent.KEYCODE_DPAD_DOWN)
            assertEquals(1, ups)
            assertEquals(1, downs)
        }
    }
}
