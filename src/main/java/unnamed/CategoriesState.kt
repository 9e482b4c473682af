package unnamed

import com.norteren.doevstream.core.ui.model.ContentItem

/**
 * The browse-by-category screen: the content types on offer, the selected type, its catalogs and
 * the selected catalog, that catalog's genres and the selected genre ("" for none), the titles
 * shown and the sort chosen.
 */
data class CategoriesState(
    val typeOptions: List<TypeFilter>,
    val type: String,
    val catalogs: List<CategoryKey>,
    val catalog: CategoryKey?,
    val genres: List<String>,
    val genre: String,
    @JvmField val items: List<ContentItem>,
    @JvmField val loading: Boolean,
    val sortOrder: SortOrder,
)

/** A content type offered on the categories screen ("movie", "series", "channel") and its label. */
data class TypeFilter(val optionId: String, val label: String)

/** A catalog on the categories screen: its id, the base URL of its add-on ("" for Cinemeta) and its name. */
data class CategoryKey(val id: String, val addonBase: String, val displayName: String)

/** The sort applied to the category titles; None keeps the catalog's order. */
enum class SortOrder { None }
