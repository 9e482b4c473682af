package com.norteren.doevstream.tablet.ui.home

import unnamed.ContentRating

/**
 * Only null counts as absent; any non-null rating gives true.
 */
internal suspend fun isContentRatingPresent(rating: ContentRating?): Boolean =
    rating != null
