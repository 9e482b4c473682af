package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.norteren.doevstream.R

/**
 * The ways out of the phone home. The first commit's phone scaffold (its bar) is in no file; these plain entries
 * open the routes of the phone's main graph that it implies: search and settings, the sections that
 * NavigationAction's tab kinds open (live_tv, movies, shows, categories, downloads: through it, with their
 * navigation options) and the library routes (my_list, addons). The adult section, a gated one, gets no entry.
 */
object PhoneBar {
    // Each entry's route, or its NavigationAction kind for the tabs and sections it opens.
    private val entries = listOf<Pair<Int, Any>>(
        R.string.phone_nav_search to "search",
        R.string.phone_nav_live_tv to 11,
        R.string.phone_nav_movies to 9,
        R.string.phone_nav_shows to 8,
        R.string.phone_nav_categories to 10,
        R.string.phone_nav_my_list to "my_list",
        R.string.phone_nav_downloads to 7,
        R.string.phone_nav_addons to "addons",
        R.string.phone_nav_settings to "settings",
    )

    /** The home route: the entries over the phone home ([HomeScreens.homeContent]). */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    @Composable
    fun home(
        navigation: NavController,
        onContentClick: (type: String, id: String) -> Unit,
        uiState: HomeUiState,
        homeViewModel: HomeViewModel,
        moviesShowsProvider: MoviesShowsProvider,
    ) {
        Column(Modifier.fillMaxSize()) {
            FlowRow(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                for ((label, route) in entries) {
                    val open = remember(navigation, route) {
                        if (route is Int) NavigationAction(navigation, route.toByte()) else { -> navigation.navigate(route as String) }
                    }
                    TextButton(onClick = { open() }) { Text(stringResource(label)) }
                }
            }
            Box(Modifier.weight(1f)) { HomeScreens.homeContent(onContentClick, uiState, homeViewModel, moviesShowsProvider) }
        }
    }
}
