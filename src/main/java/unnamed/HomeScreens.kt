package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.norteren.doevstream.core.ui.model.ContentItem

/**
 * The phone's screens of the home route. [homeContent] is the phone home: the rows of the Home tab
 * as the TV home orders them (the home rows of [HomeViewModel], then the TMDB movie and show rows of
 * [MoviesShowsProvider]), each a title over a sideways list of poster cards, under the featured
 * billboard ([BillboardUiKt.FeaturedBillboard] on the view model's featured title); while nothing is
 * loaded yet it shows the load state of [HomeUiState]. A card click, and the billboard's Play and
 * More info, hand the title's type and id to [onContentClick].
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
        val featured by homeViewModel.featuredContent.collectAsState()
        val billboardIndex = remember { mutableIntStateOf(0) }
        if (rows.isEmpty()) {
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
            items(rows) { row -> homeRow(row, onContentClick) }
        }
    }

    /** One row: its title (as the downloads rows set theirs), then its cards. */
    @Composable
    fun homeRow(row: ContentRow, onContentClick: (String, String) -> Unit) {
        Column(Modifier.fillMaxWidth().padding(bottom = 20.dp)) {
            Text(row.title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(horizontal = 16.dp))
            Spacer(Modifier.height(8.dp))
            LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(row.items) { item -> posterCard(item) { onContentClick(item.type, item.id) } }
            }
        }
    }

    /** A title's poster (2:3) with its name below. */
    @Composable
    private fun posterCard(item: ContentItem, onClick: () -> Unit) {
        Column(Modifier.width(110.dp).clickable(onClick = onClick)) {
            AsyncImage(model = item.poster, contentDescription = null, contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(8.dp)))
            Text(item.name, color = Color.White, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(top = 4.dp))
        }
    }
}
