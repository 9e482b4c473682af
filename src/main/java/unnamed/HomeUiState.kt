package unnamed

import com.norteren.doevstream.core.ui.model.ContentItem

/** What the home screen shows: its rows, Continue Watching, and the load and connection state. */
data class HomeUiState(
    val rows: List<ContentRow> = emptyList(),
    val continueWatching: List<ContentItem> = emptyList(),
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val isOffline: Boolean = false,
    val connectionError: String? = null,
    val selectedTab: Int = 0,
    val rowOffsets: Map<String, Int> = emptyMap(),
)
