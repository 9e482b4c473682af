package unnamed

import androidx.lifecycle.ViewModel

/** View model of the view-model graph's key ListSourceViewModel; nothing in the app reads it yet. */
class ListSourceViewModel(
    private val listSource: ListSource,
) : ViewModel()

/** The no-argument singleton the graph hands to [ListSourceViewModel] (provider 53); nothing reads it yet. */
class ListSource
