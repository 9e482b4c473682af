/*
 * Opens the settings screen on the app graph with a profile and changes Playback's Default player
 * from ExoPlayer to External player. It then checks both the row's label and the stored
 * preference. showSettings, which the other settings tests also use, builds the settings view
 * model and registers ComponentActivity with Robolectric's package manager. It hands the
 * composable a ViewModelStoreOwner that already holds that model, so the screen uses the graph's
 * instance.
 */
package unnamed

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.norteren.doevstream.DoevStreamApp
import com.norteren.doevstream.core.database.entity.WatchHistoryEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The phone settings screen (SettingsScreenRoot on the app graph's BackfillDependencies): a setting chosen there is stored. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PhoneSettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp

    @Test
    fun theDefaultPlayerChosenInPlaybackIsStoredAndShown() {
        showSettings(app, appGraphWithProfile(app))
        compose.waitUntilAtLeastOneExists(hasText("Playback"), 10_000)
        compose.onNodeWithText("Playback").performScrollTo().performClick()
        compose.waitUntilAtLeastOneExists(hasText("Default player"), 10_000)
        // ExoPlayer is the starting value, and the later wait for it to disappear relies on this.
        compose.onNodeWithText("ExoPlayer").assertExists()
        compose.onNodeWithText("Default player").performScrollTo().performClick()
        compose.waitUntilAtLeastOneExists(hasText("External player"), 10_000)
        compose.onNodeWithText("External player").performClick()
        // The row shows the new choice, and the app's preferences (a new reader, as the next start) hold it.
        compose.waitUntilDoesNotExist(hasText("ExoPlayer"), 10_000)
        compose.onNodeWithText("External player").assertExists()
        // The string external is the stored form of the External player choice, as this assertion
        // pins it.
        assertEquals("external", runBlocking { AppPreferences(app).defaultPlayerFlow.first() })
    }
}

/** The settings screen on the app graph's settings view model, held by the route's store as the phone's nav entry holds it. */
fun showSettings(app: DoevStreamApp, component: SingletonComponentImpl) {
    // The model is built once here and put in the store below, so the screen gets this instance
    // and does not create its own.
    val viewModel = ViewModelFactory(component, null, 37).get() as BackfillDependencies
    // Robolectric launches only activities its package manager knows, so ComponentActivity is
    // registered for ActivityScenario to start it.
    shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    val owner = object : ViewModelStoreOwner {
        // This key matches the one ViewModelProvider uses for a class with no explicit key:
        // DefaultKey, a colon and the canonical name. That match lets the screen's lookup find
        // this instance; any other key would make it build a fresh one.
        override val viewModelStore = ViewModelStore().apply { put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + BackfillDependencies::class.java.canonicalName, viewModel) }
    }
    ActivityScenario.launch(ComponentActivity::class.java).onActivity { activity ->
        activity.setContent { CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { PhoneSettings.settings() } }
    }
}
