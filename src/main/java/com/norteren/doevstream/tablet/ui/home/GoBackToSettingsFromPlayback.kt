package com.norteren.doevstream.tablet.ui.home

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/** Waits briefly, then moves focus to the last used settings panel, or to the first one if that index is out of range. */
suspend fun goBackToSettingsFromPlayback(settingsPanelFRs: List<FocusRequester>, lastSettingsIdx: State<Int>) {
    delay(150)
    try {
        val index = lastSettingsIdx.value
        if (index in settingsPanelFRs.indices) {
            settingsPanelFRs[index].requestFocus()

        } else {
            // Falling back to index 0 throws on an empty list; that, like an unattached requester,
            // is swallowed by the catch.
            settingsPanelFRs[0].requestFocus()
        }

    } catch (ignore: Exception) {
    }
}
