package com.norteren.doevstream.tablet.livetv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import unnamed.ContextLocalizer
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
            remember { ContextLocalizer.create() },
            true,
            null,
            null,
            null,
        )
    }
}
