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

/** The TV settings panel's keyboard wobble level is written by SendFloatContinuation under the key it is read from. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyboardWobbleSettingTest {
    @Test
    fun aWobbleLevelSetIsReadBackByTheNextStart() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // What the panel's "Keyboard wobble" row does when it steps from Medium (2) to Strong (3).
        AppPreferences(context).setKeyboardWobbleIntensity(3f)
        assertEquals(3, AppPreferences(context).keyboardWobbleIntensityFlow.first())
    }
}
