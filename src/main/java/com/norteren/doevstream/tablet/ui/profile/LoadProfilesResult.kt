package com.norteren.doevstream.tablet.ui.profile

import unnamed.ContentRating
import unnamed.WatchProfileRepository

/**
 * Returns the repository's Result unchanged, so callers must handle failure.
 */
private suspend fun loadProfilesResult(
    profileRepo: WatchProfileRepository
): Result<List<ContentRating>> = profileRepo.fetchProfiles()
