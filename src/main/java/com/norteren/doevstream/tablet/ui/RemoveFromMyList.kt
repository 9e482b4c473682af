/*
 * Removes this title from the profile's synced list by content id; a failure is only logged as a
 * warning.
 */
package com.norteren.doevstream.tablet.ui

import unnamed.LogRedactor

internal suspend fun TvDetailViewModel.removeFromMyList(profileId: String) {
    myListSyncRepo.remove(
        profileId = profileId,
        contentId = contentId,
    ).onFailure { e ->
        LogRedactor.logWarning("MyListSync", "Remove failed: ${e.message}")
    }
}
