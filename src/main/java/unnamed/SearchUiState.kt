package unnamed

import com.norteren.doevstream.core.database.entity.SearchHistoryEntity
import com.norteren.doevstream.core.ui.model.ContentItem

/** Search screen state (its compiled form is CatalogUiState); Java reads the fields directly. */
data class SearchUiState(
    @JvmField val query: String = "",
    @JvmField val results: List<ContentItem> = emptyList(),
    @JvmField val recentSearches: List<SearchHistoryEntity> = emptyList(),
    @JvmField val isLoading: Boolean = false,
    @JvmField val filter: SearchFilter = SearchFilter.ALL,
    @JvmField val error: String? = null,
    @JvmField val localizedTitles: Map<String, String> = emptyMap(),
    @JvmField val browseItems: List<ContentItem> = emptyList(),
    @JvmField val isLoadingBrowse: Boolean = false,
    @JvmField val isLoadingMoreBrowse: Boolean = false,
    @JvmField val hasMoreBrowse: Boolean = false,
)
