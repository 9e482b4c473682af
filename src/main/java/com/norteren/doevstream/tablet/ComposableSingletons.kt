/*
 * Builds the activity's root UI. themeContent wraps mainContent in TvTheme. mainContent turns the
 * session status into an authenticated flag, asks FlavorDownloads whether offline mode is active,
 * and passes that through LocalizedContent and FlavorDownloads.Frame to a 400 ms crossfade between
 * the offline downloads root and the navigation host.
 */
package com.norteren.doevstream.tablet

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.norteren.doevstream.tablet.downloads.FlavorDownloads
import com.norteren.doevstream.tablet.navigation.TvNavHost
import com.norteren.doevstream.tablet.ui.auth.AuthViewModel
import com.norteren.doevstream.tablet.ui.profile.LocalizedContent
import com.norteren.doevstream.tablet.ui.theme.TvTheme
import io.github.jan.supabase.auth.status.SessionStatus.Authenticated

// Root composables of the main activity: the theme, the session-aware content,
// and a crossfade between the offline downloads root and the navigation host.
private val lambda_32162451: @Composable (Boolean) -> Unit = { offline ->
    rootContent(offline)
}

private val lambda_754575297: @Composable () -> Unit = {
    mainContent()
}

private val lambda_1207296005: @Composable () -> Unit = {
    themeContent()
}

@Composable
private fun offlineModeContent(offline: Boolean) {
    // Crossfade hands each target state to lambda_32162451, so both the old and the new offline
    // value can be composed during the 400 ms transition.
    Crossfade(
        targetState = offline,
        animationSpec = tween(400),
        label = "offlineMode",
        content = lambda_32162451
    )
}

@Composable
private fun rootContent(offline: Boolean) {
    // When true, shows the downloads available offline; otherwise, the normal navigation host.
    if (offline) {
        FlavorDownloads.OfflineRoot()
    } else {
        TvNavHost()
    }
}

@Composable
fun mainContent() {
    val authViewModel: AuthViewModel = hiltViewModel()
    val sessionStatus by authViewModel.sessionStatus.collectAsState()
    // Any session status other than Authenticated counts as signed out.
    val isAuthenticated = sessionStatus is Authenticated
    FlavorDownloads.Host(isAuthenticated)
    val offlineActive = FlavorDownloads.offlineActive(isAuthenticated)
    LocalizedContent {
        downloadsFrameContent(offlineActive)
    }
}

@Composable
private fun themeContent() {
    TvTheme(lambda_754575297)
}

@Composable
private fun downloadsFrameContent(offline: Boolean) {
    FlavorDownloads.Frame {
        offlineModeContent(offline)
    }
}

/**
 * Each getter returns the same stored lambda instance rather than a new lambda per call.
 */
internal fun getLambda_32162451() = lambda_32162451

internal fun getLambda_754575297() = lambda_754575297

internal fun getLambda_1207296005() = lambda_1207296005
