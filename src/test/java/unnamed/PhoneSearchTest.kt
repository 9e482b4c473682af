package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.norteren.doevstream.DoevStreamApp
import com.norteren.doevstream.core.database.DoevDatabase
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.network.api.TmdbService
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import java.net.URLDecoder
import java.time.Duration
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The phone search screen on the search view model as the app's graph builds it (its TMDB on a loopback server):
 * with no query the browse grid pages through the add-on's catalog as its end shows; a typed query shows the add-on's matches (its
 * other search catalog, which fails, adds nothing), a filter chip narrows them, a result opens its detail, and after the
 * clear button the query is among the recent searches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneSearchTest {
    // The add-on's search catalog matches the query against two titles, its other one answers 404; TMDB finds nothing.
    private val server = startLocalServer { ex ->
        val path = ex.requestURI.rawPath
        val query = Regex("search=([^/]*)\\.json$").find(path)?.groupValues?.get(1)?.let { URLDecoder.decode(it, "UTF-8") }
        val titles = listOf("x1" to "Glass Harbor", "x2" to "Harbor Lights", "x3" to "Quiet Orbit")
        when {
            path.endsWith("/search/multi") -> """{"page":1,"results":[],"total_pages":1,"total_results":0}"""
            path.contains("/catalog/series/gone/") -> null
            query != null -> titles.filter { it.second.contains(query, ignoreCase = true) }
                .joinToString(",", """{"metas":[""", "]}") { """{"id":"${it.first}","type":"movie","name":"${it.second}"}""" }
            // The browse catalog: three titles, two more after them, then none.
            path.endsWith("/catalog/movie/new.json") -> browsePage(1..3)
            path.endsWith("/catalog/movie/new/skip=3.json") -> browsePage(4..5)
            else -> """{"metas":[]}"""
        }
    }

    private fun browsePage(numbers: IntRange) =
        numbers.joinToString(",", """{"metas":[""", "]}") { """{"id":"b$it","type":"movie","name":"Browse $it"}""" }

    @After
    fun tearDown() {
        server.stop(0)
        ShadowChoreographer.setPaused(false)
    }

    @OptIn(ExperimentalTime::class)
    @Test
    fun theBrowseGridPagesAQueryShowsTheMatchesAResultOpensItsDetailAndTheQueryIsRemembered() {
        // Frames come only as the clock moves (the loading spinner would keep the looper busy).
        ShadowChoreographer.setPaused(true)
        val graph = appGraphWithProfile(RuntimeEnvironment.getApplication() as DoevStreamApp)
        val base = "http://127.0.0.1:${server.address.port}"
        val manifest = """{"id":"lib","name":"Library","version":"1","types":["movie"],"resources":["catalog"],""" +
            """"catalogs":[{"type":"movie","id":"top","name":"Top","extra":[{"name":"search"}]},{"type":"movie","id":"new","name":"New"},""" +
            """{"type":"series","id":"gone","name":"Gone","extra":[{"name":"search"}]}]}"""
        runBlocking {
            (graph.supabaseClientProvider.get() as SupabaseClient).auth.importSession(
                UserSession(accessToken = "at0", refreshToken = "rt0", expiresIn = 3600, tokenType = "bearer",
                    user = UserInfo(aud = "authenticated", id = "u1")),
                autoRefresh = false,
            )
            graph.databaseProvider.get().addonDao().insert(AddonEntity("lib", "Library", null, null, "$base/manifest.json", manifest, profileId = "p1"))
        }
        graph.watchProfileRepositoryProvider.get().profiles.value = listOf(Profile(id = "p1", userId = "u1", name = "Gus"))
        val tmdb = Retrofit.Builder().baseUrl("$base/").addConverterFactory(GsonConverterFactory.create()).build()
            .create(TmdbService::class.java)
        // As ViewModelFactory builds it, but for TMDB.
        val viewModel = SearchViewModel(
            graph.stremioAddonServiceProvider.get(), graph.primaryFetcherProvider.get(),
            (graph.databaseProvider.get() as DoevDatabase).searchHistoryDao(), graph.gsonProvider.get(),
            graph.appPreferencesProvider.get(), TmdbDetailsLoader(tmdb), graph.watchProfileRepositoryProvider.get(), tmdb,
            graph.certificationRepositoryProvider.get(), graph.authRepository2Provider.get(),
        )
        val opened = mutableListOf<Pair<String, String>>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { searchBar({ type, id -> opened += type to id }, viewModel) }
        val root = activity.window.decorView
        awaitShown(root) { "Search movies, shows and channels" in it && "Series" in it }
        // No query: the browse grid's last title asks for the next page, whose last asks again; the empty third ends it.
        awaitShown(root) { "Browse 5" in it && !viewModel.uiState.value.hasMoreBrowse }
        assertEquals((1..5).map { "Browse $it" }, viewModel.uiState.value.browseItems.map { it.name })

        nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("harbor"))
        awaitShown(root) { "Glass Harbor" in it && "Harbor Lights" in it && "Quiet Orbit" !in it }

        // The Series chip: the movie matches leave.
        click(root) { "Series" in it.texts() }
        awaitShown(root) { "Harbor Lights" !in it }
        click(root) { "All" in it.texts() }
        awaitShown(root) { "Harbor Lights" in it }

        click(root) { "Harbor Lights" in it.texts() }
        assertEquals(listOf("movie" to "x2"), opened)

        click(root) { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Clear") }
        awaitShown(root) { "harbor" in it && "Harbor Lights" !in it }
    }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Clicks the first node that matches and takes a click, or the nearest clickable node above it. */
    private fun click(root: View, match: (SemanticsNode) -> Boolean) {
        var node: SemanticsNode? = nodes(root).first(match)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun awaitShown(root: View, done: (List<String>) -> Boolean) {
        repeat(150) {
            if (done(texts(root))) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertTrue("not shown: ${texts(root)}", done(texts(root)))
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        // A lazy list composes its items when it is measured, which a frame without a draw never does here.
        is ViewRootForTest -> { view.measureAndLayoutForTest(); allNodes(view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { allNodes(it) }

    private fun texts(view: View): List<String> = nodes(view).flatMap { it.texts() }
}
