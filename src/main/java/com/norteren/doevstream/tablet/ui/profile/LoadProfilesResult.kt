/*
 * Returns the repository's profile fetch as a Result, so callers handle failure as a value.
 */
package com.norteren.doevstream.tablet.ui.profile

import unnamed.Profile
import unnamed.WatchProfileRepository

internal suspend fun loadProfilesResult(
    profileRepo: WatchProfileRepository
): Result<List<Profile>> = profileRepo.fetchProfiles()
