package com.norteren.doevstream.tablet.ui

import unnamed.AppLog

/**
 * Failures are only logged; the caller gets no error.
 */
internal suspend fun TvDetailViewModel.removeFromMyList(profileId: String) {
    myListSyncRepo.remove(
        profileId = profileId,
        contentId = contentId,
    ).onFailure { e ->
        AppLog.log("MyListSync", "Remove failed: ${e.message}")
    }
}
