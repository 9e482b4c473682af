package com.norteren.doevstream.tablet.livetv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import unnamed.PlaylistEditorComposables

/** The flavor's playlist editor panel (moved out of FlavorIptv, which the phone start needs). */
object FlavorIptvPanel {

    @Composable
    fun PanelBody(
        uiState: (Any?) -> Unit,
        onUpdateUiState: (Any?) -> Unit,
        onSavePlaylist: () -> Unit,
        onRequestImport: (Any?) -> Unit,
    ) {
        // The localizer is remembered, so it is created once per composition and not again on each
        // recomposition.
        PlaylistEditorComposables.EditPlaylistScreen(
            uiState,
            onUpdateUiState,
            onSavePlaylist,
            onRequestImport,
            remember { FocusRequester() },
            true,
            null,
            null,
            null,
            currentComposer,
            0,
        )
    }
}
