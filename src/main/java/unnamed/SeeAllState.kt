package unnamed

import com.norteren.doevstream.core.ui.model.ContentItem

/** State of the see-all grid (SeeAllCatalogModel): the items so far and the paging flags. */
data class SeeAllState(
    val items: List<ContentItem> = emptyList(),
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = false,
    val error: String? = null,
)
