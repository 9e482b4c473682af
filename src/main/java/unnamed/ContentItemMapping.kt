/*
 * Maps an add-on catalog preview onto the UI's ContentItem, copying most fields unchanged.
 */
package unnamed

import com.norteren.doevstream.core.network.model.MetaPreview
import com.norteren.doevstream.core.ui.model.ContentItem
import com.norteren.doevstream.core.ui.model.PosterShape

/**
 * The year is the releaseInfo text, falling back to the numeric year. Null genres become an empty
 * list. A posterShape other than "landscape" or "square", null included, gives POSTER.
 */
fun MetaPreview.toContentItem(): ContentItem = ContentItem(
    id = this.id,
    type = this.type,
    name = this.name,
    poster = this.poster,
    background = this.background,
    logo = this.logo,
    description = this.description,
    year = this.releaseInfo ?: this.year?.toString(),
    genres = this.genres ?: emptyList(),
    imdbRating = this.imdbRating,
    runtime = this.runtime,
    trailerYouTubeId = this.trailer,
    posterShape = when (this.posterShape) {
        "landscape" -> PosterShape.LANDSCAPE
        "square" -> PosterShape.SQUARE
        else -> PosterShape.POSTER
    },
)
