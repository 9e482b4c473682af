package unnamed

import android.content.Context

/**
 * Adds no members beyond BaseViewModel.
 */
class ContextBinding(
        private val repository: WatchProfileRepository,
        private val context: Context
) : BaseViewModel()
