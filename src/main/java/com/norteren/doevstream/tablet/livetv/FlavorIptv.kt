package com.norteren.doevstream.tablet.livetv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.norteren.doevstream.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.Callback
import unnamed.ContextLocalizer
import unnamed.EditPlaylistScreen
import unnamed.EpgSnapshotLoader
import unnamed.Lambda1
import unnamed.SuspendTask

object FlavorIptv {

    @Composable
    fun PanelBody(
        uiState: Lambda1,
        onUpdateUiState: Lambda1,
        onSavePlaylist: Callback,
        onRequestImport: Lambda1,
    ) {
        // The localizer is remembered, so it is created once per composition and not again on each
        // recomposition.
        EditPlaylistScreen(
            uiState,
            onUpdateUiState,
            onSavePlaylist,
            onRequestImport,
            remember { ContextLocalizer.create() },
            true,
            null,
            null,
            null,
        )
    }

    @Composable
    fun WarmUpAfterFirstFrame() {
        val context = LocalContext.current
        // The Unit key runs this once per entry into composition. It runs again only if the
        // composable leaves and re-enters.
        LaunchedEffect(Unit) {
            // Wait for the first frame, then a short pause, before starting background warm-up.
            withFrameMillis { }
            delay(1500L)
            // Launching in the app scope lets the warm-up outlive this screen. The application
            // context avoids holding the activity.
            EpgSnapshotLoader.appScope.value.launch(block = SuspendTask(8.toByte(), null, context.applicationContext))
        }
    }

    @Composable
    fun settingsLabel(): String = stringResource(R.string.iptv_settings_title)
}
