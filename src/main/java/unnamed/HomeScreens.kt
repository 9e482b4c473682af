package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norteren.doevstream.core.ui.model.ContentItem

/**
 * The phone's screens of the home route. [homeContent] is the phone home: the continue-watching row of
 * [HomeViewModel.homeStateFlow] (ComposableBlock kind 0), then the rows of the Home tab as the TV home orders them
 * (the home rows of [HomeViewModel], then the TMDB movie and show rows of [MoviesShowsProvider]), each a title over a
 * sideways list of poster cards, under the featured billboard ([BillboardUiKt.FeaturedBillboard] on the view model's
 * featured title); while nothing is loaded yet it shows the load state of [HomeUiState]. A card click, and the
 * billboard's Play and More info, hand the title's type and id to [onContentClick].
 */
object HomeScreens {
    @JvmStatic
    @Composable
    fun homeContent(
        onContentClick: (type: String, id: String) -> Unit,
        uiState: HomeUiState,
        homeViewModel: HomeViewModel,
        moviesShowsProvider: MoviesShowsProvider,
    ) {
        val allRows by homeViewModel.allRowsFlow.collectAsState()
        val movieRows by moviesShowsProvider.movieRowsFlow.collectAsState()
        val showRows by moviesShowsProvider.showRowsFlow.collectAsState()
        val rows = allRows + movieRows + showRows
        val continueWatching by homeViewModel.homeStateFlow.collectAsState()
        val trailerViewModel = hiltViewModel<PhoneTrailerViewModel>()
        // Made with the home, as the TV home makes it: its start gives a profile without add-ons the built-in ones and
        // pulls the profile's add-ons from the account (AddonSyncManager.pullAddons), whose streams the cards play.
        hiltViewModel<AddonSyncer>()
        val featured by homeViewModel.featuredContent.collectAsState()
        val billboardIndex = remember { mutableIntStateOf(0) }
        if (rows.isEmpty() && continueWatching.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                val error = uiState.connectionError
                if (error != null) Text(error, color = Color.White, fontSize = 14.sp)
                else if (uiState.isLoading) CircularProgressIndicator()
            }
            return
        }
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 16.dp)) {
            val billboardItems = listOfNotNull(featured)
            if (billboardItems.isNotEmpty()) {
                item {
                    val open = { item: Any? -> (item as ContentItem).let { onContentClick(it.type, it.id) } }
                    BillboardUiKt.FeaturedBillboard(
                        billboardItems, billboardIndex.intValue, { index: Int -> billboardIndex.intValue = index }, open, open,
                        false, null, null, null, null, null, Modifier.padding(bottom = 12.dp), currentComposer, 0, 0,
                    )
                }
            }
            // The header of the first commit's home list (AppNavGraphLambda code 0): the continue-watching row
            // (ComposableBlock kind 0) over the rows, when it has items.
            if (continueWatching.isNotEmpty()) {
                val header = ComposableBlock(continueWatching, trailerViewModel, onContentClick, 0)
                item { header.invoke(this, currentComposer, 0) }
            }
            items(rows) { row -> homeRow(row, onContentClick) }
        }
    }

    /** One row: its title and its cards (Text.contentRow). */
    @Composable
    fun homeRow(row: ContentRow, onContentClick: (String, String) -> Unit) =
        Text.contentRow(row.title, row.items, { item -> onContentClick(item.type, item.id) }, null, null, null, false, null, false,
            null, null, null, null, null, Modifier.padding(bottom = 20.dp), currentComposer, 0, 0)
}
