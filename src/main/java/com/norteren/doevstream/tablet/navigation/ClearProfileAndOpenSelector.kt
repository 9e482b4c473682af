package com.norteren.doevstream.tablet.navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavController
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel

// Pops everything off the back stack before the new destination is shown.
internal fun NavOptionsBuilder.popUpToStart() {
    // Back from the new destination cannot return to an earlier screen.
    popUpTo(0) { inclusive = true }
}

internal suspend fun clearProfileAndOpenSelector(
    profileVm: ProfileSelectorViewModel,
    navController: NavController,
) {
    // The profile is cleared before navigating, so the selector opens with no active profile.
    profileVm.clearActiveProfileId()
    navController.navigate(TvScreen.ProfileSelector.route) { popUpToStart() }
}
