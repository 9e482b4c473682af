package unnamed

import com.norteren.doevstream.core.database.entity.SearchHistoryEntity
import com.norteren.doevstream.core.ui.model.ContentItem

/** Search screen state (its compiled form is CatalogUiState). */
data class SearchUiState(
    val query: String = "",
    val results: List<ContentItem> = emptyList(),
    val recentSearches: List<SearchHistoryEntity> = emptyList(),
    val isLoading: Boolean = false,
    val filter: SearchFilter = SearchFilter.ALL,
    val error: String? = null,
    val localizedTitles: Map<String, String> = emptyMap(),
    val browseItems: List<ContentItem> = emptyList(),
    val isLoadingBrowse: Boolean = false,
    val isLoadingMoreBrowse: Boolean = false,
    val hasMoreBrowse: Boolean = false,
)
