/*
 * Marks a season, then a single episode, watched and unwatched through TvDetailViewModel, reading
 * season 1's watched and total counts after each toggle. Before building the view model, the test
 * stores an active profile and imports a session for a user with autoRefresh off. It then opens
 * the episodes panel with three season-1 episodes and one season-2 episode.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import com.norteren.doevstream.DoevStreamApp
import com.norteren.doevstream.core.network.model.Episode
import com.norteren.doevstream.core.network.model.MetaFull
import com.norteren.doevstream.tablet.ui.TvDetailViewModel
import com.norteren.doevstream.tablet.ui.TvDetailViewModel.EpisodeKey
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Watched marks in the detail page's episodes panel, on the app graph's TvDetailViewModel: a season, then one episode. */
@RunWith(RobolectricTestRunner::class)
class DetailWatchedTest {
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp

    @After
    fun tearDown() {
        // The watched marks live in this database, so deleting it keeps them from reaching the
        // next test.
        app.deleteDatabase("doevstream.db")
    }

    @OptIn(ExperimentalTime::class)
    @Test
    fun aSeasonAndAnEpisodeAreMarkedWatchedAndUnmarked() {
        val component = app.generatedComponent() as SingletonComponentImpl
        runBlocking {
            (component.appPreferencesProvider.get() as AppPreferences).setActiveProfileId("p1")
            (component.supabaseClientProvider.get() as SupabaseClient).auth.importSession(
                UserSession(accessToken = "at0", refreshToken = "rt0", expiresIn = 3600, tokenType = "bearer",
                    user = UserInfo(aud = "authenticated", id = "u1")),
                autoRefresh = false,
            )
        }
        val viewModel = ViewModelFactory(component, ViewModelMapModule(component, null, SavedStateHandle()), 43).get() as TvDetailViewModel
        // Three season-1 episodes give season 1 a total of 3. The season-2 episode must not count
        // toward it.
        val videos = (1..3).map { Episode(id = "tt90000127:1:$it", season = 1, episode = it) } + Episode(id = "tt90000127:2:1", season = 2, episode = 1)
        viewModel.loadForContent("series", "tt90000127")
        viewModel.openEpisodes(MetaFull(id = "tt90000127", type = "series", name = "Harbor Lights", videos = videos))
        settle()
        // Null while seasonProgress has no entry for season 1, otherwise a watched-to-total pair.
        fun season1() = viewModel.state.value.seasonProgress[1]?.let { it.watched to it.total }

        viewModel.toggleSeasonWatched(1)
        settle()
        // Toggling a season with nothing watched marks all three of its episodes; toggling again
        // clears them all.
        assertEquals(3 to 3, season1())
        viewModel.toggleSeasonWatched(1)
        settle()
        assertEquals(0 to 3, season1())

        // videos[1] is season 1, episode 2, hence EpisodeKey(1, 2) and 1 of 3 watched.
        viewModel.toggleEpisodeWatched(videos[1])
        settle()
        assertEquals(setOf(EpisodeKey(1, 2)), viewModel.state.value.watchedEpisodes)
        assertEquals(1 to 3, season1())
        viewModel.toggleEpisodeWatched(videos[1])
        settle()
        assertEquals(0 to 3, season1())
    }
}
