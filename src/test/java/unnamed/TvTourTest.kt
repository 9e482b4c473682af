package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norteren.doevstream.tablet.ui.home.T_LOGIN_QR
import com.norteren.doevstream.tablet.ui.home.tvLoginTourSteps
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The TV login's tour: Yes on "Take a tour?" shows its steps one by one, Next to the last, and Done marks it seen;
 * the QR step, left out when its anchor is missing, is shown because an element is marked as its anchor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TvTourTest {
    /** The compose rule's host activity, known to the package manager (the app's manifest does not list it). */
    @get:Rule(order = 0) val hostActivity = object : TestWatcher() {
        override fun starting(description: Description) {
            val app = RuntimeEnvironment.getApplication()
            val host = ComponentName(app, ComponentActivity::class.java)
            shadowOf(app.packageManager).addActivityIfNotPresent(host)
            shadowOf(app.packageManager).addIntentFilterForActivity(
                host, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
            )
        }
    }

    @get:Rule(order = 1) val compose = createComposeRule()

    /** TourPrefs is process-wide: each test starts on a device where the tour was never answered. */
    @Before
    fun freshTourState() {
        TourPrefs.appContext = null
        TourPrefs.pendingKey = null
        TourPrefs.stateFlow.value = TourState(false, false, emptySet())
        TourPrefs.promptState.value = false
    }

    @Test
    fun yesWalksTheLoginTourToDone() {
        compose.setContent {
            Box(Modifier.size(120.dp).tourAnchor(T_LOGIN_QR))
            HomeScreenContent.renderGatedSection(DeviceType.TV, false, currentComposer, 0)
            HomeScreenContent.renderSection("tab_login", DeviceType.TV, tvLoginTourSteps(), true, 1500, null, currentComposer, 0, 56)
        }
        compose.onNodeWithText("Yes").performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("1 of 3")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Next").performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("2 of 3")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Next").performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("3 of 3")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Done").performClick()
        compose.waitForIdle()
        assertTrue("the tour was not marked seen: ${TourPrefs.state.value}", "tab_login" in TourPrefs.state.value.seen)
        assertTrue(compose.onAllNodes(hasText("3 of 3")).fetchSemanticsNodes().isEmpty())
    }
}
