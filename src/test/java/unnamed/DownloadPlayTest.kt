package unnamed

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.norteren.doevstream.DoevStreamApp
import com.norteren.doevstream.feature.downloads.data.DownloadEntity
import com.norteren.doevstream.feature.player.PlayerActivity
import com.norteren.doevstream.tablet.downloads.FlavorDownloads
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The downloads screen (My Stuff -> Downloads): a finished download's card opens its page, whose Play starts the player on the file; a show's card opens its page of seasons and episodes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class DownloadPlayTest {
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp

    @After
    fun tearDown() {
        app.deleteDatabase("downloads.db")
    }

    @Test
    fun playOnAFinishedDownloadOpensThePlayerOnItsFile() {
        val component = appGraphWithProfile(app)
        val repository = component.downloadRepositoryProvider.get() as DownloadRepository
        val file = File(app.filesDir, "1.mp4").apply { writeBytes(ByteArray(4096)) }
        runBlocking {
            repository.entityStore.upsert(DownloadEntity(
                0L, "p1", "tt90000123", "movie", 0, 0, "Fathom", null, null, null, null, null,
                "http://127.0.0.1:1/media/fathom.mp4", file.path, 4096L, 4096L, "DONE", "NONE", null, 0L, null, null, null, null,
            ))
        }
        val activity = openDownloads(component)

        click(activity.window.decorView, "Fathom")
        // The page's actions lie below the TV screen: the list is scrolled up as a finger's swipe does.
        swipeUp(activity.window.decorView, 400f)
        click(activity.window.decorView, "Play")

        val started = shadowOf(activity).nextStartedActivityForResult?.intent
        assertNotNull("Play started nothing", started)
        assertEquals(PlayerActivity::class.java.name, started!!.component!!.className)
        assertEquals(Uri.fromFile(file).toString(), started.getStringExtra("streamUrl"))
        assertTrue(started.getBooleanExtra("local_file", false))
    }

    @Test
    fun aShowsDownloadsOpenItsPageWithItsSeasonsInOrderAndTheirEpisodes() {
        val component = appGraphWithProfile(app)
        val repository = component.downloadRepositoryProvider.get() as DownloadRepository
        runBlocking {
            for ((season, title) in listOf(2 to "Chapter 9", 1 to "Chapter 1")) repository.entityStore.upsert(DownloadEntity(
                0L, "p1", "tt5", "series", season, 1, "Harbor Lights", title, null, null, null, null,
                "http://127.0.0.1:1/media/s${season}e1.mp4", null, 4096L, 4096L, "DONE", "NONE", null, season.toLong(), null, "A harbour master.", null, null,
            ))
        }
        val activity = openDownloads(component)

        click(activity.window.decorView, "Harbor Lights")
        // The page's head (its line under the title), then below it the overview and each season over its episode rows.
        assertTrue(texts(activity.window.decorView).toString(), "Harbor Lights  \u00b7  2 episodes" in texts(activity.window.decorView))
        swipeUp(activity.window.decorView, 800f)
        val texts = texts(activity.window.decorView)
        assertTrue(texts.toString(), "A harbour master." in texts && texts.indexOf("S1") in 0 until texts.indexOf("E1 \u00b7 Chapter 1"))
        assertTrue(texts.toString(), texts.indexOf("E1 \u00b7 Chapter 1") < texts.indexOf("S2") && texts.indexOf("S2") < texts.indexOf("E1 \u00b7 Chapter 9"))
    }

    private fun texts(view: View) = nodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The downloads screen (My Stuff -> Downloads) in an activity of its own. */
    private fun openDownloads(component: SingletonComponentImpl): ComponentActivity {
        // The route's view model from the app's graph, where the screen looks for it (its owner's store).
        val vm = ViewModelFactory(component, null, 10).get() as DevicePairingViewModel
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore().apply {
                put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + DevicePairingViewModel::class.java.canonicalName, vm)
            }
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { FlavorDownloads.DownloadsPage(PaddingValues()) {} }
        }
        return activity
    }

    /** Clicks the first node showing [text] that takes a click, once the screen shows it. */
    private fun click(view: View, text: String) {
        var node: SemanticsNode? = null
        for (i in 0 until 100) {
            node = nodes(view).firstOrNull { n ->
                (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())
                    .contains(text) && n.config.getOrNull(SemanticsActions.OnClick) != null
            }
            if (node != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertNotNull("nothing shows $text: " + nodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }, node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    // Each look lays the compose view out first, as Compose's test rule does when it waits for the UI.
    private fun nodes(view: View): List<SemanticsNode> = when {
        view is ViewRootForTest -> view.measureAndLayoutForTest().let { allNodes(view.semanticsOwner.rootSemanticsNode) }
        view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Scrolls the screen's vertical list by [px] once it has content to scroll. */
    private fun swipeUp(view: View, px: Float) {
        for (i in 0 until 100) {
            val list = nodes(view).firstOrNull { (it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.maxValue?.invoke() ?: 0f) > 0f }
            if (list != null) {
                list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, px)
                settle()
                return
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { allNodes(it) }
}
