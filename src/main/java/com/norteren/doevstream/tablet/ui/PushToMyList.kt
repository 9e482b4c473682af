/*
 * Adds this title to the profile's synced list, using the view model's content id and type with
 * the meta's name and poster.
 */
package com.norteren.doevstream.tablet.ui

import com.norteren.doevstream.core.network.model.MetaFull
import unnamed.LogRedactor

internal suspend fun TvDetailViewModel.pushToMyList(profileId: String, meta: MetaFull) {
    // A failed push is only logged as a warning and never reaches the caller.
    myListSyncRepo.push(
        profileId       = profileId,
        contentId       = contentId,
        contentType     = contentType,
        title           = meta.name,
        posterPath      = meta.poster,
    ).onFailure { e ->
        LogRedactor.logWarning("MyListSync", "Push failed: ${e.message}")
    }
}
