/*
 * Stores the profile's username if it has one, then calls onSelected.
 */
package com.norteren.doevstream.tablet.ui.profile

import unnamed.AppPreferences
import unnamed.Profile

private suspend fun selectProfile(
    profile: Profile,
    onSelected: () -> Unit,
    appPreferences: AppPreferences
) {
    // A null username skips the save, but onSelected still runs.
    profile.username?.let { appPreferences.setUsername(it) }
    onSelected()
}
