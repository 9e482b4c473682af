/*
 * Opens the settings screen on the app's generated component, which has no active profile, and
 * presses Connect Trakt. The bounds check then pins the layout: the error's top must be at or
 * below the button's bottom, so a message drawn beside or above the button fails.
 */
package unnamed

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.norteren.doevstream.DoevStreamApp
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The phone settings screen's Trakt row (TraktAccountCard): a sign-in error shows under the Connect Trakt button. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PhoneSettingsTraktTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp

    @Test
    fun aTraktSignInErrorShowsBelowTheConnectButton() {
        // With no active profile, Connect Trakt stops at once with an error line.
        showSettings(app, app.generatedComponent() as SingletonComponentImpl)
        compose.waitUntilAtLeastOneExists(hasText("Connect Trakt"), 10_000)
        compose.onNodeWithText("Connect Trakt").performScrollTo().performClick()
        compose.waitUntilAtLeastOneExists(hasText("No active profile"), 10_000)
        // Both bounds are in root coordinates, so they compare directly whatever the scroll
        // position.
        val button = compose.onNodeWithText("Connect Trakt").getBoundsInRoot()
        assertTrue(compose.onNodeWithText("No active profile").getBoundsInRoot().top >= button.bottom)
    }
}
