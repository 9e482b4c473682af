package unnamed

import androidx.lifecycle.ViewModel

/** View model of the view-model graph's key ListSourceViewModel; nothing in the app reads it yet. */
class ListSourceViewModel(
    private val listSource: ListSource,
) : ViewModel()
