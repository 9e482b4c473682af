/*
 * Serves a Stremio-style add-on from a local server: its catalog lists two tv channels and every
 * stream request returns one URL. The test stores the add-on with a manifest pointing at that
 * server for profile p1 and builds LiveTvViewModel with 23. It renders renderLiveSection in a
 * plain ComponentActivity, clicks the "Library" source once it appears, and waits for the
 * catalog's channels and name.
 */
package unnamed

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norteren.doevstream.DoevStreamApp
import com.norteren.doevstream.core.database.DoevDatabase
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.test.core.app.ActivityScenario

/** The TV Live TV tab (LiveTvScreenUi on the app graph's LiveTvViewModel): a live add-on's source, its tv catalog as a group, and the channels. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class LiveTvTabTest {
    /**
     * An empty compose rule, because the test launches its own activity with ActivityScenario and
     * sets the content itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp
    private lateinit var server: HttpServer

    @After
    fun tearDown() {
        server.stop(0)
        // The add-on was inserted into doevstream.db, so deleting it here keeps the add-on out of
        // later tests.
        app.deleteDatabase("doevstream.db")
    }

    @Test
    fun liveTvTabListsTheAddonSourceGroupAndChannels() {
        // The add-on's tv catalog holds two channels, each with a playable stream.
        server = startLocalServer { ex ->
            when {
                // The prefix matches the manifest's tv catalog with id ch.
                ex.requestURI.path.startsWith("/catalog/tv/ch") ->
                    """{"metas":[{"id":"live:1","type":"tv","name":"Channel One"},{"id":"live:2","type":"tv","name":"Channel Two"}]}"""
                // Every stream request gets a single stream.
                ex.requestURI.path.startsWith("/stream/tv/") -> """{"streams":[{"url":"http://127.0.0.1:9/live.ts"}]}"""
                else -> null
            }
        }
        val base = "http://127.0.0.1:${server.address.port}"
        val component = appGraphWithProfile(app)
        // The manifest declares both catalog and stream resources for type tv, which ties it to
        // the two handler paths.
        val manifest = """{"id":"lib","name":"Library","version":"1","types":["tv"],"resources":["catalog","stream"],""" +
            """"catalogs":[{"type":"tv","id":"ch","name":"Channels"}]}"""
        // The add-on goes straight into the DAO, marked with profile p1.
        runBlocking {
            (component.databaseProvider.get() as DoevDatabase).addonDao()
                .insert(AddonEntity("lib", "Library", null, null, "$base/manifest.json", manifest, profileId = "p1"))
        }
        val viewModel = ViewModelFactory(component, null, 23).get() as LiveTvViewModel

        // A plain activity holds the tab's content.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        // The activity was registered with the package manager just above, so it can be launched.
        val scenario = ActivityScenario.launch(ComponentActivity::class.java)
        scenario.onActivity { activity ->
            activity.setContent {
                // Passes a FocusRequester remembered in composition and no-op callbacks, so only
                // the view model's data drives what is shown.
                LiveTvScreenUi.renderLiveSection(0f, 0, currentComposer, remember { FocusRequester() }, {}, { _: LiveChannel -> }, LiveScreenArgs(), viewModel, Modifier)
            }
        }
        // Both waits allow 10 s, because the source and the channels appear only after
        // asynchronous loads from the server.
        compose.waitUntilAtLeastOneExists(hasText("Library"), 10_000)
        compose.onNodeWithText("Library").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Channel Two"), 10_000)
        // The catalog's name, "Channels", is shown as the group.
        compose.onNodeWithText("Channels").assertExists()
    }
}
