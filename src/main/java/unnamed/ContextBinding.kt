package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel

/**
 * Adds no members beyond BaseViewModel.
 */
class ContextBinding(
        private val repository: WatchProfileRepository,
        private val context: Context
) : ViewModel()
