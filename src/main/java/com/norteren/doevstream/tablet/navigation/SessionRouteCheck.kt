/*
 * Routes the app after a session status change. Signed-in users stay on an allowed screen or go to
 * home or the profile selector. Signed-out users go to welcome or the auth landing. Every redirect
 * clears the whole back stack through popUpToStart.
 */
package com.norteren.doevstream.tablet.navigation

import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel
import kotlinx.coroutines.flow.firstOrNull
import io.github.jan.supabase.auth.status.SessionStatus

/**
 * Prefix checks cover routes that carry arguments, such as tv_detail?type=... or
 * tv_profile_edit/42.
 */
private fun isTabRoute(route: String?): Boolean =
    route == TvScreen.Home.route ||
        route?.startsWith("tv_profile_selector") == true ||
        route == TvScreen.ProfileCreate.route ||
        route?.startsWith("tv_profile_edit") == true ||
        route?.startsWith("tv_detail") == true ||
        route == TvScreen.Search.route ||
        route == TvScreen.Account.route ||
        route == TvScreen.Devices.route

internal suspend fun sessionRouteCheck(
    navController: NavController,
    returningFromOffline: Boolean,
    profileVm: ProfileSelectorViewModel,
    context: Context,
    sessionStatusDelegate: State<SessionStatus>,
) {
    val current = navController.currentBackStackEntry?.destination?.route
    when (sessionStatusDelegate.value) {
        is SessionStatus.Authenticated -> {
            if (isTabRoute(current)) return
            // Home is chosen only when returning from offline and the first active profile id
            // emitted is non-null; for example, a sign-in seen on tv_loading goes to the selector.
            val target = if (
                returningFromOffline &&
                profileVm.activeProfileId.firstOrNull() != null
            ) {
                TvScreen.Home.route
            } else {
                TvScreen.ProfileSelector.route
            }
            navController.navigate(target) { popUpToStart() }
        }
        is SessionStatus.NotAuthenticated -> {
            // This runs before the early return, so the stored profile is cleared even on the auth
            // screens.
            profileVm.clearActiveProfileId()
            if (current == TvScreen.AuthLanding.route ||
                current == TvScreen.Login.route ||
                current == TvScreen.Signup.route ||
                current == TvScreen.Welcome.route) {
                return
            }
            val prefs = context.applicationContext.getSharedPreferences(
                "app_welcome", Context.MODE_PRIVATE
            )
            // A missing flag reads as false, so a first launch shows Welcome.
            val seenWelcome = prefs.getBoolean("done", false)
            val target = if (!seenWelcome) TvScreen.Welcome.route else TvScreen.AuthLanding.route
            navController.navigate(target) { popUpToStart() }
        }
        else -> return
    }
}
