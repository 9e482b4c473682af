package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.data.repository.TrailerFailureRepository
import com.norteren.doevstream.tablet.trailer.ExtractResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the phone's trailer route ("trailer?ids={ids}&imdb={imdb}&tmdb={tmdb}"): the route's
 * YouTube ids ("|"-joined) are extracted in turn (TrailerExtractor2.resolveTrailer) and the first
 * stream found is the trailer.
 */
class TrailerPlayerViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val trailerExtractor: TrailerExtractor2,
    private val trailerFailureRepository: TrailerFailureRepository,
    private val appPreferences: AppPreferences,
    private val watchProfileRepository: WatchProfileRepository,
    private val context: Context,
) : ViewModel() {
    private val resultState = MutableStateFlow<ExtractResult?>(null)

    /** The trailer's stream, or the last id's failure when none extracts; null while extracting. */
    val result: StateFlow<ExtractResult?> = resultState

    init {
        val ids = savedStateHandle.get<String>("ids").orEmpty().split("|").filter { it.isNotBlank() }
        viewModelScope.launch {
            var last: ExtractResult = ExtractResult.Failure("no trailer ids")
            for (id in ids) {
                last = withContext(Dispatchers.IO) { trailerExtractor.resolveTrailer(id) }
                if (last is ExtractResult.Success) break
            }
            resultState.value = last
        }
    }
}
