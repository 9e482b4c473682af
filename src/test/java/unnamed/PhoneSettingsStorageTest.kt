/*
 * Saves one watch-history row through the app graph's repository, then opens the settings screen
 * with showSettings. It then presses Storage, Clear watch history and the confirming Clear button,
 * and waits until the repository no longer returns the row. Each click first waits for its text,
 * because the screen fills in on the main looper as the app runs.
 */
package unnamed

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.norteren.doevstream.DoevStreamApp
import com.norteren.doevstream.core.database.entity.WatchHistoryEntity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The phone settings screen's Storage section (SettingsScreenRoot on the app graph's BackfillDependencies): Clear watch history clears it. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PhoneSettingsStorageTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp

    @Test
    fun clearingTheWatchHistoryInStorageRemovesTheProfilesHistory() {
        val component = appGraphWithProfile(app)
        val history = component.watchHistoryRepositoryProvider.get()
        // The row is saved before the screen opens, so it exists when Clear is pressed; tt1 is the
        // key that the final wait reads back.
        runBlocking { history.saveHistory(WatchHistoryEntity("tt1", "movie", "Film", null, null, 60_000L, 3_600_000L)) }
        showSettings(app, component)
        compose.waitUntilAtLeastOneExists(hasText("Storage"), 10_000)
        compose.onNodeWithText("Storage").performScrollTo().performClick()
        compose.waitUntilAtLeastOneExists(hasText("Clear watch history"), 10_000)
        compose.onNodeWithText("Clear watch history").performScrollTo().performClick()
        compose.waitUntilAtLeastOneExists(hasText("Clear"), 10_000)
        compose.onNodeWithText("Clear").performClick()
        // Once the exact-text Clear button is gone, the dialog has closed, but the deletion may
        // still be running, so the repository is polled rather than read once.
        compose.waitUntilDoesNotExist(hasText("Clear"), 10_000)
        compose.waitUntil(10_000) { runBlocking { history.getHistory("tt1") } == null }
    }
}
