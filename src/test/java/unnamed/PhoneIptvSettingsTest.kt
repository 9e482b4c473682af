package unnamed

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ActivityScenario
import com.norteren.doevstream.DoevStreamApp
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The phone's IPTV settings (IptvSettingsUi) as the settings screen's IPTV row opens them, on the view models of the
 * app's graph: an M3U playlist is added through the form, a guide URL of it removed, and an Xtream login with a wrong password shows its error.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneIptvSettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp
    private val server = startLocalServer { ex ->
        when (ex.requestURI.path) {
            "/playlist.m3u" -> "#EXTM3U\n#EXTINF:-1 group-title=\"News\",One\nhttp://127.0.0.1/s/1.ts\n#EXTINF:-1,Two\nhttp://127.0.0.1/s/2.ts\n"
            "/player_api.php" -> """{"user_info":{"auth":0}}"""
            else -> null
        }
    }

    @After
    fun tearDown() {
        server.stop(0)
        app.deleteDatabase("iptv.db")
    }

    /** Lets the import's background work land (the main looper turns as the app runs) until [text] shows. */
    private fun waitFor(text: String) {
        repeat(200) {
            if (compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()) return
            settle(1)
        }
        throw AssertionError("no \"$text\" on the screen")
    }

    private fun fill(label: String, text: String) =
        compose.onNode(hasText(label) and hasSetTextAction()).performTextInput(text)

    @Test
    fun theIptvRowOpensTheSettingsWhereAPlaylistIsAddedAndAWrongLoginShowsItsError() {
        val base = "http://127.0.0.1:${server.address.port}"
        val component = appGraphWithProfile(app)
        val module = ViewModelMapModule(component, null, SavedStateHandle())
        // The settings screen and its IPTV sheet find their view models in the owner's store, as the app's Hilt factory leaves them there.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        val settings = ViewModelFactory(component, null, 37).get() as ViewModel
        (listOf(16, 17, 18).map { ViewModelFactory(component, module, it).get() as ViewModel } + settings).forEach { model ->
            ViewModelProvider(owner, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>) = model as T
            })[model.javaClass]
        }
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { activity ->
            activity.setContent { CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { PhoneSettings.settings() } }
        }
        compose.waitUntilAtLeastOneExists(hasText("IPTV playlists"), 10_000)
        compose.onNodeWithText("IPTV playlists").performClick()
        compose.waitUntilAtLeastOneExists(hasText("OK"), 10_000)
        compose.onNodeWithText("OK").performClick()

        compose.onNodeWithText("Add playlist").performClick()
        fill("Name", "Home")
        fill("Playlist URL", "$base/playlist.m3u")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        waitFor("M3U · 2 channels")

        // The playlist's extra guides: two are added, and the first one's Remove takes just it off the list.
        compose.onNodeWithText("TV guides").performClick()
        listOf("epg.xml", "extra.xml").forEach { file ->
            fill("Guide URL", "$base/$file")
            compose.onNodeWithText("Add guide").performClick()
        }
        // A saved guide imports the playlist again, and its card's own chips (its Remove among them) show once that ends.
        waitFor("Rename")
        compose.onAllNodesWithText("Remove")[1].performScrollTo().performClick() // [0] is the playlist's own
        compose.onNodeWithText("127.0.0.1:${server.address.port}/epg.xml").assertDoesNotExist()
        compose.onNodeWithText("127.0.0.1:${server.address.port}/extra.xml").assertExists()

        compose.onNodeWithText("Add playlist").performClick()
        compose.onNodeWithText("Xtream").performClick()
        fill("Server", base)
        fill("Username", "demo")
        fill("Password", "wrong")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        waitFor("Login failed. Check the username and password.")
    }
}
