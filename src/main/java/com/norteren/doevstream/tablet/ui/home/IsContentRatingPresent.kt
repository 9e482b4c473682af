/*
 * Returns true exactly when a profile is given; the body never suspends.
 */
package com.norteren.doevstream.tablet.ui.home

import unnamed.Profile

internal suspend fun isContentRatingPresent(rating: Profile?): Boolean =
    rating != null
