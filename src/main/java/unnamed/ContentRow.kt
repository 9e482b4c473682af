package unnamed

import com.norteren.doevstream.core.ui.model.ContentItem

/**
 * One row of titles on a home tab: an add-on catalog (its base URL, type and catalog id, and the
 * genre it is filtered to), a TMDB row or a cached row. [hasMore] is true while further pages can
 * be loaded: every row starts with it (the row builders leave it out), an empty page ends it, and a row
 * without more pages wraps around when scrolled. [isLoading] marks a page load in
 * flight.
 */
data class ContentRow(
    val id: String = "",
    val title: String = "",
    val type: String = "",
    val catalogId: String = "",
    val addonBaseUrl: String? = null,
    val source: String? = null,
    val genre: String? = null,
    val items: List<ContentItem> = emptyList(),
    val hasMore: Boolean = true,
    val isLoading: Boolean = false,
)
