package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norteren.doevstream.core.data.repository.TrailerFailureRepository

/** View model of the view-model graph's key TrailerPlayerViewModel; nothing in the app reads it yet. */
class TrailerPlayerViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val trailerExtractor: TrailerExtractor2,
    private val trailerFailureRepository: TrailerFailureRepository,
    private val appPreferences: AppPreferences,
    private val watchProfileRepository: WatchProfileRepository,
    private val context: Context,
) : ViewModel()
